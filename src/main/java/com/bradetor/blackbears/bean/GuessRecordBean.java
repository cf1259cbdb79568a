/*
 * Holds records nested four levels deep: a List of DataEntity, each with a List of DuizhenEntity,
 * each with a List of BetEntity, alongside a status string and a ParamEntity. Every class, nested
 * ones included, implements Serializable, so Java serialization can write the whole tree as long
 * as the List objects placed in it are serializable too. Readers loop through getData(), then
 * getDuizhen(), then getBet(); each list is null rather than empty when never set. No getter
 * copies, so a caller who changes a returned list changes the bean.
 */
package com.bradetor.blackbears.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no declared serialVersionUID, each class's default value follows its fields, so changing
 * the fields of any level breaks reading copies serialized before the change.
 */
public class GuessRecordBean implements Serializable {

    private String status;
    private ParamEntity param;
    private List<DataEntity> data;

    public void setStatus(String status) {
        this.status = status;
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

    public ParamEntity getParam() {
        return param;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Holds only uid, loginKey, _action_ and _method_, the same four fields as
     * GuessBean.ParamEntity, but the two are separate types and one cannot be assigned to the
     * other.
     */
    public static class ParamEntity  implements Serializable {

        private String uid;
        private String loginKey;
        private String _action_;
        private String _method_;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setLoginKey(String loginKey) {
            this.loginKey = loginKey;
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

        public String get_action_() {
            return _action_;
        }

        public String get_method_() {
            return _method_;
        }
    }

    public static class DataEntity  implements Serializable {

        private String saicheng_id;
        private String saicheng_name;
        /**
         * Kept as a String and never parsed here. Sorting records by it with String comparison
         * orders them by characters, which follows time order only if the text's layout does.
         */
        private String start_time_format;
        private List<DuizhenEntity> duizhen;

        public void setSaicheng_id(String saicheng_id) {
            this.saicheng_id = saicheng_id;
        }

        public void setSaicheng_name(String saicheng_name) {
            this.saicheng_name = saicheng_name;
        }

        public void setStart_time_format(String start_time_format) {
            this.start_time_format = start_time_format;
        }

        public void setDuizhen(List<DuizhenEntity> duizhen) {
            this.duizhen = duizhen;
        }

        public String getSaicheng_id() {
            return saicheng_id;
        }

        public String getSaicheng_name() {
            return saicheng_name;
        }

        public String getStart_time_format() {
            return start_time_format;
        }

        public List<DuizhenEntity> getDuizhen() {
            return duizhen;
        }

        public static class DuizhenEntity  implements Serializable {

            private String duizhen_id;
            private String red_player_id;
            private String blue_player_id;
            /**
             * red_peilv and blue_peilv are Strings, so any arithmetic with them needs parsing,
             * such as Double.parseDouble, which throws NumberFormatException on text that is not a
             * number.
             */
            private String red_peilv;
            private String blue_peilv;
            private String title;
            private String vs_order;
            /**
             * Separate from the state field of each BetEntity; the class keeps no link between the
             * two.
             */
            private String state;
            private String vs_res;
            /**
             * Stored as given; nothing ties it to red_player_id or blue_player_id.
             */
            private String win_player_name;
            /**
             * Null until setBet is called, not an empty list.
             */
            private List<BetEntity> bet;

            public void setDuizhen_id(String duizhen_id) {
                this.duizhen_id = duizhen_id;
            }

            public void setRed_player_id(String red_player_id) {
                this.red_player_id = red_player_id;
            }

            public void setBlue_player_id(String blue_player_id) {
                this.blue_player_id = blue_player_id;
            }

            public void setRed_peilv(String red_peilv) {
                this.red_peilv = red_peilv;
            }

            public void setBlue_peilv(String blue_peilv) {
                this.blue_peilv = blue_peilv;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVs_order(String vs_order) {
                this.vs_order = vs_order;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setVs_res(String vs_res) {
                this.vs_res = vs_res;
            }

            public void setWin_player_name(String win_player_name) {
                this.win_player_name = win_player_name;
            }

            public void setBet(List<BetEntity> bet) {
                this.bet = bet;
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

            public String getRed_peilv() {
                return red_peilv;
            }

            public String getBlue_peilv() {
                return blue_peilv;
            }

            public String getTitle() {
                return title;
            }

            public String getVs_order() {
                return vs_order;
            }

            public String getState() {
                return state;
            }

            public String getVs_res() {
                return vs_res;
            }

            public String getWin_player_name() {
                return win_player_name;
            }

            public List<BetEntity> getBet() {
                return bet;
            }

            /**
             * A static nested class, so it is created as
             * GuessRecordBean.DataEntity.DuizhenEntity.BetEntity without any enclosing instance.
             * It keeps its own peilv, independent of the red_peilv and blue_peilv of the
             * DuizhenEntity that holds it, so a change there does not reach it.
             */
            public static class BetEntity  implements Serializable {

                private String bet_id;
                /**
                 * The class does not check this value against the red or blue player id of the
                 * enclosing DuizhenEntity.
                 */
                private String bet_player_id;
                private String gold;
                private String state;
                /**
                 * gold and win_gold are separate Strings; win_gold is stored as given, not
                 * computed here from gold and peilv.
                 */
                private String win_gold;
                /**
                 * time and bet_time_format are stored independently, so nothing keeps the
                 * formatted value in step with time.
                 */
                private String time;
                private String bet_player_name;
                private String bet_time_format;
                private String peilv;

                public void setBet_id(String bet_id) {
                    this.bet_id = bet_id;
                }

                public void setBet_player_id(String bet_player_id) {
                    this.bet_player_id = bet_player_id;
                }

                public void setGold(String gold) {
                    this.gold = gold;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public void setWin_gold(String win_gold) {
                    this.win_gold = win_gold;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public void setBet_player_name(String bet_player_name) {
                    this.bet_player_name = bet_player_name;
                }

                public void setBet_time_format(String bet_time_format) {
                    this.bet_time_format = bet_time_format;
                }

                public void setPeilv(String peilv) {
                    this.peilv = peilv;
                }

                public String getBet_id() {
                    return bet_id;
                }

                public String getBet_player_id() {
                    return bet_player_id;
                }

                public String getGold() {
                    return gold;
                }

                public String getState() {
                    return state;
                }

                public String getWin_gold() {
                    return win_gold;
                }

                public String getTime() {
                    return time;
                }

                public String getBet_player_name() {
                    return bet_player_name;
                }

                public String getBet_time_format() {
                    return bet_time_format;
                }

                public String getPeilv() {
                    return peilv;
                }
            }
        }
    }
}
