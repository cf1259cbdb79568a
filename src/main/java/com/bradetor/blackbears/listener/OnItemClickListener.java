/*
 * Callbacks for a list item tap and for a load-more tap.
 */
package com.bradetor.blackbears.listener;

import android.widget.ListView;

public interface OnItemClickListener {
    void onItemClick(int position, int id);
    void onItemLoadMoreClick(ListView listView, int position);
}
