/*
 * Holds one user-info result: a status string, a msg string and a DataEntity with the user's
 * fields, with no param part, unlike the other beans here that carry one. Values pass through the
 * setters and getters unchanged with no checks, so null, blank or malformed text is kept exactly
 * as given. The nested DataEntity is static and can be built and filled on its own.
 */
package com.bradetor.blackbears.bean;

public class UserInfoBean {

    private String status;
    /**
     * msg sits beside status at the top level; nothing ties the two together, so a caller decides
     * which one to show or test.
     */
    private String msg;
    private DataEntity data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Every field is a String, even gold, jingyanzhi and level, so "30" must be parsed to 30
         * before any comparison; comparing the text itself would put "100" before "30".
         */
        private String uid;
        private String nickname;
        private String gold;
        /**
         * mobile, openid and unionid are held as plain Strings with no masking or format check, so
         * whatever text was set is what the getter returns.
         */
        private String mobile;
        private String head_url;
        private String jingyanzhi;
        private String level;
        private String openid;
        private String unionid;
        /**
         * is_subscribe and subscribe_time are separate Strings; nothing here keeps one consistent
         * with the other.
         */
        private String is_subscribe;
        private String subscribe_time;
        private String wechat_nickname;
        /**
         * The field is named avastar and its accessors follow that spelling as setAvastar and
         * getAvastar, so callers must use it exactly as written.
         */
        private String avastar;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public void setJingyanzhi(String jingyanzhi) {
            this.jingyanzhi = jingyanzhi;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public void setIs_subscribe(String is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public void setSubscribe_time(String subscribe_time) {
            this.subscribe_time = subscribe_time;
        }

        public void setWechat_nickname(String wechat_nickname) {
            this.wechat_nickname = wechat_nickname;
        }

        public void setAvastar(String avastar) {
            this.avastar = avastar;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGold() {
            return gold;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getJingyanzhi() {
            return jingyanzhi;
        }

        public String getLevel() {
            return level;
        }

        public String getOpenid() {
            return openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getIs_subscribe() {
            return is_subscribe;
        }

        public String getSubscribe_time() {
            return subscribe_time;
        }

        public String getWechat_nickname() {
            return wechat_nickname;
        }

        public String getAvastar() {
            return avastar;
        }
    }
}
