package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Answer of HOME_PAGE_BANNER: the slides of the home page banner.
 */
public class ShouyeBanner {

    private String status;
    private List<Data2Entity> data2;

    public String getStatus() {
        return status;
    }

    public List<Data2Entity> getData2() {
        return data2;
    }

    /**
     * One slide: picture, title, and where a tap leads (the section and the id inside it).
     */
    public static class Data2Entity {

        private String img;
        private String title;
        private String redirect_bankuai;
        private String redirect_about_id;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getRedirect_bankuai() {
            return redirect_bankuai;
        }

        public String getRedirect_about_id() {
            return redirect_about_id;
        }
    }
}
