// Stand-in for DropDownMenu (com.yyydjk.library), which no registry serves: a row of header tabs
// over a content view; tapping a tab drops its view down over the content, one at a time, behind
// which a dimmed mask closes the menu when tapped.
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int OPEN_COLOR = Color.parseColor("#D35400");

    private final LinearLayout tabBar;
    private final FrameLayout container;
    private final View mask;
    private final FrameLayout popupLayout;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<String> tabTexts = new ArrayList<>();
    /** Index of the open tab, or -1 when the menu is closed. */
    private int current = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        // This stub reads none of the layout's XML attributes and uses fixed colours and sizes,
        // whereas the library takes its colours, icons, text size and menu height from attributes
        // set in the layout.
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DDDDDD"));
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        container = new FrameLayout(context);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mask = new View(context);
        mask.setBackgroundColor(Color.parseColor("#88000000"));
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // The drop-down takes at most 60% of the height below the tabs, so the mask stays visible.
        popupLayout = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = (int) (MeasureSpec.getSize(heightMeasureSpec) * 0.6f);
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST));
            }
        };
        popupLayout.setBackgroundColor(Color.WHITE);
        popupLayout.setVisibility(GONE);
    }

    /** Tab texts and drop-down views are paired by index; content fills the space below the tabs. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        closeMenu();
        tabBar.removeAllViews();
        tabs.clear();
        this.tabTexts.clear();
        container.removeAllViews();
        popupLayout.removeAllViews();
        // Unlike the library, which throws an IllegalArgumentException when the two lists differ
        // in size, this stub pairs only the first entries up to the shorter list's size and drops
        // the rest.
        int count = Math.min(tabTexts.size(), popupViews.size());
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current == index) {
                        closeMenu();
                    } else {
                        openMenu(index);
                    }
                }
            });
            tabBar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
            this.tabTexts.add(tabTexts.get(i));
            View popup = popupViews.get(i);
            popup.setVisibility(GONE);
            popupLayout.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            showTab(i);
        }
        container.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(popupLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Sets the text of the open tab; does nothing while the menu is closed. */
    public void setTabText(String text) {
        if (current >= 0) {
            tabTexts.set(current, text);
            showTab(current);
        }
    }

    public void closeMenu() {
        if (current < 0) {
            return;
        }
        int closed = current;
        current = -1;
        // Views are hidden at once here, where the library animates the drop-down and the mask
        // out.
        popupLayout.getChildAt(closed).setVisibility(GONE);
        popupLayout.setVisibility(GONE);
        mask.setVisibility(GONE);
        showTab(closed);
    }

    private void openMenu(int index) {
        closeMenu();
        current = index;
        popupLayout.getChildAt(index).setVisibility(VISIBLE);
        popupLayout.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
        showTab(index);
    }

    private void showTab(int index) {
        boolean open = index == current;
        TextView tab = tabs.get(index);
        // The open or closed state is shown by arrow characters added to the text, where the
        // library shows it with icons beside the tab text.
        tab.setText(tabTexts.get(index) + (open ? " ▲" : " ▼"));
        tab.setTextColor(open ? OPEN_COLOR : TEXT_COLOR);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
