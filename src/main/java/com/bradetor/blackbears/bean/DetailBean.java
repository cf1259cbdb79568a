/*
 * Holds one response for a single item as plain mutable data: a status string, a DataBean with the
 * item's fields and nested lists, and a ParamEntity of string parameters. Nothing is computed or
 * validated; each setter stores its argument and each getter returns the stored reference. A new
 * instance has every reference field null and is_dashangguo at 0 until something fills it. The
 * types are linked only by containment: DetailBean holds one DataBean and one ParamEntity, and
 * DataBean holds one BankuaiInfoEntity plus lists of ZansBean, strings and untyped elements. No
 * call order is required, and because none of these classes implements Serializable, writing one
 * with Java serialization throws NotSerializableException.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class DetailBean {

    /**
     * Kept as the raw string given to setStatus and not checked. Compare it with equals, since ==
     * on strings tests identity and can be false for equal text.
     */
    private String status;
    /**
     * Stays null until setData is called, and getData returns it unchecked. A chain such as
     * getData().getTitle() therefore throws NullPointerException on a bean whose data was never
     * set.
     */
    private DataBean data;
    /**
     * Null until setParam is called. The type is this class's own nested ParamEntity, not the one
     * in either of the other beans.
     */
    private ParamEntity param;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setParam(ParamEntity param) {
        this.param = param;
    }

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public ParamEntity getParam() {
        return param;
    }

    /**
     * Flat holder for the item's fields. Apart from is_dashangguo, every field is a String or a
     * List, so huifu_times, open_times and zan_times arrive as text. To use them as numbers they
     * must be parsed: Integer.parseInt("12") gives 12, while null or "" throws
     * NumberFormatException.
     */
    public static class DataBean {

        private String id;
        private String is_guanfang;
        private String is_dingzhi;
        private String is_jing;
        private String uid;
        private String title;
        private String contents;
        private String huifu_times;
        private String open_times;
        private String time;
        private String zan_times;
        private String bankuai_id;
        private String is_show;
        private String is_new;
        private String nickname;
        private String head_url;
        /**
         * The only primitive field. It defaults to 0 when setIs_dashangguo is never called, so an
         * unset value cannot be told apart from an explicit 0.
         */
        private int is_dashangguo;
        /**
         * Stored and returned as the same object, so changes made through getBankuai_info() are
         * visible to every holder of this DataBean.
         */
        private BankuaiInfoEntity bankuai_info;
        /**
         * Stored and returned by reference, not copied: adding to or removing from the list
         * returned by getZans changes this bean. The field stays null until setZans is called.
         */
        private List<ZansBean> zans;
        /**
         * The element type is left open, so readers get plain Object elements and must cast them.
         * Through this wildcard reference the compiler lets only null be added.
         */
        private List<?> gentie;
        /**
         * Null until setImages is called. Like zans, the list is shared with whoever passed it in.
         */
        private List<String> images;

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_guanfang(String is_guanfang) {
            this.is_guanfang = is_guanfang;
        }

        public void setIs_dingzhi(String is_dingzhi) {
            this.is_dingzhi = is_dingzhi;
        }

        public void setIs_jing(String is_jing) {
            this.is_jing = is_jing;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public void setHuifu_times(String huifu_times) {
            this.huifu_times = huifu_times;
        }

        public void setOpen_times(String open_times) {
            this.open_times = open_times;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setZan_times(String zan_times) {
            this.zan_times = zan_times;
        }

        public void setBankuai_id(String bankuai_id) {
            this.bankuai_id = bankuai_id;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public void setIs_new(String is_new) {
            this.is_new = is_new;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public void setIs_dashangguo(int is_dashangguo) {
            this.is_dashangguo = is_dashangguo;
        }

        public void setBankuai_info(BankuaiInfoEntity bankuai_info) {
            this.bankuai_info = bankuai_info;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setZans(List<ZansBean> zans) {
            this.zans = zans;
        }

        /**
         * Accepts a list of any element type; the wildcard means a List<String> and a
         * List<Integer> are both assignable here.
         */
        public void setGentie(List<?> gentie) {
            this.gentie = gentie;
        }

        public String getId() {
            return id;
        }

        public String getIs_guanfang() {
            return is_guanfang;
        }

        public String getIs_dingzhi() {
            return is_dingzhi;
        }

        public String getIs_jing() {
            return is_jing;
        }

        public String getUid() {
            return uid;
        }

        public String getTitle() {
            return title;
        }

        public String getContents() {
            return contents;
        }

        public String getHuifu_times() {
            return huifu_times;
        }

        public String getOpen_times() {
            return open_times;
        }

        public String getTime() {
            return time;
        }

        public String getZan_times() {
            return zan_times;
        }

        public String getBankuai_id() {
            return bankuai_id;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getIs_new() {
            return is_new;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_url() {
            return head_url;
        }

        public int getIs_dashangguo() {
            return is_dashangguo;
        }

        public BankuaiInfoEntity getBankuai_info() {
            return bankuai_info;
        }

        public List<String> getImages() {
            return images;
        }

        public List<ZansBean> getZans() {
            return zans;
        }

        public List<?> getGentie() {
            return gentie;
        }

        /**
         * Reached through DataBean.bankuai_info. It carries its own id, separate from DataBean's
         * bankuai_id, and nothing here keeps the two equal.
         */
        public static class BankuaiInfoEntity {

            private String id;
            private String name;
            private String img;
            private String fengmian_img;
            /**
             * Text like the other fields, so a numeric use needs parsing first.
             */
            private String count_num;

            public void setId(String id) {
                this.id = id;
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

            public void setCount_num(String count_num) {
                this.count_num = count_num;
            }

            public String getId() {
                return id;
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

            public String getCount_num() {
                return count_num;
            }
        }

        /**
         * The element type of DataBean's zans list. Its uid and head_url are independent of the
         * DataBean fields with the same names.
         */
        public static class ZansBean {

            private String uid;
            private String head_url;

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public String getUid() {
                return uid;
            }

            public String getHead_url() {
                return head_url;
            }
        }
    }

    /**
     * A separate class from the ParamEntity types nested in the other beans, despite the shared
     * name. Only this one has zhuId and num, so instances cannot be assigned across them.
     */
    public static class ParamEntity {

        private String zhuId;
        private String num;
        private String page;
        /**
         * The accessor names keep the underscores, set_action_ and get_action_, so a search for
         * setAction or getAction finds nothing.
         */
        private String _action_;
        private String _method_;

        public void setPage(String page) {
            this.page = page;
        }

        public void setZhuId(String zhuId) {
            this.zhuId = zhuId;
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

        public String getZhuId() {
            return zhuId;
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
}
