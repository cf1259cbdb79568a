/*
 * Holds one response: a status string, a ParamEntity of request strings and a list of DataEntity
 * items, one for each hid. Every field is a string with a plain getter and setter, including page
 * and the three counts. Nothing here is checked or converted, and any field that was never set
 * reads as null.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class HaoListBean {

    private String status;
    private ParamEntity param;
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

    /**
     * page is a string here, unlike the int page in GuessSaichengBean.ParamEntity. Every field is
     * set independently, and no field depends on another.
     */
    public static class ParamEntity {

        private String biaoshi;
        private String  page;
        private String lastNewsId;
        private String bankuaiId;
        /**
         * The underscores are part of the name, so the accessors are get_action_ and set_action_;
         * _method_ follows the same pattern.
         */
        private String _action_;
        private String _method_;

        public void setBiaoshi(String biaoshi) {
            this.biaoshi = biaoshi;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setLastNewsId(String lastNewsId) {
            this.lastNewsId = lastNewsId;
        }

        public void setBankuaiId(String bankuaiId) {
            this.bankuaiId = bankuaiId;
        }

        public void set_action_(String _action_) {
            this._action_ = _action_;
        }

        public void set_method_(String _method_) {
            this._method_ = _method_;
        }

        public String getBiaoshi() {
            return biaoshi;
        }

        public String getPage() {
            return page;
        }

        public String getLastNewsId() {
            return lastNewsId;
        }

        public String getBankuaiId() {
            return bankuaiId;
        }

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
        }
    }

    /**
     * Plain record for one hid, holding nickname, head_url and three counts; the getters return
     * exactly what the setters stored.
     */
    public static class DataEntity {

        private String hid;
        private String nickname;
        private String head_url;
        /**
         * video_list_count, img_list_count and news_count are strings. Arithmetic or numeric
         * comparison needs parsing first, and a count that was never set is null, not 0.
         */
        private String video_list_count;
        private String img_list_count;
        private String news_count;

        public void setHid(String hid) {
            this.hid = hid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public void setVideo_list_count(String video_list_count) {
            this.video_list_count = video_list_count;
        }

        public void setImg_list_count(String img_list_count) {
            this.img_list_count = img_list_count;
        }

        public void setNews_count(String news_count) {
            this.news_count = news_count;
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

        public String getVideo_list_count() {
            return video_list_count;
        }

        public String getImg_list_count() {
            return img_list_count;
        }

        public String getNews_count() {
            return news_count;
        }
    }
}
