package com.bradetor.blackbears.bean;

/**
 * Answer of GET_HUSER_INFO: one account (gongzhonghao), shown above its article list.
 */
public class GzhInfo {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The account: avatar, cover picture, name and number of articles.
     */
    public static class DataBean {

        private String head_url;
        private String fengmiantu;
        private String nickname;
        private String news_num;

        public String getHead_url() {
            return head_url;
        }

        public String getFengmiantu() {
            return fengmiantu;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNews_num() {
            return news_num;
        }
    }
}
