/*
 * Holds one player's nested response: a status and msg pair at the top and a DataEntity beneath
 * it. DataEntity groups a ParamEntity, a PlayerJibenEntity record and an ImageEntity with its own
 * list, plus three lists of ShipinEntity, ZhanjiEntity and LastVs10Entity rows. Every class here
 * is a plain mutable holder with only the default constructor and private fields. Its getter and
 * setter pairs store or return the reference unchanged, with no validation, copying or derived
 * state. Values go in through the setters and come out through the getters, so no call order is
 * required. A getter called before its setter returns null, or 0 in the case of the age.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * The outer wrapper keeps the outcome strings separate from the payload, so a caller can read
 * status and msg even when data is null.
 */
public class PlayerDetailBean {

    /**
     * Kept as text and never interpreted in this class. A caller that tests it must compare by
     * content, for example with equals, because comparing references of separately built strings
     * can fail.
     */
    private String status;
    /**
     * Nothing links msg to status, so a bean may hold a status with a null msg, or a msg with a
     * null status.
     */
    private String msg;
    /**
     * Root of the payload and null until setData runs. A chain such as
     * getData().getPlayer_jiben().getName() throws NullPointerException at the first null link, so
     * each level needs a check.
     */
    private DataEntity data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Each section here is set and read on its own, so any of them may be null independently of
     * the others. A null list is not the same as an empty one: calling size() on a null list
     * throws, while an empty list gives 0.
     */
    public static class DataEntity {

        private ParamEntity param;
        private PlayerJibenEntity player_jiben;
        private ImageEntity image;
        /**
         * Lists are stored by reference. getShipin returns the very List passed to setShipin, so
         * adding or removing items through either holder changes what this bean sees; the same
         * holds for zhanji and last_vs_10.
         */
        private List<ShipinEntity> shipin;
        private List<ZhanjiEntity> zhanji;
        /**
         * The name suggests ten rows, but nothing here enforces a length. A list of 0, 3 or 25
         * entries is kept exactly as given, so code that indexes it must check size() first.
         */
        private List<LastVs10Entity> last_vs_10;

        public void setParam(ParamEntity param) {
            this.param = param;
        }

        public void setPlayer_jiben(PlayerJibenEntity player_jiben) {
            this.player_jiben = player_jiben;
        }

        public void setImage(ImageEntity image) {
            this.image = image;
        }

        public void setShipin(List<ShipinEntity> shipin) {
            this.shipin = shipin;
        }

        public void setZhanji(List<ZhanjiEntity> zhanji) {
            this.zhanji = zhanji;
        }

        public void setLast_vs_10(List<LastVs10Entity> last_vs_10) {
            this.last_vs_10 = last_vs_10;
        }

        public PlayerJibenEntity getPlayer_jiben() {
            return player_jiben;
        }

        public ImageEntity getImage() {
            return image;
        }

        public ParamEntity getParam() {
            return param;
        }

        public List<ShipinEntity> getShipin() {
            return shipin;
        }

        public List<ZhanjiEntity> getZhanji() {
            return zhanji;
        }

        public List<LastVs10Entity> getLast_vs_10() {
            return last_vs_10;
        }

        /**
         * Carries a single playerId as a String. A numeric id such as 42 is held as "42" and must
         * be parsed by any caller that needs a number.
         */
        public static class ParamEntity {

            private String playerId;

            public void setPlayerId(String playerId) {
                this.playerId = playerId;
            }

            public String getPlayerId() {
                return playerId;
            }
        }

        /**
         * All fields except age are Strings, including counts and measurements such as win_times,
         * tall and weight, so any arithmetic needs parsing first. Integer.parseInt("12") gives 12,
         * while a null or blank value throws NumberFormatException.
         */
        public static class PlayerJibenEntity {

            private String id;
            private String name;
            private String bieming;
            private String sex;
            private String birthday;
            private String photo;
            private String tall;
            private String weight;
            /**
             * The count fields are independent strings, and nothing here relates them to each
             * other or to a total. With win_times "7" and lose_times "3", a caller must parse both
             * before adding to get 10; adding the strings directly concatenates them to "73".
             */
            private String win_times;
            private String lose_times;
            private String ping_times;
            private String ko_times;
            private String shuangyue_times;
            private String jiguan;
            private String guojia;
            /**
             * guoqi_id and guoqi_img are set separately, and nothing keeps them consistent. The
             * same applies to club_id with club_name and to quanzhong_id with quanzhong_name.
             */
            private String guoqi_id;
            private String text;
            private String job;
            private String club_id;
            private String quanzhong_id;
            private String zan;
            /**
             * Held as a String, so ordering rows by it directly is lexicographic. "10" sorts
             * before "9" unless the values are parsed to numbers first.
             */
            private String sort;
            private String youshi;
            private String youshi_miaoshu;
            private String up_time;
            /**
             * A text flag rather than a boolean. Callers must compare its content, because it
             * cannot be used in a condition directly.
             */
            private String is_show;
            private String guoqi_img;
            private String club_name;
            private String quanzhong_name;
            private String weightLevel;
            /**
             * The only primitive field. It starts at 0 and getAge returns 0 when it was never set,
             * so an unset age cannot be told apart from a stored 0. Nothing here computes it from
             * birthday.
             */
            private int age;

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setBieming(String bieming) {
                this.bieming = bieming;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setTall(String tall) {
                this.tall = tall;
            }

            public void setWeight(String weight) {
                this.weight = weight;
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

            public void setJiguan(String jiguan) {
                this.jiguan = jiguan;
            }

            public void setGuojia(String guojia) {
                this.guojia = guojia;
            }

            public void setGuoqi_id(String guoqi_id) {
                this.guoqi_id = guoqi_id;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setJob(String job) {
                this.job = job;
            }

            public void setClub_id(String club_id) {
                this.club_id = club_id;
            }

            public void setQuanzhong_id(String quanzhong_id) {
                this.quanzhong_id = quanzhong_id;
            }

            public void setZan(String zan) {
                this.zan = zan;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setYoushi(String youshi) {
                this.youshi = youshi;
            }

            public void setYoushi_miaoshu(String youshi_miaoshu) {
                this.youshi_miaoshu = youshi_miaoshu;
            }

            public void setUp_time(String up_time) {
                this.up_time = up_time;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public void setGuoqi_img(String guoqi_img) {
                this.guoqi_img = guoqi_img;
            }

            public void setClub_name(String club_name) {
                this.club_name = club_name;
            }

            public void setQuanzhong_name(String quanzhong_name) {
                this.quanzhong_name = quanzhong_name;
            }

            public void setWeightLevel(String weightLevel) {
                this.weightLevel = weightLevel;
            }

            /**
             * Accepts any int, including negative values, without checks.
             */
            public void setAge(int age) {
                this.age = age;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getBieming() {
                return bieming;
            }

            public String getSex() {
                return sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getPhoto() {
                return photo;
            }

            public String getTall() {
                return tall;
            }

            public String getWeight() {
                return weight;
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

            public String getJiguan() {
                return jiguan;
            }

            public String getGuojia() {
                return guojia;
            }

            public String getGuoqi_id() {
                return guoqi_id;
            }

            public String getText() {
                return text;
            }

            public String getJob() {
                return job;
            }

            public String getClub_id() {
                return club_id;
            }

            public String getQuanzhong_id() {
                return quanzhong_id;
            }

            public String getZan() {
                return zan;
            }

            public String getSort() {
                return sort;
            }

            public String getYoushi() {
                return youshi;
            }

            public String getYoushi_miaoshu() {
                return youshi_miaoshu;
            }

            public String getUp_time() {
                return up_time;
            }

            public String getIs_show() {
                return is_show;
            }

            public String getGuoqi_img() {
                return guoqi_img;
            }

            public String getClub_name() {
                return club_name;
            }

            public String getQuanzhong_name() {
                return quanzhong_name;
            }

            public String getWeightLevel() {
                return weightLevel;
            }

            public int getAge() {
                return age;
            }
        }

        /**
         * imgcount is not derived from the img list. A value of "3" may sit beside a list of any
         * size, or beside a null list, so use img.size() after a null check when the actual number
         * matters.
         */
        public static class ImageEntity {

            private String imgcount;
            private List<ImgEntity> img;

            public void setImgcount(String imgcount) {
                this.imgcount = imgcount;
            }

            public void setImg(List<ImgEntity> img) {
                this.img = img;
            }

            public String getImgcount() {
                return imgcount;
            }

            public List<ImgEntity> getImg() {
                return img;
            }

            /**
             * Wraps one String per list entry, so each element of the img list is an object whose
             * getImg must be called to reach the value.
             */
            public static class ImgEntity {

                private String img;

                public void setImg(String img) {
                    this.img = img;
                }

                public String getImg() {
                    return img;
                }
            }
        }

        /**
         * Rows of the shipin list. Every field except yuan_url is a String stored as given.
         */
        public static class ShipinEntity {

            private String id;
            private String type;
            private String name;
            private String title;
            private String img;
            /**
             * Held as one String, even though the name is plural. No splitting or parsing happens
             * in this class, so any caller needing separate values must split it themselves.
             */
            private String player_ids;
            private String saishi_id;
            private String saicheng_id;
            private String duizhen_ids;
            private String shichang;
            private String url;
            /**
             * Stored as text like the other numeric-looking fields. Ordering or summing by it
             * requires parsing first, for the same reasons as with sort.
             */
            private String bofangliang;
            /**
             * Declared as Object, so it may hold a String, null or any other object. Callers of
             * getYuan_url must check the runtime type with instanceof before casting, or a
             * ClassCastException follows.
             */
            private Object yuan_url;
            private String sort;
            private String is_show;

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

            public void setYuan_url(Object yuan_url) {
                this.yuan_url = yuan_url;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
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

            public Object getYuan_url() {
                return yuan_url;
            }

            public String getSort() {
                return sort;
            }

            public String getIs_show() {
                return is_show;
            }
        }

        /**
         * Uses the same five count fields as PlayerJibenEntity, plus player_id, saishi_id and
         * saishi_name. No code here sums the rows in zhanji into the totals in player_jiben, so
         * the two may disagree.
         */
        public static class ZhanjiEntity {

            private String id;
            /**
             * Nothing checks that player_id matches ParamEntity.playerId or PlayerJibenEntity.id;
             * each row keeps whatever value it was given.
             */
            private String player_id;
            private String saishi_id;
            private String win_times;
            private String lose_times;
            private String ping_times;
            private String ko_times;
            private String shuangyue_times;
            private String sort;
            private String saishi_name;

            public void setId(String id) {
                this.id = id;
            }

            public void setPlayer_id(String player_id) {
                this.player_id = player_id;
            }

            public void setSaishi_id(String saishi_id) {
                this.saishi_id = saishi_id;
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

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setSaishi_name(String saishi_name) {
                this.saishi_name = saishi_name;
            }

            public String getId() {
                return id;
            }

            public String getPlayer_id() {
                return player_id;
            }

            public String getSaishi_id() {
                return saishi_id;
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

            public String getSort() {
                return sort;
            }

            public String getSaishi_name() {
                return saishi_name;
            }
        }

        /**
         * Holds both red_player_id and blue_player_id. Nothing here marks which side belongs to
         * the player described by player_jiben, so a caller that needs the side must compare these
         * ids against that record with equals.
         */
        public static class LastVs10Entity {

            private String duizhen_id;
            private String saishi_id;
            private String saicheng_id;
            private String title;
            private String vs_order;
            private String red_player_id;
            private String blue_player_id;
            /**
             * vs_res and saiguo are separate strings, and nothing derives one from the other.
             */
            private String vs_res;
            private String start_time;
            /**
             * Kept beside start_time with no conversion between the two in this class. Changing
             * one through its setter leaves the other untouched.
             */
            private String start_time_format;
            private String saishi_name;
            private String duishou_name;
            private String saiguo;

            public void setDuizhen_id(String duizhen_id) {
                this.duizhen_id = duizhen_id;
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

            public void setVs_order(String vs_order) {
                this.vs_order = vs_order;
            }

            public void setRed_player_id(String red_player_id) {
                this.red_player_id = red_player_id;
            }

            public void setBlue_player_id(String blue_player_id) {
                this.blue_player_id = blue_player_id;
            }

            public void setVs_res(String vs_res) {
                this.vs_res = vs_res;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setStart_time_format(String start_time_format) {
                this.start_time_format = start_time_format;
            }

            public void setSaishi_name(String saishi_name) {
                this.saishi_name = saishi_name;
            }

            public void setDuishou_name(String duishou_name) {
                this.duishou_name = duishou_name;
            }

            public void setSaiguo(String saiguo) {
                this.saiguo = saiguo;
            }

            public String getDuizhen_id() {
                return duizhen_id;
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

            public String getVs_order() {
                return vs_order;
            }

            public String getRed_player_id() {
                return red_player_id;
            }

            public String getBlue_player_id() {
                return blue_player_id;
            }

            public String getVs_res() {
                return vs_res;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getStart_time_format() {
                return start_time_format;
            }

            public String getSaishi_name() {
                return saishi_name;
            }

            public String getDuishou_name() {
                return duishou_name;
            }

            public String getSaiguo() {
                return saiguo;
            }
        }
    }
}
