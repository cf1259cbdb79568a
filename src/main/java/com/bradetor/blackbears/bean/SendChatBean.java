/*
 * Holds a status, a message and a ParamEntity of eight String fields. Setters store values as
 * given, getters return them, and every field is null until set. Neither class implements
 * Serializable.
 */
package com.bradetor.blackbears.bean;

public class SendChatBean {
    private String status;
    /**
     * This top-level msg is a separate field from ParamEntity's msg, so setting one leaves the
     * other unchanged.
     */
    private String msg;

    private ParamEntity param;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setParam(ParamEntity param) {
        this.param = param;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ParamEntity getParam() {
        return param;
    }

    public static class ParamEntity {
        /**
         * The leading and trailing underscores carry into the accessor names set_action_ and
         * get_action_. Any mapping that works from those names sees the exact spelling.
         */
        private String _action_;
        private String _method_;
        private String uid;
        private String loginKey;
        private String saishiId;
        /**
         * Held as text. Computing the next page needs parsing: Integer.parseInt("2") + 1 gives 3,
         * while a null value throws NumberFormatException.
         */
        private String page;
        private String saichengId;
        private String msg;

        public void set_action_(String _action_) {
            this._action_ = _action_;
        }

        public void set_method_(String _method_) {
            this._method_ = _method_;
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

        public void setPage(String page) {
            this.page = page;
        }

        public void setSaichengId(String saichengId) {
            this.saichengId = saichengId;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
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

        public String getSaichengId() {
            return saichengId;
        }

        public String getMsg() {
            return msg;
        }
    }
}
