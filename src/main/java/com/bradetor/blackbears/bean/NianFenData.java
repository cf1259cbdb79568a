package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Answer of GET_NIANFEN_LIST: the years that have videos, such as "2017", and the request
 * parameters sent back.
 */
public class NianFenData {

    private String status;
    private ParamEntity param;
    private List<String> data;

    public String getStatus() {
        return status;
    }

    public ParamEntity getParam() {
        return param;
    }

    public List<String> getData() {
        return data;
    }
}
