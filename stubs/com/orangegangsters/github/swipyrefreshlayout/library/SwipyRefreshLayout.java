// Stand-in for SwipyRefreshLayout (com.orangegangsters.github.swipyrefreshlayout), which no registry
// serves: the support library's SwipeRefreshLayout pulled from the bottom, the one direction its
// caller uses. Dragging up past 64dp when its child can scroll no further down shows the spinner at
// the bottom and calls the listener with BOTTOM; setRefreshing(false) hides the spinner.
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipyRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private final int triggerDistance;
    private final int spinnerMargin;
    private OnRefreshListener listener;
    private View target;
    private float downY;
    private boolean pulling;

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        triggerDistance = (int) (64 * density);
        spinnerMargin = (int) (16 * density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Keeps the inherited pull from the top from ever starting. */
    @Override
    public boolean canChildScrollUp() {
        return true;
    }

    /** Keeps the scrolling child: the spinner is added first, the inflated child after it. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        target = getChildAt(getChildCount() - 1);
    }

    private boolean childAtBottom() {
        return target != null && !target.canScrollVertically(1);
    }

    private boolean canPull() {
        return isEnabled() && !isRefreshing() && childAtBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && downY - ev.getY() > touchSlop && canPull()) {
                    pulling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
            default:
                break;
        }
        return pulling || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && downY - ev.getY() > touchSlop && canPull()) {
                    pulling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling && downY - ev.getY() > triggerDistance && canPull()) {
                    refreshFromBottom();
                }
                pulling = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void refreshFromBottom() {
        int top = getHeight() - getProgressCircleDiameter() - spinnerMargin;
        setProgressViewOffset(false, top, top);
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        }
    }
}
