/*
 * Maps the detail answer of one video for Gson. It adds open_times and the upload time to the
 * fields of the list item. The author and the video addresses reuse NewVedioBean's nested types,
 * so both answers share one shape for those parts.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Answer of VIDEO_LIST_INFO: one video; time is Unix seconds as text.
 */
public class NewVideoDetailBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String open_times;
        private String zan_times;
        private String huifu_times;
        /**
         * Unix seconds as text, e.g. "1500000000"; parse it to a long and multiply by 1000 before
         * building a Date.
         */
        private String time;
        private NewVedioBean.DataBean.HuserBean huser;
        /**
         * A list here, unlike the single VideosBean of the list answer; it is null if the answer
         * omits it.
         */
        private List<NewVedioBean.DataBean.VideosBean> videos;

        public String getTitle() {
            return title;
        }

        public String getOpen_times() {
            return open_times;
        }

        public String getZan_times() {
            return zan_times;
        }

        public String getHuifu_times() {
            return huifu_times;
        }

        public String getTime() {
            return time;
        }

        public NewVedioBean.DataBean.HuserBean getHuser() {
            return huser;
        }

        public List<NewVedioBean.DataBean.VideosBean> getVideos() {
            return videos;
        }
    }
}
