/*
 * Carries a status string, a ParamEntity of num, page and clubId, and a list of DataEntity rows
 * with player_id, photo, name and weight. Each value is reached only through a getter and setter
 * that store and return it unchanged. Callers fill the outer object and its nested parts
 * separately, and any part left unset stays null.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class QuanshouBean {

    private String status;

    private ParamEntity param;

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
        /**
         * num is an int that defaults to 0 while page is a String, so the two paging values need
         * different handling by whoever builds or reads them.
         */
        private int num;
        private String page;
        /**
         * clubId uses camel case where the row fields use underscores, and the accessors follow
         * that spelling.
         */
        private String clubId;

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setClubId(String clubId) {
            this.clubId = clubId;
        }

        public int getNum() {
            return num;
        }

        public String getPage() {
            return page;
        }

        public String getClubId() {
            return clubId;
        }
    }

    public static class DataEntity {
        private String player_id;
        private String photo;
        private String name;
        /**
         * weight is kept as text; any numeric comparison or unit handling is left to the caller.
         */
        private String weight;

        public void setPlayer_id(String player_id) {
            this.player_id = player_id;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getPlayer_id() {
            return player_id;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getWeight() {
            return weight;
        }
    }
}
