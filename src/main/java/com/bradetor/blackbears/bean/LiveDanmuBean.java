/*
 * Holds one response with a status string, a DataBean and a ParamBean. DataBean combines a danmu
 * list of DanmuBean entries, a HudongBean with six red and blue counters and its ids, and a
 * DangqianDuizhenBean with ids, vs_order and state. It also has two last-id strings and two int
 * flags. All members are plain fields with getters and setters and no checks, so ints read 0 and
 * objects read null when never set.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class LiveDanmuBean {

    private String status;
    private DataBean data;
    private ParamBean param;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public static class DataBean {

        /**
         * danmuLastid and hudongLastid are stored as given; nothing here derives them from the
         * last DanmuBean id or from hudong.
         */
        private String danmuLastid;
        private String hudongLastid;
        private HudongBean hudong;
        private DangqianDuizhenBean dangqian_duizhen;
        private List<DanmuBean> danmu;
        /**
         * isSendDanmu and isSendHudong are ints rather than booleans. This class gives no meaning
         * to particular values, and a flag that was never set reads 0.
         */
        private int isSendDanmu;
        private int isSendHudong;

        public int getIsSendDanmu() {
            return isSendDanmu;
        }

        public void setIsSendDanmu(int isSendDanmu) {
            this.isSendDanmu = isSendDanmu;
        }

        public DangqianDuizhenBean getDangqian_duizhen() {
            return dangqian_duizhen;
        }

        public void setDangqian_duizhen(DangqianDuizhenBean dangqian_duizhen) {
            this.dangqian_duizhen = dangqian_duizhen;
        }

        public int getIsSendHudong() {
            return isSendHudong;
        }

        public void setIsSendHudong(int isSendHudong) {
            this.isSendHudong = isSendHudong;
        }

        public String getDanmuLastid() {
            return danmuLastid;
        }

        public void setDanmuLastid(String danmuLastid) {
            this.danmuLastid = danmuLastid;
        }

        public String getHudongLastid() {
            return hudongLastid;
        }

        public void setHudongLastid(String hudongLastid) {
            this.hudongLastid = hudongLastid;
        }

        public HudongBean getHudong() {
            return hudong;
        }

        public void setHudong(HudongBean hudong) {
            this.hudong = hudong;
        }



        public List<DanmuBean> getDanmu() {
            return danmu;
        }

        public void setDanmu(List<DanmuBean> danmu) {
            this.danmu = danmu;
        }

        /**
         * Counters come in three kinds, quan, tui and xi, once for red_player and once for
         * blue_player. No totals are computed here, so a sum such as red quan 2 + tui 1 + xi 0 = 3
         * must be built by the caller.
         */
        public static class HudongBean {

            /**
             * saicheng_id is an int here but a string in GuessSaichengBean.DataEntity, so matching
             * the two needs a conversion on one side.
             */
            private int saicheng_id;
            private int duizhen_id;
            private int red_player_quan_times;
            private int red_player_tui_times;
            private int red_player_xi_times;
            private int blue_player_quan_times;
            private int blue_player_tui_times;
            private int blue_player_xi_times;

            public int getSaicheng_id() {
                return saicheng_id;
            }

            public void setSaicheng_id(int saicheng_id) {
                this.saicheng_id = saicheng_id;
            }

            public int getDuizhen_id() {
                return duizhen_id;
            }

            public void setDuizhen_id(int duizhen_id) {
                this.duizhen_id = duizhen_id;
            }

            public int getRed_player_quan_times() {
                return red_player_quan_times;
            }

            public void setRed_player_quan_times(int red_player_quan_times) {
                this.red_player_quan_times = red_player_quan_times;
            }

            public int getRed_player_tui_times() {
                return red_player_tui_times;
            }

            public void setRed_player_tui_times(int red_player_tui_times) {
                this.red_player_tui_times = red_player_tui_times;
            }

            public int getRed_player_xi_times() {
                return red_player_xi_times;
            }

            public void setRed_player_xi_times(int red_player_xi_times) {
                this.red_player_xi_times = red_player_xi_times;
            }

            public int getBlue_player_quan_times() {
                return blue_player_quan_times;
            }

            public void setBlue_player_quan_times(int blue_player_quan_times) {
                this.blue_player_quan_times = blue_player_quan_times;
            }

            public int getBlue_player_tui_times() {
                return blue_player_tui_times;
            }

            public void setBlue_player_tui_times(int blue_player_tui_times) {
                this.blue_player_tui_times = blue_player_tui_times;
            }

            public int getBlue_player_xi_times() {
                return blue_player_xi_times;
            }

            public void setBlue_player_xi_times(int blue_player_xi_times) {
                this.blue_player_xi_times = blue_player_xi_times;
            }
        }

        /**
         * All four fields are ints, so a state or vs_order that was never set looks the same as a
         * real 0.
         */
        public static class DangqianDuizhenBean {

            private int saicheng_id;
            private int duizhen_id;
            private int vs_order;
            private int state;

            public int getSaicheng_id() {
                return saicheng_id;
            }

            public void setSaicheng_id(int saicheng_id) {
                this.saicheng_id = saicheng_id;
            }

            public int getDuizhen_id() {
                return duizhen_id;
            }

            public void setDuizhen_id(int duizhen_id) {
                this.duizhen_id = duizhen_id;
            }

            public int getVs_order() {
                return vs_order;
            }

            public void setVs_order(int vs_order) {
                this.vs_order = vs_order;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }

        /**
         * id, msg and uid are strings; nothing here orders or deduplicates entries in the danmu
         * list.
         */
        public static class DanmuBean {

            private String id;
            private String msg;
            private String uid;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }
    }

    /**
     * Every value here is a string. saichengId is camel case here, while the data classes use
     * saicheng_id.
     */
    public static class ParamBean {

        private String _action_;
        private String biaoshi;
        private String saichengId;

        public String getBiaoshi() {
            return biaoshi;
        }

        public void setBiaoshi(String biaoshi) {
            this.biaoshi = biaoshi;
        }

        public String getSaichengId() {
            return saichengId;
        }

        public void setSaichengId(String saichengId) {
            this.saichengId = saichengId;
        }

        public String get_action_() {
            return _action_;
        }

        public void set_action_(String _action_) {
            this._action_ = _action_;
        }
        /**
         * _method_ is declared after the accessors above, but its position has no effect, because
         * no field in ParamBean has an initializer.
         */
        private String _method_;

        public String get_method_() {
            return _method_;
        }

        public void set_method_(String _method_) {
            this._method_ = _method_;
        }
    }
}
