/*
 * Wraps a row view that holds a Banner, found once by its banner id at creation so binders can
 * configure it directly.
 */
package com.bradetor.blackbears.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradetor.blackbears.R;
import com.youth.banner.Banner;

public class TouTiaoBannerViewHolder extends RecyclerView.ViewHolder {

    public  Banner banner;

    public TouTiaoBannerViewHolder(View itemView) {
        super(itemView);
        banner = (Banner) itemView.findViewById(R.id.banner);
    }
}
