package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Answer of HUIGU: one page of an event's past videos for a year.
 */
public class ShiPinHuiGu {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<VideoListBean> videoList;

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        /**
         * One past video: url is played in place, or, with is_tiaozhuan "1", opened outside;
         * url_type says what kind of address url is.
         */
        public static class VideoListBean {

            private String saicheng_id;
            private String title;
            private String img;
            private String url;
            private String url_type;
            private String is_tiaozhuan;
            private String bofangliang;
            private String shichang;

            public String getSaicheng_id() {
                return saicheng_id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            public String getUrl_type() {
                return url_type;
            }

            public String getIs_tiaozhuan() {
                return is_tiaozhuan;
            }

            public String getBofangliang() {
                return bofangliang;
            }

            public String getShichang() {
                return shichang;
            }
        }
    }
}
