package com.bradetor.blackbears.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class LunboAdapter extends PagerAdapter {

    private final List<ImageView> imageList;
    /** With two images the pages on both sides of the current one show the same image: copies. */
    private final List<ImageView> copies = new ArrayList<>();


    public LunboAdapter(List<ImageView> imageList) {
        this.imageList = imageList;
        if (imageList.size() == 2) {
            for (ImageView image : imageList) {
                ImageView copy = new ImageView(image.getContext());
                copy.setScaleType(image.getScaleType());
                copies.add(copy);
            }
        }
    }

    /**
     * With one image or none the count is the list size, so it does not wrap. Otherwise the huge
     * count gives an endless loop.
     */
    @Override
    public int getCount() {
        if (imageList.size() <= 1) {
            return imageList.size();
        } else {
            return 10000000;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {


        return view == object;
    }

    /**
     * Pages are never removed here. A view is detached only when instantiateItem reuses it.
     */
    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
//获取原来的父亲对象
        ViewGroup parent = (ViewGroup) view.getParent();
        // The position wraps by list size, e.g. 3 images and position 7 give image 1.
        ImageView child = imageList.get(position % imageList.size());
        // Every other round of two images uses the copies, so both sides have a page.
        if (!copies.isEmpty() && position / 2 % 2 == 1) {
            copies.get(position % 2).setImageDrawable(child.getDrawable());
            child = copies.get(position % 2);
        }
        // A view can have only one parent, so it is detached before being added again. Otherwise
        // addView throws IllegalStateException.
        if (child.getParent() != null) {
            ((ViewPager) view).removeView(child);
        }

        view.addView(child);

        return child;
    }
}
