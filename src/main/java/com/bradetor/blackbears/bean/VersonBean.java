/*
 * Holds a status string and a DataEntity of version fields and a message; the class name and every
 * accessor are used exactly as spelled.
 */
package com.bradetor.blackbears.bean;

public class VersonBean {

    private String status;
    private DataEntity data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String downUrl;
        /**
         * version, version_show and updateVersion are three independent Strings; nothing compares
         * or parses them, so ordering versions is up to the caller.
         */
        private String version;
        private String version_show;
        private String updateVersion;
        /**
         * The only field here with an initializer: it starts as true, so unless setShowBzts(false)
         * is called, isShowBzts reports true even when nothing was ever set.
         */
        private boolean isShowBzts=true;
        private String msg;

        /**
         * The is/set naming makes this a boolean property called showBzts, so a tool reading
         * JavaBean accessors sees showBzts rather than isShowBzts.
         */
        public boolean isShowBzts() {
            return isShowBzts;
        }

        public void setShowBzts(boolean showBzts) {
            isShowBzts = showBzts;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getVersion_show() {
            return version_show;
        }

        public void setVersion_show(String version_show) {
            this.version_show = version_show;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setUpdateVersion(String updateVersion) {
            this.updateVersion = updateVersion;
        }

        public String getDownUrl() {
            return downUrl;
        }

        public String getVersion() {
            return version;
        }

        public String getUpdateVersion() {
            return updateVersion;
        }
    }
}
