package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Answer of SheQuLunBoUrl and QUANZI_BANNER_Url: the picture addresses of the community carousel.
 */
public class CommunityUrlData {

    private String status;
    private List<String> data;

    public String getStatus() {
        return status;
    }

    public List<String> getData() {
        return data;
    }
}
