/*
 * Holds a two-sided comparison response: a state string, a ParamEntity of six String values, and a
 * DataEntity holding a RedPlayerEntity and a BluePlayerEntity. The red and blue classes declare
 * the same fields, but each has its own nested Last6Entity type, so objects of one side cannot be
 * used for the other without copying field by field. Every class is a plain mutable holder whose
 * setters store, and whose getters return, references unchanged, with no validation, defaults or
 * required call order.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Unlike PlayerDetailBean, the outcome is one state string with no msg, and param sits at the top
 * level beside data rather than inside it. Code handling both bean types therefore cannot share
 * one path to these values.
 */
public class PlayerFenxiBean {

    /**
     * Stored as text and never checked here; compare it by content with equals.
     */
    private String state;
    /**
     * Null until setData runs, and red_player and blue_player inside it may each be null on their
     * own. Both levels need checks before a field is read.
     */
    private DataEntity data;
    private ParamEntity param;

    public void setState(String state) {
        this.state = state;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setParam(ParamEntity param) {
        this.param = param;
    }

    public String getState() {
        return state;
    }

    public DataEntity getData() {
        return data;
    }

    public ParamEntity getParam() {
        return param;
    }

    public static class DataEntity {

        private RedPlayerEntity red_player;
        private BluePlayerEntity blue_player;

        public void setRed_player(RedPlayerEntity red_player) {
            this.red_player = red_player;
        }

        public void setBlue_player(BluePlayerEntity blue_player) {
            this.blue_player = blue_player;
        }

        public RedPlayerEntity getRed_player() {
            return red_player;
        }

        public BluePlayerEntity getBlue_player() {
            return blue_player;
        }

        /**
         * All values are Strings, including counts and sizes, so a caller must parse before
         * comparing the two sides. For ko_times "4" on red and "12" on blue, a plain string
         * comparison ranks "4" higher, while the parsed ints give 4 < 12.
         */
        public static class RedPlayerEntity {

            private String id;
            private String name;
            private String ko_times;
            private String win_times;
            private String lose_times;
            private String ping_times;
            private String shuangyue_times;
            private String tall;
            private String weight;
            /**
             * Held as text. No age field exists in this class and none is derived here, unlike
             * PlayerJibenEntity, which has an int age.
             */
            private String birthday;
            private String youshi;
            private String youshi_miaoshu;
            /**
             * The name suggests six entries, but nothing here limits the length. The list is kept
             * by reference exactly as passed to setLast_6, so changes made through either holder
             * are shared.
             */
            private List<Last6Entity> last_6;

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setKo_times(String ko_times) {
                this.ko_times = ko_times;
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

            public void setShuangyue_times(String shuangyue_times) {
                this.shuangyue_times = shuangyue_times;
            }

            public void setTall(String tall) {
                this.tall = tall;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setYoushi(String youshi) {
                this.youshi = youshi;
            }

            public void setYoushi_miaoshu(String youshi_miaoshu) {
                this.youshi_miaoshu = youshi_miaoshu;
            }

            public void setLast_6(List<Last6Entity> last_6) {
                this.last_6 = last_6;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getKo_times() {
                return ko_times;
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

            public String getShuangyue_times() {
                return shuangyue_times;
            }

            public String getTall() {
                return tall;
            }

            public String getWeight() {
                return weight;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getYoushi() {
                return youshi;
            }

            public String getYoushi_miaoshu() {
                return youshi_miaoshu;
            }

            public List<Last6Entity> getLast_6() {
                return last_6;
            }

            /**
             * Each row carries both red and blue player ids plus duishou_id and duishou_name.
             * Nothing checks that duishou_id equals one of the two side ids, or that it differs
             * from the owning player's id.
             */
            public static class Last6Entity {

                private String duizhen_id;
                private String red_player_id;
                private String blue_player_id;
                private String vs_res;
                private String start_time;
                private String duishou_id;
                private String duishou_name;

                public void setDuizhen_id(String duizhen_id) {
                    this.duizhen_id = duizhen_id;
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

                public void setDuishou_id(String duishou_id) {
                    this.duishou_id = duishou_id;
                }

                public void setDuishou_name(String duishou_name) {
                    this.duishou_name = duishou_name;
                }

                public String getDuizhen_id() {
                    return duizhen_id;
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

                public String getDuishou_id() {
                    return duishou_id;
                }

                public String getDuishou_name() {
                    return duishou_name;
                }
            }
        }

        /**
         * Mirrors RedPlayerEntity field for field, but nothing ties the two declarations together.
         * A field added to one class is absent from the other until it is added there too, and
         * helper code must be written, or overloaded, for each type.
         */
        public static class BluePlayerEntity {

            private String id;
            private String name;
            private String ko_times;
            private String win_times;
            private String lose_times;
            private String ping_times;
            private String shuangyue_times;
            private String tall;
            private String weight;
            private String birthday;
            private String youshi;
            private String youshi_miaoshu;
            /**
             * Typed as a list of BluePlayerEntity.Last6Entity, so a list built for the red side
             * will not compile here even though its rows carry the same fields.
             */
            private List<Last6Entity> last_6;

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setKo_times(String ko_times) {
                this.ko_times = ko_times;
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

            public void setShuangyue_times(String shuangyue_times) {
                this.shuangyue_times = shuangyue_times;
            }

            public void setTall(String tall) {
                this.tall = tall;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setYoushi(String youshi) {
                this.youshi = youshi;
            }

            public void setYoushi_miaoshu(String youshi_miaoshu) {
                this.youshi_miaoshu = youshi_miaoshu;
            }

            public void setLast_6(List<Last6Entity> last_6) {
                this.last_6 = last_6;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getKo_times() {
                return ko_times;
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

            public String getShuangyue_times() {
                return shuangyue_times;
            }

            public String getTall() {
                return tall;
            }

            public String getWeight() {
                return weight;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getYoushi() {
                return youshi;
            }

            public String getYoushi_miaoshu() {
                return youshi_miaoshu;
            }

            public List<Last6Entity> getLast_6() {
                return last_6;
            }

            /**
             * A distinct nested type from RedPlayerEntity.Last6Entity despite the identical
             * fields. Moving a row from one side to the other means creating a new instance and
             * copying each value through the setters.
             */
            public static class Last6Entity {

                private String duizhen_id;
                private String red_player_id;
                private String blue_player_id;
                private String vs_res;
                private String start_time;
                private String duishou_id;
                private String duishou_name;

                public void setDuizhen_id(String duizhen_id) {
                    this.duizhen_id = duizhen_id;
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

                public void setDuishou_id(String duishou_id) {
                    this.duishou_id = duishou_id;
                }

                public void setDuishou_name(String duishou_name) {
                    this.duishou_name = duishou_name;
                }

                public String getDuizhen_id() {
                    return duizhen_id;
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

                public String getDuishou_id() {
                    return duishou_id;
                }

                public String getDuishou_name() {
                    return duishou_name;
                }
            }
        }
    }

    /**
     * A different type from the ParamEntity inside PlayerDetailBean, which holds only playerId.
     * Its fields use camel case, such as saishiId, while the entities use underscored names, such
     * as saishi_id, so code linking the two must map the spellings by hand.
     */
    public static class ParamEntity {

        /**
         * The leading and trailing underscores carry into the accessor names set_action_ and
         * get_action_, and likewise for _method_, so callers must use those exact names.
         */
        private String _action_;
        private String _method_;
        private String uid;
        /**
         * Stored and returned unchanged with no checks. Nothing in this class reads it, and no
         * method combines it with uid.
         */
        private String loginKey;
        private String saishiId;
        private String duizhenId;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setLoginKey(String loginKey) {
            this.loginKey = loginKey;
        }

        public void setSaishiId(String saishiId) {
            this.saishiId = saishiId;
        }

        public void setDuizhenId(String duizhenId) {
            this.duizhenId = duizhenId;
        }

        public void set_action_(String _action_) {
            this._action_ = _action_;
        }

        public void set_method_(String _method_) {
            this._method_ = _method_;
        }

        public String getUid() {
            return uid;
        }

        public String getLoginKey() {
            return loginKey;
        }

        public String getSaishiId() {
            return saishiId;
        }

        public String getDuizhenId() {
            return duizhenId;
        }

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
        }
    }
}
