/*
 * Holds a login response as plain mutable state: status and msg strings at the top, and one
 * DataEntity holding the remaining fields. Setters store values and getters return them unchanged.
 * Unlike LiveListBean, neither class here implements Serializable.
 */
package com.bradetor.blackbears.bean;

public class LoginBean {
    private String status;
    private String msg;
    /**
     * Stays null until setData is called, so getData().getUid() and similar calls need a null
     * check first.
     */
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
        private String uid;
        /**
         * This is the only primitive field, so it can never be null. It starts at -1, so a bean
         * whose setter was never called returns -1 from the getter rather than the int default of
         * 0.
         */
        private int is_do_enable_app_shouci_gold = -1;
        private String nickname;
        private String gold;
        private String mobile;
        private String head_url;
        private String jingyanzhi;
        private String level;
        /**
         * loginKey is the only camelCase name among these fields, and getLoginKey and setLoginKey
         * follow it; renaming the field means renaming both accessors to match.
         */
        private String loginKey;
        private String unionid;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setIs_do_enable_app_shouci_gold(int is_do_enable_app_shouci_gold) {
            this.is_do_enable_app_shouci_gold = is_do_enable_app_shouci_gold;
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

        public void setLoginKey(String loginKey) {
            this.loginKey = loginKey;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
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

        public int getIs_do_enable_app_shouci_gold() {
            return is_do_enable_app_shouci_gold;
        }

        public String getLoginKey() {
            return loginKey;
        }

        public String getUnionid() {
            return unionid;
        }
    }
}
