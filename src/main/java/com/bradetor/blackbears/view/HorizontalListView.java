/*
 * Keeps one child view per visible adapter item and places them by a horizontal scroll offset.
 * Drags and flings only change the target offset mNextX. onLayout then shifts the children by its
 * difference from mCurrentX, drops items that went off screen into per-type queues, and fills the
 * gaps with adapter views, reusing queued ones. The right limit mMaxX stays open until the last
 * item has been placed.
 */
package com.bradetor.blackbears.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A list that shows its adapter's items side by side and scrolls sideways by dragging or flinging.
 * Only the items on screen are views; those scrolled off are handed back to the adapter for reuse.
 * A tap on an item goes to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /** Adapter position of the first child view. */
    private int mFirstPosition;
    /** Left edge of the first child, at scroll offset mCurrentX. */
    private int mDisplayOffset;
    /** Scroll offset the children are laid out for, and the one the next layout moves to. */
    private int mCurrentX;
    private int mNextX;
    /** Largest scroll offset; known once the last item has been laid out. */
    private int mMaxX = Integer.MAX_VALUE;
    /** Item to bring to the left edge at the next layout, or -1. */
    private int mPendingPosition = -1;
    private boolean mDataChanged;
    /**
     * One queue of spare views per item view type, indexed by getItemViewType.
     */
    private final List<LinkedList<View>> mRecycled = new ArrayList<>();
    private final Scroller mScroller;
    private final GestureDetector mGesture;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Items may have changed, so the next layout rebuilds its children but keeps the
            // scroll offset.
            mDataChanged = true;
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            reset();
            invalidate();
            requestLayout();
        }
    };

    /**
     * Posted from onLayout to get one more pass, which drives flings and pulls back an offset past
     * a newly found end.
     */
    private final Runnable mRelayout = new Runnable() {
        @Override
        public void run() {
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true makes dispatchTouchEvent claim the down event, so the rest of the
                // gesture reaches this view.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // distanceX is positive as the finger moves left, which raises the offset and
                // moves the items left.
                mNextX += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A rightward fling lowers the offset, hence the negated velocity; while the end
                // is unknown, mMaxX is Integer.MAX_VALUE.
                mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        // Children stay in adapter order, so child index i is position
                        // mFirstPosition + i.
                        int position = mFirstPosition + i;
                        performItemClick(child, position, mAdapter.getItemId(position));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // Pooled views belong to the old adapter's view types.
        mRecycled.clear();
        reset();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /** Scrolls so that the item at position starts at the left edge. */
    @Override
    public void setSelection(int position) {
        scrollTo(position);
    }

    /** Scrolls so that the item at position starts at the left edge, as far as the list reaches. */
    public void scrollTo(int position) {
        // Only recorded here; onLayout clamps it to the last item and does the jump.
        mPendingPosition = position;
        requestLayout();
    }

    /** Drops all item views, whose positions may no longer hold, and scrolls back to the start. */
    private void reset() {
        removeAllViewsInLayout();
        mFirstPosition = 0;
        mDisplayOffset = 0;
        mCurrentX = 0;
        mNextX = 0;
        mMaxX = Integer.MAX_VALUE;
        mScroller.forceFinished(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The wanted height is the first item's height plus vertical padding, capped by an AT_MOST
        // size.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // As tall as the first item.
            int itemHeight = 0;
            if (mAdapter != null && mAdapter.getCount() > 0) {
                View item = mAdapter.getView(0, take(0), this);
                measureItem(item, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = item.getMeasuredHeight();
                // The measured view is pooled, so the first layout can reuse it.
                recycle(0, item);
            }
            int wanted = itemHeight + getPaddingTop() + getPaddingBottom();
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        // The old offset becomes the target after reset, so fill rebuilds from position 0,
        // dropping items that land left of the screen, and the view stays where it was.
        if (mDataChanged) {
            int oldX = mCurrentX;
            reset();
            mNextX = oldX;
            mDataChanged = false;
        }
        if (mPendingPosition >= 0) {
            jumpTo(Math.min(mPendingPosition, mAdapter.getCount() - 1));
            mPendingPosition = -1;
        }
        if (mScroller.computeScrollOffset()) {
            mNextX = mScroller.getCurrX();
        }
        // Both clamps also stop a running fling; mMaxX is Integer.MAX_VALUE until fill reaches the
        // last item.
        if (mNextX <= 0) {
            mNextX = 0;
            mScroller.forceFinished(true);
        }
        if (mNextX >= mMaxX) {
            mNextX = mMaxX;
            mScroller.forceFinished(true);
        }
        // Scrolling from 100 to 130 gives dx = -30, so every child moves 30 pixels left.
        int dx = mCurrentX - mNextX;
        removeHidden(dx);
        fill(dx);
        // removeHidden and fill have already moved mDisplayOffset for the items they dropped or
        // added at the front.
        mDisplayOffset += dx;
        int x = mDisplayOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(x, getPaddingTop(), x + w, getPaddingTop() + child.getMeasuredHeight());
            x += w;
        }
        mCurrentX = mNextX;
        // Another pass is needed while a fling runs, or when fill has just set mMaxX below the
        // offset, so that the next pass clamps back to it.
        if (!mScroller.isFinished() || mCurrentX > mMaxX) {
            post(mRelayout);
        }
    }

    /** Drops all item views and lays out from position, with the widths of the items before it. */
    private void jumpTo(int position) {
        if (position < 0) {
            return;
        }
        // Items before position are fetched, measured and pooled one by one just to sum their
        // widths. That sum becomes the offset, so fill starts at position on the left edge.
        int x = 0;
        for (int i = 0; i < position; i++) {
            View item = mAdapter.getView(i, take(i), this);
            measureItem(item, itemHeightSpec(item));
            x += item.getMeasuredWidth();
            recycle(i, item);
        }
        reset();
        mFirstPosition = position;
        mCurrentX = x;
        mNextX = x;
    }

    private void removeHidden(int dx) {
        View child = getChildAt(0);
        while (child != null && child.getRight() + dx <= 0) {
            // With the first child gone, the front edge moves right by its width.
            mDisplayOffset += child.getMeasuredWidth();
            drop(mFirstPosition, child);
            mFirstPosition++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            drop(mFirstPosition + getChildCount() - 1, child);
            child = getChildAt(getChildCount() - 1);
        }
    }

    /**
     * Adds items on the right, then on the left, until the width is covered. An item that lands
     * wholly off screen, as after a jump, is dropped again at once.
     */
    private void fill(int dx) {
        int count = mAdapter.getCount();
        // Edges are in pre-shift coordinates and are compared after adding dx; with no children,
        // mDisplayOffset marks where the next item starts.
        int edge = getChildCount() > 0 ? getChildAt(getChildCount() - 1).getRight() : mDisplayOffset;
        int next = mFirstPosition + getChildCount();
        while (edge + dx < getWidth() && next < count) {
            View child = addItem(next, -1);
            int w = child.getMeasuredWidth();
            edge += w;
            if (next == count - 1) {
                // The content's right end lies at mCurrentX + edge. With a width of 300, mCurrentX
                // 150 and edge 350 when the last item is added give mMaxX = 150 + 350 - 300 = 200.
                mMaxX = Math.max(0, mCurrentX + edge - getWidth());
            }
            if (edge + dx <= 0) {
                drop(next, child);
                mFirstPosition++;
                mDisplayOffset += w;
            }
            next++;
        }
        edge = getChildCount() > 0 ? getChildAt(0).getLeft() : mDisplayOffset;
        // Earlier items go in at index 0 while the first child's shifted left edge is still right
        // of 0.
        while (edge + dx > 0 && mFirstPosition > 0) {
            mFirstPosition--;
            View child = addItem(mFirstPosition, 0);
            int w = child.getMeasuredWidth();
            edge -= w;
            mDisplayOffset -= w;
            if (edge + dx >= getWidth()) {
                drop(mFirstPosition, child);
            }
        }
    }

    private void drop(int position, View child) {
        recycle(position, child);
        // removeViewInLayout, like addViewInLayout with true in addItem, requests no new layout
        // while onLayout runs.
        removeViewInLayout(child);
    }

    private View addItem(int position, int index) {
        View child = mAdapter.getView(position, take(position), this);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // Without its own parameters, an item takes its natural width and the list's full inner
        // height.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, index, params, true);
        measureItem(child, itemHeightSpec(child));
        return child;
    }

    /**
     * Explicit heights are exact, WRAP_CONTENT is capped by the inner height, and anything else
     * fills it; the inner height is 0 before the first layout.
     */
    private int itemHeightSpec(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        int available = Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom());
        if (params != null && params.height >= 0) {
            return MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        }
        if (params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
    }

    private void measureItem(View child, int heightSpec) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT widths are both unconstrained, so items take their natural
        // width.
        int widthSpec = params != null && params.width >= 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    private View take(int position) {
        int type = mAdapter.getItemViewType(position);
        // null lets the adapter build a new view.
        return type >= 0 && type < mRecycled.size() ? mRecycled.get(type).poll() : null;
    }

    private void recycle(int position, View view) {
        // Positions past the count, as after the data shrank, and negative view types are not
        // pooled.
        if (mAdapter == null || position >= mAdapter.getCount()) {
            return;
        }
        int type = mAdapter.getItemViewType(position);
        if (type < 0) {
            return;
        }
        while (mRecycled.size() <= type) {
            mRecycled.add(new LinkedList<View>());
        }
        mRecycled.get(type).offer(view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // The detector sees every event even when a child handled it, so a drag that starts on a
        // clickable item still scrolls the list.
        return mGesture.onTouchEvent(ev) || handled;
    }
}
