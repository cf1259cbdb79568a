/*
 * Binds community posts from QuanziBankuaiList.DataEntity into RecyclerView rows inflated from
 * community_item, with one ViewHolder per row caching its sixteen child views. Each bind copies
 * the author, time and counters into text views and loads the avatar through ImageUtils. It shows
 * up to three badge views, pads the title to match, and shows up to three thumbnails loaded by
 * Glide. A tap on a row is passed with its position to the listener given to
 * setOnItemClickListener, which may be set before or after binding because it is read only when a
 * tap happens.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.QuanziBankuaiList;
import com.bradetor.blackbears.utils.ImageUtils;

import java.util.List;

public class CommunityBanKuaiAdapter extends RecyclerView.Adapter<CommunityBanKuaiAdapter.ViewHolder> {

    private final Context context;
    /**
     * This is the caller's list itself, not a copy, and rows read it at bind time, so the caller's
     * edits show once the adapter is notified. It must not be null, since getItemCount calls size
     * on it.
     */
    private final List<QuanziBankuaiList.DataEntity> dataList;

    public CommunityBanKuaiAdapter(List<QuanziBankuaiList.DataEntity> dataList, Context context) {

        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses this one layout whatever the viewType. The holder looks up its child
        // views once here, so later binds need no findViewById calls.
        View view = View.inflate(context, R.layout.community_item, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    /**
     * Runs each time a holder is bound to a position, including recycled holders, so a view keeps
     * its previous item's state wherever no branch below sets it.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_name.setText(dataList.get(position).getNickname());
        holder.tv_time.setText(dataList.get(position).getFormat_time());
        holder.tv_pinglun.setText(dataList.get(position).getHuifu_times());
        holder.tv_dianzan.setText(dataList.get(position).getZan_times());
        holder.tv_liulan.setText(dataList.get(position).getOpen_times());

        // Empty content hides the body view and non-empty content shows and fills it. A null value
        // matches neither branch and leaves the body's visibility and text as the holder last had
        // them.
        if (dataList.get(position).getTitle_contents() != null && dataList.get(position).getTitle_contents().isEmpty()) {
            holder.tv_coutent.setVisibility(View.GONE);
        } else if (dataList.get(position).getTitle_contents() != null && !dataList.get(position).getTitle_contents().isEmpty()) {
            holder.tv_coutent.setVisibility(View.VISIBLE);
            holder.tv_coutent.setText(dataList.get(position).getTitle_contents());
        }
        ImageUtils.getCirclePic(dataList.get(position).getHead_url(), holder.iv_touxiang, context);

        // The flags are compared as the strings "1" and "0". TextUtils.isEmpty rejects null or
        // empty first, so equals is never called on null.
        String zhiding = dataList.get(position).getIs_dingzhi();
        String jing = dataList.get(position).getIs_jing();
        String xin = dataList.get(position).getIs_new();
        // The eight branches cover the eight 0/1 combinations. Each shows the badge for every flag
        // equal to "1" and prefixes the title with two ideographic spaces (U+3000) per visible
        // badge, reserving width at the title's start. For example, zhiding "1", jing "0", xin "1"
        // shows two badges and adds four spaces. Any other flag value matches no branch and leaves
        // the badges and title unchanged.
        if (!TextUtils.isEmpty(zhiding) && zhiding.equals("1") && !TextUtils.isEmpty(jing) && jing.equals("1") && !TextUtils.isEmpty(xin) && xin.equals("1")) {
            holder.tv_zhiding.setVisibility(View.VISIBLE);
            holder.tv_jing.setVisibility(View.VISIBLE);
            holder.tv_new.setVisibility(View.VISIBLE);
            holder.tv_title.setText("　　　　　　"+dataList.get(position).getTitle());
        } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("1") && !TextUtils.isEmpty(jing) && jing.equals("1") && !TextUtils.isEmpty(xin) && xin.equals("0")) {
            holder.tv_zhiding.setVisibility(View.VISIBLE);
            holder.tv_jing.setVisibility(View.VISIBLE);
            holder.tv_new.setVisibility(View.GONE);
            holder.tv_title.setText("　　　　"+dataList.get(position).getTitle());
        } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("1") && !TextUtils.isEmpty(jing) && jing.equals("0") && !TextUtils.isEmpty(xin) && xin.equals("1")) {
            holder.tv_zhiding.setVisibility(View.VISIBLE);
            holder.tv_jing.setVisibility(View.GONE);
            holder.tv_new.setVisibility(View.VISIBLE);
            holder.tv_title.setText("　　　　"+dataList.get(position).getTitle());
        } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("0") && !TextUtils.isEmpty(jing) && jing.equals("1") && !TextUtils.isEmpty(xin) && xin.equals("1")) {
            holder.tv_zhiding.setVisibility(View.GONE);
            holder.tv_jing.setVisibility(View.VISIBLE);
            holder.tv_new.setVisibility(View.VISIBLE);
            holder.tv_title.setText("　　　　"+dataList.get(position).getTitle());
        } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("0") && !TextUtils.isEmpty(jing) && jing.equals("1") && !TextUtils.isEmpty(xin) && xin.equals("0")) {
            holder.tv_zhiding.setVisibility(View.GONE);
            holder.tv_jing.setVisibility(View.VISIBLE);
            holder.tv_new.setVisibility(View.GONE);
            holder.tv_title.setText("　　"+dataList.get(position).getTitle());
        } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("0") && !TextUtils.isEmpty(jing) && jing.equals("0") && !TextUtils.isEmpty(xin) && xin.equals("1")) {
            holder.tv_zhiding.setVisibility(View.GONE);
            holder.tv_jing.setVisibility(View.GONE);
            holder.tv_new.setVisibility(View.VISIBLE);
            holder.tv_title.setText("　　"+dataList.get(position).getTitle());
        } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("1") && !TextUtils.isEmpty(jing) && jing.equals("0") && !TextUtils.isEmpty(xin) && xin.equals("0")) {
            holder.tv_zhiding.setVisibility(View.VISIBLE);
            holder.tv_jing.setVisibility(View.GONE);
            holder.tv_new.setVisibility(View.GONE);
            holder.tv_title.setText("　　"+dataList.get(position).getTitle());
        } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("0") && !TextUtils.isEmpty(jing) && jing.equals("0") && !TextUtils.isEmpty(xin) && xin.equals("0")) {
            holder.tv_zhiding.setVisibility(View.GONE);
            holder.tv_jing.setVisibility(View.GONE);
            holder.tv_new.setVisibility(View.GONE);
            holder.tv_title.setText(dataList.get(position).getTitle());
        }
        // Debug log of the image count and the bound position under the tag tututu.
        Log.d("tututu", dataList.get(position).getAll_img().size() + "position=" + position);
        // Only the first three URLs are ever loaded. With 3 or more images all three thumbnails
        // show, with 2 or 1 the unused slots are hidden, and with none the whole strip is hidden
        // while its children keep their last visibility.
        if (dataList.get(position).getAll_img().size() >= 3) {
            holder.ll_picbg.setVisibility(View.VISIBLE);
            holder.pic_1.setVisibility(View.VISIBLE);
            holder.pic_2.setVisibility(View.VISIBLE);
            holder.pic_3.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.SOURCE makes Glide keep the downloaded source data in its disk
            // cache rather than resized results.
            Glide.with(context).load(dataList.get(position).getAll_img().get(0)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.pic_1);
            Glide.with(context).load(dataList.get(position).getAll_img().get(1)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.pic_2);
            Glide.with(context).load(dataList.get(position).getAll_img().get(2)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.pic_3);
        } else if (dataList.get(position).getAll_img().size() == 2) {
            holder.ll_picbg.setVisibility(View.VISIBLE);
            holder.pic_1.setVisibility(View.VISIBLE);
            holder.pic_2.setVisibility(View.VISIBLE);
            Glide.with(context).load(dataList.get(position).getAll_img().get(0)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.pic_1);
            Glide.with(context).load(dataList.get(position).getAll_img().get(1)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.pic_2);
            holder.pic_3.setVisibility(View.GONE);
        } else if (dataList.get(position).getAll_img().size() == 1) {
            holder.ll_picbg.setVisibility(View.VISIBLE);
            holder.pic_1.setVisibility(View.VISIBLE);
            Glide.with(context).load(dataList.get(position).getAll_img().get(0)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.pic_1);
            holder.pic_2.setVisibility(View.GONE);
            holder.pic_3.setVisibility(View.GONE);
        } else {
            holder.ll_picbg.setVisibility(View.GONE);

        }
        // A fresh listener is attached on every bind. The position is the value captured at bind
        // time, and the adapter's listener field is read only at tap time, so a null one makes the
        // tap do nothing.
        holder.ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.myOnItemClickListener(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the row's child views, looked up by id in community_item. Taps reach callers through
     * the listener that onBindViewHolder sets on ll_bg.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iv_touxiang;
        public TextView tv_name;
        public TextView tv_zhiding;
        public TextView tv_jing;
        public TextView tv_new;
        public TextView tv_title;
        public LinearLayout ll_bg;
        public LinearLayout ll_picbg;
        public TextView tv_coutent;
        public ImageView pic_1;
        public ImageView pic_2;
        public ImageView pic_3;
        public TextView tv_time;
        public TextView tv_pinglun;
        public TextView tv_dianzan;
        public TextView tv_liulan;

        public ViewHolder(View view) {
            super(view);
            iv_touxiang = (ImageView) view.findViewById(R.id.iv_touxiang);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_zhiding = (TextView) view.findViewById(R.id.tv_zhiding);
            tv_jing = (TextView) view.findViewById(R.id.tv_jing);
            tv_new = (TextView) view.findViewById(R.id.tv_new);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
            ll_picbg = (LinearLayout) view.findViewById(R.id.ll_picbg);
            tv_coutent = (TextView) view.findViewById(R.id.tv_coutent);
            pic_1 = (ImageView) view.findViewById(R.id.pic_1);
            pic_2 = (ImageView) view.findViewById(R.id.pic_2);
            pic_3 = (ImageView) view.findViewById(R.id.pic_3);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_pinglun = (TextView) view.findViewById(R.id.tv_pinglun);
            tv_dianzan = (TextView) view.findViewById(R.id.tv_dianzan);
            tv_liulan = (TextView) view.findViewById(R.id.tv_liulan);
        }

        @Override
        public void onClick(View view) {

        }
    }
    //define interface
    public static interface onItemClickListener {
        /**
         * Receives the tapped ll_bg view and the position captured when that row was last bound.
         */
        void myOnItemClickListener(View view, int postion);
    }

    /**
     * Stays null until setOnItemClickListener is called, and the click handler checks it for null
     * before each use.
     */
    public onItemClickListener onItemClickListener;

    /**
     * Replaces any earlier listener. Rows already bound use the new one on their next tap, since
     * they read this field at tap time.
     */
    public void setOnItemClickListener(com.bradetor.blackbears.adapter.CommunityBanKuaiAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
