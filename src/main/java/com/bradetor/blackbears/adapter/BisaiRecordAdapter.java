/*
 * Fills a ListView with a player's recent matches, one row per entry of the match list, showing
 * event name, start time, round, opponent and result. Rows reuse a ViewHolder stored in the row's
 * tag. The video link on each row looks up the entry at the same position in a separate video
 * list. With no URL it shows a dialog whose confirm button closes it; otherwise it opens
 * HuiguDetailActivity with the match's schedule and event ids and the video's type.
 */
package com.bradetor.blackbears.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradetor.blackbears.HuiguDetailActivity;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.PlayerDetailBean;

import java.util.List;

public class BisaiRecordAdapter extends BaseAdapter {
    private final Context context;
    private final List<PlayerDetailBean.DataEntity.LastVs10Entity> mList;


    private List<PlayerDetailBean.DataEntity.ShipinEntity> shipinList;
    public BisaiRecordAdapter(Context context, List<PlayerDetailBean.DataEntity.LastVs10Entity> mList, List<PlayerDetailBean.DataEntity.ShipinEntity> shipinList) {
        this.context = context;
        this.mList = mList;
        this.shipinList = shipinList;
    }

    @Override
    public int getCount() {
        // The row count comes only from the match list. The video list must hold at least as many
        // entries for any row whose link is tapped, since both lists are indexed by i.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, rather than a list entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // A row's first use inflates the layout and caches its views in the tag; later calls reuse
        // them.
        if (convertView == null) {
            vh1 = new ViewHolder();
            convertView = View.inflate(context, R.layout.cansai_record_item, null);
            vh1.tv_data = ((TextView) convertView.findViewById(R.id.tv_data));
            vh1.tv_name = ((TextView) convertView.findViewById(R.id.tv_name));
            vh1.tv_changci = ((TextView) convertView.findViewById(R.id.tv_changci));
            vh1.tv_duishou = ((TextView) convertView.findViewById(R.id.tv_duishou));
            vh1.tv_result = ((TextView) convertView.findViewById(R.id.tv_result));
            vh1.tv_video = (TextView) convertView.findViewById(R.id.tv_video);
            convertView.setTag(vh1);
        }else {
            vh1 = (ViewHolder) convertView.getTag();
        }
        // A recycled row is bound to this position again.
        vh1.tv_name.setText(mList.get(i).getSaishi_name());
        vh1.tv_data.setText(mList.get(i).getStart_time_format());
        vh1.tv_changci.setText(mList.get(i).getVs_order());
        vh1.tv_result.setText(mList.get(i).getSaiguo());
        vh1.tv_duishou.setText(mList.get(i).getDuishou_name());
        // These fields keep the ids of the most recently bound row. The click handler reads its
        // ids from the list instead.
        saichengId = mList.get(i).getSaicheng_id();
        saishiId = mList.get(i).getSaishi_id();

        // A new listener is attached on every bind, replacing the one from the row's previous
        // position. It captures the final i so a tap acts on this row.
        vh1.tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null URL and an empty URL are treated alike.
                if (shipinList.get(i).getUrl() == null||"".equals(shipinList.get(i).getUrl())){
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    View view = View.inflate(context, R.layout.dialog_layout1, null);
                    builder.setView(view);
                    final TextView tv_queding = (TextView) view.findViewById(R.id.queding);
                    final AlertDialog dialog = builder.create();
                    tv_queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }else {
                    Intent intent = new Intent(context , HuiguDetailActivity.class);
                    // The action string is set alongside the explicit target class, and both ids
                    // travel as string extras.
                    intent.setAction("HotPlayerDetailActivity");
                    intent.putExtra("saichengId", mList.get(i).getSaicheng_id());
                    intent.putExtra("saishiId", mList.get(i).getSaishi_id());
                    intent.putExtra("type", shipinList.get(i).getType());
                    context.startActivity(intent);
                }



            }
        });
        return convertView;
    }
    private      String saichengId;
    private      String saishiId;
    private      String type;
    private      String url;
    /**
     * A shared holder reference, reassigned on every getView call, so it reflects only the row
     * being bound at that moment.
     */
    private ViewHolder vh1 ;
    private static class ViewHolder{
         public TextView tv_data;
         public TextView tv_name;
         public TextView tv_changci;

         public TextView tv_duishou;
         public TextView tv_result;
         public TextView tv_video;

    }
}
