/*
 * Holds a status, a top-level zhuId, a ParamEntity with the values the request carried and an
 * ImginfoEntity describing a file. The top-level zhuId and ParamEntity's zhuId are separate
 * fields, so a caller must set or read whichever one it means; changing one leaves the other as it
 * was. No field is validated and no setter copies its argument.
 */
package com.bradetor.blackbears.bean;

public class UpPicBean {

    private String status;
    private String zhuId;
    private ParamEntity param;
    private ImginfoEntity imginfo;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setZhuId(String zhuId) {
        this.zhuId = zhuId;
    }

    public void setParam(ParamEntity param) {
        this.param = param;
    }

    public void setImginfo(ImginfoEntity imginfo) {
        this.imginfo = imginfo;
    }

    public String getStatus() {
        return status;
    }

    public String getZhuId() {
        return zhuId;
    }

    public ParamEntity getParam() {
        return param;
    }

    public ImginfoEntity getImginfo() {
        return imginfo;
    }

    public static class ParamEntity {

        /**
         * This zhuId is independent of the outer UpPicBean zhuId; both may be null, equal or
         * different.
         */
        private String zhuId;
        private String uid;
        private String loginKey;
        private String _action_;
        private String _method_;

        public void setZhuId(String zhuId) {
            this.zhuId = zhuId;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setLoginKey(String loginKey) {
            this.loginKey = loginKey;
        }

        public void set_action_(String _action_) {
            this._action_ = _action_;
        }

        public void set_method_(String _method_) {
            this._method_ = _method_;
        }

        public String getZhuId() {
            return zhuId;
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

    /**
     * Mixes Strings for name, type and tmp_name with ints for error and size; the ints read 0
     * until set, so an unset error and an error value of 0 look the same to a caller.
     */
    public static class ImginfoEntity {

        private String name;
        private String type;
        private String tmp_name;
        private int error;
        /**
         * size is an int, so it holds at most 2147483647; a larger count cannot be stored in this
         * field.
         */
        private int size;

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTmp_name(String tmp_name) {
            this.tmp_name = tmp_name;
        }

        public void setError(int error) {
            this.error = error;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getTmp_name() {
            return tmp_name;
        }

        public int getError() {
            return error;
        }

        public int getSize() {
            return size;
        }
    }
}
