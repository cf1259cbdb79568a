/*
 * Holds a list response: a status string, a ParamEntity of request values and a List of DataEntity
 * records. Each record carries a DuobaoInfoEntity, a ShangpinEntity and a list of bianhao strings.
 * Every class here, nested ones included, implements Serializable, which Java serialization needs
 * at each level to write an instance whole. Readers walk getData() and then each record's
 * getDuobao_info() or getShangpin(), and any of these may return null when never set.
 */
package com.bradetor.blackbears.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's structure. Adding or
 * removing a field changes that value and stops copies serialized earlier from being read back.
 */
public class DuobaoRecordsBean implements Serializable {

    private String status;
    private ParamEntity param;
    /**
     * The List object actually stored here must itself be serializable, or writing the bean throws
     * NotSerializableException.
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

    /**
     * Returns the stored list itself, so callers who add or remove records change this bean.
     */
    public List<DataEntity> getData() {
        return data;
    }

    public static class ParamEntity implements Serializable {

        private String _method_;
        private String _action_;
        private String saishiId;
        private String uid;
        private String loginKey;
        /**
         * A String, so any paging arithmetic needs the caller to parse it first.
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

    public static class DataEntity implements Serializable {
        /**
         * An int, unlike the String entries of bianhao, so matching it against an entry needs a
         * conversion such as Integer.parseInt, which throws NumberFormatException on non-numeric
         * text. An unset value reads as 0, which cannot be told apart from a real 0.
         */
        private int win_bianhao;
        /**
         * Also held in duobao_info; the two are set separately and nothing keeps them equal.
         */
        private String duobao_id;
        private String bianhao_times;
        private DuobaoInfoEntity duobao_info;
        private ShangpinEntity shangpin;
        /**
         * Null until set, not an empty list, so loops over getBianhao() need a null check.
         */
        private List<String> bianhao;

        public void setDuobao_id(String duobao_id) {
            this.duobao_id = duobao_id;
        }

        public void setBianhao_times(String bianhao_times) {
            this.bianhao_times = bianhao_times;
        }

        public void setDuobao_info(DuobaoInfoEntity duobao_info) {
            this.duobao_info = duobao_info;
        }

        public void setShangpin(ShangpinEntity shangpin) {
            this.shangpin = shangpin;
        }

        public void setWin_bianhao(int win_bianhao) {
            this.win_bianhao = win_bianhao;
        }

        public void setBianhao(List<String> bianhao) {
            this.bianhao = bianhao;
        }

        public String getDuobao_id() {
            return duobao_id;
        }

        public String getBianhao_times() {
            return bianhao_times;
        }

        public DuobaoInfoEntity getDuobao_info() {
            return duobao_info;
        }

        public ShangpinEntity getShangpin() {
            return shangpin;
        }

        public int getWin_bianhao() {
            return win_bianhao;
        }

        public List<String> getBianhao() {
            return bianhao;
        }

        /**
         * Holds five fields, a smaller set than DuobaoDetailsBean.DataEntity; the two are separate
         * types, so values move between them only by copying.
         */
        public static class DuobaoInfoEntity implements Serializable {

            private String duobao_id;
            private String win_uid;
            private String shangpin_id;
            private String gold;
            private String is_open;

            public void setDuobao_id(String duobao_id) {
                this.duobao_id = duobao_id;
            }

            public void setWin_uid(String win_uid) {
                this.win_uid = win_uid;
            }

            public void setShangpin_id(String shangpin_id) {
                this.shangpin_id = shangpin_id;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }

            public void setIs_open(String is_open) {
                this.is_open = is_open;
            }

            public String getDuobao_id() {
                return duobao_id;
            }

            public String getWin_uid() {
                return win_uid;
            }

            public String getShangpin_id() {
                return shangpin_id;
            }

            public String getGold() {
                return gold;
            }

            public String getIs_open() {
                return is_open;
            }
        }

        /**
         * Only name and img, unlike the eleven-field ShangpinEntity in DuobaoDetailsBean; the two
         * are separate types.
         */
        public static class ShangpinEntity implements Serializable {

            private String name;
            private String img;

            public void setName(String name) {
                this.name = name;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }
    }

}
