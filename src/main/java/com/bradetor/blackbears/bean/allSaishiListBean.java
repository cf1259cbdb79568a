/*
 * Holds a list of DataEntity records with a status and a ParamEntity of num and page. Each record
 * is an id, a name, icon, fengmiantu and four pingfen_ strings. Every value is a String with no
 * parsing or range check here, and the list is stored and returned by reference.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class allSaishiListBean {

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

    /**
     * Unlike the ParamEntity of the sibling beans, it has no _action_/_method_ pair.
     */
    public static class ParamEntity {

        /**
         * num is a primitive int that reads 0 when never set, while page is a String that reads
         * null, so an unset num and an unset page look different to a reader.
         */
        private int num;
        private String page;

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public int getNum() {
            return num;
        }

        public String getPage() {
            return page;
        }
    }

    /**
     * Each record stands alone; nothing checks that ids in the list are unique.
     */
    public static class DataEntity {

        private String id;
        private String name;
        private String icon;
        private String fengmiantu;
        /**
         * The four pingfen_ values are text; for example, Double.parseDouble("4.5") gives 4.5, but
         * a null value makes parseDouble throw NullPointerException.
         */
        private String pingfen_guige;
        private String pingfen_shili;
        private String pingfen_renqun;
        private String pingfen_pingjia;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setFengmiantu(String fengmiantu) {
            this.fengmiantu = fengmiantu;
        }

        public void setPingfen_guige(String pingfen_guige) {
            this.pingfen_guige = pingfen_guige;
        }

        public void setPingfen_shili(String pingfen_shili) {
            this.pingfen_shili = pingfen_shili;
        }

        public void setPingfen_renqun(String pingfen_renqun) {
            this.pingfen_renqun = pingfen_renqun;
        }

        public void setPingfen_pingjia(String pingfen_pingjia) {
            this.pingfen_pingjia = pingfen_pingjia;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getFengmiantu() {
            return fengmiantu;
        }

        public String getPingfen_guige() {
            return pingfen_guige;
        }

        public String getPingfen_shili() {
            return pingfen_shili;
        }

        public String getPingfen_renqun() {
            return pingfen_renqun;
        }

        public String getPingfen_pingjia() {
            return pingfen_pingjia;
        }
    }
}
