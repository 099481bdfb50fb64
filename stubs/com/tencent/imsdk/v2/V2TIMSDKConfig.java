package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM (com.tencent.imsdk:imsdk, whose libImSDK.so does not load on a desktop
 * JVM): same package and called members, the messages kept in memory by LocalIMServer.
 */
public class V2TIMSDKConfig {
    public int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
