/*
 * Draws a filled dot in the top right corner after the children are drawn, so the dot sits above
 * them. showCirclePointBadge and hiddenBadge each set one flag and request a redraw.
 */
package com.bradetor.common.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout that can show a red dot badge at its top right corner, over its children. */
public class BGABadgeRelativeLayout extends RelativeLayout {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private boolean showBadge;

    public BGABadgeRelativeLayout(Context context) {
        this(context, null);
    }

    public BGABadgeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(0xFFF44336);
        // The radius is 4dp converted to pixels: at density 3 it is 12px.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void showCirclePointBadge() {
        showBadge = true;
        invalidate();
    }

    public void hiddenBadge() {
        showBadge = false;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showBadge) {
            // The centre is set in from the top and right edges by the radius plus one pixel, so
            // the whole dot stays inside the view's bounds.
            canvas.drawCircle(getWidth() - radius - 1, radius + 1, radius, badgePaint);
        }
    }
}
