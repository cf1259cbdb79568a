/*
 * Holds one response as three parts: a status string, a DataEntity record and a ParamEntity of
 * request values, each set and read through plain accessors with no checks or conversion.
 * DataEntity nests a ShangpinEntity, so reading a value inside it goes through getData() and then
 * getShangpin(). Either step returns null when that part was never set. The class does no work of
 * its own; it only carries values between whatever fills it and whatever reads it, and no setter
 * has to be called before another.
 */
package com.bradetor.blackbears.bean;

/**
 * Unlike DuobaoRecordsBean it does not implement Serializable, so Java object serialization
 * rejects it as it stands; adding the interface would also need DataEntity, ShangpinEntity and
 * ParamEntity to implement it, since they are written along with it.
 */
public class DuobaoDetailsBean {

    /**
     * Kept as a raw String; the class never compares it to any expected value, so callers decide
     * what counts as success.
     */
    private String status;
    /**
     * A single record rather than a list, and null until setData is called.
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

    /**
     * Returns the stored object itself, not a copy, so changes a caller makes through it show up
     * in this bean.
     */
    public DataEntity getData() {
        return data;
    }

    public ParamEntity getParam() {
        return param;
    }

    /**
     * Every scalar field here is a String, so any numeric or time use needs parsing by the caller,
     * and a value that was never set reads as null, not as zero.
     */
    public static class DataEntity {

        private String id;
        /**
         * Set independently of shangpin below; nothing keeps this value equal to shangpin's id, so
         * the two can disagree.
         */
        private String shangpin_id;
        private String gold;
        private String renci;
        private String yicanyu;
        private String win_uid;
        private String is_open;
        private String open_time;
        /**
         * Separate from the is_show, sort and time fields of ShangpinEntity; each level keeps its
         * own value, and setting one does not touch the other.
         */
        private String is_show;
        private String sort;
        private String time;
        /**
         * A nested object with its own fields; it can be null even when shangpin_id is set.
         */
        private ShangpinEntity shangpin;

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

        public void setShangpin(ShangpinEntity shangpin) {
            this.shangpin = shangpin;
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

        public ShangpinEntity getShangpin() {
            return shangpin;
        }

        /**
         * Distinct from the ShangpinEntity nested in DuobaoRecordsBean.DataEntity, which holds
         * only name and img. The two types share a simple name but are not interchangeable, so one
         * cannot be assigned where the other is expected.
         */
        public static class ShangpinEntity {

            private String id;
            private String fenlei_id;
            private String name;
            private String shuxing;
            private String type;
            private String img;
            private String miaoshu;
            private String price;
            private String sort;
            private String is_show;
            private String time;

            public void setId(String id) {
                this.id = id;
            }

            public void setFenlei_id(String fenlei_id) {
                this.fenlei_id = fenlei_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setShuxing(String shuxing) {
                this.shuxing = shuxing;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setMiaoshu(String miaoshu) {
                this.miaoshu = miaoshu;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getId() {
                return id;
            }

            public String getFenlei_id() {
                return fenlei_id;
            }

            public String getName() {
                return name;
            }

            public String getShuxing() {
                return shuxing;
            }

            public String getType() {
                return type;
            }

            public String getImg() {
                return img;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            public String getPrice() {
                return price;
            }

            public String getSort() {
                return sort;
            }

            public String getIs_show() {
                return is_show;
            }

            public String getTime() {
                return time;
            }
        }
    }

    /**
     * Holds request values and shares uid, loginKey, _action_ and _method_ with the ParamEntity of
     * each other bean here. It is still a separate class, so values have to be copied field by
     * field between them.
     */
    public static class ParamEntity {

        private String saishiId;
        private String duobaoId;
        /**
         * The accessor names keep the leading and trailing underscores (set_action_, get_action_),
         * so code that finds members by name must use them exactly as written.
         */
        private String _action_;
        private String _method_;
        private String biaoshi;
        private String uid;
        /**
         * Stored as plain text like every other field. toString is not overridden, so printing the
         * object shows only the class name and hash code, not this value.
         */
        private String loginKey;

        public void setBiaoshi(String biaoshi) {
            this.biaoshi = biaoshi;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setLoginKey(String loginKey) {
            this.loginKey = loginKey;
        }

        public void setSaishiId(String saishiId) {
            this.saishiId = saishiId;
        }

        public void setDuobaoId(String duobaoId) {
            this.duobaoId = duobaoId;
        }

        public void set_action_(String _action_) {
            this._action_ = _action_;
        }

        public void set_method_(String _method_) {
            this._method_ = _method_;
        }

        public String getBiaoshi() {
            return biaoshi;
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

        public String getDuobaoId() {
            return duobaoId;
        }

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
        }
    }
}
