/*
 * Shows a list of picture urls in a ViewPager, one ImageView per page, built and cleared by an
 * inner adapter that reads the activity's urls and imageSize. startImagePagerActivity packs the
 * urls, start index and tapped size into extras, and onCreate unpacks them before it sets up the
 * pager. A page-change listener and a direct call after setup keep the "n/total" text in step with
 * the page shown.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen, one per page, starting at a given one; "n/total" tells where the
 * user is, and a tap on a picture closes the screen. While a picture loads, a grey box shaped
 * like the view that was tapped stands in its place.
 */
public class ImagePagerActivity extends Activity {

    /**
     * Extra keys shared by startImagePagerActivity, which writes them, and onCreate, which reads
     * them.
     */
    private static final String EXTRA_IMAGE_URLS = "image_urls";
    private static final String EXTRA_IMAGE_INDEX = "image_index";
    private static final String EXTRA_IMAGE_SIZE = "image_size";

    private List<String> urls;
    /**
     * May be null when the caller passed none; the placeholder then keeps its own size.
     */
    private ImageSize imageSize;
    private TextView indicator;

    /**
     * The size in pixels of the view the user tapped to open the pictures.
     */
    public static class ImageSize implements Serializable {
        private final int width;
        private final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * Opens the pictures at urls (null counts as none) on the one at position.
     */
    public static void startImagePagerActivity(Context context, List<String> urls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // Copied into an ArrayList because putStringArrayListExtra takes only that type; a null
        // list becomes an empty one.
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, urls == null ? new ArrayList<String>() : new ArrayList<>(urls));
        intent.putExtra(EXTRA_IMAGE_INDEX, position);
        intent.putExtra(EXTRA_IMAGE_SIZE, imageSize);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before setContentView adds content to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);

        urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        if (urls == null) {
            urls = new ArrayList<>();
        }
        imageSize = (ImageSize) getIntent().getSerializableExtra(EXTRA_IMAGE_SIZE);
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);

        indicator = (TextView) findViewById(R.id.indicator);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // An index outside 1 to size−1 leaves the pager on page 0. For example, 5 with three urls
        // opens the first picture.
        if (index > 0 && index < urls.size()) {
            pager.setCurrentItem(index);
        }
        // Called directly because the listener does not fire for the page the pager starts on.
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        if (urls.isEmpty()) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
            // Shown one-based: position 0 of three urls reads "1/3".
            indicator.setText((position + 1) + "/" + urls.size());
        }
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's ImageView itself as the key, so identity is the
            // match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setColor(getResources().getColor(R.color.data_pic_bg));
            // The placeholder takes the tapped view's size only when both sides are positive; a
            // zero or missing size leaves it unsized.
            if (imageSize != null && imageSize.getWidth() > 0 && imageSize.getHeight() > 0) {
                placeholder.setSize(imageSize.getWidth(), imageSize.getHeight());
            }
            Glide.with(ImagePagerActivity.this).load(urls.get(position)).placeholder(placeholder).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Cancels any load still running for this view before the page is removed.
            Glide.clear(view);
            container.removeView(view);
        }
    }
}
