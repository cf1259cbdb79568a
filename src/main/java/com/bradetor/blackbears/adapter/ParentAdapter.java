/*
 * Builds the two-level guess record view from a list of ParentEntity, each holding one event's
 * GuessRecordBean.DataEntity and its matches. The outer list asks getGroupView for the event
 * header and getChildView for the single child row. That row is a new TreeView fed by
 * TreeViewAdapter with the event's matches. Taps inside the inner list are caught in getChildView
 * and forwarded, with the outer position added, to the one listener set through
 * setOnChildTreeViewClickListener.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.GuessRecordBean;
import com.bradetor.blackbears.utils.ParentEntity;

import java.util.List;

/**
 * The outer level of the guess record tree: one group per event. An expanded event holds a single
 * child, an inner ExpandableListView of its matches (TreeViewAdapter), whose children are the bets.
 * A tap on a bet reports the event, match and bet positions.
 */
public class ParentAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private final List<ParentEntity> mParents;
    /**
     * Optional; while it is null, taps on bets are still consumed but reported nowhere.
     */
    private OnChildTreeViewClickListener mTreeViewClickListener;

    public ParentAdapter(Context context, List<ParentEntity> parents) {
        mContext = context;
        mParents = parents;
    }

    public void setOnChildTreeViewClickListener(OnChildTreeViewClickListener treeViewClickListener) {
        mTreeViewClickListener = treeViewClickListener;
    }

    @Override
    public int getGroupCount() {
        return mParents == null ? 0 : mParents.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one, even for an event with no matches: the child is the whole inner list, which
        // then shows empty.
        return 1;
    }

    @Override
    public ParentEntity getGroup(int groupPosition) {
        return mParents.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored because the only child is the event's whole match list.
        return mParents.get(groupPosition).getChilds();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // childPosition is always 0 here, so every child id is 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_guess_record_parent, null);
        }
        // The group's entity supplies the event name and its formatted start time.
        GuessRecordBean.DataEntity saicheng = mParents.get(groupPosition).getGroupName();
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(saicheng.getSaicheng_name());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(saicheng.getStart_time_format());
        return convertView;
    }

    @Override
    public View getChildView(final int parentPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh inner list each time, so the matches it shows always belong to this event.
        TreeView treeView = new TreeView(mContext);
        // AbsListView.LayoutParams because the view becomes a row of the outer list; it takes full
        // width, and its height comes from TreeView.onMeasure.
        treeView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        treeView.setAdapter(new TreeViewAdapter(mContext, mParents.get(parentPosition).getChilds()));
        treeView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (mTreeViewClickListener != null) {
                    mTreeViewClickListener.onClickPosition(parentPosition, groupPosition, childPosition);
                }
                // Returning true marks the tap as handled, whether or not a listener is set.
                return true;
            }
        });
        return treeView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface OnChildTreeViewClickListener {
        void onClickPosition(int parentPosition, int groupPosition, int childPosition);
    }

    /**
     * An inner list that takes the height of all its rows, so the outer row shows it whole.
     */
    static class TreeView extends ExpandableListView {
        TreeView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // AT_MOST with Integer.MAX_VALUE >> 2 (536870911, that is 2^29 - 1) sets a bound far
            // above any screen that still fits the 30 size bits of a MeasureSpec. The list
            // therefore measures every row and reports their sum, not a one-row height inside the
            // scrolling outer list.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }
}
