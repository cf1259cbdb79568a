/*
 * Holds one live-list response as plain mutable state: a status string, two display texts, a
 * ParamEntity with an _action_ and _method_ pair, and a list of DataEntity rows. Each row may nest
 * a SaichengEntity, which may in turn nest a ChangguanEntity. Callers fill the tree through
 * setters and read it back through getters. No method validates, converts or derives anything, so
 * every value, null included, comes back exactly as stored. Every class in the tree implements
 * Serializable, so a whole instance can go through Java serialization as one object graph,
 * provided the stored list is itself serializable.
 */
package com.bradetor.blackbears.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime computes one from
 * each class's shape. Adding, removing or retyping a field changes that value, and instances
 * serialized with the old shape then fail to deserialize.
 */
public class LiveListBean implements Serializable {
    private String status;
    /**
     * showText and showRedText start as empty strings, so their getters return "" rather than null
     * on a fresh bean; a setter called with null still replaces that default.
     */
    private String showText = "";
    private String showRedText = "";
    private ParamEntity param;

    /**
     * Stays null until setData runs, so readers have to handle both null and an empty list.
     */
    private List<DataEntity> data;


    public void setStatus(String status) {
        this.status = status;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public void setShowRedText(String showRedText) {
        this.showRedText = showRedText;
    }

    public void setParam(ParamEntity param) {
        this.param = param;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public String getShowText() {
        return showText;
    }

    public String getShowRedText() {
        return showRedText;
    }

    public ParamEntity getParam() {
        return param;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through it changes
     * this bean.
     */
    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Holds _action_ and _method_ as two independent values that nothing links or checks.
     * NormalDuihuanBean declares an identical nested type, but the two are distinct classes and
     * cannot be assigned to each other.
     */
    public static class ParamEntity implements Serializable {
        private String _action_;
        private String _method_;

        public void set_action_(String _action_) {
            this._action_ = _action_ ;
        }

        public void set_method_(String _method_) {
            this._method_ = _method_;
        }

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
        }
    }

    /**
     * One row of the data list. Every field except saicheng is a String, so start_time, end_time,
     * state, is_tiaozhuan and the rest are kept as text, and any parsing is left to whoever reads
     * them.
     */
    public static class DataEntity implements Serializable {
        private String saishi_fang_icon;
        private String zhibo_id;
        private String title;
        private String url;
        private String yugao_url;
        private String yuan_url;
        private String saishi_id;
        private String saicheng_id;
        private String video_type;

        /**
         * The only nested object in a row. It is null unless setSaicheng was called, so reading
         * getSaicheng().getChangguan() needs a null check at each level.
         */
        private SaichengEntity saicheng;
        private String image;
        private String start_time;
        private String start_time_format;
        private String state;
        private String type;

        private String saishi_name;
        private String end_time;

        public String getSaishi_fang_icon() {
            return saishi_fang_icon;
        }

        public String getVideo_type() {
            return video_type;
        }

        public void setVideo_type(String video_type) {
            this.video_type = video_type;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * Declared between accessors rather than with the other fields; placement has no effect in
         * Java, and is_letv_biaozhun below its own getter and setter works the same way.
         */
        private String is_tiaozhuan;

        public String getIs_tiaozhuan() {
            return is_tiaozhuan;
        }

        public void setIs_tiaozhuan(String is_tiaozhuan) {
            this.is_tiaozhuan = is_tiaozhuan;
        }

        public String getIs_letv_biaozhun() {
            return is_letv_biaozhun;
        }

        public void setIs_letv_biaozhun(String is_letv_biaozhun) {
            this.is_letv_biaozhun = is_letv_biaozhun;
        }

        private String is_letv_biaozhun;

        public void setZhibo_id(String zhibo_id) {
            this.zhibo_id = zhibo_id;
        }

        public void setSaishi_id(String saishi_id) {
            this.saishi_id = saishi_id;
        }

        public void setSaicheng_id(String saicheng_id) {
            this.saicheng_id = saicheng_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setYugao_url(String yugao_url) {
            this.yugao_url = yugao_url;
        }

        public void setYuan_url(String yuan_url) {
            this.yuan_url = yuan_url;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setSaishi_fang_icon(String saishi_fang_icon) {
            this.saishi_fang_icon = saishi_fang_icon;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStart_time_format(String start_time_format) {
            this.start_time_format = start_time_format;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSaishi_name(String saishi_name) {
            this.saishi_name = saishi_name;
        }

        public void setSaicheng(SaichengEntity saicheng) {
            this.saicheng = saicheng;
        }

        public String getZhibo_id() {
            return zhibo_id;
        }

        public String getSaishi_id() {
            return saishi_id;
        }

        public String getSaicheng_id() {
            return saicheng_id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getYugao_url() {
            return yugao_url;
        }

        public String getYuan_url() {
            return yuan_url;
        }

        public String getImage() {
            return image;
        }

        /**
         * Reads the same saishi_fang_icon field as getSaishi_fang_icon; the two differ only in the
         * capital S, so renaming the field means updating both.
         */
        public String getSaiShi_fang_icon() {
            return saishi_fang_icon;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getState() {
            return state;
        }

        public String getType() {
            return type;
        }

        public String getStart_time_format() {
            return start_time_format;
        }

        public String getSaishi_name() {
            return saishi_name;
        }

        public SaichengEntity getSaicheng() {
            return saicheng;
        }

        /**
         * Carries its own title, separate from the enclosing DataEntity's title. It also holds the
         * changguan_id string alongside a full ChangguanEntity, and nothing keeps that id in step
         * with the nested object's id.
         */
        public static class SaichengEntity implements Serializable{
            private String city;
            private String saicheng_name;
            private String title;
            private String changguan_id;

            private ChangguanEntity changguan;

            public void setCity(String city) {
                this.city = city;
            }

            public void setSaicheng_name(String saicheng_name) {
                this.saicheng_name = saicheng_name;
            }

            public void setChangguan_id(String changguan_id) {
                this.changguan_id = changguan_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setChangguan(ChangguanEntity changguan) {
                this.changguan = changguan;
            }

            public String getCity() {
                return city;
            }

            public String getSaicheng_name() {
                return saicheng_name;
            }

            public String getChangguan_id() {
                return changguan_id;
            }

            public String getTitle() {
                return title;
            }

            public ChangguanEntity getChangguan() {
                return changguan;
            }

            /**
             * Innermost level of the tree. All four fields are plain strings with no defaults, so
             * each getter returns null until its setter is called.
             */
            public static class ChangguanEntity implements Serializable {
                private String id;
                private String city;
                private String name;
                private String addr;

                public void setId(String id) {
                    this.id = id;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setAddr(String addr) {
                    this.addr = addr;
                }

                public String getId() {
                    return id;
                }

                public String getCity() {
                    return city;
                }

                public String getName() {
                    return name;
                }

                public String getAddr() {
                    return addr;
                }
            }
        }
    }
}
