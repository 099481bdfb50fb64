/*
 * Keeps an in-process IM client: initSDK stores the app ID and listener, login checks the
 * signature with LocalIMServer, and send stamps a message, updates its conversation and has the
 * server deliver it, with every callback posted through LocalIMServer.post.
 */
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.Collections;

/**
 * Stand-in for Tencent IM (com.tencent.imsdk:imsdk, whose libImSDK.so does not load on a desktop
 * JVM): same package and called members, the messages kept in memory by LocalIMServer.
 * One instance is one IM client (one logged-in user); getInstance() is this app's.
 */
public class V2TIMManager {
    // error codes of the SDK
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_USER_SIG_INVALID = 70001;

    public static final V2TIMManager instance = LocalIMServer.shared.newClient();

    public final LocalIMServer server;
    public final V2TIMMessageManager messageManager;
    public final V2TIMConversationManager conversationManager;
    public int sdkAppID;
    public String loginUser;
    /** The listener initSDK was given, through which the SDK reports connection and signature events. */
    public V2TIMSDKListener sdkListener;

    public V2TIMManager(LocalIMServer server) {
        this.server = server;
        this.messageManager = new V2TIMMessageManager(this);
        this.conversationManager = new V2TIMConversationManager(this);
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return instance.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return instance.conversationManager;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, final V2TIMSDKListener listener) {
        if (sdkAppID <= 0) {
            return false;
        }
        this.sdkAppID = sdkAppID;
        this.sdkListener = listener;
        if (listener != null) {
            // Reports connecting and then success at once, with no connection made, unlike Tencent
            // IM, which reaches its servers and can report a failure instead.
            LocalIMServer.post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnecting();
                    listener.onConnectSuccess();
                }
            });
        }
        return true;
    }

    public void login(final String userID, String userSig, final V2TIMCallback callback) {
        final int code;
        final String desc;
        if (sdkAppID <= 0) {
            code = ERR_SDK_NOT_INITIALIZED;
            desc = "sdk not init";
        } else if (userID == null || userID.isEmpty()) {
            code = ERR_INVALID_PARAMETERS;
            desc = "invalid userID";
        } else if (!server.checkUserSig(userID, userSig)) {
            code = ERR_USER_SIG_INVALID;
            desc = "userSig is invalid";
        } else {
            code = 0;
            desc = null;
            loginUser = userID;
        }
        if (callback != null) {
            LocalIMServer.post(new Runnable() {
                @Override
                public void run() {
                    if (code == 0) {
                        callback.onSuccess();
                    } else {
                        callback.onError(code, desc);
                    }
                }
            });
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * The priority argument is ignored here, unlike Tencent IM, where it sets the group message's
     * delivery priority.
     */
    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = messageManager.createTextMessage(text);
        return send(message, null, groupID, callback);
    }

    /** Sends a message to a group or, with no group, to one user; the callback gets the sender's copy. */
    public String send(V2TIMMessage message, String receiver, String groupID, final V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser == null || (groupID == null && receiver == null)) {
            final int code = loginUser == null ? ERR_SDK_NOT_LOGGED_IN : ERR_INVALID_PARAMETERS;
            if (callback != null) {
                LocalIMServer.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(code, code == ERR_SDK_NOT_LOGGED_IN ? "not logged in" : "no receiver");
                    }
                });
            }
            return null;
        }
        message.msgID = server.nextMsgID();
        message.timestamp = System.currentTimeMillis() / 1000;
        message.sender = loginUser;
        message.groupID = groupID;
        message.userID = groupID == null ? receiver : null;
        message.self = true;
        message.message.senderUserID = loginUser;
        conversationManager.conversationFor(message).lastMessage = message;
        server.deliver(this, message);
        if (callback != null) {
            final V2TIMMessage sent = message;
            LocalIMServer.post(new Runnable() {
                @Override
                public void run() {
                    if (callback instanceof V2TIMSendCallback) {
                        ((V2TIMSendCallback<V2TIMMessage>) callback).onProgress(100);
                    }
                    callback.onSuccess(sent);
                }
            });
        }
        return message.msgID;
    }

    /** Answers a call made before login with the SDK's error, on the main thread. */
    public static void refuseNotLoggedIn(final V2TIMValueCallback<?> callback) {
        LocalIMServer.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            }
        });
    }

    /** A message from another client reaches this one. */
    public void receive(V2TIMMessage message) {
        final V2TIMMessage copy = message.copyFor(loginUser);
        final boolean isNew = !conversationManager.conversations.containsKey(V2TIMConversationManager.idOf(message));
        final V2TIMConversation conversation = conversationManager.conversationFor(message);
        synchronized (conversationManager) {
            conversation.unreadCount++;
            conversation.lastMessage = copy;
        }
        LocalIMServer.post(new Runnable() {
            @Override
            public void run() {
                messageManager.notifyNewMessage(copy);
                conversationManager.notifyChanged(Collections.singletonList(conversation), isNew);
            }
        });
    }
}
