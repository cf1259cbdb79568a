/*
 * Holds one task-settings result as plain mutable objects: a status string, one DataEntity and one
 * ParamEntity, each reached through its own getter and setter. Nothing links the three parts, so
 * callers may fill them in any order and read them back unchanged. No method validates, copies or
 * converts its value, so any part that was never set stays null. The nested types are static, so
 * each can be built on its own without an outer TaskBean.
 */
package com.bradetor.blackbears.bean;

public class TaskBean {

    /**
     * Kept as a String and never checked here, so deciding which status value counts as success is
     * up to the caller.
     */
    private String status;
    private DataEntity data;
    /**
     * Null until setParam is called; getParam returns the very object that was set, so changes
     * made through it show up in this bean too.
     */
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
     * Mixes types: the first two enable_shouci fields are Strings while every other field is an
     * int, so a caller testing them compares text for those two and numbers for the rest.
     */
    public static class DataEntity {

        private String enable_shouci_login_gold;
        private String enable_shouci_chongzhi_gold;
        /**
         * Each int field defaults to 0 when its setter is never called, so a 0 read back cannot
         * tell an explicit 0 from a value that was never set.
         */
        private int enable_sign;
        private int sign_gold;
        private int mingtian_gold;
        /**
         * The huodong flags come in pairs with a matching _tiaojian field, except
         * enable_fenxiang_huodong, which has none; each pair is stored as two separate ints and
         * nothing here keeps them consistent.
         */
        private int enable_bet_huodong;
        private int enable_bet_huodong_tiaojian;
        private int enable_fenxiang_huodong;
        private int enable_gentie_huodong;
        private int enable_gentie_huodong_tiaojian;
        private int enable_reliao_huodong;
        private int enable_reliao_huodong_tiaojian;

        public void setEnable_shouci_login_gold(String enable_shouci_login_gold) {
            this.enable_shouci_login_gold = enable_shouci_login_gold;
        }

        public void setEnable_shouci_chongzhi_gold(String enable_shouci_chongzhi_gold) {
            this.enable_shouci_chongzhi_gold = enable_shouci_chongzhi_gold;
        }

        public void setEnable_sign(int enable_sign) {
            this.enable_sign = enable_sign;
        }

        public void setSign_gold(int sign_gold) {
            this.sign_gold = sign_gold;
        }

        public void setMingtian_gold(int mingtian_gold) {
            this.mingtian_gold = mingtian_gold;
        }

        public void setEnable_bet_huodong(int enable_bet_huodong) {
            this.enable_bet_huodong = enable_bet_huodong;
        }

        public void setEnable_bet_huodong_tiaojian(int enable_bet_huodong_tiaojian) {
            this.enable_bet_huodong_tiaojian = enable_bet_huodong_tiaojian;
        }

        public void setEnable_fenxiang_huodong(int enable_fenxiang_huodong) {
            this.enable_fenxiang_huodong = enable_fenxiang_huodong;
        }

        public void setEnable_gentie_huodong(int enable_gentie_huodong) {
            this.enable_gentie_huodong = enable_gentie_huodong;
        }

        public void setEnable_gentie_huodong_tiaojian(int enable_gentie_huodong_tiaojian) {
            this.enable_gentie_huodong_tiaojian = enable_gentie_huodong_tiaojian;
        }

        public void setEnable_reliao_huodong(int enable_reliao_huodong) {
            this.enable_reliao_huodong = enable_reliao_huodong;
        }

        public void setEnable_reliao_huodong_tiaojian(int enable_reliao_huodong_tiaojian) {
            this.enable_reliao_huodong_tiaojian = enable_reliao_huodong_tiaojian;
        }

        public String getEnable_shouci_login_gold() {
            return enable_shouci_login_gold;
        }

        public String getEnable_shouci_chongzhi_gold() {
            return enable_shouci_chongzhi_gold;
        }

        public int getEnable_sign() {
            return enable_sign;
        }

        public int getSign_gold() {
            return sign_gold;
        }

        public int getMingtian_gold() {
            return mingtian_gold;
        }

        public int getEnable_bet_huodong() {
            return enable_bet_huodong;
        }

        public int getEnable_bet_huodong_tiaojian() {
            return enable_bet_huodong_tiaojian;
        }

        public int getEnable_fenxiang_huodong() {
            return enable_fenxiang_huodong;
        }

        public int getEnable_gentie_huodong() {
            return enable_gentie_huodong;
        }

        public int getEnable_gentie_huodong_tiaojian() {
            return enable_gentie_huodong_tiaojian;
        }

        public int getEnable_reliao_huodong() {
            return enable_reliao_huodong;
        }

        public int getEnable_reliao_huodong_tiaojian() {
            return enable_reliao_huodong_tiaojian;
        }
    }

    /**
     * Carries uid and loginKey alongside _action_ and _method_; all four are plain Strings with no
     * checks, so null or blank text is stored and returned as given.
     */
    public static class ParamEntity {

        private String uid;
        private String loginKey;
        private String _action_;
        private String _method_;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setLoginKey(String loginKey) {
            this.loginKey = loginKey;
        }

        /**
         * The accessor names keep the field's leading and trailing underscores, so the pair is
         * set_action_ and get_action_ rather than setAction and getAction; the same holds for
         * _method_.
         */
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

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
        }
    }
}
