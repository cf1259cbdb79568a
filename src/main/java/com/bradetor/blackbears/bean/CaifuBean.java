/*
 * Holds a status, a msg string, a ParamEntity of four strings and a single DataEntity, which in
 * turn holds one MyEntity and a list of TopEntity. Each accessor just stores or returns its field
 * by reference, with no checks or conversion. Nested values stay null until set; the int fields
 * start at 0.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class CaifuBean {

    private String status;

    /**
     * Here data is a single object, not a list. Reaching the entries takes getData().getTop(), and
     * that throws NullPointerException if data was never set.
     */
    private DataEntity data;
    private String msg;

    private ParamEntity param;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public ParamEntity getParam() {
        return param;
    }

    /**
     * Groups one MyEntity with a list of TopEntity. The two fields are independent, so setting one
     * does not touch the other.
     */
    public static class DataEntity {
        private MyEntity my;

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
         * gold is kept as text while xuhao is a primitive int. An unset xuhao reads 0, which
         * cannot be told apart from a real 0.
         */
        public static class MyEntity {
            private String uid;
            private String nickname;
            private String head_url;
            private String gold;
            private int xuhao;

            public void setUid(String uid) {
                this.uid = uid;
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
         * Has the same four String fields as MyEntity plus the ints win_times and xuhao. The two
         * classes share no supertype, so code handling both must treat each type separately.
         */
        public static class TopEntity {
            private String uid;
            private String nickname;
            private String head_url;
            private String gold;
            private int win_times;
            private int xuhao;

            public void setUid(String uid) {
                this.uid = uid;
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

            public void setWin_times(int win_times) {
                this.win_times = win_times;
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

            public int getWin_times() {
                return win_times;
            }

            public int getXuhao() {
                return xuhao;
            }
        }
    }

    /**
     * Four strings, loginKey among them. Each is stored and returned unchanged, and nothing here
     * checks its format or whether it is present.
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
