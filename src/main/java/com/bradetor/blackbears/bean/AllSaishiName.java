package com.bradetor.blackbears.bean;

import java.util.List;

/**
 * Answer of AllSaishiNameUrl: the names of all events, for the event strip.
 */
public class AllSaishiName {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One event name with its id.
     */
    public static class DataEntity {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Set on the client: marks the event chosen in the event strip.
         */
        public boolean isSelect;

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
