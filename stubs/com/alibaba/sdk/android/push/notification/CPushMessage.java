package com.alibaba.sdk.android.push.notification;

/**
 * Stand-in for the Aliyun push SDK (not served here): a pass-through (data) message.
 */
public class CPushMessage {
    public String messageId;
    public String title;
    public String content;

    public CPushMessage(String messageId, String title, String content) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
