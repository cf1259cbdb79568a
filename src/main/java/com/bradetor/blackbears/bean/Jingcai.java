package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Answer of JINGCAI: users ranked by the gold they bet. Yingli and ZaiXianUser answer in
 * the same shape.
 */
public class Jingcai {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One user and the gold (z_gold) the ranking counts for them.
     */
    public static class DataBean {

        private String nickname;
        private String head_url;
        private String z_gold;

        public String getNickname() {
            return nickname;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getZ_gold() {
            return z_gold;
        }
    }
}
