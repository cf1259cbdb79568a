/*
 * Feeds an expandable list from a list of ChildEntity, where each entry gives a bout as its group
 * and that bout's bets as its children. Group rows show the bout's order and title; child rows
 * show the backed player, the gold and the bet time.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.GuessRecordBean;
import com.bradetor.blackbears.utils.ChildEntity;

import java.util.List;

/**
 * The inner level of the guess record tree: one group per match, its bets as the children.
 */
public class TreeViewAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    /**
     * Held as passed in, not copied. A null list gives zero groups, and the group and child
     * getters read from it by position.
     */
    private final List<ChildEntity> mChilds;

    public TreeViewAdapter(Context context, List<ChildEntity> childs) {
        mContext = context;
        mChilds = childs;
    }

    @Override
    public int getGroupCount() {
        return mChilds == null ? 0 : mChilds.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose bet list is null counts as having no children, so expanding it shows
        // nothing.
        List<GuessRecordBean.DataEntity.DuizhenEntity.BetEntity> bets = mChilds.get(groupPosition).getChildNames();
        return bets == null ? 0 : bets.size();
    }

    @Override
    public ChildEntity getGroup(int groupPosition) {
        return mChilds.get(groupPosition);
    }

    @Override
    public GuessRecordBean.DataEntity.DuizhenEntity.BetEntity getChild(int groupPosition, int childPosition) {
        // childPosition must lie within that group's bet list; the list only asks for positions
        // below getChildrenCount.
        return mChilds.get(groupPosition).getChildNames().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; because hasStableIds returns false, the list does not rely on
        // them to match rows across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row already holds the group layout and is reused as is; only the title text
        // is reset.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_guess_record_duizhen, null);
        }
        GuessRecordBean.DataEntity.DuizhenEntity duizhen = mChilds.get(groupPosition).getGroupName();
        // For example, vs_order "3" gives "-第3场- " before the title.
        ((TextView) convertView.findViewById(R.id.tv_title)).setText("-第" + duizhen.getVs_order() + "场- " + duizhen.getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_guess_record_bet, null);
        }
        // For example, a bet with bet_player_name "A" and gold "200" shows "A胜" and "200金币", plus
        // the formatted bet time.
        GuessRecordBean.DataEntity.DuizhenEntity.BetEntity bet = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bet.getBet_player_name() + "胜");
        ((TextView) convertView.findViewById(R.id.tv_gold)).setText(bet.getGold() + "金币");
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bet.getBet_time_format());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on bet rows reach a child-click listener.
        return true;
    }
}
