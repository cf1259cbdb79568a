/*
 * A plain RecyclerView holder that only passes the item view to its superclass.
 */
package com.bradetor.blackbears.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View view) {
        super(view);
    }

}
