/*
 * Binds forum posts into rows through CommonAdapter, each row showing nickname, title, excerpt,
 * time, reply, like and view counts, plus a circular avatar. Two flags, pinned and featured,
 * control badge visibility and how much leading space the title gets. An inner adapter loads a
 * list of image URIs into image rows, using the outer adapter's context.
 */
package com.bradetor.blackbears.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.CommunityData;
import com.bradetor.blackbears.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯的apater
 */
public class CommunityAdapter extends CommonAdapter<CommunityData.DataBean> {
    public Context context;
    private RecyclerViewAdapter recyclerViewAdapter;
    private GridLayoutManager gridLayoutManager;
    private List<String> listUris=new ArrayList<>();

    public CommunityAdapter(Context context, int layoutId, List<CommunityData.DataBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, CommunityData.DataBean dataBean, int position) {

        ImageView iv_touxiang = holder.getView(R.id.iv_touxiang);
        TextView tv_zhiding= (TextView) holder.getView(R.id.tv_zhiding);
        TextView tv_jing= (TextView) holder.getView(R.id.tv_jing);
        holder.setText(R.id.tv_name,dataBean.getNickname());
        Log.d("999",dataBean.getNickname()+"0000");

        // A flag counts as set only when it is exactly the string "1"; empty or null counts as
        // unset. Setting visibility in both branches hides the badge again on recycled rows.
        if (!TextUtils.isEmpty(dataBean.getIs_dingzhi())&& dataBean.getIs_dingzhi().equals("1")){
            //置顶
            holder.setVisible(R.id.tv_zhiding,true);
        }else {
            //没有置顶
            holder.setVisible(R.id.tv_zhiding,false);
        }
        if (!TextUtils.isEmpty(dataBean.getIs_jing())&& dataBean.getIs_jing().equals("1")){
            //精
            holder.setVisible(R.id.tv_jing,true);
        }else {
            //没有精
            holder.setVisible(R.id.tv_jing,false);
        }

        // Leading spaces shift the title text right. The run is longer when both flags are "1",
        // shorter when one is "1" and the other is "0", and absent otherwise.
        if (!TextUtils.isEmpty(dataBean.getIs_dingzhi())&& dataBean.getIs_dingzhi().equals("1")
                && !TextUtils.isEmpty(dataBean.getIs_jing())&& dataBean.getIs_jing().equals("1")){
            //都有置顶 精
            holder.setText(R.id.tv_title,"                   "+ dataBean.getTitle());
        }else if (!TextUtils.isEmpty(dataBean.getIs_dingzhi())&& dataBean.getIs_dingzhi().equals("1")
                && !TextUtils.isEmpty(dataBean.getIs_jing())&& dataBean.getIs_jing().equals("0")){
            //只有置顶
            holder.setText(R.id.tv_title,"            "+ dataBean.getTitle());
        }else if (!TextUtils.isEmpty(dataBean.getIs_dingzhi())&& dataBean.getIs_dingzhi().equals("0")
                && !TextUtils.isEmpty(dataBean.getIs_jing())&& dataBean.getIs_jing().equals("1")){
            //只有精
            holder.setText(R.id.tv_title,"            "+ dataBean.getTitle());
        }else {
            holder.setText(R.id.tv_title,dataBean.getTitle());
        }


        holder.setText(R.id.tv_coutent,dataBean.getTitle_contents());
        holder.setText(R.id.tv_time,dataBean.getFormat_time());
        holder.setText(R.id.tv_pinglun,dataBean.getHuifu_times());
        holder.setText(R.id.tv_dianzan,dataBean.getZan_times());
        holder.setText(R.id.tv_liulan,dataBean.getOpen_times());
        ImageUtils.getCirclePic(dataBean.getHead_url(), iv_touxiang, context);

        List<String> listUris=new ArrayList<>();

    }
    /**
     * A non-static inner class, so convert reads the enclosing CommunityAdapter's context for
     * image loading.
     */
    public class RecyclerViewAdapter extends CommonAdapter<String> {

        public RecyclerViewAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, String uri, int position) {
            ImageView iv_image = holder.getView(R.id.iv_image);

            // Each string is passed to ImageUtils.getPic as an image address.
            ImageUtils.getPic(uri, iv_image, context);
        }
    }
}
