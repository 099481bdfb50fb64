package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.Message;

/**
 * Stand-in for Tencent IM (com.tencent.imsdk:imsdk, whose libImSDK.so does not load on a desktop
 * JVM): same package and called members, the messages kept in memory by LocalIMServer.
 * Each side holds its own copy of a message: self is per side.
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    public String msgID;
    /** Seconds, as the SDK gives it. */
    public long timestamp;
    public String sender;
    public String groupID;
    public String userID;
    public int elemType = V2TIM_ELEM_TYPE_NONE;
    public V2TIMTextElem textElem;
    public V2TIMImageElem imageElem;
    public boolean self;
    public final Message message = new Message();

    /** The copy that one side holds of a message. */
    public V2TIMMessage copyFor(String viewer) {
        V2TIMMessage copy = new V2TIMMessage();
        copy.msgID = msgID;
        copy.timestamp = timestamp;
        copy.sender = sender;
        copy.groupID = groupID;
        copy.userID = userID;
        copy.elemType = elemType;
        copy.textElem = textElem;
        copy.imageElem = imageElem;
        copy.self = sender != null && sender.equals(viewer);
        copy.message.senderUserID = sender;
        return copy;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getUserID() {
        return userID;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    /** The imsdk-plus message core. */
    public Message getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID=" + msgID + ", sender=" + sender + ", groupID=" + groupID + ", userID=" + userID
                + ", elemType=" + elemType + ", timestamp=" + timestamp + "}";
    }
}
