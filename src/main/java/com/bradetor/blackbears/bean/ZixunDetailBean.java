/*
 * Holds one item's full record: a status, a DataEntity and a ParamEntity with id, uid and the
 * _action_/_method_ pair. DataEntity carries the item's text and its counters and flags, all as
 * Strings. It also holds a HuserEntity with the author fields, a typed List of ZansEntity entries
 * and an untyped List for gentie. Every reference passes through unchanged: setters store what
 * they are given and getters return it, so lists stay shared with the caller and every field is
 * null until set.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class ZixunDetailBean {

    private String status;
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

        private String id;
        private String type;
        private String title;
        /**
         * Stored as given, with no trimming, length limit or escaping applied here.
         */
        private String contents;
        private String hid;
        /**
         * is_tuijian, is_show and is_zan are Strings, not booleans, so a reader must compare text.
         * A null value from a field never set matches neither value unless the reader handles it.
         */
        private String is_tuijian;
        /**
         * Both times are plain strings that this class never parses, and nothing checks that the
         * start comes before the end.
         */
        private String tuijian_start_time;
        private String tuijian_end_time;
        private String is_show;
        private String sort;
        private String time;
        private String label;
        /**
         * The counters are text; for example, Integer.parseInt("12") gives 12, but a null counter
         * makes parseInt throw NumberFormatException.
         */
        private String huifu_times;
        private String open_times;
        private String zan_times;
        private String zhuanti_id;
        private String is_zan;
        /**
         * A single nested object that stays null until setHuser runs.
         */
        private HuserEntity huser;
        /**
         * Nothing ties this list to zan_times, so zans.size() and the parsed zan_times can differ.
         */
        private List<ZansEntity> zans;
        /**
         * Declared with a wildcard, so its elements come back as Object and nothing but null can
         * be added through this reference. setGentie accepts a list of any element type.
         */
        private List<?> gentie;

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

        public void setIs_tuijian(String is_tuijian) {
            this.is_tuijian = is_tuijian;
        }

        public void setTuijian_start_time(String tuijian_start_time) {
            this.tuijian_start_time = tuijian_start_time;
        }

        public void setTuijian_end_time(String tuijian_end_time) {
            this.tuijian_end_time = tuijian_end_time;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setTime(String time) {
            this.time = time;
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

        public void setZhuanti_id(String zhuanti_id) {
            this.zhuanti_id = zhuanti_id;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }

        public void setHuser(HuserEntity huser) {
            this.huser = huser;
        }

        public void setZans(List<ZansEntity> zans) {
            this.zans = zans;
        }

        public void setGentie(List<?> gentie) {
            this.gentie = gentie;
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

        public String getIs_tuijian() {
            return is_tuijian;
        }

        public String getTuijian_start_time() {
            return tuijian_start_time;
        }

        public String getTuijian_end_time() {
            return tuijian_end_time;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getSort() {
            return sort;
        }

        public String getTime() {
            return time;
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

        public String getZhuanti_id() {
            return zhuanti_id;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public HuserEntity getHuser() {
            return huser;
        }

        public List<ZansEntity> getZans() {
            return zans;
        }

        public List<?> getGentie() {
            return gentie;
        }

        /**
         * Referenced as ZixunDetailBean.DataEntity.HuserEntity. It is a different type from
         * ZixunListBean's HuserEntity, which has hid and lacks news_count.
         */
        public static class HuserEntity {

            private String nickname;
            private String head_url;
            /**
             * Text like the other counters, so it needs parsing before any arithmetic.
             */
            private String news_count;

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public void setNews_count(String news_count) {
                this.news_count = news_count;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_url() {
                return head_url;
            }

            public String getNews_count() {
                return news_count;
            }
        }

        /**
         * Holds only uid and head_url per entry; nothing prevents the same uid from appearing
         * twice in the zans list.
         */
        public static class ZansEntity {

            private String uid;
            private String head_url;

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public String getUid() {
                return uid;
            }

            public String getHead_url() {
                return head_url;
            }
        }
    }

    /**
     * Carries id and uid with the _action_/_method_ pair; like DataEntity, it is filled only
     * through its setters and nothing checks that its id matches DataEntity.id.
     */
    public static class ParamEntity {

        private String id;
        private String uid;
        private String _action_;
        private String _method_;

        public void setId(String id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void set_action_(String _action_) {
            this._action_ = _action_;
        }

        public void set_method_(String _method_) {
            this._method_ = _method_;
        }

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
        }
    }
}
