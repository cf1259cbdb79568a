/*
 * Holds a status string, one ParamEntity of five int values and a list of DataEntity items of
 * eight strings each. Every accessor only stores or returns its field: there is no validation,
 * copying or derivation. The nested classes are static and share no type with one another or with
 * other beans.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class AllPlayerBean {

    private String status;

    private ParamEntity param;

    /**
     * The list reference is stored and returned as given, so edits made to it elsewhere are
     * visible here. If setData is never called, this reads back null.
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

    /**
     * Unlike the data items, these five values are primitive ints. One that was never set reads
     * back as 0, so an unset value cannot be told apart from an explicit 0.
     */
    public static class ParamEntity {
        private int quanzhongId;
        private int weightLevel;
        private int clubId;
        private int num;
        private int page;

        public void setQuanzhongId(int quanzhongId) {
            this.quanzhongId = quanzhongId;
        }

        public void setWeightLevel(int weightLevel) {
            this.weightLevel = weightLevel;
        }

        public void setClubId(int clubId) {
            this.clubId = clubId;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getQuanzhongId() {
            return quanzhongId;
        }

        public int getWeightLevel() {
            return weightLevel;
        }

        public int getClubId() {
            return clubId;
        }

        public int getNum() {
            return num;
        }

        public int getPage() {
            return page;
        }
    }

    /**
     * All eight values are Strings, weight and club_id included. Ordering by weight without
     * parsing is text order: "9" sorts after "10".
     */
    public static class DataEntity {
        private String player_id;
        private String name;
        private String photo;
        private String guoqi_id;
        private String weight;
        private String club_id;
        private String guoqi_img;
        private String club_name;

        public void setPlayer_id(String player_id) {
            this.player_id = player_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setGuoqi_id(String guoqi_id) {
            this.guoqi_id = guoqi_id;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setClub_id(String club_id) {
            this.club_id = club_id;
        }

        public void setGuoqi_img(String guoqi_img) {
            this.guoqi_img = guoqi_img;
        }

        public void setClub_name(String club_name) {
            this.club_name = club_name;
        }

        public String getPlayer_id() {
            return player_id;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getGuoqi_id() {
            return guoqi_id;
        }

        public String getWeight() {
            return weight;
        }

        public String getClub_id() {
            return club_id;
        }

        public String getGuoqi_img() {
            return guoqi_img;
        }

        public String getClub_name() {
            return club_name;
        }
    }
}
