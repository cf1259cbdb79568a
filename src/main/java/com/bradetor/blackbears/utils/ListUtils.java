package com.bradetor.blackbears.utils;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/** Sizes an ExpandableListView to all its shown rows, for a list inside a ScrollView. */
public class ListUtils {

    /** Sets the height for all groups with groupPosition open and the others as they are. */
    public static void setExpandedListViewHeightBasedOnChildren(ExpandableListView listView, int groupPosition) {
        setGroupsHeight(listView, groupPosition, true);
    }

    /** Sets the height for all groups with groupPosition closed and the others as they are. */
    public static void setCollapseListViewHeightBasedOnChildren(ExpandableListView listView, int groupPosition) {
        setGroupsHeight(listView, groupPosition, false);
    }

    /** Sets the height to the rows the list shows now: every group and the children of open ones. */
    public static void setListViewHeight(ExpandableListView listView) {
        listviewUtils.setListViewHeightBasedOnChildren(listView);
    }

    private static void setGroupsHeight(ExpandableListView listView, int groupPosition, boolean expanded) {
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = listviewUtils.rowWidthSpec(listView);
        int height = 0;
        int rows = 0;
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            boolean open = g == groupPosition ? expanded : listView.isGroupExpanded(g);
            height += listviewUtils.rowHeight(adapter.getGroupView(g, open, null, listView), widthSpec);
            rows++;
            if (open) {
                int children = adapter.getChildrenCount(g);
                for (int c = 0; c < children; c++) {
                    height += listviewUtils.rowHeight(adapter.getChildView(g, c, c == children - 1, null, listView), widthSpec);
                    rows++;
                }
            }
        }
        height += listView.getDividerHeight() * Math.max(0, rows - 1);
        listviewUtils.setHeight(listView, height);
    }
}
