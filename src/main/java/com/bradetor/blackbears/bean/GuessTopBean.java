/*
 * Holds one response: status and msg strings, a DataEntity with three lists named top_caifu,
 * top_bet and top_win, and a ParamEntity with an int num. Each list has its own element class. All
 * three classes carry uid and head_url, and the bet and win classes also hold a gold amount as a
 * string. Every member is a plain field with a getter and setter and no checks, so a list that was
 * never set reads as null.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

public class GuessTopBean {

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

    /**
     * Each getter returns the stored list itself. A list that was never set is null, so a caller
     * must check for null before iterating.
     */
    public static class DataEntity {
        private List<TopCaifuEntity> top_caifu;
        private List<TopBetEntity> top_bet;
        private List<TopWinEntity> top_win;

        public void setTop_caifu(List<TopCaifuEntity> top_caifu) {
            this.top_caifu = top_caifu;
        }

        public void setTop_bet(List<TopBetEntity> top_bet) {
            this.top_bet = top_bet;
        }

        public void setTop_win(List<TopWinEntity> top_win) {
            this.top_win = top_win;
        }

        public List<TopCaifuEntity> getTop_caifu() {
            return top_caifu;
        }

        public List<TopBetEntity> getTop_bet() {
            return top_bet;
        }

        public List<TopWinEntity> getTop_win() {
            return top_win;
        }

        /**
         * Holds only uid and head_url, with no gold amount, unlike the other two entry classes.
         */
        public static class TopCaifuEntity {

            private String uid;
            private String head_url;

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public String getUid() {
                return uid;
            }

            public String getHead_url() {
                return head_url;
            }
        }

        public static class TopBetEntity {

            /**
             * bet_gold is stored as a string, so sorting or adding amounts needs parsing first;
             * for example, "100" sorts before "9" as text.
             */
            private String bet_gold;
            private String uid;
            private String head_url;

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setBet_gold(String bet_gold) {
                this.bet_gold = bet_gold;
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

            public String getHead_url() {
                return head_url;
            }
        }

        public static class TopWinEntity {

            /**
             * win_gold is a string like bet_gold, with the same need to parse before any numeric
             * use.
             */
            private String win_gold;
            private String uid;
            private String head_url;

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setWin_gold(String win_gold) {
                this.win_gold = win_gold;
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

            public String getHead_url() {
                return head_url;
            }
        }
    }

    /**
     * num is an int, so it reads 0 until setNum is called.
     */
    public static class ParamEntity {

        private int num;

        public void setNum(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }
    }
}
