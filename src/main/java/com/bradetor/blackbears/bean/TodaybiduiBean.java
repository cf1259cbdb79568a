/*
 * Holds a TodayBidui list result: a status string, a ParamEntity with only _action_ and _method_,
 * and a list of DataEntity rows. Each row repeats the exchange fields of the detail bean's
 * DataEntity but flattens the item to two Strings, shangpin_name and shangpin_img, instead of a
 * nested object. All values are Strings that pass through with no checks or conversion.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * 今日必兑列表
 */

public class TodaybiduiBean {

    private String status;
    private ParamEntity param;
    /**
     * Null until setData runs; setData keeps the caller's list itself, so adding to or clearing
     * that list afterwards changes what getData returns. Both an empty list and a null are
     * possible, and the caller must tell them apart before iterating.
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

        private String _action_;
        private String _method_;

        public void set_action_(String _action_) {
            this._action_ = _action_;
        }

        public void set_method_(String _method_) {
            this._method_ = _method_;
        }

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
        }
    }

    public static class DataEntity {

        private String id;
        private String shangpin_id;
        /**
         * gold and money are Strings, so "50" must be parsed to 50 before any sum; an unset value
         * reads back as null, not 0.
         */
        private String gold;
        private String money;
        private String duihuan_times;
        private String is_show;
        private String sort;
        private String time;
        /**
         * Name and image sit directly on the row, so reading them needs no nested object;
         * shangpin_id is stored apart and nothing checks it against these two values.
         */
        private String shangpin_name;
        private String shangpin_img;

        public void setId(String id) {
            this.id = id;
        }

        public void setShangpin_id(String shangpin_id) {
            this.shangpin_id = shangpin_id;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setDuihuan_times(String duihuan_times) {
            this.duihuan_times = duihuan_times;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setShangpin_name(String shangpin_name) {
            this.shangpin_name = shangpin_name;
        }

        public void setShangpin_img(String shangpin_img) {
            this.shangpin_img = shangpin_img;
        }

        public String getId() {
            return id;
        }

        public String getShangpin_id() {
            return shangpin_id;
        }

        public String getGold() {
            return gold;
        }

        public String getMoney() {
            return money;
        }

        public String getDuihuan_times() {
            return duihuan_times;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getSort() {
            return sort;
        }

        public String getTime() {
            return time;
        }

        public String getShangpin_name() {
            return shangpin_name;
        }

        public String getShangpin_img() {
            return shangpin_img;
        }
    }
}
