package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Answer of GET_SAIAHI_VIDEO: one page of an event's match videos for a year.
 */
public class SaishiSaichengVideoBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One video: its match, name, cover (img), play count (bofangliang) and length (shichang).
     */
    public static class DataBean {

        private String saicheng_id;
        private String saishi_id;
        private String type;
        private String name;
        private String img;
        private String bofangliang;
        private String shichang;

        public String getSaicheng_id() {
            return saicheng_id;
        }

        public String getSaishi_id() {
            return saishi_id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getBofangliang() {
            return bofangliang;
        }

        public String getShichang() {
            return shichang;
        }
    }
}
