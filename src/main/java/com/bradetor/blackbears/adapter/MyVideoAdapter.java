/*
 * Shows a match's video list from SaishiSaichengVideoBean entries: image, name, play count and
 * duration per row. The list is held by reference. clear() empties it in place and redraws, and
 * getItemCount reads its size live. Row taps go to MyOnClickListener with the row view and bound
 * position when a listener has been set.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.SaishiSaichengVideoBean;
import com.bradetor.blackbears.utils.ImageUtils;

import java.util.List;

/**
 * Description:赛事详情ListView的适配器
 */
public class MyVideoAdapter extends RecyclerView.Adapter<MyVideoAdapter.ViewHolder> {
    private final Context context;
    /**
     * Shared with the caller, so clear() also empties the caller's list.
     */
    private final List<SaishiSaichengVideoBean.DataBean> videoList;

    public MyVideoAdapter(List<SaishiSaichengVideoBean.DataBean> videoList, Context context) {
        this.context = context;
        this.videoList = videoList;


    }

    @Override
    public MyVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.video_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyVideoAdapter.ViewHolder holder, final int position) {
        // Each field is read from the same entry at this position; the image is loaded through
        // ImageUtils into video_pic.
        ImageUtils.getPic(videoList.get(position).getImg(), holder.video_pic, context);
        holder.video_title.setText(videoList.get(position).getName());
        holder.tv_look_num.setText(videoList.get(position).getBofangliang());
        holder.tv_shichang.setText(videoList.get(position).getShichang());
        // A null myOnClickListener makes taps do nothing rather than fail.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnClickListener != null) {
                    myOnClickListener.onClickListener(holder.rl_item, position);
                }


            }
        });


    }

    /**
     * Empties the shared list and redraws every row, after which getItemCount returns 0.
     */
    public void clear() {
        videoList.clear();
        notifyDataSetChanged();
    }


    /**
     * The id is the position itself, so an item's id changes when items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView video_pic;
        public TextView video_title;
        public TextView tv_look_num;
        public TextView tv_shichang;
        public RelativeLayout rl_item;


        public ViewHolder(View view) {
            super(view);
            video_pic = (ImageView) view.findViewById(R.id.video_pic);
            video_title = (TextView) view.findViewById(R.id.video_title);
            tv_look_num = (TextView) view.findViewById(R.id.tv_look_num);
            tv_shichang = (TextView) view.findViewById(R.id.tv_shichang);
            rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
        }
    }


    //自定义点击事件
    public MyOnClickListener myOnClickListener;


    /**
     * Can be set or replaced at any time, because each click reads the field when it happens.
     */
    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public interface MyOnClickListener {
        void onClickListener(View view, int position);
    }
}
