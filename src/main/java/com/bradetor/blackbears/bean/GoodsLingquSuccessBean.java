/*
 * Holds the reply to one request as a status string, a msg string and a ParamEntity of request
 * values, with no data part. Like the other beans it only stores and returns what its setters
 * receive; nothing checks or converts the values. It does not implement Serializable.
 */
package com.bradetor.blackbears.bean;

public class GoodsLingquSuccessBean {

    /**
     * Kept next to status with no link between them, so either one may be set while the other
     * stays null.
     */
    private String msg;
    private ParamEntity param;
    private String status;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setParam(ParamEntity param) {
        this.param = param;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public ParamEntity getParam() {
        return param;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Has the largest set of request values among these beans: the shared uid, loginKey, saishiId,
     * page, _action_ and _method_, plus logId, mobile and mobileText. All of them are Strings that
     * stay null until set.
     */
    public static class ParamEntity {

        private String saishiId;
        private String uid;
        private String logId;
        /**
         * mobileText and mobile are separate fields, and no code here relates one to the other.
         */
        private String mobileText;
        private String mobile;
        private String _action_;
        private String _method_;
        private String loginKey;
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

        public void setLogId(String logId) {
            this.logId = logId;
        }

        public void setMobileText(String mobileText) {
            this.mobileText = mobileText;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getLogId() {
            return logId;
        }

        public String getMobileText() {
            return mobileText;
        }

        public String getMobile() {
            return mobile;
        }

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
        }
    }
}
