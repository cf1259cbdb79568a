/*
 * Fills RecyclerView rows from community_item with CommunityData.DataBean posts, caching each
 * row's child views in a ViewHolder. The constructor swaps a null list for an empty one, so a null
 * argument yields zero rows instead of a failure in getItemCount. Each bind sets author, content,
 * time, counters and avatar, picks badge visibility and title padding from three "0"/"1" flags,
 * and shows up to three Glide thumbnails. Taps on a row go with the row's position to an optional
 * listener that is read only when the tap happens.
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
import com.bradetor.blackbears.bean.CommunityData;
import com.bradetor.blackbears.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunitysAdapter extends RecyclerView.Adapter<CommunitysAdapter.ViewHolder> {

    private final Context context;
    /**
     * Holds either the caller's own list or, when null was passed, a private empty ArrayList.
     * Being final it is never replaced, so rows can change only through edits to the caller's
     * list, and with a null argument the adapter stays empty.
     */
    private final List<CommunityData.DataBean> dataList;

    public CommunitysAdapter(List<CommunityData.DataBean> dataList, Context context) {


        this.context = context;
        if (dataList == null) {
            this.dataList = new ArrayList<>();
        } else {
            this.dataList = dataList;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // One layout serves every viewType. The ViewHolder constructor resolves all child views
        // once, so binds only set values.
        View view = View.inflate(context, R.layout.community_item, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    /**
     * Called for each position shown, often on a recycled holder, so any view left untouched by
     * the branches below keeps what the previous item set.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With an empty list the whole body is skipped and no view is touched.
        if (dataList != null && !dataList.isEmpty()) {
            holder.tv_name.setText(dataList.get(position).getNickname());

            // Empty content hides the body text and non-empty content shows it. Null matches
            // neither test, so the body view keeps its earlier visibility and text.
            if (dataList.get(position).getTitle_contents() != null && dataList.get(position).getTitle_contents().isEmpty()) {
                holder.tv_coutent.setVisibility(View.GONE);
            } else if (dataList.get(position).getTitle_contents() != null && !dataList.get(position).getTitle_contents().isEmpty()) {
                holder.tv_coutent.setVisibility(View.VISIBLE);
                holder.tv_coutent.setText(dataList.get(position).getTitle_contents());
            }

            holder.tv_time.setText(dataList.get(position).getFormat_time());
            holder.tv_pinglun.setText(dataList.get(position).getHuifu_times());
            holder.tv_dianzan.setText(dataList.get(position).getZan_times());
            holder.tv_liulan.setText(dataList.get(position).getOpen_times());
            ImageUtils.getCirclePic(dataList.get(position).getHead_url(), holder.iv_touxiang, context);


            // The three flags arrive as strings. Each test checks TextUtils.isEmpty before equals
            // so a null flag cannot reach equals.
            String zhiding = dataList.get(position).getIs_dingzhi();
            String jing = dataList.get(position).getIs_jing();
            String xin = dataList.get(position).getIs_new();
            // The branches cover all eight combinations of "1" and "0". Every "1" shows its badge
            // and adds two ideographic spaces (U+3000) before the title, so one badge gives two
            // spaces and three badges give six. For example, zhiding "0", jing "1", xin "0" shows
            // only the jing badge with a two-space prefix. A flag that is null, empty or any other
            // string matches no branch, leaving badges and title as last bound.
            if (!TextUtils.isEmpty(zhiding) && zhiding.equals("1") && !TextUtils.isEmpty(jing) && jing.equals("1") && !TextUtils.isEmpty(xin) && xin.equals("1")) {
                holder.tv_zhiding.setVisibility(View.VISIBLE);
                holder.tv_jing.setVisibility(View.VISIBLE);
                holder.tv_new.setVisibility(View.VISIBLE);
                holder.tv_title.setText("　　　　　　" + dataList.get(position).getTitle());
            } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("1") && !TextUtils.isEmpty(jing) && jing.equals("1") && !TextUtils.isEmpty(xin) && xin.equals("0")) {
                holder.tv_zhiding.setVisibility(View.VISIBLE);
                holder.tv_jing.setVisibility(View.VISIBLE);
                holder.tv_new.setVisibility(View.GONE);
                holder.tv_title.setText("　　　　" + dataList.get(position).getTitle());
            } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("1") && !TextUtils.isEmpty(jing) && jing.equals("0") && !TextUtils.isEmpty(xin) && xin.equals("1")) {
                holder.tv_zhiding.setVisibility(View.VISIBLE);
                holder.tv_jing.setVisibility(View.GONE);
                holder.tv_new.setVisibility(View.VISIBLE);
                holder.tv_title.setText("　　　　" + dataList.get(position).getTitle());
            } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("0") && !TextUtils.isEmpty(jing) && jing.equals("1") && !TextUtils.isEmpty(xin) && xin.equals("1")) {
                holder.tv_zhiding.setVisibility(View.GONE);
                holder.tv_jing.setVisibility(View.VISIBLE);
                holder.tv_new.setVisibility(View.VISIBLE);
                holder.tv_title.setText("　　　　" + dataList.get(position).getTitle());
            } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("0") && !TextUtils.isEmpty(jing) && jing.equals("1") && !TextUtils.isEmpty(xin) && xin.equals("0")) {
                holder.tv_zhiding.setVisibility(View.GONE);
                holder.tv_jing.setVisibility(View.VISIBLE);
                holder.tv_new.setVisibility(View.GONE);
                holder.tv_title.setText("　　" + dataList.get(position).getTitle());
            } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("0") && !TextUtils.isEmpty(jing) && jing.equals("0") && !TextUtils.isEmpty(xin) && xin.equals("1")) {
                holder.tv_zhiding.setVisibility(View.GONE);
                holder.tv_jing.setVisibility(View.GONE);
                holder.tv_new.setVisibility(View.VISIBLE);
                holder.tv_title.setText("　　" + dataList.get(position).getTitle());
            } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("1") && !TextUtils.isEmpty(jing) && jing.equals("0") && !TextUtils.isEmpty(xin) && xin.equals("0")) {
                holder.tv_zhiding.setVisibility(View.VISIBLE);
                holder.tv_jing.setVisibility(View.GONE);
                holder.tv_new.setVisibility(View.GONE);
                holder.tv_title.setText("　　" + dataList.get(position).getTitle());
            } else if (!TextUtils.isEmpty(zhiding) && zhiding.equals("0") && !TextUtils.isEmpty(jing) && jing.equals("0") && !TextUtils.isEmpty(xin) && xin.equals("0")) {
                holder.tv_zhiding.setVisibility(View.GONE);
                holder.tv_jing.setVisibility(View.GONE);
                holder.tv_new.setVisibility(View.GONE);
                holder.tv_title.setText(dataList.get(position).getTitle());
            }
            // Debug log of the image count and position under the tag tututu.
            Log.d("tututu", dataList.get(position).getAll_img().size() + "position=" + position);
            // The count picks how many of the three slots show. 3 or more loads the first three
            // URLs and ignores the rest, 2 and 1 hide the spare slots, and 0 hides the strip
            // container while its children keep their previous visibility.
            if (dataList.get(position).getAll_img().size() >= 3) {
                holder.ll_picbg.setVisibility(View.VISIBLE);
                holder.pic_1.setVisibility(View.VISIBLE);
                holder.pic_2.setVisibility(View.VISIBLE);
                holder.pic_3.setVisibility(View.VISIBLE);
                // Glide loads into the ImageView asynchronously, and DiskCacheStrategy.SOURCE
                // caches the original downloaded data on disk.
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


            // Each bind installs a new listener that captures this bind's position. The adapter's
            // listener field is checked for null when the tap happens, not at bind time.
            holder.ll_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.myOnItemClickListener(v, position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The field is always non-null after the constructor, so this returns the list size, which
        // is 0 for a null or empty argument.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Caches the row's child views by id from community_item. Row taps are handled by the listener
     * that onBindViewHolder places on ll_bg.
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
         * Gets the tapped ll_bg view and the position captured at that row's last bind.
         */
        void myOnItemClickListener(View view, int postion);
    }

    /**
     * Null until setOnItemClickListener is called, and taps check it before calling.
     */
    public onItemClickListener onItemClickListener;

    /**
     * Replaces any earlier listener, and already bound rows pick it up on their next tap because
     * they read this field only when tapped.
     */
    public void setOnItemClickListener(com.bradetor.blackbears.adapter.CommunitysAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
