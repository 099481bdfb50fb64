package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the Tencent IM stand-in (the real SDK talks to Tencent's IM servers through
 * libImSDK.so, which does not load on a desktop JVM): the in-memory IM server. It keeps every
 * group's messages and the user signatures it issued, and hands each message that one client
 * sends to every other logged-in client. V2TIMManager.getInstance() is this process's client; the
 * other side of a chat (the counterparty, the operator) is another client from newClient().
 * Callbacks run on the main thread, as the SDK's do.
 */
public class LocalIMServer {
    public static final LocalIMServer shared = new LocalIMServer();

    /** Group id to its messages, oldest first; each stored as the sender's copy. */
    public final Map<String, List<V2TIMMessage>> groups = new HashMap<>();
    /** User id to the signature issued for it. */
    public final Map<String, String> userSigs = new HashMap<>();
    public final List<V2TIMManager> clients = new CopyOnWriteArrayList<>();
    public long lastSeq;

    public V2TIMManager newClient() {
        V2TIMManager client = new V2TIMManager(this);
        clients.add(client);
        return client;
    }

    /** Issues the signature that a user logs in with (the exchange's IM config hands it out). */
    public synchronized String issueUserSig(String userID) {
        String sig = userSigs.get(userID);
        if (sig == null) {
            sig = "sig-" + userID + "-" + Long.toHexString(Double.doubleToLongBits(Math.random()));
            userSigs.put(userID, sig);
        }
        return sig;
    }

    public synchronized boolean checkUserSig(String userID, String userSig) {
        return userSig != null && userSig.equals(userSigs.get(userID));
    }

    public synchronized String nextMsgID() {
        return "msg-" + (++lastSeq);
    }

    public void deliver(V2TIMManager from, V2TIMMessage message) {
        synchronized (this) {
            if (message.groupID != null) {
                List<V2TIMMessage> list = groups.get(message.groupID);
                if (list == null) {
                    list = new ArrayList<>();
                    groups.put(message.groupID, list);
                }
                list.add(message);
            }
        }
        for (V2TIMManager client : clients) {
            if (client == from || client.loginUser == null) {
                continue;
            }
            // a one-to-one message reaches only its receiver
            if (message.groupID == null && !client.loginUser.equals(message.userID)) {
                continue;
            }
            client.receive(message);
        }
    }

    /** Up to count messages of a group older than lastMsg (all when null), newest first. */
    public synchronized List<V2TIMMessage> history(String groupID, int count, V2TIMMessage lastMsg, String viewer) {
        List<V2TIMMessage> result = new ArrayList<>();
        List<V2TIMMessage> list = groups.get(groupID);
        if (list == null) {
            return result;
        }
        int end = list.size();
        if (lastMsg != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).msgID.equals(lastMsg.msgID)) {
                    end = i;
                    break;
                }
            }
        }
        for (int i = end - 1; i >= 0 && result.size() < count; i--) {
            result.add(list.get(i).copyFor(viewer));
        }
        return result;
    }

    /** Runs a callback on the main thread, as the SDK does; at once when there is no main looper. */
    public static void post(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }
}
