/*
 * Holds a row view that contains a nested RecyclerView, looked up once by its rlv_toutiao_tuijian
 * id so binders can reach it without another lookup.
 */
package com.bradetor.blackbears.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradetor.blackbears.R;

public class TouTiaoTuijianViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;


    public TouTiaoTuijianViewHolder(View itemView) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.rlv_toutiao_tuijian);
    }
}
