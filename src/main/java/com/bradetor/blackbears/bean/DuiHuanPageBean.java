/*
 * Holds a status string, a DataEntity with four independent lists, and a ParamEntity with two
 * strings. The lists are typed PutongduihuanEntity, DuobaoEntity, JinribiduiEntity and
 * DuihuanLogEntity. The first three share id, shangpin_id, gold, is_show, sort, time,
 * shangpin_name and shangpin_img, but they are separate classes with no common supertype, so code
 * treating them together must handle each type on its own. Every member is a plain field behind a
 * setter and getter with no validation or derived value, and unset fields stay null. Unlike
 * DuihuanRecordBean, none of these classes implements Serializable.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class DuiHuanPageBean {

    /**
     * Returned exactly as stored, with no default, so a fresh bean reports null here.
     */
    private String status;
    /**
     * A single object, not a list; the lists sit one level down. A caller reaches items through
     * calls such as getData().getDuobao() and must null-check both steps.
     */
    private DataEntity data;
    private ParamEntity param;


    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setParam(ParamEntity param) {
        this.param = param;
    }

    public String getStatus() {
        return status;
    }

    public DataEntity getData() {
        return data;
    }

    public ParamEntity getParam() {
        return param;
    }

    /**
     * Groups four lists that are set and read independently. Nothing links their lengths or
     * orders, so index 2 in putongduihuan has no relation to index 2 in duobao.
     */
    public static class DataEntity {
        /**
         * Null until setPutongduihuan is called. After that it holds the caller's own list object.
         */
        private List<PutongduihuanEntity> putongduihuan;
        private List<DuobaoEntity> duobao;
        private List<JinribiduiEntity> jinribidui;
        /**
         * The only list whose element type lacks id, gold, sort and time. Its elements share just
         * shangpin_id and shangpin_name with the three item types.
         */
        private List<DuihuanLogEntity> duihuan_log;

        /**
         * Keeps the caller's list object rather than a copy, so later changes the caller makes to
         * that list show through getPutongduihuan.
         */
        public void setPutongduihuan(List<PutongduihuanEntity> putongduihuan) {
            this.putongduihuan = putongduihuan;
        }

        public void setDuobao(List<DuobaoEntity> duobao) {
            this.duobao = duobao;
        }

        public void setJinribidui(List<JinribiduiEntity> jinribidui) {
            this.jinribidui = jinribidui;
        }

        public void setDuihuan_log(List<DuihuanLogEntity> duihuan_log) {
            this.duihuan_log = duihuan_log;
        }

        /**
         * Returns the stored reference itself, so edits to the result change this DataEntity.
         */
        public List<PutongduihuanEntity> getPutongduihuan() {
            return putongduihuan;
        }

        public List<DuobaoEntity> getDuobao() {
            return duobao;
        }

        public List<JinribiduiEntity> getJinribidui() {
            return jinribidui;
        }

        public List<DuihuanLogEntity> getDuihuan_log() {
            return duihuan_log;
        }

        /**
         * Holds duihuan_type and duihuan_type_format as independent strings. Nothing derives one
         * from the other here, so they can disagree if only one is set.
         */
        public static class DuihuanLogEntity {

            private String uid;
            private String shangpin_id;
            /**
             * Null when unset. Because it is a String, a check on it must use equals rather than
             * ==.
             */
            private String duihuan_type;
            private String nickname;
            private String shangpin_name;
            private String duihuan_type_format;

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setShangpin_id(String shangpin_id) {
                this.shangpin_id = shangpin_id;
            }

            public void setDuihuan_type(String duihuan_type) {
                this.duihuan_type = duihuan_type;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setShangpin_name(String shangpin_name) {
                this.shangpin_name = shangpin_name;
            }

            public void setDuihuan_type_format(String duihuan_type_format) {
                this.duihuan_type_format = duihuan_type_format;
            }

            public String getUid() {
                return uid;
            }

            public String getShangpin_id() {
                return shangpin_id;
            }

            public String getDuihuan_type() {
                return duihuan_type;
            }

            public String getNickname() {
                return nickname;
            }

            public String getShangpin_name() {
                return shangpin_name;
            }

            public String getDuihuan_type_format() {
                return duihuan_type_format;
            }
        }

        /**
         * Differs from the other item types by carrying money alongside gold. Both are strings, so
         * to add them they must be parsed first: as text, "100" + "20" concatenates to "10020".
         */
        public static class JinribiduiEntity {

            private String id;
            private String shangpin_id;
            /**
             * Text, not a number. Integer.parseInt("50") yields 50, but a null or blank value
             * throws NumberFormatException.
             */
            private String gold;
            private String money;
            private String duihuan_times;
            private String is_show;
            /**
             * Held as text, so compareTo orders "10" before "9" because the first characters '1'
             * and '9' decide. Parse it to a number before ordering by it.
             */
            private String sort;
            /**
             * A plain string with no parsing or format check here. Any date handling happens
             * outside this class.
             */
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

        /**
         * The widest item type: it adds renci, yicanyu, win_uid, is_open and open_time to the
         * shared fields, and none of these is computed from another here.
         */
        public static class DuobaoEntity {

            private String id;
            private String shangpin_id;
            private String gold;
            private String renci;
            private String yicanyu;
            private String win_uid;
            /**
             * A String rather than a boolean, so there is no default false; an unset value reads
             * as null, and a test on it needs a null check or a constant-first equals.
             */
            private String is_open;
            private String open_time;
            private String is_show;
            /**
             * Same text-ordering behaviour as JinribiduiEntity.sort: "10" sorts before "9" unless
             * parsed.
             */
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

        /**
         * Adds is_has_guize and fujiaguize_key to the shared fields. The two are stored
         * separately, and nothing here requires fujiaguize_key to be set when is_has_guize is.
         */
        public static class PutongduihuanEntity {

            private String id;
            private String shangpin_id;
            private String gold;
            private String is_has_guize;
            private String fujiaguize_key;
            /**
             * JinribiduiEntity also has this field, but DuobaoEntity does not, so code reading it
             * from a mixed set of items must know which type it holds.
             */
            private String duihuan_times;
            private String is_show;
            /**
             * Text again, so numeric ordering needs parsing as with the other sort fields.
             */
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

            public void setIs_has_guize(String is_has_guize) {
                this.is_has_guize = is_has_guize;
            }

            public void setFujiaguize_key(String fujiaguize_key) {
                this.fujiaguize_key = fujiaguize_key;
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

            public String getIs_has_guize() {
                return is_has_guize;
            }

            public String getFujiaguize_key() {
                return fujiaguize_key;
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

    /**
     * Carries only _action_ and _method_. It is a different class from the ParamEntity types in
     * DetailBean and DuihuanRecordBean, so values move between them only by copying field by
     * field.
     */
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
}
