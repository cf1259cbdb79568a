/*
 * Holds one page of item summaries: a status, a ParamEntity with the page value and the
 * _action_/_method_ pair, and a List of DataEntity records. Each DataEntity repeats part of
 * ZixunDetailBean.DataEntity, such as id, type, title, contents, the counters and the author. It
 * adds format_time, fengmiantu, img_contents and title_contents. The two classes share no type, so
 * one cannot be passed where the other is expected. Values are stored and returned by reference
 * with no checks, and everything is null until set.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class ZixunListBean {

    private String status;
    private ParamEntity param;
    /**
     * Element order is whatever the list was given in. A null list means setData was never called
     * or was passed null, while an empty list means zero entries, so readers must handle both
     * cases.
     */
    private List<DataEntity> data;

    public void setStatus(String status) {
        this.status = status;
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

    public ParamEntity getParam() {
        return param;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class ParamEntity {

        /**
         * Held as text; for example, Integer.parseInt("2") gives 2, and a null page throws
         * NumberFormatException.
         */
        private String page;
        private String _action_;
        private String _method_;

        public void setPage(String page) {
            this.page = page;
        }

        public void set_action_(String _action_) {
            this._action_ = _action_;
        }

        public void set_method_(String _method_) {
            this._method_ = _method_;
        }

        public String getPage() {
            return page;
        }

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
        }
    }

    public static class DataEntity {

        private String id;
        private String type;
        private String title;
        private String contents;
        private String hid;
        private HuserEntity huser;
        private String label;
        private String huifu_times;
        private String open_times;
        private String zan_times;
        private String format_time;
        private String fengmiantu;
        /**
         * Returned by the same reference it was set with. A null list and an empty list are
         * distinct states, and nothing here converts one into the other.
         */
        private List<String> img_contents;
        /**
         * A separate field from title and contents; no code here derives it from them, so it can
         * disagree with both.
         */
        private String title_contents;
        public String getFengmiantu() {
            return fengmiantu;
        }

        public void setFengmiantu(String fengmiantu) {
            this.fengmiantu = fengmiantu;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public void setHid(String hid) {
            this.hid = hid;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setHuifu_times(String huifu_times) {
            this.huifu_times = huifu_times;
        }

        public void setOpen_times(String open_times) {
            this.open_times = open_times;
        }

        public void setZan_times(String zan_times) {
            this.zan_times = zan_times;
        }

        public void setHuser(HuserEntity huser) {
            this.huser = huser;
        }

        public void setFormat_time(String format_time) {
            this.format_time = format_time;
        }

        public void setTitle_contents(String title_contents) {
            this.title_contents = title_contents;
        }

        public void setImg_contents(List<String> img_contents) {
            this.img_contents = img_contents;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContents() {
            return contents;
        }

        public String getHid() {
            return hid;
        }

        public String getLabel() {
            return label;
        }

        public String getHuifu_times() {
            return huifu_times;
        }

        public String getOpen_times() {
            return open_times;
        }

        public String getZan_times() {
            return zan_times;
        }

        public HuserEntity getHuser() {
            return huser;
        }

        public String getFormat_time() {
            return format_time;
        }

        public String getTitle_contents() {
            return title_contents;
        }

        public List<String> getImg_contents() {
            return img_contents;
        }

        /**
         * Has its own hid alongside DataEntity's hid, and nothing keeps the two values equal.
         */
        public static class HuserEntity {

            private String hid;
            private String nickname;
            private String head_url;

            public void setHid(String hid) {
                this.hid = hid;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public String getHid() {
                return hid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_url() {
                return head_url;
            }
        }
    }
}
