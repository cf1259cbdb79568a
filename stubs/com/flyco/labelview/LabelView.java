// Stand-in for FlycoLabelView (com.flyco.labelview), which no registry serves: a view that draws a
// diagonal band across its top-left corner with a short text on it.
package com.flyco.labelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class LabelView extends View {
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private String text = "";

    public LabelView(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to View and none is read, so the text, the red band and the top-left
     * corner can't be set from XML, unlike FlycoLabelView, whose own attributes set them.
     */
    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(Color.parseColor("#D32F2F"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        // The band lies between the lines x + y = near and x + y = far.
        float near = size * 0.45f;
        float far = size * 0.95f;
        band.reset();
        band.moveTo(near, 0);
        band.lineTo(far, 0);
        band.lineTo(0, far);
        band.lineTo(0, near);
        band.close();
        canvas.drawPath(band, bandPaint);

        float thickness = (far - near) / 1.4142f;
        float length = (near + far) / 2 * 1.4142f;
        textPaint.setTextSize(thickness * 0.6f);
        float textWidth = textPaint.measureText(text);
        if (textWidth > length * 0.8f) {
            textPaint.setTextSize(textPaint.getTextSize() * length * 0.8f / textWidth);
        }
        float center = (near + far) / 4;
        canvas.save();
        canvas.rotate(-45, center, center);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, center, center - (fm.ascent + fm.descent) / 2, textPaint);
        canvas.restore();
    }
}
