/*
 * Carries a result made of a state string, a message, a PeilvEntity with two string values named
 * red and blue, and a ParamEntity holding the identifiers, amount and _action_/_method_ pair that
 * go with it. Like the sibling beans, it only stores and returns references with no checks, so
 * each part is null until its setter runs.
 */
package com.bradetor.blackbears.bean;

public class XiazhuBean {

    /**
     * Named state rather than the status used by the sibling beans, so code reading this class
     * must call getState; there is no getStatus here.
     */
    private String state;
    private String msg;
    private PeilvEntity peilv;
    private ParamEntity param;

    public void setState(String state) {
        this.state = state;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPeilv(PeilvEntity peilv) {
        this.peilv = peilv;
    }

    public void setParam(ParamEntity param) {
        this.param = param;
    }

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public PeilvEntity getPeilv() {
        return peilv;
    }

    public ParamEntity getParam() {
        return param;
    }

    /**
     * red and blue are Strings, not numbers, so any arithmetic on them needs parsing first, and
     * each is null until set.
     */
    public static class PeilvEntity {

        private String red;
        private String blue;

        public void setRed(String red) {
            this.red = red;
        }

        public void setBlue(String blue) {
            this.blue = blue;
        }

        public String getRed() {
            return red;
        }

        public String getBlue() {
            return blue;
        }
    }

    public static class ParamEntity {

        private String uid;
        private String loginKey;
        private String saishiId;
        /**
         * Held as text; a reader converting it with Integer.parseInt gets a NumberFormatException
         * when it is null or not a whole number.
         */
        private String gold;
        private String duizhenId;
        private String saichengId;
        private String betPlayerId;
        /**
         * The accessors keep the underscores exactly (set_action_, get_action_), so code that
         * looks them up by name must use that spelling.
         */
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

        public void setGold(String gold) {
            this.gold = gold;
        }

        public void setDuizhenId(String duizhenId) {
            this.duizhenId = duizhenId;
        }

        public void setSaichengId(String saichengId) {
            this.saichengId = saichengId;
        }

        public void setBetPlayerId(String betPlayerId) {
            this.betPlayerId = betPlayerId;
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

        public String getGold() {
            return gold;
        }

        public String getDuizhenId() {
            return duizhenId;
        }

        public String getSaichengId() {
            return saichengId;
        }

        public String getBetPlayerId() {
            return betPlayerId;
        }

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
        }
    }
}
