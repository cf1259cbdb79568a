package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Answer of AllClubUrl: one page of clubs. status is "ok", or "empty" when no page is left.
 */
public class AllClubBean {

    private String status;
    private List<DataEntity> data;

    public String getStatus() {
        return status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One club. The four pingfen_ ratings are numeric text; the list screens average them.
     */
    public static class DataEntity {

        private String id;
        private String name;
        private String icon;
        private String pingfen_shili;
        private String pingfen_guige;
        private String pingfen_jiaolian;
        private String pingfen_shuliang;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getPingfen_shili() {
            return pingfen_shili;
        }

        public String getPingfen_guige() {
            return pingfen_guige;
        }

        public String getPingfen_jiaolian() {
            return pingfen_jiaolian;
        }

        public String getPingfen_shuliang() {
            return pingfen_shuliang;
        }
    }
}
