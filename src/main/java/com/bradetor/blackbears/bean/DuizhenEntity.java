package com.bradetor.blackbears.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One bout (duizhen) of a match: the red and the blue corner's player with odds (peilv) and
 * record, its order in the match (vs_order) and state: "0" withdrawn, "1" open for bets (unless
 * enable_bet is "0"), "2" fighting, "3" over. When over, vs_res is the winner's player id, "0"
 * for a draw, "-1" while the result is pending. bet_renshu counts the bettors; bet_top are the
 * biggest. isSelect is set on the client.
 */
public class DuizhenEntity implements Serializable {

    private String duizhen_id;
    private String title;
    private String vs_order;
    private String state;
    private String vs_res;
    private String label;
    private String enable_bet;
    private String bet_renshu;
    private String red_player_id;
    private String red_player_name;
    private String red_player_photo;
    private String red_player_guoqi_img;
    private String red_peilv;
    private String red_win_times;
    private String red_lose_times;
    private String red_ko_times;
    private String blue_player_id;
    private String blue_player_name;
    private String blue_player_photo;
    private String blue_player_guoqi_img;
    private String blue_peilv;
    private String blue_win_times;
    private String blue_lose_times;
    private String blue_ko_times;
    private List<BetTopEntity> bet_top;
    private boolean isSelect;

    public void setRed_peilv(String red_peilv) {
        this.red_peilv = red_peilv;
    }

    public void setBlue_peilv(String blue_peilv) {
        this.blue_peilv = blue_peilv;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getDuizhen_id() {
        return duizhen_id;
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

    public String getLabel() {
        return label;
    }

    public String getEnable_bet() {
        return enable_bet;
    }

    public String getBet_renshu() {
        return bet_renshu;
    }

    public String getRed_player_id() {
        return red_player_id;
    }

    public String getRed_player_name() {
        return red_player_name;
    }

    public String getRed_player_photo() {
        return red_player_photo;
    }

    public String getRed_player_guoqi_img() {
        return red_player_guoqi_img;
    }

    public String getRed_peilv() {
        return red_peilv;
    }

    public String getRed_win_times() {
        return red_win_times;
    }

    public String getRed_lose_times() {
        return red_lose_times;
    }

    public String getRed_ko_times() {
        return red_ko_times;
    }

    public String getBlue_player_id() {
        return blue_player_id;
    }

    public String getBlue_player_name() {
        return blue_player_name;
    }

    public String getBlue_player_photo() {
        return blue_player_photo;
    }

    public String getBlue_player_guoqi_img() {
        return blue_player_guoqi_img;
    }

    public String getBlue_peilv() {
        return blue_peilv;
    }

    public String getBlue_win_times() {
        return blue_win_times;
    }

    public String getBlue_lose_times() {
        return blue_lose_times;
    }

    public String getBlue_ko_times() {
        return blue_ko_times;
    }

    public List<BetTopEntity> getBet_top() {
        return bet_top;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * One of the users who bet the most on this bout, with the gold they bet.
     */
    public static class BetTopEntity implements Serializable {

        private String nickname;
        private String head_url;
        private String gold;

        public String getNickname() {
            return nickname;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getGold() {
            return gold;
        }
    }
}
