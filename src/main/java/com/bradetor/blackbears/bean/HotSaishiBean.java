/*
 * Carries the parsed hot-list answer: a status string and one data object. That object holds three
 * separate lists, for events, clubs and players, each read back through a plain getter.
 */
package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Answer of HotSaishiUrl: hot events, clubs and players.
 */
public class HotSaishiBean {

    private String status;
    private DataEntity data;

    public String getStatus() {
        return status;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Any list the answer omits stays null; nothing here puts an empty list in its place.
     */
    public static class DataEntity {

        private List<SaishiEntity> saishi;
        private List<ClubEntity> club;
        private List<PlayerEntity> player;

        public List<SaishiEntity> getSaishi() {
            return saishi;
        }

        public List<ClubEntity> getClub() {
            return club;
        }

        public List<PlayerEntity> getPlayer() {
            return player;
        }

        /**
         * An event with its cover picture (fengmiantu) and a pingfen_shili rating kept as text.
         */
        public static class SaishiEntity {

            private String id;
            private String name;
            private String fengmiantu;
            private String pingfen_shili;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getFengmiantu() {
                return fengmiantu;
            }

            public String getPingfen_shili() {
                return pingfen_shili;
            }
        }

        /** A club, as in the full club list. */
        public static class ClubEntity extends AllClubBean.DataEntity {
        }

        /**
         * A player with a photo address and the name, not the id, of their club.
         */
        public static class PlayerEntity {

            private String id;
            private String name;
            private String photo;
            private String club_name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public String getClub_name() {
                return club_name;
            }
        }
    }
}
