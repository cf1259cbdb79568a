// Stand-in for XRecyclerView's ArrowRefreshHeader (com.jcodecraeer.xrecyclerview), which no registry
// serves: the pull-to-refresh row XRecyclerView keeps above its rows, built in code. Its height
// follows the drag; an arrow and a line of text tell whether releasing will refresh.
package com.jcodecraeer.xrecyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Built in code with a text arrow and the platform spinner; unlike XRecyclerView's own header, it
 * keeps no time of the last refresh and shows none, and it has no setter for the arrow image or
 * the spinner style.
 */
public class ArrowRefreshHeader extends LinearLayout {
    static final int STATE_NORMAL = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;
    static final int STATE_DONE = 3;

    private final boolean showArrow;
    private final int contentHeight;
    private final TextView arrow;
    private final ProgressBar progress;
    private final TextView status;
    private int state = -1;
    private ValueAnimator animator;

    /** showArrow: whether the arrow shows beside the text while pulling. */
    public ArrowRefreshHeader(Context context, boolean showArrow) {
        super(context);
        this.showArrow = showArrow;
        float density = getResources().getDisplayMetrics().density;
        contentHeight = (int) (60 * density);
        setOrientation(VERTICAL);
        // Bottom gravity: while the row is shorter than its content, the content's lower part shows.
        setGravity(Gravity.BOTTOM);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        arrow = new TextView(context);
        arrow.setText("\u2193");
        arrow.setTextSize(20);
        content.addView(arrow);
        int size = (int) (24 * density);
        progress = new ProgressBar(context);
        content.addView(progress, new LayoutParams(size, size));
        status = new TextView(context);
        LayoutParams statusParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        statusParams.leftMargin = (int) (8 * density);
        content.addView(status, statusParams);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    int getVisibleHeight() {
        return getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    private void setState(int newState) {
        if (newState == state) {
            return;
        }
        state = newState;
        arrow.setVisibility(showArrow && newState <= STATE_RELEASE_TO_REFRESH ? VISIBLE : GONE);
        arrow.setRotation(newState == STATE_RELEASE_TO_REFRESH ? 180 : 0);
        progress.setVisibility(newState == STATE_REFRESHING ? VISIBLE : GONE);
        switch (newState) {
            case STATE_RELEASE_TO_REFRESH:
                status.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                status.setText("正在刷新...");
                break;
            case STATE_DONE:
                status.setText("刷新完成");
                break;
            default:
                status.setText("下拉刷新");
        }
    }

    /** Grows or shrinks the row by a drag step. */
    void onMove(float delta) {
        if (state == STATE_DONE || (getVisibleHeight() <= 0 && delta <= 0)) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        setVisibleHeight(getVisibleHeight() + (int) delta);
        if (state <= STATE_RELEASE_TO_REFRESH) {
            setState(getVisibleHeight() > contentHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
        }
    }

    /** At the end of a drag: starts refreshing when pulled far enough and says so. */
    boolean releaseAction() {
        if (getVisibleHeight() <= 0 || state == STATE_DONE) {
            return false;
        }
        boolean started = false;
        if (getVisibleHeight() > contentHeight && state < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            started = true;
        }
        animateTo(state == STATE_REFRESHING ? contentHeight : 0, false);
        return started;
    }

    void refreshComplete() {
        if (state != STATE_REFRESHING) {
            return;
        }
        setState(STATE_DONE);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateTo(0, true);
            }
        }, 300);
    }

    private void animateTo(int height, final boolean thenReset) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getVisibleHeight(), height).setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        if (thenReset) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibleHeight(0);
                    setState(STATE_NORMAL);
                }
            });
        }
        animator.start();
    }
}
