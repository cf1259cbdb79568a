/*
 * Holds a paged list of saicheng entries: a status string, a ParamEntity with int num and page,
 * and a list of DataEntity items. Each DataEntity keeps its full duizhen list and a second list,
 * duizhenTempBeans, filled from the leading entries of duizhen. Each entry also has two flags,
 * show starting false and visible starting true, and an adapter list set from outside.
 */
package com.bradetor.blackbears.bean;

import com.bradetor.blackbears.adapter.GuessChildListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GuessSaichengBean implements Serializable{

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
     * num and page are ints, so a value that was never set reads as 0.
     */
    public static class ParamEntity implements Serializable {

        private int num;
        private int page;

        public void setNum(int num) {
            this.num = num;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getNum() {
            return num;
        }

        public int getPage() {
            return page;
        }
    }

    public static class DataEntity implements Serializable {

        private String saicheng_id;
        private String saishi_id;
        private String city;
        private String state;
        private String saicheng_name;
        private String changguan_id;
        private String start_time;
        private String saicheng_img;
        private String title;
        private String start_time_format;
        private List<DuizhenEntity> duizhen;
        /**
         * Starts false and changes only through setShow; no other method here touches it.
         */
        private boolean isShow = false;
        /**
         * Starts true, so an entry counts as visible until setVisible(false) is called.
         */
        private boolean isVisible = true;

        /**
         * Created empty along with the object and public. getDuizhenTempBeans returns this same
         * list, not a copy, so a caller that changes it changes the entity.
         */
        public  List<DuizhenEntity> duizhenTempBeans =new ArrayList<>();
        /**
         * Stays null until setChildListAdapterList is called; nothing in this class creates it.
         */
        private  List<GuessChildListAdapter> childListAdapterList;

        public List<DuizhenEntity> getDuizhenTempBeans() {
            return duizhenTempBeans;
        }

        public List<GuessChildListAdapter> getChildListAdapterList() {
            return childListAdapterList;
        }

        public void setChildListAdapterList(List<GuessChildListAdapter> childListAdapterList) {
            this.childListAdapterList = childListAdapterList;
        }

        /**
         * Appends the first three duizhen entries, or all of them when there are fewer: 5 entries
         * add items 0, 1 and 2, while 2 entries add both. duizhen must be set first, because a
         * null list makes getDuizhen().size() throw NullPointerException. The display list is not
         * cleared beforehand, so two calls on 5 entries leave 6 items.
         */
        public void setDuizhenTempBeans() {
            //取前三个对阵用于展示
            if (getDuizhen().size() >= 3) {
                duizhenTempBeans.add(getDuizhen().get(0));
                duizhenTempBeans.add(getDuizhen().get(1));
                duizhenTempBeans.add(getDuizhen().get(2));
            } else {
                duizhenTempBeans.addAll(getDuizhen());
            }
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
        }

        /**
         * Copies the argument into a new list and rebuilds duizhenTempBeans from it. It then
         * stores that copy as duizhen, so later changes to the caller's list do not reach this
         * entity. A null or empty argument leaves both lists unchanged. For example, 4 entries
         * give a display list of items 0 to 2 and a full list of all 4.
         */
        public void setDuizhenTempBeans(List<DuizhenEntity> duizhen) {
            List<DuizhenEntity> saicheng_bet = new ArrayList<DuizhenEntity>();
            //用新的对阵列表替换展示列表和完整列表
            if (duizhen != null&&duizhen.size() != 0) {
                saicheng_bet.addAll(duizhen);
                // Clearing before the refill keeps the display list at three items or fewer,
                // however often this overload runs.
                duizhenTempBeans.clear();
                if (saicheng_bet.size() >= 3) {
                    duizhenTempBeans.add(saicheng_bet.get(0));
                    duizhenTempBeans.add(saicheng_bet.get(1));
                    duizhenTempBeans.add(saicheng_bet.get(2));
                } else {
                    duizhenTempBeans.addAll(saicheng_bet);
                }
                setDuizhen(saicheng_bet);
            }
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public void setSaicheng_id(String saicheng_id) {
            this.saicheng_id = saicheng_id;
        }

        public void setSaishi_id(String saishi_id) {
            this.saishi_id = saishi_id;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setSaicheng_name(String saicheng_name) {
            this.saicheng_name = saicheng_name;
        }

        public void setChangguan_id(String changguan_id) {
            this.changguan_id = changguan_id;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setSaicheng_img(String saicheng_img) {
            this.saicheng_img = saicheng_img;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getSaishi_id() {
            return saishi_id;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getSaicheng_name() {
            return saicheng_name;
        }

        public String getChangguan_id() {
            return changguan_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getSaicheng_img() {
            return saicheng_img;
        }

        public String getTitle() {
            return title;
        }

        public String getStart_time_format() {
            return start_time_format;
        }

        public List<DuizhenEntity> getDuizhen() {
            return duizhen;
        }


    }
}
