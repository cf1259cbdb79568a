package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Answer of GET_GOLD_LOG: one page of the user's gold record.
 */
public class JinBiMingXiBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry: what it was for (text), when (time, Unix seconds as text) and how much gold.
     */
    public static class DataBean {

        private String text;
        private String time;
        private String gold;

        public String getText() {
            return text;
        }

        public String getTime() {
            return time;
        }

        public String getGold() {
            return gold;
        }
    }
}
