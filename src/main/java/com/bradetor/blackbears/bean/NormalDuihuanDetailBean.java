/*
 * Holds a single-item detail response as plain mutable state: a status string, one DataEntity, and
 * a ParamEntity that adds putongId to the usual _action_ and _method_ pair. The DataEntity repeats
 * the row fields of NormalDuihuanBean.DataEntity but nests a full ShangpinEntity instead of flat
 * name and image strings, so a caller reaches those details through getData().getShangpin().
 * Nothing validates or converts; getters return what setters stored, and any nested object may be
 * null.
 */
package com.bradetor.blackbears.bean;

public class NormalDuihuanDetailBean {
    private String status;
    /**
     * A single object here, where NormalDuihuanBean holds a List of rows; it stays null until
     * setData runs.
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
     * Adds putongId to the _action_ and _method_ pair. As a nested type it shadows the top-level
     * ParamEntity within this class, so code here that needs page must name
     * com.bradetor.blackbears.bean.ParamEntity in full.
     */
    public static class ParamEntity {
        private String _action_;
        private String _method_;
        /**
         * The only field this ParamEntity adds to _action_ and _method_. It is independent of them
         * and stays null until setPutongId is called.
         */
        private String putongId;

        public void setPutongId(String putongId) {
            this.putongId = putongId;
        }

        public void set_action_(String _action_) {
            this._action_ = _action_;
        }

        public void set_method_(String _method_) {
            this._method_ = _method_;
        }

        public String getPutongId() {
            return putongId;
        }

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
        }
    }

    /**
     * Distinct from NormalDuihuanBean.DataEntity despite sharing nine field names, so moving
     * values between the two means copying them field by field.
     */
    public static class DataEntity {
        private String id;
        /**
         * shangpin_id is held as a string next to the nested shangpin object, whose own id is also
         * a string. Nothing ties the two together, so they can disagree if they are set
         * separately.
         */
        private String shangpin_id;
        private String gold;
        private String is_has_guize;
        private String fujiaguize_key;
        private String duihuan_times;
        private String is_show;
        private String sort;
        private String time;
        /**
         * Null unless setShangpin was called, so getShangpin().getName() needs a null check.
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

        public ShangpinEntity getShangpin() {
            return shangpin;
        }

        /**
         * Its full name is NormalDuihuanDetailBean.DataEntity.ShangpinEntity. All eleven fields
         * are strings with no defaults. Its sort, is_show and time share names with fields of the
         * enclosing DataEntity but hold separate values.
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
             * Like the enclosing gold field, price is text. Numeric comparison or arithmetic needs
             * the caller to parse it, and a null or unparseable value fails at that point, not
             * when it is set here.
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
}
