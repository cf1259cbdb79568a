/*
 * Builds a bottom popup from the same share_pop layout as CustomShareBoard but leaves the share
 * actions to the caller. The three target rows get the listener passed in. The popup itself only
 * handles sizing, animation, background and closing on a tap outside the panel.
 */
package com.bradetor.blackbears.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bradetor.blackbears.R;

public class SelectPicPopupWindow extends PopupWindow {

    private LinearLayout ll_share;
    private LinearLayout ll_share_friend;
    private LinearLayout ll_share_wetquan;
    private LinearLayout ll_share_shoucang;

    private View mMenuView;

    @SuppressWarnings("deprecation")
    public SelectPicPopupWindow(Activity context, OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.share_pop, null);
        ll_share = (LinearLayout) mMenuView.findViewById(R.id.ll_share);
        ll_share_friend = (LinearLayout) mMenuView.findViewById(R.id.ll_share_friend);
        ll_share_wetquan = (LinearLayout) mMenuView.findViewById(R.id.ll_share_wetquan);
        ll_share_shoucang = (LinearLayout) mMenuView.findViewById(R.id.ll_share_shoucang);

        ll_share_friend.setOnClickListener(itemsOnClick);
        ll_share_wetquan.setOnClickListener(itemsOnClick);
        ll_share_shoucang.setOnClickListener(itemsOnClick);

        //设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(LayoutParams.FILL_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new OnTouchListener() {

            // The root view covers more than the panel. Lifting a finger above the top of
            // pop_layout closes the popup. Returning true lets the root consume the touches it
            // receives.
            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }
}
