/*
 * Holds one page of a Tuji list result: a status string, a ParamEntity with the page and the
 * _action_ and _method_ values, and a list of DataEntity rows. Each row has text fields, a
 * HuserEntity with hid, nickname and head_url, and a list of ImgsEntity records, so a reader goes
 * getData().get(i).getImgs().get(j) to reach one image and must guard every level against null.
 * Lists are stored by reference rather than copied, and all counts and ids are Strings.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class TujiListBean {

    private String status;
    private ParamEntity param;
    /**
     * Stored by reference; a caller that keeps the list it passed to setData still shares it with
     * this bean, so later edits to either are seen by both.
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

        private String _action_;
        private String _method_;
        /**
         * page is a String, so a caller computing the next page must parse it first, for example
         * "2" becomes 2 and then 3; a non-numeric value fails at that parse, not here.
         */
        private String page;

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
        /**
         * The row's hid and huser's hid are separate fields; nothing here copies one into the
         * other or checks that they match.
         */
        private String hid;
        private String label;
        /**
         * The three counters are Strings, so "12" must be parsed to 12 before adding one to it; a
         * counter that was never set reads back as null, not 0.
         */
        private String huifu_times;
        private String open_times;
        private String zan_times;
        private HuserEntity huser;
        private String format_time;
        /**
         * Null until setImgs is called, and the list passed in is kept itself, so an empty list, a
         * null and a list shared with other code all reach readers unchanged.
         */
        private List<ImgsEntity> imgs;

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public void setImgs(List<ImgsEntity> imgs) {
            this.imgs = imgs;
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

        public List<ImgsEntity> getImgs() {
            return imgs;
        }

        /**
         * Static and free of any link to its row, so the same HuserEntity may be set on several
         * rows, and a change to it shows in each of them.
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

        /**
         * One image record; img_list_id is a plain String and no code here ties it to the
         * enclosing row's id.
         */
        public static class ImgsEntity {

            private String id;
            private String contents;
            private String url;
            private String img_list_id;
            private String is_show;
            private String time;

            public void setId(String id) {
                this.id = id;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setImg_list_id(String img_list_id) {
                this.img_list_id = img_list_id;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getId() {
                return id;
            }

            public String getContents() {
                return contents;
            }

            public String getUrl() {
                return url;
            }

            public String getImg_list_id() {
                return img_list_id;
            }

            public String getIs_show() {
                return is_show;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
