package com.bradetor.blackbears.bean;

/**
 * Answer of SHARE_SJC: the text (msg) to add to a share's title.
 */
public class ShareSjcBean {

    private String status;
    private String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
