/*
 * Holds a status string, one ParamEntity of five strings and a list of DataEntity items, each with
 * a plain setter and getter. Nothing is validated, converted or derived: a getter returns exactly
 * the reference or string its setter last stored, and every field is null until its setter runs.
 * ParamEntity and DataEntity are static nested classes, so either can be built without an
 * AllDuoBaoBean instance.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class AllDuoBaoBean {

    private String status;

    private ParamEntity param;

    /**
     * setData keeps the caller's list rather than a copy, so later changes to that list show
     * through getData. A null argument stays null; it is not replaced by an empty list.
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
     * All five values, page included, are kept as text. Any caller that needs page as a number has
     * to parse it first, and no format check happens here.
     */
    public static class ParamEntity {
        private String biaoshi;
        private String saishiId;
        private String page;
        private String _action_;
        private String _method_;

        public void setBiaoshi(String biaoshi) {
            this.biaoshi = biaoshi;
        }

        public void setSaishiId(String saishiId) {
            this.saishiId = saishiId;
        }

        public void setPage(String page) {
            this.page = page;
        }

        /**
         * The accessor keeps the field's underscores exactly, as in set_action_ and get_action_,
         * so code that finds accessors by name must use that spelling.
         */
        public void set_action_(String _action_) {
            this._action_ = _action_;
        }

        public void set_method_(String _method_) {
            this._method_ = _method_;
        }

        public String getBiaoshi() {
            return biaoshi;
        }

        public String getSaishiId() {
            return saishiId;
        }

        public String getPage() {
            return page;
        }

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
        }
    }

    /**
     * One element of the data list. Each of its thirteen values is a String, including gold, renci
     * and is_open. Comparing them directly compares text, not numbers: "10".compareTo("9") is
     * negative, so "10" sorts before "9".
     */
    public static class DataEntity {
        private String id;
        private String shangpin_id;
        private String gold;
        private String renci;
        private String yicanyu;
        private String win_uid;
        /**
         * Held as text, so a check of this value needs equals on the string; == compares
         * references.
         */
        private String is_open;
        private String open_time;
        private String is_show;
        private String sort;
        private String time;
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

        public void setRenci(String renci) {
            this.renci = renci;
        }

        public void setYicanyu(String yicanyu) {
            this.yicanyu = yicanyu;
        }

        public void setWin_uid(String win_uid) {
            this.win_uid = win_uid;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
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

        public String getRenci() {
            return renci;
        }

        public String getYicanyu() {
            return yicanyu;
        }

        public String getWin_uid() {
            return win_uid;
        }

        public String getIs_open() {
            return is_open;
        }

        public String getOpen_time() {
            return open_time;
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
