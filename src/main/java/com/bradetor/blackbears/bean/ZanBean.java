package com.bradetor.blackbears.bean;

/**
 * Answer of the likes (zanzhutieUrl, zanGentieUrl, ZIXUN_ZANZHUTIE, ZIXUN_ZANGENTIE).
 */
public class ZanBean {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
