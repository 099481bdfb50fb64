package com.tencent.imsdk.message;

/**
 * Stand-in for the imsdk-plus message core (com.tencent.imsdk:imsdk-plus, not served here), which
 * V2TIMMessage.getMessage() returns: the sender and the local-only custom string.
 */
public class Message {
    public String senderUserID;
    public String localCustomString;

    public String getSenderUserID() {
        return senderUserID;
    }

    public void setLocalCustomString(String localCustomString) {
        this.localCustomString = localCustomString;
    }
}
