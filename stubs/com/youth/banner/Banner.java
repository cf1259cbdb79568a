// Stand-in for the Banner library (com.youth.banner), which no registry serves: a ViewPager of
// images that loops and turns pages on a timer, loads each image through the caller's ImageLoader,
// shows page dots (and the page's title under style 5), and reports taps counting from 1.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final int STYLE_DOTS = 1;
    private static final int STYLE_DOTS_TITLE = 5;

    private final ViewPager viewPager;
    private final LinearLayout bar;
    private final TextView titleView;
    private final LinearLayout dots;
    private final float density;
    private int bannerStyle = STYLE_DOTS;
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private OnBannerClickListener bannerClickListener;
    private List<Object> shown = new ArrayList<>();
    private List<String> shownTitles = new ArrayList<>();

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (shown.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * density);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        dots = new LinearLayout(context);
        bar.addView(dots);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showIndicator(toIndex(page));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The first and last pages repeat the last and first images: on them the pager
                // jumps to the page that holds the same image, so the loop has no end.
                int count = shown.size();
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 1) {
                    int page = viewPager.getCurrentItem();
                    if (page == 0) {
                        viewPager.setCurrentItem(count, false);
                    } else if (page == count + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    /** 1: page dots; 5: dots with the page title on a dark bar; any other value: neither. */
    public void setBannerStyle(int bannerStyle) {
        // The library also has number indicators and other title layouts under styles 2 to 4; this
        // stub shows no bar at all for those values.
        this.bannerStyle = bannerStyle;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Unlike the library, whose setters return the banner so calls can be chained, the setters
     * here return nothing.
     */
    public void setImages(List<?> images) {
        this.images = images;
    }

    public void setBannerTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setBannerAnimation(Transformer transformer) {
        viewPager.setPageTransformer(true, transformer);
    }

    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Milliseconds each page stays before the next one. */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        bannerClickListener = listener;
    }

    /** Shows the images given so far, from the first one. */
    public void start() {
        stopAutoPlay();
        shown = images == null ? new ArrayList<>() : new ArrayList<Object>(images);
        shownTitles = titles == null ? new ArrayList<String>() : new ArrayList<>(titles);
        dots.removeAllViews();
        int size = (int) (8 * density);
        for (int i = 0; i < shown.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            dots.addView(new View(getContext()), lp);
        }
        boolean withTitle = bannerStyle == STYLE_DOTS_TITLE;
        bar.setVisibility(!shown.isEmpty() && (withTitle || bannerStyle == STYLE_DOTS) ? VISIBLE : GONE);
        bar.setBackgroundColor(withTitle ? 0x88000000 : Color.TRANSPARENT);
        titleView.setVisibility(withTitle ? VISIBLE : GONE);
        bar.setGravity(withTitle ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
        viewPager.setAdapter(new ImagePagerAdapter());
        if (shown.size() > 1) {
            viewPager.setCurrentItem(1, false);
        }
        showIndicator(0);
        startAutoPlay();
    }

    /** The image index a pager page shows. */
    private int toIndex(int page) {
        int count = shown.size();
        return count > 1 ? (page - 1 + count) % count : 0;
    }

    private void showIndicator(int index) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == index ? Color.WHITE : 0xFF888888);
            dots.getChildAt(i).setBackground(dot);
        }
        titleView.setText(index < shownTitles.size() ? shownTitles.get(index) : "");
    }

    private void startAutoPlay() {
        removeCallbacks(nextPage);
        if (autoPlay && shown.size() > 1) {
            postDelayed(nextPage, delayTime);
        }
    }

    private void stopAutoPlay() {
        removeCallbacks(nextPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No page turns by itself while a finger is on the banner.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return shown.size() > 1 ? shown.size() + 2 : shown.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int page) {
            final int index = toIndex(page);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), shown.get(index), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a banner listener the tap goes to the banner's own click listener.
                    if (bannerClickListener != null) {
                        bannerClickListener.OnBannerClick(index + 1);
                    } else {
                        performClick();
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int page, Object object) {
            container.removeView((View) object);
        }
    }
}
