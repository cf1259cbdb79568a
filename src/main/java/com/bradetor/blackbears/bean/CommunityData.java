/*
 * Holds a status, a ParamEntity of two strings and two separate lists: one of DataBean items and
 * one of DingzhiEntity items. Every accessor only stores or returns its field by reference.
 * Nothing converts, validates or derives a value, so fields that look related, such as time and
 * format_time or images and the image lists, are set independently and can disagree.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class CommunityData {

    private String status;

    private ParamEntity param;

    /**
     * Both lists are kept as given, without copying. Nothing in the class links an entry in data
     * to an entry in dingzhi; any matching, for example by id, is left to the caller.
     */
    private List<DataBean> data;

    private List<DingzhiEntity> dingzhi;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setParam(ParamEntity param) {
        this.param = param;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setDingzhi(List<DingzhiEntity> dingzhi) {
        this.dingzhi = dingzhi;
    }

    public String getStatus() {
        return status;
    }

    public ParamEntity getParam() {
        return param;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<DingzhiEntity> getDingzhi() {
        return dingzhi;
    }

    /**
     * Only two string values. Each accessor keeps the field's underscores in its name.
     */
    public static class ParamEntity {
        private String _action_;
        private String _method_;

        public void set_action_(String _action_) {
            this._action_ = _action_;
        }

        public void set_method_(String _method_) {
            this._method_ = _method_;
        }

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
        }
    }

    /**
     * One element of the data list. It declares nineteen String fields first and three List fields
     * part-way down, after the setters. Java allows fields to be declared at any point in the
     * class body, so their position changes nothing.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String uid;
        private String contents;
        private String huifu_times;
        private String open_times;
        private String time;
        /**
         * images is a single String, while img, img_contents and all_img are separate lists.
         * Setting images leaves those lists unchanged, and the reverse holds too.
         */
        private String images;
        private String zan_times;
        private String bankuai_id;
        private String is_show;
        private String is_new;
        private String nickname;
        private String head_url;
        private String is_jing;
        /**
         * Stored apart from time, so updating time does not refresh format_time; each must be set
         * on its own.
         */
        private String format_time;
        private String title_contents;
        private String is_dingzhi;
        private String is_guanfang;

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_guanfang(String is_guanfang) {
            this.is_guanfang = is_guanfang;
        }

        public void setIs_dingzhi(String is_dingzhi) {
            this.is_dingzhi = is_dingzhi;
        }

        public void setIs_jing(String is_jing) {
            this.is_jing = is_jing;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public void setHuifu_times(String huifu_times) {
            this.huifu_times = huifu_times;
        }

        public void setOpen_times(String open_times) {
            this.open_times = open_times;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setZan_times(String zan_times) {
            this.zan_times = zan_times;
        }

        public void setBankuai_id(String bankuai_id) {
            this.bankuai_id = bankuai_id;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public void setIs_new(String is_new) {
            this.is_new = is_new;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public void setFormat_time(String format_time) {
            this.format_time = format_time;
        }

        public void setTitle_contents(String title_contents) {
            this.title_contents = title_contents;
        }

        /**
         * Declared as List<?>, so elements come out as Object. Through this type no non-null
         * element can be added; only the two String lists give typed access.
         */
        private List<?> img;
        private List<String> img_contents;
        private List<String> all_img;

        public void setImg(List<?> img) {
            this.img = img;
        }

        public void setImg_contents(List<String> img_contents) {
            this.img_contents = img_contents;
        }

        public void setAll_img(List<String> all_img) {
            this.all_img = all_img;
        }

        public String getId() {
            return id;
        }

        public String getIs_guanfang() {
            return is_guanfang;
        }

        public String getIs_dingzhi() {
            return is_dingzhi;
        }

        public String getIs_jing() {
            return is_jing;
        }

        public String getUid() {
            return uid;
        }

        public String getTitle() {
            return title;
        }

        public String getContents() {
            return contents;
        }

        public String getHuifu_times() {
            return huifu_times;
        }

        public String getOpen_times() {
            return open_times;
        }

        public String getTime() {
            return time;
        }

        public String getImages() {
            return images;
        }

        public String getZan_times() {
            return zan_times;
        }

        public String getBankuai_id() {
            return bankuai_id;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getIs_new() {
            return is_new;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getFormat_time() {
            return format_time;
        }

        public String getTitle_contents() {
            return title_contents;
        }

        public List<?> getImg() {
            return img;
        }

        public List<String> getImg_contents() {
            return img_contents;
        }

        public List<String> getAll_img() {
            return all_img;
        }
    }

    /**
     * Two Strings, id and title, each null until set. It has no field or method tying it to a
     * DataBean.
     */
    public static class DingzhiEntity {
        private String id;
        private String title;

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
