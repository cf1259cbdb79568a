/*
 * Holds one detail response: a status string, a single DataEntity rather than a list, and a
 * ParamEntity. DataEntity carries the item's strings, an int is_zan, a nested HuserEntity, an imgs
 * list of strings, a zans list of ZansEntity and a gentie list whose element type is left open.
 * ParamEntity repeats every field of HaoListBean.ParamEntity and adds more strings, among them
 * num, contents, loginKey and uid. All members are plain fields with unchecked getters and
 * setters, so anything never set reads as null, or 0 for is_zan.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class HaoTujiDetailBean {

    private String status;
    private DataEntity data;
    private ParamEntity param;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setParam(ParamEntity param) {
        this.param = param;
    }

    public String getStatus() {
        return status;
    }

    public DataEntity getData() {
        return data;
    }

    public ParamEntity getParam() {
        return param;
    }

    /**
     * The counters zan_times, huifu_times, open_times and img_count are all strings. img_count is
     * stored on its own, and nothing here keeps it equal to imgs.size().
     */
    public static class DataEntity {

        private String id;
        private String type;
        private String title;
        private String hid;
        /**
         * is_tuijian and is_show are strings, so any test on them compares text rather than a
         * boolean.
         */
        private String is_tuijian;
        /**
         * tuijian_start_time, tuijian_end_time and time are raw strings; nothing here parses them
         * or checks that the start comes before the end.
         */
        private String tuijian_start_time;
        private String tuijian_end_time;
        private String is_show;
        private String sort;
        private String time;
        private String label;
        private String zhuanti_id;
        private String zan_times;
        private String huifu_times;
        private String open_times;
        private String img_count;
        /**
         * is_zan is the only int in DataEntity. It reads 0 both when set to 0 and when never set,
         * so those two cases cannot be told apart.
         */
        private int is_zan;
        private HuserEntity huser;
        /**
         * imgs, zans and gentie store and return the caller's list objects without copying, so a
         * change made through a getter's result changes this bean.
         */
        private List<String> imgs;
        private List<ZansEntity> zans;
        /**
         * Declared as List<?>, so elements come back as Object and must be cast. setGentie accepts
         * a list of any element type, and the wildcard means nothing but null can be added through
         * the getter's result.
         */
        private List<?> gentie;

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setHid(String hid) {
            this.hid = hid;
        }

        public void setIs_tuijian(String is_tuijian) {
            this.is_tuijian = is_tuijian;
        }

        public void setTuijian_start_time(String tuijian_start_time) {
            this.tuijian_start_time = tuijian_start_time;
        }

        public void setTuijian_end_time(String tuijian_end_time) {
            this.tuijian_end_time = tuijian_end_time;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setZhuanti_id(String zhuanti_id) {
            this.zhuanti_id = zhuanti_id;
        }

        public void setZan_times(String zan_times) {
            this.zan_times = zan_times;
        }

        public void setHuifu_times(String huifu_times) {
            this.huifu_times = huifu_times;
        }

        public void setOpen_times(String open_times) {
            this.open_times = open_times;
        }

        public void setImg_count(String img_count) {
            this.img_count = img_count;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }

        public void setHuser(HuserEntity huser) {
            this.huser = huser;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public void setZans(List<ZansEntity> zans) {
            this.zans = zans;
        }

        public void setGentie(List<?> gentie) {
            this.gentie = gentie;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getHid() {
            return hid;
        }

        public String getIs_tuijian() {
            return is_tuijian;
        }

        public String getTuijian_start_time() {
            return tuijian_start_time;
        }

        public String getTuijian_end_time() {
            return tuijian_end_time;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getSort() {
            return sort;
        }

        public String getTime() {
            return time;
        }

        public String getLabel() {
            return label;
        }

        public String getZhuanti_id() {
            return zhuanti_id;
        }

        public String getZan_times() {
            return zan_times;
        }

        public String getHuifu_times() {
            return huifu_times;
        }

        public String getOpen_times() {
            return open_times;
        }

        public String getImg_count() {
            return img_count;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public HuserEntity getHuser() {
            return huser;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public List<ZansEntity> getZans() {
            return zans;
        }

        public List<?> getGentie() {
            return gentie;
        }

        /**
         * Details for the item's huser: nickname, head_url and img_list_count, the last again a
         * string count.
         */
        public static class HuserEntity {

            private String nickname;
            private String head_url;
            private String img_list_count;

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public void setImg_list_count(String img_list_count) {
                this.img_list_count = img_list_count;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_url() {
                return head_url;
            }

            public String getImg_list_count() {
                return img_list_count;
            }
        }

        /**
         * One element of zans, holding only uid and head_url.
         */
        public static class ZansEntity {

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
     * Has every field of HaoListBean.ParamEntity plus type, num, title, zhuId, id, gentieId,
     * contents, loginKey and uid, all strings. Nothing here requires any of them, so which ones
     * are filled depends entirely on the code that sets them.
     */
    public static class ParamEntity {

        private String type;
        /**
         * num is a string here, unlike the int num in GuessTopBean.ParamEntity and
         * GuessSaichengBean.ParamEntity.
         */
        private String num;
        private String title;
        /**
         * zhuId, id and gentieId are separate string ids; nothing here links them to DataEntity.id
         * or hid.
         */
        private String zhuId;
        private String id;
        private String gentieId;
        private String biaoshi;
        private String page;
        private String lastNewsId;
        private String bankuaiId;
        private String _action_;
        private String _method_;
        private String contents;
        private String loginKey;
        private String uid;

        public void setBiaoshi(String biaoshi) {
            this.biaoshi = biaoshi;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setLastNewsId(String lastNewsId) {
            this.lastNewsId = lastNewsId;
        }

        public void setBankuaiId(String bankuaiId) {
            this.bankuaiId = bankuaiId;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setLoginKey(String loginKey) {
            this.loginKey = loginKey;
        }

        public void setZhuId(String zhuId) {
            this.zhuId = zhuId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setGentieId(String gentieId) {
            this.gentieId = gentieId;
        }

        public void set_action_(String _action_) {
            this._action_ = _action_;
        }

        public void set_method_(String _method_) {
            this._method_ = _method_;
        }

        public String getBiaoshi() {
            return biaoshi;
        }

        public String getPage() {
            return page;
        }

        public String getLastNewsId() {
            return lastNewsId;
        }

        public String getBankuaiId() {
            return bankuaiId;
        }

        public String getNum() {
            return num;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContents() {
            return contents;
        }

        public String getUid() {
            return uid;
        }

        public String getLoginKey() {
            return loginKey;
        }

        public String getZhuId() {
            return zhuId;
        }

        public String getId() {
            return id;
        }

        public String getGentieId() {
            return gentieId;
        }

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
        }
    }
}
