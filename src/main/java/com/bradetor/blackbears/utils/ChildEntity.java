/*
 * Holds one match entry, the bets placed on it and an int color, with plain getters and setters.
 * Nothing is copied or checked. getChildNames returns the same list that was stored, and each
 * field stays null or zero until it is set.
 */
package com.bradetor.blackbears.utils;

import com.bradetor.blackbears.bean.GuessRecordBean;

import java.util.ArrayList;

public class ChildEntity {
    private int groupColor;
    private GuessRecordBean.DataEntity.DuizhenEntity groupName;
    private ArrayList<GuessRecordBean.DataEntity.DuizhenEntity.BetEntity> childNames;

    public int getGroupColor() {
        return groupColor;
    }

    public GuessRecordBean.DataEntity.DuizhenEntity getGroupName() {
        return groupName;
    }

    public ArrayList<GuessRecordBean.DataEntity.DuizhenEntity.BetEntity> getChildNames() {
        return childNames;
    }

    public void setGroupColor(int groupColor) {
        this.groupColor = groupColor;
    }

    public void setGroupName(GuessRecordBean.DataEntity.DuizhenEntity groupName) {
        this.groupName = groupName;
    }

    public void setChildNames(ArrayList<GuessRecordBean.DataEntity.DuizhenEntity.BetEntity> childNames) {
        this.childNames = childNames;
    }
}
