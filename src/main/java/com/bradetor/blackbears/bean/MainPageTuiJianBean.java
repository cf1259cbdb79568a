package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Answer of TUIJIAN_Main, HAO_HUNHELIST and ZHUANTI_LIST (home page, an account's or a topic's
 * feed): live shows, recommended bouts, topics and news. status is "ok", or "empty" when no
 * news is left.
 */
public class MainPageTuiJianBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * lastNewsId is the id to send for the next page of news.
     */
    public static class DataBean {

        private String lastNewsId;
        private List<ZhiboBean> zhibo;
        private List<DuizhenBean> duizhen;
        private List<ZhuantiBean> zhuanti;
        private List<NewsBean> news;

        public String getLastNewsId() {
            return lastNewsId;
        }

        public List<ZhiboBean> getZhibo() {
            return zhibo;
        }

        public List<DuizhenBean> getDuizhen() {
            return duizhen;
        }

        public List<ZhuantiBean> getZhuanti() {
            return zhuanti;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        /**
         * A live show, in the fields of the live list.
         */
        public static class ZhiboBean extends LiveListBean.DataEntity {
        }

        /**
         * A recommended bout, with the match it belongs to.
         */
        public static class DuizhenBean extends DuizhenEntity {

            private String saicheng_id;

            public String getSaicheng_id() {
                return saicheng_id;
            }
        }

        /**
         * A topic (zhuanti): its cover (img) and time (Unix seconds as text).
         */
        public static class ZhuantiBean {

            private String id;
            private String title;
            private String img;
            private String time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getTime() {
                return time;
            }
        }

        /**
         * One item of the feed, in the fields of the article list; type_ says what it is: "news",
         * "tuji" (a gallery, its pictures in imgs) or "video" (cover in img, address in videos).
         * isSelect is set on the client for the video that plays.
         */
        public static class NewsBean extends ZixunListBean.DataEntity {

            private String type_;
            private String img;
            private List<ImgsBean> imgs;
            private NewVedioBean.DataBean.VideosBean videos;
            private boolean isSelect;

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public String getType_() {
                return type_;
            }

            public String getImg() {
                return img;
            }

            public List<ImgsBean> getImgs() {
                return imgs;
            }

            public NewVedioBean.DataBean.VideosBean getVideos() {
                return videos;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public static class ImgsBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
