package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Tencent IM (com.tencent.imsdk:imsdk, whose libImSDK.so does not load on a desktop
 * JVM): same package and called members, the messages kept in memory by LocalIMServer.
 * A client's conversations, with the count of messages from others that it has not read.
 */
public class V2TIMConversationManager {
    public final V2TIMManager client;
    public final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
    public V2TIMConversationListener listener;

    public V2TIMConversationManager(V2TIMManager client) {
        this.client = client;
    }

    public static String idOf(V2TIMMessage message) {
        return message.groupID != null ? "group_" + message.groupID : "c2c_" + message.sender;
    }

    public synchronized V2TIMConversation conversationFor(V2TIMMessage message) {
        String id = message.groupID != null ? "group_" + message.groupID
                : "c2c_" + (message.self || (client.loginUser != null && client.loginUser.equals(message.sender)) ? message.userID : message.sender);
        V2TIMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new V2TIMConversation();
            conversation.groupID = message.groupID;
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    public void notifyChanged(List<V2TIMConversation> changed, boolean isNew) {
        if (listener == null) {
            return;
        }
        if (isNew) {
            listener.onNewConversation(changed);
        } else {
            listener.onConversationChanged(changed);
        }
    }

    public void markRead(String conversationID) {
        final V2TIMConversation conversation;
        synchronized (this) {
            conversation = conversations.get(conversationID);
            if (conversation == null || conversation.unreadCount == 0) {
                return;
            }
            conversation.unreadCount = 0;
        }
        LocalIMServer.post(new Runnable() {
            @Override
            public void run() {
                notifyChanged(Collections.singletonList(conversation), false);
            }
        });
    }

    /** Conversations by their last message, newest first, from index nextSeq on. */
    public void getConversationList(long nextSeq, int count, final V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (client.loginUser == null) {
            V2TIMManager.refuseNotLoggedIn(callback);
            return;
        }
        List<V2TIMConversation> all;
        synchronized (this) {
            all = new ArrayList<>(conversations.values());
        }
        Collections.sort(all, new Comparator<V2TIMConversation>() {
            @Override
            public int compare(V2TIMConversation a, V2TIMConversation b) {
                long ta = a.lastMessage != null ? a.lastMessage.timestamp : 0;
                long tb = b.lastMessage != null ? b.lastMessage.timestamp : 0;
                return Long.compare(tb, ta);
            }
        });
        // nextSeq is used as a plain list index, so a caller paging here must add count itself,
        // where the SDK's nextSeq is a cursor taken from the previous result.
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(all.size(), from + count);
        final V2TIMConversationResult result = new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)));
        LocalIMServer.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }
}
