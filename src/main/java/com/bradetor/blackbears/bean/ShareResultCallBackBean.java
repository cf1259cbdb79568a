package com.bradetor.blackbears.bean;

/**
 * Answer of SHARE_JCCG and SHARE_ZBCG: the gold given for a completed share, or why not (msg).
 */
public class ShareResultCallBackBean {

    private String status;
    private String msg;
    private String gold;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getGold() {
        return gold;
    }
}
