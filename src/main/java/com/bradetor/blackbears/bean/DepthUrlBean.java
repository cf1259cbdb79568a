package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Where a message leads, as the JSON in its android_tiaozhuan_url: the activity class to open
 * and the extras to hand it.
 */
public class DepthUrlBean {

    private String classname;
    private List<ParamsBean> params;

    public String getClassname() {
        return classname;
    }

    public List<ParamsBean> getParams() {
        return params;
    }
}
