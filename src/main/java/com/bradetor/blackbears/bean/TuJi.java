package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Answer of JULEBU_TUJI: the pictures of a club's gallery.
 */
public class TuJi {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String img;

        public String getImg() {
            return img;
        }
    }
}
