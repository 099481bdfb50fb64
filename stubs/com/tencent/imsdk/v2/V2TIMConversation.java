package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM (com.tencent.imsdk:imsdk, whose libImSDK.so does not load on a desktop
 * JVM): same package and called members, the messages kept in memory by LocalIMServer.
 */
public class V2TIMConversation {
    public String groupID;
    public int unreadCount;
    public V2TIMMessage lastMessage;

    public String getGroupID() {
        return groupID;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
