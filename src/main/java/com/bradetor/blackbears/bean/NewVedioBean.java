/*
 * Maps one page of the video list for Gson: a status plus a list of videos, each with its counts,
 * its author (huser) and its playable address (videos.url). The nested HuserBean and VideosBean
 * types are reused by NewVideoDetailBean. Changing their fields therefore changes both answers.
 * isSelect is view state kept on the parsed item.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Answer of VIDEO_List: one page of videos.
 */
public class NewVedioBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String img;
        /**
         * Counts arrive as strings; parse them before doing any arithmetic.
         */
        private String huifu_times;
        private String zan_times;
        private HuserBean huser;
        /**
         * A single object here, while the detail answer holds a list of the same VideosBean type.
         */
        private VideosBean videos;
        /**
         * Defaults to false when the answer omits it; setSelect changes it on the parsed item.
         */
        private boolean isSelect;

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getHuifu_times() {
            return huifu_times;
        }

        public String getZan_times() {
            return zan_times;
        }

        public HuserBean getHuser() {
            return huser;
        }

        public VideosBean getVideos() {
            return videos;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public static class HuserBean {

            private String nickname;
            private String head_url;

            public String getNickname() {
                return nickname;
            }

            public String getHead_url() {
                return head_url;
            }
        }

        public static class VideosBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
