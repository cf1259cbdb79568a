/*
 * Holds a three-part result: a status string, a DataEntity with a user's account fields, and a
 * ParamEntity with a second set of identifiers. Each part is read only through its getter and
 * replaced only through its setter. Nothing is validated or copied on the way in or out, so every
 * field stays null, or at its declared default, until something sets it. Both nested classes are
 * static, so each can be built and filled on its own and then attached with setData or setParam in
 * either order.
 */
package com.bradetor.blackbears.bean;

public class WXLoginUserInfoBean {

    /**
     * Kept as a raw string that this class never checks or compares, so any meaning of particular
     * values is decided by the code that reads it.
     */
    private String status;
    /**
     * Null until setData runs, so a chained read such as getData().getUid() needs a null check
     * first.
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
     * Static, so an instance needs no enclosing WXLoginUserInfoBean. Every field except mobile and
     * the last int is a String, so number-like values such as gold and level must be parsed by the
     * reader and may be null.
     */
    public static class DataEntity {

        private String uid;
        private String nickname;
        private String gold;
        /**
         * Typed as Object, so getMobile hands back whatever was stored with no cast; a reader must
         * test its runtime type before using it as a String or a number.
         */
        private Object mobile;
        private String head_url;
        private String jingyanzhi;
        private String level;
        private String openid;
        private String unionid;
        private String is_subscribe;
        private String subscribe_time;
        private String wechat_nickname;
        private String avastar;
        private String loginKey;
        /**
         * Starts at -1 instead of the int default of 0, so an instance whose setter was never
         * called reports -1. A reader can therefore tell "never set" apart from an explicit 0.
         */
        private int is_do_enable_app_shouci_gold=-1;

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Accepts any int, including -1, so a value set to -1 reads back exactly like one that was
         * never set.
         */
        public void setIs_do_enable_app_shouci_gold(int is_do_enable_app_shouci_gold) {
            this.is_do_enable_app_shouci_gold = is_do_enable_app_shouci_gold;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public void setMobile(Object mobile) {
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

        public void setLoginKey(String loginKey) {
            this.loginKey = loginKey;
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

        public Object getMobile() {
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

        public String getLoginKey() {
            return loginKey;
        }

        public int getIs_do_enable_app_shouci_gold() {
            return is_do_enable_app_shouci_gold;
        }
    }

    /**
     * Repeats the openid, unionid, nickname and avastar field names of DataEntity but is a
     * separate object; nothing here copies values between the two, so they can hold different
     * values.
     */
    public static class ParamEntity {

        private String unionid;
        private String appid;
        private String openid;
        private String nickname;
        private String avastar;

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
    }
}
