/*
 * Models one system message as a greenDAO entity, filled from the server's JSON and stored as its
 * own row, so the list can be shown and marked read from the database. The full constructor takes
 * every field in declaration order. The empty one lets Gson or the DAO create an instance and fill
 * it afterwards. The time field is the value the list is ordered by, and format_time is only for
 * display.
 */
package com.bradetor.blackbears.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 一条系统消息。id是服务端的消息id，isRead只在本地记录。
 */
@Entity
public class MessageDataBean {
    /**
     * Keyed by the server's message id rather than a local counter, so the same message fetched
     * twice maps to the same key.
     */
    @Id
    private Long id;
    private String title;
    private String contents;
    private String img;
    private String android_tiaozhuan_url;
    /** Send time in seconds, the list's sort key. */
    private Long time;
    /**
     * Display form of the send time as the server sent it; nothing here derives it from time.
     */
    private String format_time;
    /**
     * Primitive boolean, so a freshly parsed message whose answer omits this field starts unread
     * (false).
     */
    private boolean isRead;

    public MessageDataBean(Long id, String title, String contents, String img, String android_tiaozhuan_url, Long time, String format_time, boolean isRead) {
        this.id = id;
        this.title = title;
        this.contents = contents;
        this.img = img;
        this.android_tiaozhuan_url = android_tiaozhuan_url;
        this.time = time;
        this.format_time = format_time;
        this.isRead = isRead;
    }

    public MessageDataBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAndroid_tiaozhuan_url() {
        return android_tiaozhuan_url;
    }

    public void setAndroid_tiaozhuan_url(String android_tiaozhuan_url) {
        this.android_tiaozhuan_url = android_tiaozhuan_url;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getFormat_time() {
        return format_time;
    }

    public void setFormat_time(String format_time) {
        this.format_time = format_time;
    }

    /**
     * The getIsRead and setIsRead pair follows the field name isRead, not the usual isXxx form.
     */
    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }
}
