/*
 * Models a second response as a tree of mutable objects: a status string and a DataEntity holding
 * two lists, one of ZhiboEntity and one of VideoEntity. Each item can point to its own
 * SaichengEntity, which in turn points to a ChangguanEntity. Setters store references as given and
 * getters return them unchanged, so unset fields read as null and any list a caller passes in
 * stays shared with that caller. Unlike the classes in SaishiDetailBean, none of these classes
 * implements Serializable, so writing an instance with Java object serialization throws
 * NotSerializableException.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so all fields start null and are filled
 * through setters.
 */
public class SaishiSaichengBean {

    /**
     * Raw text that is never interpreted here; tests on it belong to callers and should use
     * equals.
     */
    private String status;

    /**
     * Null until setData runs, so getData().getZhibo() throws NullPointerException on an instance
     * that was never filled.
     */
    private DataEntity data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the live DataEntity rather than a copy.
     */
    public DataEntity getData() {
        return data;
    }

    /**
     * Static, so it can be created without an enclosing SaishiSaichengBean.
     */
    public static class DataEntity {
        /**
         * zhibo and video are separate lists with separate element types. No code here moves or
         * shares items between them, and either one can be null while the other is set.
         */
        private List<ZhiboEntity> zhibo;

        private List<VideoEntity> video;

        /**
         * Stores the caller's list reference; later edits to that list are visible here.
         */
        public void setZhibo(List<ZhiboEntity> zhibo) {
            this.zhibo = zhibo;
        }

        public void setVideo(List<VideoEntity> video) {
            this.video = video;
        }

        public List<ZhiboEntity> getZhibo() {
            return zhibo;
        }

        public List<VideoEntity> getVideo() {
            return video;
        }

        /**
         * Nineteen String fields plus one nested SaichengEntity. Every value, including times and
         * flags, is kept as text, so any interpretation happens in the code that reads it.
         */
        public static class ZhiboEntity {
            private String zhibo_id;
            /**
             * saishi_id and saicheng_id are plain strings stored beside the nested saicheng
             * object. Nothing ties saicheng_id to the object set through setSaicheng, so the two
             * can disagree.
             */
            private String saishi_id;
            private String saicheng_id;
            private String video_type;
            /**
             * end_time and start_time are strings. Comparing them as text orders them correctly
             * only when both use the same fixed-width layout; otherwise parse them first.
             */
            private String end_time;
            private String type;
            private String title;
            private String url;
            private String yugao_url;
            /**
             * This yuan_url is a String, while SaishiShipinEntity in SaishiDetailBean types its
             * yuan_url as Object, so copying between the two needs an explicit type check and
             * conversion.
             */
            private String yuan_url;
            private String image;
            private String start_time;
            private String state;
            /**
             * The is_ style fields are Strings, not booleans, so a test must compare text, for
             * example "1".equals(getIs_tiaozhuan()). Boolean.parseBoolean("1") returns false,
             * because it accepts only "true" in any case.
             */
            private String yugao_url_is_tiaozhuan;
            private String is_tiaozhuan;
            private String is_letv_biaozhun;
            /**
             * Stored separately from start_time rather than derived from it. Setting one leaves
             * the other unchanged, so both must be updated together to stay consistent.
             */
            private String start_time_format;
            private String saishi_name;
            private String saishi_fang_icon;

            /**
             * May be null. A chain such as getSaicheng().getChangguan().getName() throws
             * NullPointerException if any link in it is missing.
             */
            private SaichengEntity saicheng;

            public void setZhibo_id(String zhibo_id) {
                this.zhibo_id = zhibo_id;
            }

            public void setSaishi_id(String saishi_id) {
                this.saishi_id = saishi_id;
            }

            public void setSaicheng_id(String saicheng_id) {
                this.saicheng_id = saicheng_id;
            }

            public void setVideo_type(String video_type) {
                this.video_type = video_type;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setType(String type) {
                this.type = type;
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

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setYugao_url_is_tiaozhuan(String yugao_url_is_tiaozhuan) {
                this.yugao_url_is_tiaozhuan = yugao_url_is_tiaozhuan;
            }

            public void setIs_tiaozhuan(String is_tiaozhuan) {
                this.is_tiaozhuan = is_tiaozhuan;
            }

            public void setIs_letv_biaozhun(String is_letv_biaozhun) {
                this.is_letv_biaozhun = is_letv_biaozhun;
            }

            public void setStart_time_format(String start_time_format) {
                this.start_time_format = start_time_format;
            }

            public void setSaishi_name(String saishi_name) {
                this.saishi_name = saishi_name;
            }

            public void setSaishi_fang_icon(String saishi_fang_icon) {
                this.saishi_fang_icon = saishi_fang_icon;
            }

            /**
             * Stores the reference as is; passing null detaches the nested object.
             */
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

            public String getVideo_type() {
                return video_type;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getType() {
                return type;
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

            public String getStart_time() {
                return start_time;
            }

            public String getState() {
                return state;
            }

            public String getYugao_url_is_tiaozhuan() {
                return yugao_url_is_tiaozhuan;
            }

            public String getIs_tiaozhuan() {
                return is_tiaozhuan;
            }

            public String getIs_letv_biaozhun() {
                return is_letv_biaozhun;
            }

            public String getStart_time_format() {
                return start_time_format;
            }

            public String getSaishi_name() {
                return saishi_name;
            }

            public String getSaishi_fang_icon() {
                return saishi_fang_icon;
            }

            public SaichengEntity getSaicheng() {
                return saicheng;
            }

            /**
             * Nested in ZhiboEntity, this is a different type from VideoEntity.SaichengEntity
             * despite having identical fields. An instance of one cannot be passed where the other
             * is expected.
             */
            public static class SaichengEntity {
                private String city;
                private String saicheng_name;
                private String changguan_id;
                private String title;

                /**
                 * changguan_id and the changguan object are set independently. Nothing checks that
                 * changguan_id equals getChangguan().getId().
                 */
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
                 * Four String fields. Its city is separate from the enclosing SaichengEntity's
                 * city, and no code here copies one into the other.
                 */
                public static class ChangguanEntity {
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

        /**
         * Shares the first fourteen field names with SaishiShipinEntity in SaishiDetailBean, but
         * here yuan_url is a String and six more fields and a nested saicheng are added. It is an
         * unrelated, non-serializable type, so values must be copied field by field between the
         * two.
         */
        public static class VideoEntity {
            private String id;
            private String type;
            private String name;
            private String title;
            private String img;
            private String player_ids;
            private String saishi_id;
            private String saicheng_id;
            private String duizhen_ids;
            private String shichang;
            private String url;
            private String bofangliang;
            /**
             * A String here, so no instanceof check is needed, unlike the Object-typed field of
             * the same name elsewhere.
             */
            private String yuan_url;
            /**
             * As text, "2" sorts after "10" with String.compareTo, so parse the values before
             * ordering numerically.
             */
            private String sort;
            /**
             * Also a String rather than a boolean; an empty string and null are different values
             * here and both fail a comparison such as "1".equals(getIs_show()).
             */
            private String is_show;
            private String is_tiaozhuan;
            private String is_video_file;
            /**
             * Unparsed time text that is independent of start_time in ZhiboEntity; nothing here
             * links the two.
             */
            private String zhibo_time;
            private String saishi_name;
            private String saishi_fang_icon;

            /**
             * Uses VideoEntity's own SaichengEntity type, so objects taken from a ZhiboEntity
             * cannot be assigned here.
             */
            private SaichengEntity saicheng;

            public void setId(String id) {
                this.id = id;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setPlayer_ids(String player_ids) {
                this.player_ids = player_ids;
            }

            public void setSaishi_id(String saishi_id) {
                this.saishi_id = saishi_id;
            }

            public void setSaicheng_id(String saicheng_id) {
                this.saicheng_id = saicheng_id;
            }

            public void setDuizhen_ids(String duizhen_ids) {
                this.duizhen_ids = duizhen_ids;
            }

            public void setShichang(String shichang) {
                this.shichang = shichang;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setBofangliang(String bofangliang) {
                this.bofangliang = bofangliang;
            }

            public void setYuan_url(String yuan_url) {
                this.yuan_url = yuan_url;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public void setIs_tiaozhuan(String is_tiaozhuan) {
                this.is_tiaozhuan = is_tiaozhuan;
            }

            public void setIs_video_file(String is_video_file) {
                this.is_video_file = is_video_file;
            }

            public void setZhibo_time(String zhibo_time) {
                this.zhibo_time = zhibo_time;
            }

            public void setSaishi_name(String saishi_name) {
                this.saishi_name = saishi_name;
            }

            public void setSaishi_fang_icon(String saishi_fang_icon) {
                this.saishi_fang_icon = saishi_fang_icon;
            }

            public void setSaicheng(SaichengEntity saicheng) {
                this.saicheng = saicheng;
            }

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getPlayer_ids() {
                return player_ids;
            }

            public String getSaishi_id() {
                return saishi_id;
            }

            public String getSaicheng_id() {
                return saicheng_id;
            }

            public String getDuizhen_ids() {
                return duizhen_ids;
            }

            public String getShichang() {
                return shichang;
            }

            public String getUrl() {
                return url;
            }

            public String getBofangliang() {
                return bofangliang;
            }

            public String getYuan_url() {
                return yuan_url;
            }

            public String getSort() {
                return sort;
            }

            public String getIs_show() {
                return is_show;
            }

            public String getIs_tiaozhuan() {
                return is_tiaozhuan;
            }

            public String getIs_video_file() {
                return is_video_file;
            }

            public String getZhibo_time() {
                return zhibo_time;
            }

            public String getSaishi_name() {
                return saishi_name;
            }

            public String getSaishi_fang_icon() {
                return saishi_fang_icon;
            }

            public SaichengEntity getSaicheng() {
                return saicheng;
            }

            /**
             * The second declaration of this shape. A field change made in
             * ZhiboEntity.SaichengEntity must be repeated here by hand, or the two types drift
             * apart.
             */
            public static class SaichengEntity {
                private String city;
                private String saicheng_name;
                private String changguan_id;
                private String title;

                /**
                 * Null until set; it has no link to changguan_id beyond what callers maintain.
                 */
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
                 * Distinct from ZhiboEntity's ChangguanEntity, so comparisons and conversions need
                 * per-type code.
                 */
                public static class ChangguanEntity {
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
}
