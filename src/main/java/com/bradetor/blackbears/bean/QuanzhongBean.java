/*
 * Maps the boxing style list for Gson: a status and a list of id and name pairs that the player
 * filter offers.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Answer of QuanZhognUrl: the boxing styles (quanzhong) of the player filter.
 */
public class QuanzhongBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as text, exactly as the answer sends it.
         */
        private String id;
        private String quanzhong_name;

        public String getId() {
            return id;
        }

        public String getQuanzhong_name() {
            return quanzhong_name;
        }
    }
}
