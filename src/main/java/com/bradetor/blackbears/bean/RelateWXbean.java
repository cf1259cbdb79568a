/*
 * Holds a status, a single DataEntity and a ParamEntity; unlike the other beans, data is one
 * object rather than a list. ParamEntity and DataEntity both have uid, openid, unionid, nickname
 * and avastar, but nothing copies or checks values between them, so the two may disagree. All
 * fields are Strings with plain getters and setters, and any unset part reads as null.
 */
package com.bradetor.blackbears.bean;

public class RelateWXbean {

    private String status;

    /**
     * Because data is one object, callers read its fields straight from getData() without
     * indexing, but they must null-check it first.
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

    public static class DataEntity {
        private String uid;
        private String nickname;
        /**
         * gold, jingyanzhi and level are stored as text, so any increment or comparison needs
         * parsing and then writing back through the matching setter.
         */
        private String gold;
        private String mobile;
        /**
         * DataEntity has both head_url and avastar, and both nickname and wechat_nickname; each
         * pair is kept as two independent values with no fallback between them.
         */
        private String head_url;
        private String jingyanzhi;
        private String level;
        private String openid;
        private String unionid;
        private String is_subscribe;
        /**
         * subscribe_time is kept as an unparsed String in whatever format the setter received.
         */
        private String subscribe_time;
        private String wechat_nickname;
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

    public static class ParamEntity {
        private String unionid;
        /**
         * appid appears only in ParamEntity; DataEntity has no matching field.
         */
        private String appid;
        private String openid;
        private String nickname;
        private String avastar;
        /**
         * ParamEntity's uid is a separate field from DataEntity's uid; setting one leaves the
         * other unchanged.
         */
        private String uid;

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvastar(String avastar) {
            this.avastar = avastar;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getAppid() {
            return appid;
        }

        public String getOpenid() {
            return openid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvastar() {
            return avastar;
        }

        public String getUid() {
            return uid;
        }
    }
}
