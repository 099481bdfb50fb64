/*
 * Serializable data holder for one message, so it can travel in an Intent or Bundle. The getters
 * and setters keep the payload's snake_case names, such as send_time. All fields are strings
 * except status, which is an int.
 */
package com.zentatix.android.message.api.data;

import java.io.Serializable;

/**
 * One notification of the message centre; field names match the payload keys. status 0 is unread,
 * 1 read; send_time is a timestamp string.
 */
public class ZentatixMessage implements Serializable {
    private String id;
    private String title;
    private String content;
    private String url;
    private String send_time;
    /**
     * A payload without a status leaves the Java default of 0, which the class comment counts as
     * unread.
     */
    private int status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getSend_time() {
        return send_time;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Lets a caller mark a message as read in memory by setting 1, without reloading it.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    // the JSON converter fills the fields through these
    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }
}
