/*
 * Holds one TodayBidui detail result: a status string, a DataEntity with exchange values and a
 * nested ShangpinEntity, and a ParamEntity with the ids the request carried. The layers are joined
 * only by references, so a reader walks getData().getShangpin() to reach the item record and must
 * check each step for null. Every scalar is a String, including gold, money and price, so any
 * arithmetic needs parsing by the caller. No setter validates or copies its argument.
 */
package com.bradetor.blackbears.bean;

/**
 * 今日必兑商品详情的实体类
 */

public class TodayBiduiDetailBean {

    /**
     * Stored as given; no status value is checked here, so callers decide what counts as success.
     */
    private String status;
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
     * Each field is independent; shangpin_id here and the id inside shangpin are separate Strings,
     * so nothing makes them agree if one of them changes.
     */
    public static class DataEntity {

        private String id;
        private String shangpin_id;
        /**
         * gold and money are text, so a value such as "100" must be parsed to 100 before comparing
         * or adding; a non-numeric string is kept here without complaint and fails only when the
         * caller parses it.
         */
        private String gold;
        private String money;
        private String duihuan_times;
        private String is_show;
        /**
         * is_show, sort and time also appear inside ShangpinEntity; the two sets are stored apart,
         * so setting one never changes the other.
         */
        private String sort;
        private String time;
        /**
         * Null until setShangpin is called; the getter hands back the same nested object, so edits
         * made through it are seen by every holder of this DataEntity.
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

        public ShangpinEntity getShangpin() {
            return shangpin;
        }

        /**
         * A plain record nested inside DataEntity with no reference back to its parent, so one
         * instance could be set on several DataEntity objects and a change to it would show in all
         * of them.
         */
        public static class ShangpinEntity {

            private String id;
            private String fenlei_id;
            private String name;
            private String shuxing;
            private String type;
            private String img;
            private String miaoshu;
            /**
             * price is a String like the outer gold and money, so the same parsing rule applies
             * before any numeric use.
             */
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
     * Besides uid and loginKey this param set carries saishiId and jinribiduiId, both kept as
     * Strings with no format check; a blank or null id is stored as is.
     */
    public static class ParamEntity {

        private String uid;
        private String loginKey;
        private String saishiId;
        private String jinribiduiId;
        private String _action_;
        private String _method_;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setLoginKey(String loginKey) {
            this.loginKey = loginKey;
        }

        public void setSaishiId(String saishiId) {
            this.saishiId = saishiId;
        }

        public void setJinribiduiId(String jinribiduiId) {
            this.jinribiduiId = jinribiduiId;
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

        public String getJinribiduiId() {
            return jinribiduiId;
        }

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
        }
    }
}
