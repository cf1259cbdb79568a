/*
 * Holds the parsed match answer: a status and one DataBean. The DataBean carries the match's own
 * fields, a SaichengInfoBean, the bouts as DuizhenEntity and the fighters' records as ShujuBean
 * red/blue pairs. Every scalar, including times and flags, is kept as a String, so callers parse
 * or compare the text themselves. The outer class is not Serializable, while DataBean and all its
 * nested types are, so only DataBean can be written out whole, for example into a Bundle.
 */
package com.bradetor.blackbears.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of ZhiboInfoUrl, HUIGUXiangQing and GET_ONLY_SAICHENG: one match (saicheng), its live
 * show or trailer, its bouts and the players' records (shuju).
 */
public class LiveDetailBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable lets the whole match travel as one extra. This works only because each field's
     * type, and each list's element type, is serializable too: String, DuizhenEntity and the
     * nested beans.
     */
    public static class DataBean implements Serializable {

        private String saicheng_id;
        private String saishi_id;
        private String title;
        private String state;
        private String type;
        private String url;
        private String image;
        /**
         * start_time and end_time stay as text; any conversion to a date is left to the caller.
         */
        private String start_time;
        private String end_time;
        private String video_type;
        private String is_tiaozhuan;
        private String is_letv_biaozhun;
        /**
         * The three yugao_ fields mirror url, video_type and is_tiaozhuan by name.
         */
        private String yugao_url;
        private String yugao_url_type;
        private String yugao_url_is_tiaozhuan;
        private SaichengInfoBean saicheng_info;
        private List<DuizhenEntity> duizhen;
        private List<ShujuBean> shuju;

        public String getSaicheng_id() {
            return saicheng_id;
        }

        public String getSaishi_id() {
            return saishi_id;
        }

        public String getTitle() {
            return title;
        }

        public String getState() {
            return state;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getVideo_type() {
            return video_type;
        }

        public String getIs_tiaozhuan() {
            return is_tiaozhuan;
        }

        public String getIs_letv_biaozhun() {
            return is_letv_biaozhun;
        }

        public String getYugao_url() {
            return yugao_url;
        }

        public String getYugao_url_type() {
            return yugao_url_type;
        }

        public String getYugao_url_is_tiaozhuan() {
            return yugao_url_is_tiaozhuan;
        }

        public SaichengInfoBean getSaicheng_info() {
            return saicheng_info;
        }

        public List<DuizhenEntity> getDuizhen() {
            return duizhen;
        }

        public List<ShujuBean> getShuju() {
            return shuju;
        }

        /**
         * Keeps a single value from the match's info object, enable_bet, as text.
         */
        public static class SaichengInfoBean implements Serializable {

            private String enable_bet;

            public String getEnable_bet() {
                return enable_bet;
            }
        }

        /**
         * One pair of fighter records, red corner and blue corner. Each record splits into the
         * shared PlayerInfoBean fields and its own corner-specific id.
         */
        public static class ShujuBean implements Serializable {

            private RedPlayerInfoBean red_player_info;
            private BluePlayerInfoBean blue_player_info;

            public RedPlayerInfoBean getRed_player_info() {
                return red_player_info;
            }

            public BluePlayerInfoBean getBlue_player_info() {
                return blue_player_info;
            }

            /** What both corners' fighter records hold. */
            public static class PlayerInfoBean implements Serializable {

                /**
                 * Counts such as win_times are strings, so arithmetic on them needs parsing first,
                 * and a key missing from the answer leaves null.
                 */
                private String name;
                private String guoqi_image;
                private String win_times;
                private String lose_times;
                private String ko_times;
                private String win_lv;
                private String ko_lv;

                public String getName() {
                    return name;
                }

                public String getGuoqi_image() {
                    return guoqi_image;
                }

                public String getWin_times() {
                    return win_times;
                }

                public String getLose_times() {
                    return lose_times;
                }

                public String getKo_times() {
                    return ko_times;
                }

                public String getWin_lv() {
                    return win_lv;
                }

                public String getKo_lv() {
                    return ko_lv;
                }
            }

            /**
             * Adds only the id, under the corner's own key red_player_id, so code that reads the
             * id must know which corner it holds. Every other field comes from PlayerInfoBean.
             */
            public static class RedPlayerInfoBean extends PlayerInfoBean {

                private String red_player_id;

                public String getRed_player_id() {
                    return red_player_id;
                }
            }

            /**
             * The blue counterpart of RedPlayerInfoBean: the same shared fields, with the id under
             * blue_player_id.
             */
            public static class BluePlayerInfoBean extends PlayerInfoBean {

                private String blue_player_id;

                public String getBlue_player_id() {
                    return blue_player_id;
                }
            }
        }
    }
}
