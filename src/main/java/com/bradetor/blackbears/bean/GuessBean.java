/*
 * Holds a response made of a status string, a msg string, a ParamEntity of request values and a
 * DataEntity that pairs one MyEntity with a List of TopEntity. MyEntity and TopEntity carry
 * overlapping fields (uid, nickname, head_url, bet_gold, xuhao), yet they are separate classes, so
 * one cannot be stored where the other is expected. Reading goes through getData() and then
 * getMy() or getTop(), and each step returns null when never set. No class here implements
 * Serializable.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class GuessBean {

    private String status;
    private String msg;
    private ParamEntity param;
    private DataEntity data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setParam(ParamEntity param) {
        this.param = param;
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

    public ParamEntity getParam() {
        return param;
    }

    public DataEntity getData() {
        return data;
    }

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

    public static class DataEntity {

        /**
         * A single entry, while top is a list; a user who appears in both is held as two unrelated
         * objects.
         */
        private MyEntity my;
        /**
         * Null until setTop is called. Entries stay in whatever order the list was given, since
         * nothing here sorts them.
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

        public static class MyEntity {

            private String uid;
            private String nickname;
            private String head_url;
            private String gold;
            /**
             * gold and bet_gold are both Strings set separately, and neither is derived from the
             * other.
             */
            private String bet_gold;
            /**
             * An int that reads 0 when never set, so 0 cannot be told apart from an unset value.
             */
            private int xuhao;

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setBet_gold(String bet_gold) {
                this.bet_gold = bet_gold;
            }

            public String getBet_gold() {
                return bet_gold;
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
         * Unlike MyEntity, it has win_times and no gold field, so code that handles both types
         * cannot read gold from a TopEntity.
         */
        public static class TopEntity {

            private String uid;
            private String nickname;
            private String head_url;
            private String bet_gold;
            private String win_times;
            /**
             * Has the same int default as MyEntity.xuhao: it reads 0 until set.
             */
            private int xuhao;

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setBet_gold(String bet_gold) {
                this.bet_gold = bet_gold;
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

            public String getBet_gold() {
                return bet_gold;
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
}
