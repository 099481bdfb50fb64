package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM (com.tencent.imsdk:imsdk, whose libImSDK.so does not load on a desktop
 * JVM): same package and called members, the messages kept in memory by LocalIMServer.
 */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
