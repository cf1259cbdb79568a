/*
 * Makes a square bitmap whose side is the source's shorter side, takes it from Glide's pool when
 * one is free, and has MakeRoundCornerUtils.drawCircle paint the source into it.
 */
package com.bradetor.blackbears.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.bradetor.blackbears.utils.MakeRoundCornerUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/** A Glide transformation that crops a picture to a circle, as for head portraits. */
public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        } else {
            // A pooled bitmap may still hold an earlier picture, so it is cleared to transparent
            // first.
            result.eraseColor(0);
        }
        MakeRoundCornerUtils.drawCircle(toTransform, result, size);
        return result;
    }

    @Override
    public String getId() {
        // Glide keys cached results on this id, so all instances count as one transformation.
        return getClass().getName();
    }
}
