/*
 * Holds a status, a lastid string, a ParamEntity of seven strings and a list of DataEntity items
 * of eight strings each. Every accessor stores or returns its field unchanged and by reference.
 * Fields are null until set, and nothing links the values in param to those in data.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class ChatBean {

    private String status;
    /**
     * lastid sits at the top level beside status, outside both param and data. Setting it has no
     * effect on any list element.
     */
    private String lastid;

    private ParamEntity param;

    /**
     * The caller's list is kept as given, not copied, and null stays null rather than becoming
     * empty.
     */
    private List<DataEntity> data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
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

    public String getLastid() {
        return lastid;
    }

    public ParamEntity getParam() {
        return param;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * All seven values are Strings, page included. Any numeric use needs parsing by the caller,
     * and the class performs no conversion.
     */
    public static class ParamEntity {
        private String uid;
        private String loginKey;
        private String saishiId;
        private String page;
        private String saichengId;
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

        public void setPage(String page) {
            this.page = page;
        }

        public void setSaichengId(String saichengId) {
            this.saichengId = saichengId;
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

        public String getSaichengId() {
            return saichengId;
        }

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
        }
    }

    /**
     * One element of the data list. time is a plain String here, so ordering messages by it is
     * text ordering unless the caller parses it. Each of the eight fields starts null.
     */
    public static class DataEntity {
        private String id;
        private String saicheng_id;
        private String uid;
        private String msg;
        private String time;
        private String is_show;
        private String nickname;
        private String head_url;

        public void setId(String id) {
            this.id = id;
        }

        public void setSaicheng_id(String saicheng_id) {
            this.saicheng_id = saicheng_id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public String getId() {
            return id;
        }

        public String getSaicheng_id() {
            return saicheng_id;
        }

        public String getUid() {
            return uid;
        }

        public String getMsg() {
            return msg;
        }

        public String getTime() {
            return time;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_url() {
            return head_url;
        }
    }
}
