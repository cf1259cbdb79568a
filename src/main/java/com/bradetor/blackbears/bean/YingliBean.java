/*
 * Holds a status, a message, a DataEntity and a ParamEntity carrying uid, loginKey and the
 * _action_/_method_ pair. DataEntity pairs one MyEntity, a single user's record, with a List of
 * TopEntity records. Both record types nest inside DataEntity and share uid, nickname, head_url,
 * win_gold and an int xuhao. Nothing sorts, bounds or links these records: the list is stored and
 * returned as given, and the MyEntity is independent of whatever entries the list holds.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class YingliBean {

    private String status;
    private String msg;
    private DataEntity data;
    private ParamEntity param;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public ParamEntity getParam() {
        return param;
    }

    public static class DataEntity {

        private MyEntity my;
        /**
         * setTop keeps the caller's list reference and getTop returns that same reference, so a
         * change either side makes to the list is seen by the other. The field is null until set,
         * so check it before iterating.
         */
        private List<TopEntity> top;

        public void setMy(MyEntity my) {
            this.my = my;
        }

        public void setTop(List<TopEntity> top) {
            this.top = top;
        }

        public MyEntity getMy() {
            return my;
        }

        public List<TopEntity> getTop() {
            return top;
        }

        /**
         * Holds gold, which TopEntity lacks, and lacks win_times, which TopEntity has; the two
         * types are not interchangeable even where their fields overlap.
         */
        public static class MyEntity {

            private String uid;
            private String nickname;
            private String head_url;
            private String gold;
            /**
             * A primitive int defaults to 0 when never set, so an unset xuhao and one explicitly
             * set to 0 read back the same.
             */
            private int xuhao;
            private String win_gold;

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getWin_gold() {
                return win_gold;
            }

            public void setWin_gold(String win_gold) {
                this.win_gold = win_gold;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }

            public void setXuhao(int xuhao) {
                this.xuhao = xuhao;
            }

            public String getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_url() {
                return head_url;
            }

            public String getGold() {
                return gold;
            }

            public int getXuhao() {
                return xuhao;
            }
        }

        /**
         * Does not override equals or hashCode, so two entries with the same uid are still
         * distinct list elements and compare only by identity.
         */
        public static class TopEntity {

            private String uid;
            private String nickname;
            private String head_url;
            private String win_gold;
            private String win_times;
            /**
             * Same rule as MyEntity.xuhao: it reads 0 when never set.
             */
            private int xuhao;

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setWin_gold(String win_gold) {
                this.win_gold = win_gold;
            }

            public void setWin_times(String win_times) {
                this.win_times = win_times;
            }

            public void setXuhao(int xuhao) {
                this.xuhao = xuhao;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public String getUid() {
                return uid;
            }

            public String getWin_gold() {
                return win_gold;
            }

            public String getWin_times() {
                return win_times;
            }

            public int getXuhao() {
                return xuhao;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_url() {
                return head_url;
            }
        }
    }

    /**
     * Has the same uid, loginKey and _action_/_method_ fields as part of XiazhuBean.ParamEntity,
     * but it is its own type, so one cannot be assigned to the other.
     */
    public static class ParamEntity {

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
}
