/*
 * Holds a status, a msg string and one DataEntity. DataEntity in turn holds a ClubJibenEntity, a
 * TujiEntity, a ParamEntity and a list of QuanshouEntity. Each accessor only stores or returns its
 * field by reference, and no value is checked or derived. Unlike several other beans, the
 * ParamEntity sits inside DataEntity rather than at the top level, so reading it takes
 * getData().getParam(). Both calls must find non-null objects, or the chain throws
 * NullPointerException.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class ClubDetailBean {

    private String status;
    private String msg;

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

    public static class DataEntity {

        /**
         * The four fields of DataEntity are independent: setting one never touches another, and
         * each starts null.
         */
        private ClubJibenEntity club_jiben;

        private TujiEntity tuji;

        /**
         * Nested inside data here rather than on the outer object, so an unset data hides it
         * entirely.
         */
        private ParamEntity param;

        /**
         * The caller's list is stored and returned as the same reference, so changes made
         * elsewhere show through.
         */
        private List<QuanshouEntity> quanshou;

        public void setClub_jiben(ClubJibenEntity club_jiben) {
            this.club_jiben = club_jiben;
        }

        public void setTuji(TujiEntity tuji) {
            this.tuji = tuji;
        }

        public void setParam(ParamEntity param) {
            this.param = param;
        }

        public void setQuanshou(List<QuanshouEntity> quanshou) {
            this.quanshou = quanshou;
        }

        public ClubJibenEntity getClub_jiben() {
            return club_jiben;
        }

        public TujiEntity getTuji() {
            return tuji;
        }

        public ParamEntity getParam() {
            return param;
        }

        public List<QuanshouEntity> getQuanshou() {
            return quanshou;
        }

        /**
         * Eighteen fields. Seventeen are Strings, and fengmiantu alone is an Object.
         */
        public static class ClubJibenEntity {
            private String id;
            private String name;
            private String icon;
            /**
             * Declared as Object, so any caller must test the runtime type with instanceof before
             * casting. A cast to the wrong type throws ClassCastException at the point of use.
             */
            private Object fengmiantu;
            private String jianjie;
            private String chuangbanren;
            private String chuangban_time;
            private String mingxingjiaolian;
            private String mingxingxueyuan;
            private String rongyu;
            private String addr;
            private String phone;
            /**
             * The four pingfen_ values are text. Combining them numerically needs parsing first,
             * and parsing throws if a value is not a valid number.
             */
            private String pingfen_guige;
            private String pingfen_shuliang;
            private String pingfen_shili;
            private String pingfen_jiaolian;
            private String sort;
            private String is_show;

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setFengmiantu(Object fengmiantu) {
                this.fengmiantu = fengmiantu;
            }

            public void setJianjie(String jianjie) {
                this.jianjie = jianjie;
            }

            public void setChuangbanren(String chuangbanren) {
                this.chuangbanren = chuangbanren;
            }

            public void setChuangban_time(String chuangban_time) {
                this.chuangban_time = chuangban_time;
            }

            public void setMingxingjiaolian(String mingxingjiaolian) {
                this.mingxingjiaolian = mingxingjiaolian;
            }

            public void setMingxingxueyuan(String mingxingxueyuan) {
                this.mingxingxueyuan = mingxingxueyuan;
            }

            public void setRongyu(String rongyu) {
                this.rongyu = rongyu;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPingfen_guige(String pingfen_guige) {
                this.pingfen_guige = pingfen_guige;
            }

            public void setPingfen_shuliang(String pingfen_shuliang) {
                this.pingfen_shuliang = pingfen_shuliang;
            }

            public void setPingfen_shili(String pingfen_shili) {
                this.pingfen_shili = pingfen_shili;
            }

            public void setPingfen_jiaolian(String pingfen_jiaolian) {
                this.pingfen_jiaolian = pingfen_jiaolian;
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

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public Object getFengmiantu() {
                return fengmiantu;
            }

            public String getJianjie() {
                return jianjie;
            }

            public String getChuangbanren() {
                return chuangbanren;
            }

            public String getChuangban_time() {
                return chuangban_time;
            }

            public String getMingxingjiaolian() {
                return mingxingjiaolian;
            }

            public String getMingxingxueyuan() {
                return mingxingxueyuan;
            }

            public String getRongyu() {
                return rongyu;
            }

            public String getAddr() {
                return addr;
            }

            public String getPhone() {
                return phone;
            }

            public String getPingfen_guige() {
                return pingfen_guige;
            }

            public String getPingfen_shuliang() {
                return pingfen_shuliang;
            }

            public String getPingfen_shili() {
                return pingfen_shili;
            }

            public String getPingfen_jiaolian() {
                return pingfen_jiaolian;
            }

            public String getSort() {
                return sort;
            }

            public String getIs_show() {
                return is_show;
            }
        }

        /**
         * Pairs one ImgEntity with an int count. Nothing ties the two together: imgcount can be
         * larger than the single image held, and it reads 0 when never set.
         */
        public static class TujiEntity {

            private ImgEntity img;
            private int imgcount;

            public void setImg(ImgEntity img) {
                this.img = img;
            }

            public void setImgcount(int imgcount) {
                this.imgcount = imgcount;
            }

            public ImgEntity getImg() {
                return img;
            }

            public int getImgcount() {
                return imgcount;
            }

            /**
             * Wraps a single String. An unset ImgEntity and one whose img is null both give null
             * from getImg.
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
         * Holds club_id as a String, unlike the int clubId of AllPlayerBean.ParamEntity. Comparing
         * the two needs a conversion by the caller.
         */
        public static class ParamEntity {
            private String club_id;

            public void setClub_id(String club_id) {
                this.club_id = club_id;
            }

            public String getClub_id() {
                return club_id;
            }
        }

        /**
         * Its four String fields share names with AllPlayerBean.DataEntity, but the two classes
         * are unrelated types. Copying between them has to be done field by field.
         */
        public static class QuanshouEntity {
            private String player_id;
            private String name;
            private String photo;
            private String weight;

            public void setPlayer_id(String player_id) {
                this.player_id = player_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getPlayer_id() {
                return player_id;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public String getWeight() {
                return weight;
            }
        }
    }
}
