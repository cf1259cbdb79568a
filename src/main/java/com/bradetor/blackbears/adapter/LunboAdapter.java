package com.bradetor.blackbears.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class LunboAdapter extends PagerAdapter {

    private final List<ImageView> imageList;


    public LunboAdapter(List<ImageView> imageList) {
        this.imageList = imageList;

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
        View child = imageList.get(position % imageList.size());
        // A view can have only one parent, so it is detached before being added again. Otherwise
        // addView throws IllegalStateException.
        if (child.getParent() != null) {
            ((ViewPager) view).removeView(child);
        }

        view.addView(imageList.get(position % imageList.size()));

        return imageList.get(position % imageList.size());
    }
}
