/*
 * Shows a list of player entries in a RecyclerView, each quanshou_item row holding a round photo
 * and a name/weight label, so name "A" and weight "60" read "A/60kg". Tapping the photo starts
 * HotPlayerDetailActivity, passing the row's player id under the "playerId" extra and the action
 * string "QuanshouAdapter". A null list becomes an empty one, so the count is 0 and nothing is
 * bound.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetor.blackbears.HotPlayerDetailActivity;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.ClubDetailBean;
import com.bradetor.blackbears.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class QuanshouAdapter extends RecyclerView.Adapter<QuanshouAdapter.ViewHolder> {

    private final Context context;
    private final List<ClubDetailBean.DataEntity.QuanshouEntity> dataList;
    private String pic;
    private String name;
    private String weight;

    public QuanshouAdapter(List<ClubDetailBean.DataEntity.QuanshouEntity> list , Context context) {
        this.context = context;
        if (list==null){
            dataList=new ArrayList<>();
        }else {
            dataList=list;
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.quanshou_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (dataList!=null&&!dataList.isEmpty()) {
            name = dataList.get(position).getName();
            pic = dataList.get(position).getPhoto();
            weight = dataList.get(position).getWeight();

            holder.tv_name.setText(name + "/" + weight + "kg");
            ImageUtils.getCirclePic(pic, holder.player_icon, context);

            // The listener is replaced on each bind and looks up the player id only when tapped,
            // using the position captured when the row was bound.
            holder.player_icon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,HotPlayerDetailActivity.class);
                    String PlayerId = dataList.get(position).getPlayer_id();
                    // The Intent names its target class explicitly, so the component alone picks
                    // the activity; the action is only extra data for the started screen.
                    intent.setAction("QuanshouAdapter");
                    intent.putExtra("playerId", PlayerId);
                    // Starting an activity from this context requires it to be an Activity,
                    // because FLAG_ACTIVITY_NEW_TASK is not added to the Intent.
                    context.startActivity(intent);
                }
            });

            Log.d("asd", name + position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView player_icon;
        public TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            player_icon = (ImageView) view.findViewById(R.id.iv_player_icon);
            tv_name=(TextView)view.findViewById(R.id.tv_name);
        }

        @Override
        public void onClick(View view) {


        }
    }
}
