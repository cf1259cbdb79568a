package com.bradetor.blackbears.bean;

/**
 * Answer of QUANZI_HUIFU_Url and ZIXUN_pinglun: sending a comment or a reply.
 */
public class SendCommentBean {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
