/*
 * Binds rows of a video list, each showing a cover picture, title, author name with avatar, reply
 * and like counts, and a container for the player. Each item's select flag decides whether its row
 * shows the cover or the container. Tapping the start button asks the VideoListener to play that
 * item's video in the row's container, marks that item as the only selected one and refreshes the
 * list. Tapping the blank area opens the item's details through the same listener, which must be
 * set with setVideoListener before either tap.
 */
package com.bradetor.blackbears.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.NewVedioBean;
import com.bradetor.blackbears.view.GlideCircleTransform;
import com.bradetor.common.utils.ToastUtils;
import com.lecloud.sdk.videoview.IMediaDataVideoView;

public class VideoAdapter extends AFinalRecyclerViewAdapter<NewVedioBean.DataBean> {
    private VideoListener m_VideoListener;

    public VideoAdapter(Activity ctx) {
        super(ctx);
    }

    public void setVideoListener(VideoListener m_VideoListener) {
        this.m_VideoListener = m_VideoListener;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(
            ViewGroup parent, int viewType) {
        // Inflated without a parent, leaving RecyclerView to attach the row.
        View view = m_Inflater.inflate(R.layout.video_item, null, false);
        viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * Holds the holder created last; each onCreateCustomerViewHolder call overwrites it.
     */
    MyViewHolder viewHolder = null;
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder,
                                            final int position) {
        // An exception while binding is printed, and the row stays
        // partly bound.
        try {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.tv_userName.setText(getList().get(position).getHuser() != null
                    ? getList().get(position).getHuser().getNickname() + "" : "");
            // An unselected row empties its container, so a reused holder drops any player view it
            // held for another item, and then shows cover and title. The selected row keeps its
            // container's children and hides the cover.
            if (!getList().get(position).isSelect()) {
                myViewHolder.videoContainer.removeAllViews();
                myViewHolder.videoContainer.setVisibility(View.GONE);
                myViewHolder.rlyt_video_bg.setVisibility(View.VISIBLE);
                myViewHolder.llyt_title.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.rlyt_video_bg.setVisibility(View.GONE);
                myViewHolder.llyt_title.setVisibility(View.GONE);
                myViewHolder.videoContainer.setVisibility(View.VISIBLE);
            }

            // With no user, the load is given null rather than a URL.
            Glide.with(m_Activity).load(getList().get(position).getHuser() != null
                    ? getList().get(position).getHuser().getHead_url() + "" : null)
                    .transform(new GlideCircleTransform(m_Activity)) //圆形头像
                    .into(myViewHolder.user_icon);

            myViewHolder.tv_title.setText(getList().get(position).getTitle());
            myViewHolder.tv_pinglun.setText(getList().get(position).getHuifu_times());
            myViewHolder.tv_dianzan.setText(getList().get(position).getZan_times());

            Glide.with(m_Activity).load(getList().get(position).getImg())
                    .into(myViewHolder.iv_video_bg);

            // Order matters: the player is started in this row's container before the refresh, and
            // the refresh rebinds this row through the selected branch, which keeps the
            // container's content. E.g. tapping row 2 of five clears all five flags and sets row
            // 2's, so rows 0, 1, 3 and 4 rebind as unselected and empty their containers. Items
            // without videos ignore the tap.
            myViewHolder.iv_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getList().get(position).getVideos() == null) {
                        return;
                    }
                    myViewHolder.rlyt_video_bg.setVisibility(View.GONE);
                    myViewHolder.videoContainer.setVisibility(View.VISIBLE);
                    m_VideoListener.playVideo(getList().get(position).getVideos().getUrl(), myViewHolder.videoContainer, position);
                    for (int i = 0; i < getList().size(); i++) {
                        getList().get(i).setSelect(false);
                    }

                    getList().get(position).setSelect(true);
                    notifyDataSetChanged();
                }
            });

            myViewHolder.llyt_empty_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The details tap is refused with a toast when the item has no videos;
                    // otherwise only the item id is passed on.
                    NewVedioBean.DataBean.VideosBean videosBean=getList().get(position).getVideos();
                    if (videosBean==null){
                        ToastUtils.showToast(m_Activity,"该视频没有详情");
                        return;
                    }

                    m_VideoListener.openVideoDetails(getList().get(position).getId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the row's views once per holder; videoContainer receives the player view, and
     * rlyt_video_bg is hidden when a start tap plays the video.
     */
    public static class MyViewHolder extends BaseRecyclerViewHolder {
        public ImageView iv_video_bg;
        public TextView tv_title;
        public ImageView user_icon;
        public TextView tv_userName;
        public TextView tv_time;
        public TextView tv_pinglun;
        public TextView tv_dianzan;
        public LinearLayout ll_item;
        public LinearLayout llyt_empty_area;//清空区域
        public RelativeLayout llyt_title;//title区域
        public ImageView iv_start;//开始按钮
        public RelativeLayout rlyt_video_bg;//整个背景区域
        public RelativeLayout videoContainer;//播放器布局容器

        public MyViewHolder(View view) {
            super(view);

            iv_video_bg = (ImageView) view.findViewById(R.id.iv_video_bg);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            user_icon = (ImageView) view.findViewById(R.id.user_icon);
            tv_userName = (TextView) view.findViewById(R.id.tv_userName);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_pinglun = (TextView) view.findViewById(R.id.tv_pinglun);
            tv_dianzan = (TextView) view.findViewById(R.id.tv_dianzan);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);

            llyt_empty_area = (LinearLayout) view.findViewById(R.id.llyt_empty_area);
            llyt_title= (RelativeLayout) view.findViewById(R.id.llyt_title);

            iv_start = (ImageView) view.findViewById(R.id.iv_start);
            rlyt_video_bg= (RelativeLayout) view.findViewById(R.id.rlyt_video_bg);

            videoContainer= (RelativeLayout) view.findViewById(R.id.videoContainer);
        }
    }

    /**
     * Only playVideo and openVideoDetails are called from this adapter: the first gets the video
     * URL, the row's container and the row position, the second the item id.
     */
    public interface VideoListener {
        void playVideo(String url, RelativeLayout mView_VideoPlayer, int position);
        void openVideoDetails(String id);
        // The player calls that VideoFragment answers for the list's single shared player.
        boolean isPlaying();
        void resetPlayer();
        void startResume();
        IMediaDataVideoView getVideoView();
        void addPlayView(RelativeLayout relativeLayout);
    }
}
