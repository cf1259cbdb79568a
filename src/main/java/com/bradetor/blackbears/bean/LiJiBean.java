package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Answer of LijiUrl (weight classes) and ClubUrl (clubs): id and name pairs for the player filter.
 */
public class LiJiBean {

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
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
