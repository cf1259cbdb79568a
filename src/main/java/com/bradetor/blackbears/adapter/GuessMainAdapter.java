/*
 * Shows a RecyclerView of schedule entries. Each row holds a date, a title, a countdown or a
 * live/replay button, a nested MyListView of matches and a load-more toggle. The constructor
 * creates one GuessChildListAdapter per entry, matched to rows by index. Each bind attaches that
 * adapter to the row's nested list, clears it and refills it from the entry's duizhenTempBeans.
 * Row and nested-item clicks go to the registered OnItemClickListener, while the live/replay
 * button starts an activity itself.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bradetor.blackbears.HuiguDetailActivity;
import com.bradetor.blackbears.LiveDetailActivity;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.DuizhenEntity;
import com.bradetor.blackbears.bean.GuessSaichengBean;
import com.bradetor.blackbears.listener.OnItemClickListener;
import com.bradetor.blackbears.utils.TimeUtiles;
import com.bradetor.blackbears.view.MyListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GuessMainAdapter extends RecyclerView.Adapter<GuessMainAdapter.MyViewHolder> {

    private List<GuessSaichengBean.DataEntity> mListBeans;

    /**
     * One child adapter per entry, index-aligned with mListBeans as it was at construction;
     * binding requires position to be below this list's size.
     */
    private List<GuessChildListAdapter> childListAdapterList = new ArrayList<>();
    /**
     * Replaced on every bind by the bound entry's duizhenTempBeans, so after binding it holds
     * whichever row was bound last.
     */
    public List<DuizhenEntity> mChildListBeans = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Holds only the last adapter created in the constructor loop.
     */
    private GuessChildListAdapter mChildListAdapter;

    public GuessMainAdapter(List<GuessSaichengBean.DataEntity> mListBeans, Context mContext) {
        this.mListBeans = mListBeans;
        this.mContext = mContext;

        //初始化childListView
        if (mListBeans != null && !mListBeans.isEmpty()) {
            for (int i = 0; i < mListBeans.size(); i++) {
                mChildListAdapter = new GuessChildListAdapter(mContext);

                childListAdapterList.add(mChildListAdapter);
            }
        }

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        return mListBeans.size() == 0 ? 0 : mListBeans.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        viewHolder.tv_data.setText(mListBeans.get(position).getStart_time_format());//日期
        viewHolder.tv_1.setText(mListBeans.get(position).getTitle());

        String saichengSate = mListBeans.get(position).getState();
        // State "3" shows the replay button and "2" the live button. Any other state, including
        // null, hides the button and runs a countdown to the start time.
        if (saichengSate != null && saichengSate.equals("3")) {
            viewHolder.cv_countdownViewTest4.setVisibility(View.GONE);
            viewHolder.zhiboPic.setVisibility(View.VISIBLE);
            viewHolder.zhiboPic.setBackgroundResource(R.drawable.huikan_btn2);
        } else if (saichengSate != null && saichengSate.equals("2")) {
            viewHolder.cv_countdownViewTest4.setVisibility(View.GONE);
            viewHolder.zhiboPic.setVisibility(View.VISIBLE);
            viewHolder.zhiboPic.setBackgroundResource(R.drawable.zhibo2);
        } else {
            viewHolder.cv_countdownViewTest4.setVisibility(View.VISIBLE);
            viewHolder.zhiboPic.setVisibility(View.GONE);
            //初始化倒计时
            String currenttime = TimeUtiles.getCurrenttime();
            Date startdate = TimeUtiles.stringToDate(mListBeans.get(position).getStart_time_format(), "yyyy-MM-dd HH:mm");
            Date currentdate = TimeUtiles.stringToDate(currenttime, "yyyy-MM-dd HH:mm");

            TimeUtiles.getGapCount(currentdate, startdate);
            TimeUtiles.getGapCount1(currentdate, startdate);
            Long g = TimeUtiles.getGapCount2(currentdate, startdate);
            viewHolder.cv_countdownViewTest4.start(g);

        }


        // The nested list is filled from duizhenTempBeans, while the status text at the end reads
        // getDuizhen(). Clearing before appending stops rows doubling when the same position is
        // bound again.
        mChildListBeans = mListBeans.get(position).duizhenTempBeans;

        if (childListAdapterList != null && !childListAdapterList.isEmpty()) {
            viewHolder.rvChildListView.setAdapter(childListAdapterList.get(position));
            childListAdapterList.get(position).clear();
            childListAdapterList.get(position).appendToList(mChildListBeans);
        }


        // The load-more click is wired only if a listener was set before this bind.
        // getLayoutPosition is read at click time, so the reported row follows later moves.
        if (onItemClickListener != null) {
            viewHolder.rlyt_load_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemLoadMoreClick(viewHolder.rvChildListView, viewHolder.getLayoutPosition());
                }
            });
        }

        // Inside onItemClick, position is the nested item's index and shadows the outer one. The
        // listener receives the row's layout position first and the item index second.
        viewHolder.rvChildListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(viewHolder.getLayoutPosition(), position);
                }
            }
        });

        // The state and position are captured at bind time. A click on state "3" opens
        // HuiguDetailActivity with the title under "name", and "2" opens LiveDetailActivity with
        // it under "title". Any other state does nothing.
        final String saichengSated = mListBeans.get(position).getState();
        viewHolder.zhiboPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saichengSated != null && saichengSated.equals("3")) {
                    Intent intent = new Intent(mContext, HuiguDetailActivity.class);
                    intent.putExtra("saichengId", mListBeans.get(position).getSaicheng_id());
                    intent.putExtra("saishiId", mListBeans.get(position).getSaishi_id());
                    intent.putExtra("name", mListBeans.get(position).getTitle());
                    mContext.startActivity(intent);
                } else if (saichengSated != null && saichengSated.equals("2")) {
                    //对直播赛程进行相关跳转
                    Intent intent = new Intent(mContext, LiveDetailActivity.class);
                    intent.putExtra("saichengId", mListBeans.get(position).getSaicheng_id());
                    intent.putExtra("saishiId", mListBeans.get(position).getSaishi_id());
                    intent.putExtra("title", mListBeans.get(position).getTitle());
                    mContext.startActivity(intent);
                }

            }
        });


        // isVisible decides whether the toggle appears at all. isShow picks its look: false shows
        // "加载更多" (load more) with zhankai_up, and true shows "收起" (collapse) with zhankai_down.
        if (mListBeans.get(position).isVisible()) {
            viewHolder.tvMore.setVisibility(View.VISIBLE);
            viewHolder.iv_arrow.setVisibility(View.VISIBLE);
            if (!mListBeans.get(position).isShow()) {
                viewHolder.tvMore.setText("加载更多");
                viewHolder.iv_arrow.setImageResource(R.drawable.zhankai_up);
            } else {
                viewHolder.tvMore.setText("收起");
                viewHolder.iv_arrow.setImageResource(R.drawable.zhankai_down);
            }
        } else {
            viewHolder.tvMore.setVisibility(View.GONE);
            viewHolder.iv_arrow.setVisibility(View.GONE);
        }


        // This return leaves onBindViewHolder, so keep this loop last. For example, states "3",
        // "0", "1" set the ended text twice, then the open text, and return. An empty getDuizhen()
        // leaves the text empty.
        viewHolder.tv_ifgussing.setText("");
        for (int i = 0; i < mListBeans.get(position).getDuizhen().size(); i++) {
            Log.d("lllkkk", i + "  ");
            // A null state takes the else branch and counts as ended, the same as "3". Only a
            // non-null state other than "3" and "0" reaches the return.
            if (mListBeans.get(position).getDuizhen().get(i).getState() != null && !mListBeans.get(position).getDuizhen().get(i).getState().equals("3")) {
                if (mListBeans.get(position).getDuizhen().get(i).getState() != null && !mListBeans.get(position).getDuizhen().get(i).getState().equals("0")) {
                    viewHolder.tv_ifgussing.setText("正在竞猜");
                    Log.d("lllkkk", i + " eeeeeeee ");
                    return;
                }
                viewHolder.tv_ifgussing.setText("竞猜结束");
            } else {
                viewHolder.tv_ifgussing.setText("竞猜结束");
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null parent, and every child view is looked up once here and kept in the
        // holder for later binds.
        View viewfoot = LayoutInflater.from(mContext).inflate(R.layout.math_list_item, null);
        MyViewHolder myViewHolder = new MyViewHolder(viewfoot);
        myViewHolder.tv_data = (TextView) viewfoot.findViewById(R.id.tv_data);
        myViewHolder.tv_time = (TextView) viewfoot.findViewById(R.id.tv_time);
        myViewHolder.tv_ifgussing = (TextView) viewfoot.findViewById(R.id.tv_ifgussing);
        myViewHolder.tv_1 = (TextView) viewfoot.findViewById(R.id.tv_1);
        myViewHolder.cv_countdownViewTest4 = (CountdownView) viewfoot.findViewById(R.id.cv_countdownViewTest4);
        myViewHolder.rvChildListView = (MyListView) viewfoot.findViewById(R.id.rvChildListView);
        myViewHolder.rlyt_load_more = (RelativeLayout) viewfoot.findViewById(R.id.rlyt_load_more);
        myViewHolder.tvMore = (TextView) viewfoot.findViewById(R.id.tv_more);
        myViewHolder.iv_arrow = (ImageView) viewfoot.findViewById(R.id.iv_arrow);
        myViewHolder.zhiboPic = (ImageView) viewfoot.findViewById(R.id.zhiboPic);

        return myViewHolder;

    }

    /**
     * Its fields are assigned in onCreateViewHolder, not in this constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_arrow,zhiboPic;
        public TextView tv_time, tv_data, tv_ifgussing, tv_1;
        public MyListView rvChildListView;
        public RelativeLayout daojishi;
        public RelativeLayout rlyt_load_more;
        public CountdownView cv_countdownViewTest4;
        public TextView tvMore;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
