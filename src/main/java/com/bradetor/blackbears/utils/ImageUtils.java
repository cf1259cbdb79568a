package com.bradetor.blackbears.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bradetor.blackbears.view.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Image loading with Glide: plain and round pictures into ImageViews, and GIFs or bitmaps into a
 * caller's target.
 */
public class ImageUtils {

    /** Shown while a picture loads and when it fails. */
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#E6E6E6");

    public static void getPic(String url, ImageView imageView, Context context) {
        Glide.with(context)
                .load(url)
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /** Loads the picture cropped to a circle, as for head portraits. */
    public static void getCirclePic(String url, ImageView imageView, Context context) {
        Glide.with(context)
                .load(url)
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }

    public static void getGifPic(String url, int placeholder, Context context, SimpleTarget<GifDrawable> target) {
        Glide.with(context)
                .load(url)
                .asGif()
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(target);
    }

    public static void getBitmapPic(String url, int placeholder, Context context, SimpleTarget<Bitmap> target) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target);
    }

    /** A round copy of the bitmap: its centred square, cut to a circle. */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        return MakeRoundCornerUtils.makeRoundCorner(bitmap);
    }
}
