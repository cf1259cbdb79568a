/*
 * Holds one response as a tree of plain mutable objects. The top object keeps a status string and
 * one DataEntity. That DataEntity holds a ParamEntity, a SaishiJibenEntity, a QuanwangbangEntity
 * with three player lists, and a list of SaishiShipinEntity items. No method computes anything:
 * each setter stores the reference it is given and each getter returns it unchanged, so every
 * field is null until its setter runs. Every class in the tree implements Serializable, so a whole
 * instance can be written with Java object serialization, provided its lists and its yuan_url
 * values are serializable too.
 */
package com.bradetor.blackbears.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and bytes written before the change then fail to
 * deserialize with InvalidClassException. Only the implicit no-argument constructor exists, so an
 * instance starts empty and is filled through setters.
 */
public class SaishiDetailBean implements Serializable {
    /**
     * Kept as raw text and never checked or converted here. Compare it with equals rather than ==,
     * because two equal strings need not be the same object.
     */
    private String status;

    /**
     * The single entry point to every payload part. It stays null until setData runs, so a chain
     * such as getData().getParam() throws NullPointerException on an instance whose data was never
     * set.
     */
    private DataEntity data;

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Replaces any earlier DataEntity outright; passing null clears the whole payload, and nothing
     * merges the old and new values.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this bean.
     */
    public DataEntity getData() {
        return data;
    }

    /**
     * Declared static, so it can be created on its own with new SaishiDetailBean.DataEntity() and
     * needs no enclosing SaishiDetailBean instance.
     */
    public static class DataEntity implements Serializable {
        private ParamEntity param;

        /**
         * Field and accessor names keep their underscores, as in getSaishi_jiben. Any mapping that
         * works by property or field name sees that exact spelling, so renaming either side
         * changes which key it binds to.
         */
        private SaishiJibenEntity saishi_jiben;
        private QuanwangbangEntity quanwangbang;
        /**
         * The list reference is stored and returned directly, not copied. An element added through
         * the list from getSaishi_shipin therefore appears in this object too, and callers must
         * check for null before iterating.
         */
        private List<SaishiShipinEntity> saishi_shipin;

        public void setParam(ParamEntity param) {
            this.param = param;
        }

        public void setSaishi_jiben(SaishiJibenEntity saishi_jiben) {
            this.saishi_jiben = saishi_jiben;
        }

        public void setQuanwangbang(QuanwangbangEntity quanwangbang) {
            this.quanwangbang = quanwangbang;
        }

        /**
         * Stores the caller's list as is; clearing that list later also empties what
         * getSaishi_shipin returns.
         */
        public void setSaishi_shipin(List<SaishiShipinEntity> saishi_shipin) {
            this.saishi_shipin = saishi_shipin;
        }

        public ParamEntity getParam() {
            return param;
        }

        public SaishiJibenEntity getSaishi_jiben() {
            return saishi_jiben;
        }

        public QuanwangbangEntity getQuanwangbang() {
            return quanwangbang;
        }

        public List<SaishiShipinEntity> getSaishi_shipin() {
            return saishi_shipin;
        }

        /**
         * Wraps a single saishi_id string. It is a separate object from SaishiJibenEntity, and no
         * code here keeps this value in step with that class's id.
         */
        public static class ParamEntity implements Serializable {
            private String saishi_id;

            public void setSaishi_id(String saishi_id) {
                this.saishi_id = saishi_id;
            }

            /**
             * Returns null when the id was never set; the empty string is never substituted.
             */
            public String getSaishi_id() {
                return saishi_id;
            }
        }

        /**
         * A flat record of seventeen String fields with no validation. A missing value stays null
         * rather than becoming an empty string, so display code must handle null for each field on
         * its own.
         */
        public static class SaishiJibenEntity implements Serializable {
            private String id;
            private String name;
            private String icon;
            private String fang_icon;
            private String fengmiantu;
            private String jianjie;
            private String gongsi;
            private String shoubo;
            /**
             * Kept as unparsed text, and this class fixes no format. Any date or time handling
             * must parse it at the call site and deal with null there.
             */
            private String shoubo_time;
            private String zhuchiren;
            private String jieshuo;
            /**
             * All four pingfen_ fields are strings, so arithmetic needs parsing first. For
             * example, Double.parseDouble("8.5") gives 8.5, while Double.parseDouble(null) throws
             * NullPointerException.
             */
            private String pingfen_guige;
            private String pingfen_shili;
            private String pingfen_renqun;
            private String pingfen_pingjia;
            /**
             * Because sort is a String, ordering by it compares text: "10".compareTo("9") is
             * negative, so "10" comes before "9" unless the caller parses the values to numbers
             * first.
             */
            private String sort;
            /**
             * Stored independently of id; nothing here relates the two values.
             */
            private String hid;

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setFang_icon(String fang_icon) {
                this.fang_icon = fang_icon;
            }

            public void setFengmiantu(String fengmiantu) {
                this.fengmiantu = fengmiantu;
            }

            public void setJianjie(String jianjie) {
                this.jianjie = jianjie;
            }

            public void setGongsi(String gongsi) {
                this.gongsi = gongsi;
            }

            public void setShoubo(String shoubo) {
                this.shoubo = shoubo;
            }

            public void setShoubo_time(String shoubo_time) {
                this.shoubo_time = shoubo_time;
            }

            public void setZhuchiren(String zhuchiren) {
                this.zhuchiren = zhuchiren;
            }

            public void setJieshuo(String jieshuo) {
                this.jieshuo = jieshuo;
            }

            public void setPingfen_guige(String pingfen_guige) {
                this.pingfen_guige = pingfen_guige;
            }

            public void setPingfen_shili(String pingfen_shili) {
                this.pingfen_shili = pingfen_shili;
            }

            public void setPingfen_renqun(String pingfen_renqun) {
                this.pingfen_renqun = pingfen_renqun;
            }

            public void setPingfen_pingjia(String pingfen_pingjia) {
                this.pingfen_pingjia = pingfen_pingjia;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setHid(String hid) {
                this.hid = hid;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getFang_icon() {
                return fang_icon;
            }

            public String getFengmiantu() {
                return fengmiantu;
            }

            public String getJianjie() {
                return jianjie;
            }

            public String getGongsi() {
                return gongsi;
            }

            public String getShoubo() {
                return shoubo;
            }

            public String getShoubo_time() {
                return shoubo_time;
            }

            public String getZhuchiren() {
                return zhuchiren;
            }

            public String getJieshuo() {
                return jieshuo;
            }

            public String getPingfen_guige() {
                return pingfen_guige;
            }

            public String getPingfen_shili() {
                return pingfen_shili;
            }

            public String getPingfen_renqun() {
                return pingfen_renqun;
            }

            public String getPingfen_pingjia() {
                return pingfen_pingjia;
            }

            public String getSort() {
                return sort;
            }

            public String getHid() {
                return hid;
            }
        }

        /**
         * Groups three lists whose element classes, ZonghebangEntity, KobangEntity and
         * WinbangEntity, have identical fields but are unrelated types. An element from one list
         * cannot be assigned or cast to another's type, so shared handling must be written once
         * per type or must copy fields across.
         */
        public static class QuanwangbangEntity implements Serializable{
            /**
             * Null until set, and independent of the other two lists; an empty list and a null
             * list are different states here.
             */
            private List<ZonghebangEntity> zonghebang;

            private List<KobangEntity> kobang;

            private List<WinbangEntity> winbang;

            /**
             * Keeps the caller's list, so later changes the caller makes to it stay visible
             * through getZonghebang.
             */
            public void setZonghebang(List<ZonghebangEntity> zonghebang) {
                this.zonghebang = zonghebang;
            }

            public void setKobang(List<KobangEntity> kobang) {
                this.kobang = kobang;
            }

            public void setWinbang(List<WinbangEntity> winbang) {
                this.winbang = winbang;
            }

            public List<ZonghebangEntity> getZonghebang() {
                return zonghebang;
            }

            public List<KobangEntity> getKobang() {
                return kobang;
            }

            public List<WinbangEntity> getWinbang() {
                return winbang;
            }

            /**
             * One player entry of seven String fields. Counts held as text do not add: "3" + "2"
             * concatenates to "32", while Integer.parseInt on each gives 3 + 2 = 5, and
             * Integer.parseInt(null) throws NumberFormatException.
             */
            public static class ZonghebangEntity implements Serializable{
                /**
                 * player_id and player_name are set separately, and nothing checks that they
                 * describe the same player.
                 */
                private String player_id;
                private String win_times;
                private String lose_times;
                private String ping_times;
                private String ko_times;
                private String shuangyue_times;
                private String player_name;

                public void setPlayer_id(String player_id) {
                    this.player_id = player_id;
                }

                public void setWin_times(String win_times) {
                    this.win_times = win_times;
                }

                public void setLose_times(String lose_times) {
                    this.lose_times = lose_times;
                }

                public void setPing_times(String ping_times) {
                    this.ping_times = ping_times;
                }

                public void setKo_times(String ko_times) {
                    this.ko_times = ko_times;
                }

                public void setShuangyue_times(String shuangyue_times) {
                    this.shuangyue_times = shuangyue_times;
                }

                public void setPlayer_name(String player_name) {
                    this.player_name = player_name;
                }

                public String getPlayer_id() {
                    return player_id;
                }

                public String getWin_times() {
                    return win_times;
                }

                public String getLose_times() {
                    return lose_times;
                }

                public String getPing_times() {
                    return ping_times;
                }

                public String getKo_times() {
                    return ko_times;
                }

                public String getShuangyue_times() {
                    return shuangyue_times;
                }

                public String getPlayer_name() {
                    return player_name;
                }
            }

            /**
             * The same field set as ZonghebangEntity, but a separate class. A field added to one
             * of the three entry classes has to be added to the others by hand to keep them alike.
             */
            public static class KobangEntity implements Serializable{
                private String player_id;
                private String win_times;
                private String lose_times;
                private String ping_times;
                private String ko_times;
                private String shuangyue_times;
                private String player_name;

                public void setPlayer_id(String player_id) {
                    this.player_id = player_id;
                }

                public void setWin_times(String win_times) {
                    this.win_times = win_times;
                }

                public void setLose_times(String lose_times) {
                    this.lose_times = lose_times;
                }

                public void setPing_times(String ping_times) {
                    this.ping_times = ping_times;
                }

                public void setKo_times(String ko_times) {
                    this.ko_times = ko_times;
                }

                public void setShuangyue_times(String shuangyue_times) {
                    this.shuangyue_times = shuangyue_times;
                }

                public void setPlayer_name(String player_name) {
                    this.player_name = player_name;
                }

                public String getPlayer_id() {
                    return player_id;
                }

                public String getWin_times() {
                    return win_times;
                }

                public String getLose_times() {
                    return lose_times;
                }

                public String getPing_times() {
                    return ping_times;
                }

                public String getKo_times() {
                    return ko_times;
                }

                public String getShuangyue_times() {
                    return shuangyue_times;
                }

                public String getPlayer_name() {
                    return player_name;
                }
            }

            /**
             * The third copy of the entry shape. Being a distinct type, it needs its own branch in
             * any adapter, comparator or converter that handles entries.
             */
            public static class WinbangEntity implements Serializable{
                private String player_id;
                private String win_times;
                private String lose_times;
                private String ping_times;
                private String ko_times;
                private String shuangyue_times;
                private String player_name;

                public void setPlayer_id(String player_id) {
                    this.player_id = player_id;
                }

                public void setWin_times(String win_times) {
                    this.win_times = win_times;
                }

                public void setLose_times(String lose_times) {
                    this.lose_times = lose_times;
                }

                public void setPing_times(String ping_times) {
                    this.ping_times = ping_times;
                }

                public void setKo_times(String ko_times) {
                    this.ko_times = ko_times;
                }

                public void setShuangyue_times(String shuangyue_times) {
                    this.shuangyue_times = shuangyue_times;
                }

                public void setPlayer_name(String player_name) {
                    this.player_name = player_name;
                }

                public String getPlayer_id() {
                    return player_id;
                }

                public String getWin_times() {
                    return win_times;
                }

                public String getLose_times() {
                    return lose_times;
                }

                public String getPing_times() {
                    return ping_times;
                }

                public String getKo_times() {
                    return ko_times;
                }

                public String getShuangyue_times() {
                    return shuangyue_times;
                }

                public String getPlayer_name() {
                    return player_name;
                }
            }
        }

        /**
         * A video entry with thirteen String fields and one Object field. Instances sit in
         * DataEntity's list in whatever order that list had when it was set; no code here sorts
         * them.
         */
        public static class SaishiShipinEntity implements Serializable{
            private String id;
            private String type;
            private String name;
            private String title;
            private String img;
            /**
             * Held as one string. No code here splits it into parts, so any per-id handling starts
             * with the caller parsing it.
             */
            private String player_ids;
            private String saishi_id;
            private String saicheng_id;
            private String duizhen_ids;
            private String shichang;
            private String url;
            private String bofangliang;
            /**
             * Typed as Object rather than String, so it can hold any value. A cast to String
             * throws ClassCastException when another type is stored. Serializing the whole bean
             * also throws NotSerializableException if this field holds a non-serializable object.
             */
            private Object yuan_url;
            private String sort;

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

            /**
             * Accepts any object, including null, with no type check.
             */
            public void setYuan_url(Object yuan_url) {
                this.yuan_url = yuan_url;
            }

            public void setSort(String sort) {
                this.sort = sort;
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

            /**
             * Returns the stored Object unchanged; test it with instanceof before casting.
             */
            public Object getYuan_url() {
                return yuan_url;
            }

            public String getSort() {
                return sort;
            }
        }
    }
}
