package com.bradetor.blackbears.bean;

/**
 * One year of the year list, and whether it is the chosen one.
 */
public class NianFenBean {

    private String time;
    private boolean isSelect;
    private ParamEntity param;

    public void setParam(ParamEntity param) {
        this.param = param;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public NianFenBean(String time, boolean isSelect) {
        this.time = time;
        this.isSelect = isSelect;
    }
}
