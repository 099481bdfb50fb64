package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Stand-in for Tencent IM (com.tencent.imsdk:imsdk, whose libImSDK.so does not load on a desktop
 * JVM): same package and called members, the messages kept in memory by LocalIMServer.
 */
public class V2TIMConversationResult {
    /**
     * The SDK's result also has getNextSeq and isFinished.
     */
    public final List<V2TIMConversation> conversationList;

    public V2TIMConversationResult(List<V2TIMConversation> conversationList) {
        this.conversationList = conversationList;
    }

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}
