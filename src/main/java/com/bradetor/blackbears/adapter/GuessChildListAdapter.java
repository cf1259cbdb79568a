/*
 * Fills each row of a match list from a DuizhenEntity. A row is inflated once, and its views are
 * cached in a holder kept in the view's tag. Each bind then sets both players' avatars, flags and
 * names, the match number, the bettor count, an optional label, a status text and the winner
 * markers. Rows are recycled, so each visibility set here is set in both branches and a previous
 * item's state does not carry over.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.labelview.LabelView;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.DuizhenEntity;
import com.bradetor.blackbears.utils.ImageUtils;

public class GuessChildListAdapter extends AFinalAdapter<DuizhenEntity> {

    public GuessChildListAdapter(Context ctx) {
        super(ctx);
    }


    /**
     * Reuses convertView and its holder from the tag when one is passed. Otherwise it inflates a
     * new row with a null parent and tags it with a fresh holder, so later calls for the same view
     * skip the findViewById lookups.
     */
    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;

        if (convertView == null) {
            holder = new MyViewHolder();
            convertView = LayoutInflater.from(m_Context).inflate(R.layout.match_second_list_item, null);
            holder.player_icon_left = (ImageView) convertView.findViewById(R.id.iv_player_icon_left);
            holder.player_icon_right = (ImageView) convertView.findViewById(R.id.iv_player_icon_right);
            holder.changci = (TextView) convertView.findViewById(R.id.changci);
            holder.playerA_name = (TextView) convertView.findViewById(R.id.tv_playerA_name);
            holder.playerB_name = (TextView) convertView.findViewById(R.id.tv_playerB_name);
            holder.iv_vs = (ImageView) convertView.findViewById(R.id.iv_vs);
            holder.guessing = (TextView) convertView.findViewById(R.id.guessing);
            holder.guessing_num = (TextView) convertView.findViewById(R.id.tv_guessing_num);
            holder.country_left = (ImageView) convertView.findViewById(R.id.iv_country_left);
            holder.country_right = (ImageView) convertView.findViewById(R.id.iv_country_right);
            holder.ivShengLeft = (ImageView) convertView.findViewById(R.id.iv_sheng_left);
            holder.ivShengRight = (ImageView) convertView.findViewById(R.id.iv_sheng_right);
            holder.ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
            holder.lableView = (LabelView) convertView.findViewById(R.id.lableView);

            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // With an empty list nothing is bound and the row keeps what it showed before. Otherwise
        // position must be a valid index into getList().
        if (getList().size() > 0) {
            DuizhenEntity mbean = getList().get(position);
            String a_Flag_photo = mbean.getRed_player_guoqi_img();
            String b_Flag_photo = mbean.getBlue_player_guoqi_img();
            String a_photo = mbean.getRed_player_photo();
            String b_photo = mbean.getBlue_player_photo();
            String count = mbean.getVs_order();
            String peopleNum = mbean.getBet_renshu();

            // The flag's visibility depends on the player photo, not the flag URL. A null or empty
            // red photo hides the left flag even when a flag URL exists; a present photo loads
            // a_Flag_photo into it.
            if (a_photo == null || TextUtils.isEmpty(a_photo)) {
                holder.country_left.setVisibility(View.GONE);
            } else {
                holder.country_left.setVisibility(View.VISIBLE);
                ImageUtils.getPic(a_Flag_photo, holder.country_left, m_Context);
            }
            if (b_photo == null || TextUtils.isEmpty(b_photo)) {
                holder.country_right.setVisibility(View.GONE);
            } else {
                holder.country_right.setVisibility(View.VISIBLE);
                ImageUtils.getPic(b_Flag_photo, holder.country_right, m_Context);
            }
            // Avatars are requested for both sides even when the photo is empty, unlike the flags
            // above.
            ImageUtils.getCirclePic(a_photo, holder.player_icon_left, m_Context);
            ImageUtils.getCirclePic(b_photo, holder.player_icon_right, m_Context);
            // Values are joined as given, so vs_order "5" shows "-第5场-" and a null bet_renshu
            // shows "null人竞猜".
            holder.changci.setText("-第" + count + "场-");
            holder.guessing_num.setText(peopleNum + "人竞猜");
            holder.playerA_name.setText(mbean.getRed_player_name());
            holder.playerB_name.setText(mbean.getBlue_player_name());
            if(mbean.getLabel() == null || mbean.getLabel().isEmpty()){
                holder.lableView.setVisibility(View.GONE);
            }else{
                holder.lableView.setVisibility(View.VISIBLE);
                holder.lableView.setText(mbean.getLabel());
            }
            // getState() must not be null, since it is logged and then compared with equals. "0"
            // means withdrawn and "2" means the match is in progress. "1" means guessing is open,
            // or disabled when enable_bet is "0". "3" with vs_res "-1" means the result comes
            // later, and anything else means guessing has ended.
            Log.d("666", mbean.getState());
            //竞猜状态
            if (mbean.getState().equals("0")) {
                holder.guessing.setText("已退赛");
            } else if (mbean.getState().equals("1")) {
                // For state "1", getEnable_bet() must also be non-null, and only the exact value
                // "0" disables guessing.
                if (mbean.getEnable_bet().equals("0")) {
                    holder.guessing.setText("禁止竞猜");
                } else {
                    holder.guessing.setText("正在竞猜");
                }
            } else if (mbean.getState().equals("2")) {
                holder.guessing.setText("正在比赛");
            } else if (mbean.getState().equals("3") && mbean.getVs_res() != null && mbean.getVs_res().equals("-1")) {
                holder.guessing.setText("稍后开奖");
            } else {
                holder.guessing.setText("竞猜结束");
            }
            // vs_res is compared with the blue player id below to choose the side for the winner
            // marker.
            String buleIds = mbean.getBlue_player_id();
            mbean.getRed_player_id();


                // Outside state "3" both markers are hidden, which also clears markers left on a
                // recycled row.
                if (mbean.getState().equals("3")) {
                    String result = mbean.getVs_res();
                    // A null vs_res hides both markers. Otherwise it must be numeric, or Integer.valueOf
                    // throws. For example, vs_res "15" with blue id "15" marks the right side, and
                    // any other positive value marks the left. A value of 0 or below hides both.
                    if (result != null && (Integer.valueOf(result)) > 0) {
                        if (result.equals(buleIds)) {
                            holder.ivShengRight.setVisibility(View.VISIBLE);
                            holder.ivShengLeft.setVisibility(View.GONE);
                        } else {
                            holder.ivShengLeft.setVisibility(View.VISIBLE);
                            holder.ivShengRight.setVisibility(View.GONE);
                        }
                    } else {
                        holder.ivShengRight.setVisibility(View.GONE);
                        holder.ivShengLeft.setVisibility(View.GONE);
                    }
                } else {
                    holder.ivShengRight.setVisibility(View.GONE);
                    holder.ivShengLeft.setVisibility(View.GONE);
                }

        }

        return convertView;
    }


    /**
     * Holds the row's child views, found once when the row is inflated and stored as the view's
     * tag.
     */
    class MyViewHolder {
        public TextView guessing, changci, playerA_name, playerB_name, guessing_num, tv_time, tv_data;
        public LinearLayout title;
        public LabelView lableView;
        public ImageView player_icon_left, player_icon_right, iv_vs, country_left, country_right, ivShengLeft, ivShengRight;
        public LinearLayout ll_all;

    }
}
