package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Answer of the comment lists (pinglunUrl, ZIXUN_GENTIE, TUJI_GENTIE): the comments of a post,
 * an article or a gallery. status is "ok", or "empty" when there are none.
 */
public class CommentItem {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One comment (gentie): its author (uid, nickname, head_url), its text in msg, the time as
     * shown (format_time, empty for "just now") and the replies under it.
     */
    public static class DataBean {

        private String id;
        private String uid;
        private String nickname;
        private String head_url;
        private String format_time;
        private String msg;
        private List<HuifuBean> huifu;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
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

        public String getMsg() {
            return msg;
        }

        public List<HuifuBean> getHuifu() {
            return huifu;
        }

        /**
         * One reply under a comment: who wrote it (from_) to whom (to_), and its text.
         */
        public static class HuifuBean {

            private String from_uid;
            private String from_nickname;
            private String to_nickname;
            private String msg;

            public String getFrom_uid() {
                return from_uid;
            }

            public String getFrom_nickname() {
                return from_nickname;
            }

            public String getTo_nickname() {
                return to_nickname;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
