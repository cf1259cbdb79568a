/*
 * Groups a status and a ParamEntity with four lists: data, hot and other rows, plus dingzhi
 * id/title pairs. DataEntity, HotEntity and OtherEntity declare the same fourteen String fields
 * with the same accessors, yet they are distinct types. Code that handles rows from all three
 * lists must therefore be written once per type or convert between them. Each list is held and
 * returned by reference, unset parts stay null, and no accessor validates or transforms its value.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class QuanziListBean {

    private String status;

    private ParamEntity param;

    /**
     * data, hot and other are filled and read independently; nothing here keeps a row out of more
     * than one list or puts the lists in any order.
     */
    private List<DataEntity> data;

    private List<HotEntity> hot;

    private List<OtherEntity> other;

    /**
     * This DingzhiEntity is its own nested type, not the one in QuanziBankuaiList, though both
     * carry only id and title.
     */
    private List<DingzhiEntity> dingzhi;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setParam(ParamEntity param) {
        this.param = param;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setHot(List<HotEntity> hot) {
        this.hot = hot;
    }

    public void setOther(List<OtherEntity> other) {
        this.other = other;
    }

    public void setDingzhi(List<DingzhiEntity> dingzhi) {
        this.dingzhi = dingzhi;
    }

    public String getStatus() {
        return status;
    }

    public ParamEntity getParam() {
        return param;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public List<HotEntity> getHot() {
        return hot;
    }

    public List<OtherEntity> getOther() {
        return other;
    }

    public List<DingzhiEntity> getDingzhi() {
        return dingzhi;
    }

    public static class ParamEntity {
        private String page;
        /**
         * Unlike the int num in QWBbean and QuanshouBean, num here is a String, so an unset value
         * reads as null rather than 0, and arithmetic on it needs parsing first.
         */
        private String num;
        /**
         * The accessors keep the underscores: set_action_/get_action_ and set_method_/get_method_.
         */
        private String _action_;
        private String _method_;

        public void setPage(String page) {
            this.page = page;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void set_action_(String _action_) {
            this._action_ = _action_;
        }

        public void set_method_(String _method_) {
            this._method_ = _method_;
        }

        public String getPage() {
            return page;
        }

        public String getNum() {
            return num;
        }

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
        }
    }

    /**
     * DataEntity matches HotEntity and OtherEntity field for field, but a change to one of the
     * three does not carry over to the others, so adding a field means editing all three.
     */
    public static class DataEntity {
        private String id;
        private String bankuai_type_id;
        private String name;
        /**
         * img and fengmian_img are two separate strings; the bean does not fall back from one to
         * the other when one is null or empty.
         */
        private String img;
        private String fengmian_img;
        private String is_show;
        /**
         * is_hot is a per-row String; which list a row sits in and what its is_hot holds are
         * separate values that this class does not reconcile.
         */
        private String is_hot;
        /**
         * sort is text, so ordering rows by it as strings puts "10" before "2"; parse it to a
         * number first if numeric order is wanted.
         */
        private String sort;
        private String is_show_info;
        private String info_type;
        private String info_id;
        private String time;
        /**
         * countZhutie uses camel case while its neighbours use underscores, and the accessors
         * follow suit, giving getCountZhutie next to getZ_open.
         */
        private String countZhutie;
        private String z_open;

        public void setId(String id) {
            this.id = id;
        }

        public void setBankuai_type_id(String bankuai_type_id) {
            this.bankuai_type_id = bankuai_type_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setFengmian_img(String fengmian_img) {
            this.fengmian_img = fengmian_img;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setIs_show_info(String is_show_info) {
            this.is_show_info = is_show_info;
        }

        public void setInfo_type(String info_type) {
            this.info_type = info_type;
        }

        public void setInfo_id(String info_id) {
            this.info_id = info_id;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setCountZhutie(String countZhutie) {
            this.countZhutie = countZhutie;
        }

        public void setZ_open(String z_open) {
            this.z_open = z_open;
        }

        public String getId() {
            return id;
        }

        public String getBankuai_type_id() {
            return bankuai_type_id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getFengmian_img() {
            return fengmian_img;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public String getSort() {
            return sort;
        }

        public String getIs_show_info() {
            return is_show_info;
        }

        public String getInfo_type() {
            return info_type;
        }

        public String getInfo_id() {
            return info_id;
        }

        public String getTime() {
            return time;
        }

        public String getCountZhutie() {
            return countZhutie;
        }

        public String getZ_open() {
            return z_open;
        }
    }

    /**
     * HotEntity repeats DataEntity's fields and accessors exactly but shares no supertype with it,
     * so a HotEntity cannot be passed where a DataEntity is expected.
     */
    public static class HotEntity {
        private String id;
        private String bankuai_type_id;
        private String name;
        private String img;
        private String fengmian_img;
        private String is_show;
        private String is_hot;
        /**
         * As in DataEntity, sort is a String, so numeric ordering of hot rows needs parsing.
         */
        private String sort;
        private String is_show_info;
        private String info_type;
        private String info_id;
        private String time;
        private String countZhutie;
        private String z_open;

        public void setId(String id) {
            this.id = id;
        }

        public void setBankuai_type_id(String bankuai_type_id) {
            this.bankuai_type_id = bankuai_type_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setFengmian_img(String fengmian_img) {
            this.fengmian_img = fengmian_img;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setIs_show_info(String is_show_info) {
            this.is_show_info = is_show_info;
        }

        public void setInfo_type(String info_type) {
            this.info_type = info_type;
        }

        public void setInfo_id(String info_id) {
            this.info_id = info_id;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setCountZhutie(String countZhutie) {
            this.countZhutie = countZhutie;
        }

        public void setZ_open(String z_open) {
            this.z_open = z_open;
        }

        public String getId() {
            return id;
        }

        public String getBankuai_type_id() {
            return bankuai_type_id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getFengmian_img() {
            return fengmian_img;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public String getSort() {
            return sort;
        }

        public String getIs_show_info() {
            return is_show_info;
        }

        public String getInfo_type() {
            return info_type;
        }

        public String getInfo_id() {
            return info_id;
        }

        public String getTime() {
            return time;
        }

        public String getCountZhutie() {
            return countZhutie;
        }

        public String getZ_open() {
            return z_open;
        }
    }

    /**
     * OtherEntity is the third copy of the same fourteen-field shape, again unrelated by type to
     * DataEntity and HotEntity.
     */
    public static class OtherEntity {
        private String id;
        private String bankuai_type_id;
        private String name;
        private String img;
        private String fengmian_img;
        private String is_show;
        private String is_hot;
        private String sort;
        private String is_show_info;
        private String info_type;
        private String info_id;
        private String time;
        private String countZhutie;
        /**
         * z_open is kept as text like every other field here, so any on/off test is a string
         * comparison.
         */
        private String z_open;

        public void setId(String id) {
            this.id = id;
        }

        public void setBankuai_type_id(String bankuai_type_id) {
            this.bankuai_type_id = bankuai_type_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setFengmian_img(String fengmian_img) {
            this.fengmian_img = fengmian_img;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setIs_show_info(String is_show_info) {
            this.is_show_info = is_show_info;
        }

        public void setInfo_type(String info_type) {
            this.info_type = info_type;
        }

        public void setInfo_id(String info_id) {
            this.info_id = info_id;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setCountZhutie(String countZhutie) {
            this.countZhutie = countZhutie;
        }

        public void setZ_open(String z_open) {
            this.z_open = z_open;
        }

        public String getId() {
            return id;
        }

        public String getBankuai_type_id() {
            return bankuai_type_id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getFengmian_img() {
            return fengmian_img;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public String getSort() {
            return sort;
        }

        public String getIs_show_info() {
            return is_show_info;
        }

        public String getInfo_type() {
            return info_type;
        }

        public String getInfo_id() {
            return info_id;
        }

        public String getTime() {
            return time;
        }

        public String getCountZhutie() {
            return countZhutie;
        }

        public String getZ_open() {
            return z_open;
        }
    }

    /**
     * id and title are both text, and there are no further fields.
     */
    public static class DingzhiEntity {
        private String id;
        private String title;

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
