/*
 * Holds one record of eight fields. It is built either empty through the no-argument constructor
 * and filled by setters, or all at once through the eight-argument constructor, with no checks or
 * derived values.
 */
package com.bradetor.blackbears.bean;

import java.io.Serializable;

/**
 * 对战实体类
 */
public class DuiZhenTuiJianBean implements Serializable {
    /**
     * A boxed Long, so it can be null. Unboxing a null id, as in long n = getId(), throws
     * NullPointerException.
     */
    private Long id;
    private String red_img;
    private String blue_img;
    private String saicheng_id;
    private String duizhen_id;
    private String vs_order;
    private String is_show;
    private String time;

    /**
     * Takes its arguments in field order, id first and time last. Swapping two adjacent String
     * arguments such as red_img and blue_img still compiles because they share a type.
     */
    public DuiZhenTuiJianBean(Long id, String red_img, String blue_img, String saicheng_id, String duizhen_id, String vs_order, String is_show, String time) {
        this.id = id;
        this.red_img = red_img;
        this.blue_img = blue_img;
        this.saicheng_id = saicheng_id;
        this.duizhen_id = duizhen_id;
        this.vs_order = vs_order;
        this.is_show = is_show;
        this.time = time;
    }

    /**
     * Leaves every field null, including id.
     */
    public DuiZhenTuiJianBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRed_img() {
        return red_img;
    }

    public void setRed_img(String red_img) {
        this.red_img = red_img;
    }

    public String getBlue_img() {
        return blue_img;
    }

    public void setBlue_img(String blue_img) {
        this.blue_img = blue_img;
    }

    public String getSaicheng_id() {
        return saicheng_id;
    }

    public void setSaicheng_id(String saicheng_id) {
        this.saicheng_id = saicheng_id;
    }

    public String getDuizhen_id() {
        return duizhen_id;
    }

    public void setDuizhen_id(String duizhen_id) {
        this.duizhen_id = duizhen_id;
    }

    public String getVs_order() {
        return vs_order;
    }

    public void setVs_order(String vs_order) {
        this.vs_order = vs_order;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
