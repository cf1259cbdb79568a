/*
 * Binds match rounds to equal-width tabs showing the round number and a match state, with the
 * selected round highlighted. Highlighting follows each entry's isSelect flag and is applied only
 * while binding, so a change of selection appears once the affected rows are rebound. Taps on a
 * tab report the view and position to the listener set after construction.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.DuizhenEntity;

import java.util.List;

/**竞猜场次适配器
 *
 */
public class GuessChangciAdapter extends RecyclerView.Adapter<GuessChangciAdapter.ViewHolder> {
    private final List<DuizhenEntity> duizhenList;
    private final Context context;
    public onItemClickListener onItemClickListener;
    public  GuessChangciAdapter(List<DuizhenEntity> duizhenList, Context context){
        this.context = context;
        this.duizhenList =  duizhenList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = View.inflate(context, R.layout.hl_changci_item,null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height=dm.heightPixels;
        // Each tab is set to a quarter of the screen width, for example 270 px on a 1080 px
        // screen, so four tabs fill the width. requestLayout applies the changed params.
        holder.rl_width.getLayoutParams().width=width/4;
        holder.rl_width.requestLayout();
        // Shows the round's vs_order value, so "3" gives 第3场.
        holder.tv_changci.setText("第"+duizhenList.get(position).getVs_order()+"场");

        String status = duizhenList.get(position).getState();
        duizhenList.get(position).getBlue_player_id();
        duizhenList.get(position).getRed_player_id();

        // The state must not be null, since equals is called on it. "1" shows 未开赛, "2" 比赛中, "3"
        // 已结束 and "0" 已退赛; any other value leaves the text a recycled tab last showed.
        if (status.equals("2")){
            holder.tv_guess_statue.setText("比赛中");
        }else if (status.equals("1")){

            holder.tv_guess_statue.setText("未开赛");
        }else if (status.equals("3")){
            holder.tv_guess_statue.setText("已结束");
            duizhenList.get(position).getVs_res();
        }else if (status.equals("0")){
            holder.tv_guess_statue.setText("已退赛");
        }

        // Both branches set the text colours and the background, so a recycled tab never keeps
        // another round's highlight.
        if (duizhenList.get(position).isSelect()){
            holder.tv_changci.setTextColor(context.getResources().getColor(R.color.login_text));
            holder.tv_guess_statue.setTextColor(context.getResources().getColor(R.color.login_text));
            holder.rl_width.setBackgroundResource(R.drawable.visited_bg);
        }else {
            holder.tv_changci.setTextColor(context.getResources().getColor(R.color.changci));
            holder.tv_guess_statue.setTextColor(context.getResources().getColor(R.color.changci));
            holder.rl_width.setBackgroundResource(R.color.touming);
        }

        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    // The position reported is the one captured at bind time.
                    onItemClickListener.myOnItemClickListener(v,position);
                }            }
        });
    }

    @Override
    public int getItemCount() {
        return duizhenList.size();
    }

    /**
     * Static holder of one tab's subviews, found once per created holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView user_icon2;
        public TextView tv_changci;
        public TextView tv_guess_statue;
        public RelativeLayout rl_width;
        public LinearLayout rl_content;

        public ViewHolder(View view) {
            super(view);
            user_icon2 = (ImageView) view.findViewById(R.id.user_icon2);
            tv_changci = (TextView) view.findViewById(R.id.tv_changci);
            tv_guess_statue = (TextView) view.findViewById(R.id.tv_guess_statue);
            rl_width = (RelativeLayout) view.findViewById(R.id.rl_width);
            rl_content = (LinearLayout) view.findViewById(R.id.rl_content);
        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * 接口回调
     */
    public interface onItemClickListener{

        void myOnItemClickListener(View view, int position);
    }
}
