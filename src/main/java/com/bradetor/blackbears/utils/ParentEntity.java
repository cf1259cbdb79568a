package com.bradetor.blackbears.utils;

import com.bradetor.blackbears.bean.GuessRecordBean;

import java.util.ArrayList;

/**
 * The top level of the guess record tree: an event as the group header and its matchups, each a
 * ChildEntity holding its bets, as the children.
 */
public class ParentEntity {
    private GuessRecordBean.DataEntity groupName;
    private ArrayList<ChildEntity> childs;

    public GuessRecordBean.DataEntity getGroupName() {
        return groupName;
    }

    public void setGroupName(GuessRecordBean.DataEntity groupName) {
        this.groupName = groupName;
    }

    public ArrayList<ChildEntity> getChilds() {
        return childs;
    }

    public void setChilds(ArrayList<ChildEntity> childs) {
        this.childs = childs;
    }
}
