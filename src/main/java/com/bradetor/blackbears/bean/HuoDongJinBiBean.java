package com.bradetor.blackbears.bean;

/**
 * Answer of GET_HDJB: the gold that the share campaigns give.
 */
public class HuoDongJinBiBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Gold rewarded for sharing a bet (betShare) and for sharing a live show (zhiboShare).
     */
    public static class DataBean {

        private String betShare;
        private String zhiboShare;

        public String getBetShare() {
            return betShare;
        }

        public String getZhiboShare() {
            return zhiboShare;
        }
    }
}
