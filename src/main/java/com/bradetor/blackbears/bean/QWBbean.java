/*
 * Holds a status string, one ParamEntity and a list of DataEntity rows. Every part is reached
 * through a getter and setter pair that stores and returns the value unchanged, with no validation
 * or defaults beyond Java's own. ParamEntity carries saishi_id, type, num and page. DataEntity
 * carries player_id, the *_times fields, player_name and player_photo, all as text. Nothing ties
 * the parts together: whoever fills the object decides whether param fits the rows in data.
 * Readers must null-check each part, since nothing is set on construction.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

//全网榜
public class QWBbean {

    /**
     * status is a String, so any check on it compares text, not a number or enum.
     */
    private String status;
    private ParamEntity param;

    /**
     * setData keeps the passed list reference itself and the bean makes no copy, so later changes
     * the caller makes to that list show up through getData.
     */
    private List<DataEntity> data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setParam(ParamEntity param) {
        this.param = param;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public ParamEntity getParam() {
        return param;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class ParamEntity {

        private String saishi_id;
        private String type;
        /**
         * num is the only int in this file; when never set it reads as 0, which a caller cannot
         * tell apart from an explicit 0, while page stays a String.
         */
        private int num;
        private String page;

        public void setSaishi_id(String saishi_id) {
            this.saishi_id = saishi_id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getSaishi_id() {
            return saishi_id;
        }

        public String getType() {
            return type;
        }

        public int getNum() {
            return num;
        }

        public String getPage() {
            return page;
        }
    }

    public static class DataEntity {
        private String player_id;
        /**
         * Every *_times field is a String, so sorting or summing rows needs parsing first;
         * compared as text, "10" sorts before "9".
         */
        private String win_times;
        private String lose_times;
        private String ping_times;
        private String ko_times;
        private String shuangyue_times;
        private String player_name;
        private String player_photo;

        public void setPlayer_id(String player_id) {
            this.player_id = player_id;
        }

        public void setWin_times(String win_times) {
            this.win_times = win_times;
        }

        public void setLose_times(String lose_times) {
            this.lose_times = lose_times;
        }

        public void setPing_times(String ping_times) {
            this.ping_times = ping_times;
        }

        public void setKo_times(String ko_times) {
            this.ko_times = ko_times;
        }

        public void setShuangyue_times(String shuangyue_times) {
            this.shuangyue_times = shuangyue_times;
        }

        public void setPlayer_name(String player_name) {
            this.player_name = player_name;
        }

        public void setPlayer_photo(String player_photo) {
            this.player_photo = player_photo;
        }

        public String getPlayer_id() {
            return player_id;
        }

        public String getWin_times() {
            return win_times;
        }

        public String getLose_times() {
            return lose_times;
        }

        public String getPing_times() {
            return ping_times;
        }

        public String getKo_times() {
            return ko_times;
        }

        public String getShuangyue_times() {
            return shuangyue_times;
        }

        public String getPlayer_name() {
            return player_name;
        }

        public String getPlayer_photo() {
            return player_photo;
        }
    }
}
