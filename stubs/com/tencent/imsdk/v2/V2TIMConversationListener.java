package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Stand-in for Tencent IM (com.tencent.imsdk:imsdk, whose libImSDK.so does not load on a desktop
 * JVM): same package and called members, the messages kept in memory by LocalIMServer.
 */
public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
