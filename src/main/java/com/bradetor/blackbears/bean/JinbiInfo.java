package com.bradetor.blackbears.bean;

/**
 * One top-up choice on the gold screen, such as "50金币" for "5元", and whether it is chosen.
 */
public class JinbiInfo {

    private String strJinbi;
    private String strYuan;
    private boolean isSelect;

    public void setStrJinbi(String strJinbi) {
        this.strJinbi = strJinbi;
    }

    public void setStrYuan(String strYuan) {
        this.strYuan = strYuan;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getStrJinbi() {
        return strJinbi;
    }

    public String getStrYuan() {
        return strYuan;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
