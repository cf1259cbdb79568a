/*
 * Holds a status string, a ParamEntity of string parameters, and a list of DataEntity records,
 * each with its own strings and one nested ShangpinEntity. Every class here implements
 * Serializable. Java serialization needs this for each object reachable from the outer bean; a
 * nested type without it would make writing throw NotSerializableException. The accessors only
 * store and return references, so the list, the records and their ShangpinEntity are shared with
 * whoever set or fetched them, and unset fields are null.
 */
package com.bradetor.blackbears.bean;

import java.io.Serializable;
import java.util.List;

public class DuihuanRecordBean implements Serializable {

    private String status;
    private ParamEntity param;
    /**
     * A List, not a single object as in DuiHuanPageBean. For the bean to serialize, the list
     * instance stored here must itself be serializable, as java.util.ArrayList is.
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
     * No serialVersionUID is declared in any class here, so Java computes one from each class's
     * structure. Adding or removing a member changes that value, and previously serialized
     * instances then fail to read back with InvalidClassException.
     */
    public static class DataEntity implements Serializable {

        private String id;
        private String uid;
        /**
         * Stored alongside the nested shangpin object. The two are set separately, and nothing
         * checks that they agree.
         */
        private String shangpin_id;
        private String gold;
        /**
         * Kept as text like gold. To use it in arithmetic, parse it, for example with new
         * BigDecimal("9.90"), which keeps the two decimal places.
         */
        private String money;
        private String duihuan_type;
        private String user_addr_id;
        /**
         * A String rather than a boolean, so an unset record reads null here, not false.
         */
        private String is_lingqu;
        private String is_fahuo;
        /**
         * Stored as the string given, with no parsing, so its format is whatever the setter
         * received.
         */
        private String fahuo_time;
        private String wuliu_name;
        private String wuliu_num;
        private String time;
        /**
         * Serialized together with the record it belongs to, which is why ShangpinEntity also
         * implements Serializable.
         */
        private ShangpinEntity shangpin;

        public void setId(String id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public void setDuihuan_type(String duihuan_type) {
            this.duihuan_type = duihuan_type;
        }

        public void setUser_addr_id(String user_addr_id) {
            this.user_addr_id = user_addr_id;
        }

        public void setIs_lingqu(String is_lingqu) {
            this.is_lingqu = is_lingqu;
        }

        public void setIs_fahuo(String is_fahuo) {
            this.is_fahuo = is_fahuo;
        }

        public void setFahuo_time(String fahuo_time) {
            this.fahuo_time = fahuo_time;
        }

        public void setWuliu_name(String wuliu_name) {
            this.wuliu_name = wuliu_name;
        }

        public void setWuliu_num(String wuliu_num) {
            this.wuliu_num = wuliu_num;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setShangpin(ShangpinEntity shangpin) {
            this.shangpin = shangpin;
        }

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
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

        public String getDuihuan_type() {
            return duihuan_type;
        }

        public String getUser_addr_id() {
            return user_addr_id;
        }

        public String getIs_lingqu() {
            return is_lingqu;
        }

        public String getIs_fahuo() {
            return is_fahuo;
        }

        public String getFahuo_time() {
            return fahuo_time;
        }

        public String getWuliu_name() {
            return wuliu_name;
        }

        public String getWuliu_num() {
            return wuliu_num;
        }

        public String getTime() {
            return time;
        }

        public ShangpinEntity getShangpin() {
            return shangpin;
        }

        /**
         * Has only name, img and type, with no id. The enclosing record's shangpin_id is the only
         * id kept alongside it.
         */
        public static class ShangpinEntity implements Serializable {

            private String name;
            private String img;
            private String type;

            public void setName(String name) {
                this.name = name;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getType() {
                return type;
            }
        }
    }

    /**
     * The widest of the three ParamEntity classes: besides _action_ and _method_ it has loginKey,
     * uid, saishiId, putongId and page, and all of them stay null unless set.
     */
    public static class ParamEntity implements Serializable {

        private String _action_;
        private String _method_;
        /**
         * Not marked transient, so it is written out with the rest of the object when this bean is
         * serialized.
         */
        private String loginKey;
        private String uid;

        private String saishiId;
        private String putongId;
        /**
         * A String, so any page arithmetic, such as moving from "1" to "2", needs parsing and then
         * converting back to text.
         */
        private String page;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setLoginKey(String loginKey) {
            this.loginKey = loginKey;
        }

        public void setSaishiId(String saishiId) {
            this.saishiId = saishiId;
        }

        public void setPutongId(String putongId) {
            this.putongId = putongId;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void set_action_(String _action_) {
            this._action_ = _action_;
        }

        public void set_method_(String _method_) {
            this._method_ = _method_;
        }

        public String getUid() {
            return uid;
        }

        public String getLoginKey() {
            return loginKey;
        }

        public String getSaishiId() {
            return saishiId;
        }

        public String getPutongId() {
            return putongId;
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
}
