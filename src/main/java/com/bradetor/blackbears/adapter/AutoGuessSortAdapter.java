/*
 * Feeds a RecyclerView with an endless, repeating strip of round user avatars taken from one
 * ZaiXianUser response. The item count is reported as Integer.MAX_VALUE, and each bound position
 * wraps back onto the avatar list with a modulo, so scrolling cycles through the same heads.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.ZaiXianUser;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.view.RoundImageView;

public class AutoGuessSortAdapter extends RecyclerView.Adapter<AutoGuessSortAdapter.MyViewHolder> {

    private final Context mContext;
    private final ZaiXianUser mData;

    public AutoGuessSortAdapter(Context ctx, ZaiXianUser dataBean){

        this.mContext = ctx;
        this.mData = dataBean;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_jingcaipaihang, null, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        MyViewHolder myViewHolder = holder;
        // The position wraps by the list size: with 3 users, position 7 shows user 1 (7 % 3). The
        // data list must be non-empty.
        ImageUtils.getPic(mData.getData().get(position%mData.getData().size()).getHead_url(), myViewHolder.iv_bet_logo,  mContext);
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RoundImageView iv_bet_logo;

        public MyViewHolder(View itemView) {
            super(itemView);

            iv_bet_logo = (RoundImageView) itemView.findViewById(R.id.iv_bet_logo);
        }
    }
}
