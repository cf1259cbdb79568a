/*
 * Shows a paged video list in a pull-to-refresh XRecyclerView and plays a chosen row inline with a
 * single UIVodVideoView held by the fragment. Paging works through onRefresh and onLoadMore, which
 * set page and isRefresh. doVideoList posts the page, and its callback replaces or appends
 * m_Datas, then reloads VideoAdapter from it. The adapter calls back through
 * VideoAdapter.VideoListener: playVideo marks one row selected and builds a fresh player inside
 * that row's container, while addPlayView, isPlaying, resetPlayer and startResume act on the
 * current player. Lifecycle and configuration changes are passed on to the player, and
 * handleReleaseRes destroys it and clears every selection.
 */
package com.bradetor.blackbears.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.VideoAdapter;
import com.bradetor.blackbears.bean.NewVedioBean;
import com.bradetor.blackbears.ui.VideoDetailsActivity;
import com.bradetor.blackbears.utils.LocalUrlParseUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.blackbears.view.SpaceItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lecloud.sdk.videoview.IMediaDataVideoView;
import com.lecloud.sdk.videoview.VideoViewListener;
import com.lecloud.skin.videoview.vod.UIVodVideoView;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class VideoFragment extends Fragment implements XRecyclerView.LoadingListener, VideoAdapter.VideoListener {


    private Context m_Context;
    /**
     * Set in onAttach(Activity) and needed from onCreateView onward for window flags, player
     * creation, page tracking and starting the detail screen.
     */
    private Activity m_Activity;

    private View mvideo;
    private XRecyclerView xRecyclerview;

    public int page = 1;
    public boolean isRefresh = true;


    private List<NewVedioBean.DataBean> m_Datas = new ArrayList<>();

    private VideoAdapter videoAdapter;

    /**
     * The single player, or null when none exists. letvVodPlay replaces it, addPlayView creates it
     * lazily, and handleReleaseRes clears it.
     */
    private IMediaDataVideoView videoView;
    /**
     * The row position last passed to playVideo.
     */
    private int m_Position = 0;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        m_Context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        m_Activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The window is set up before inflating. Keep-screen-on is later toggled off and on again
        // by onPause and onResume.
        m_Activity.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        m_Activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        m_Activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        m_Activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mvideo = inflater.inflate(R.layout.frag_video, container, false);
        mvideo.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        initView();
        initData();
        return mvideo;
    }

    private void initView() {
        xRecyclerview = (XRecyclerView) mvideo.findViewById(R.id.x_recyclerview);
        xRecyclerview.setLoadingListener(this);
        xRecyclerview.setPullRefreshEnabled(true);
        xRecyclerview.setRefreshProgressStyle(22);//设置下拉刷新Progress的样式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        xRecyclerview.setLoadingMoreEnabled(true);//是否能加载更多
        xRecyclerview.setLayoutManager(linearLayoutManager);

        // Gap between rows, taken from R.dimen.space and applied by SpaceItemDecoration.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
        xRecyclerview.addItemDecoration(new SpaceItemDecoration(spacingInPixels));

    }

    private void initData() {
        // The adapter starts empty and gets its rows through appendToList after each response.
        // setVideoListener lets rows call playVideo, addPlayView and the other player hooks on
        // this fragment.
        videoAdapter = new VideoAdapter(m_Activity);
        xRecyclerview.setAdapter(videoAdapter);
        videoAdapter.setVideoListener(this);
        doVideoList();
    }

    /*
     * 调用视频列表接口
     * */
    private void doVideoList() {
        // Captured when the request is sent. A load-more reply is appended only if page still
        // equals the page it asked for, so a reply that arrives after a further page++ is dropped.
        final boolean refresh = isRefresh;
        final int requestPage = page;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        PostFormBuilder postFormBuilder = (PostFormBuilder) MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.VIDEO_List);
        postFormBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure shows no toast; it only undoes a load-more step and stops
                // both load indicators.
                if (!isRefresh) {
                    page--;
                }
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("huigu", "回顾列表：" + response);
                // Any exception from parsing or updating the adapter is only logged. A reply that
                // fails to parse leaves m_Datas as it was.
                try {
                    xRecyclerview.refreshComplete();
                    xRecyclerview.loadMoreComplete();
                    NewVedioBean mvideoBean = new Gson().fromJson(response, NewVedioBean.class);
                    if (mvideoBean != null && mvideoBean.getStatus() != null) {
                        if (mvideoBean.getStatus().equals("ok")) {
                            List<NewVedioBean.DataBean> datas = mvideoBean.getData();
                            if (refresh) {
                                m_Datas.clear();
                                m_Datas.addAll(datas);
                            } else if (page == requestPage) {
                                m_Datas.addAll(datas);
                            }
                        } else if (mvideoBean.getStatus().equals("empty")) {
                            // Stops further scroll-to-end requests until onRefresh turns load more
                            // back on.
                            xRecyclerview.setLoadingMoreEnabled(false);
                            UIUtils.showToast("已经到底了");
                        } else {
                            UIUtils.showToast("网络连接失败，请重新检查网络...");
                        }
                    } else {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    if (videoAdapter == null) {
                        videoAdapter = new VideoAdapter(m_Activity);
                        xRecyclerview.setAdapter(videoAdapter);
                    }
                    // The adapter is emptied and fully reloaded from m_Datas after every reply,
                    // including error statuses, so its rows always match m_Datas.
                    videoAdapter.clear();
                    videoAdapter.appendToList(m_Datas);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        xRecyclerview.setLoadingMoreEnabled(true);
        doVideoList();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        isRefresh = false;
        page++;
        // page advances before the request, and onError steps it back.
        doVideoList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen stays on only while this fragment is resumed, and the player is resumed or
        // paused along with it.
        StatService.onPageStart(m_Activity, PageMtjConstants.FIRST_VIDEO);
        m_Activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (videoView != null) {
            videoView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(m_Activity, PageMtjConstants.FIRST_VIDEO);
        m_Activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (videoView != null) {
            videoView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.onDestroy();
        }
    }

    /**
     * Stops and destroys the player and sets the field to null, so isPlaying then returns false
     * and startResume does nothing. It then clears every row's selected flag and redraws. Any
     * exception while clearing is swallowed.
     */
    public void handleReleaseRes() {
        if (null != videoView) {
            videoView.stopAndRelease();
            videoView.onDestroy();
            videoView = null;
        }
        try {
            for (int i = 0; i < m_Datas.size(); i++) {
                m_Datas.get(i).setSelect(false);
            }
            videoAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }

    }


    @Override
    public void playVideo(String videoUrl, RelativeLayout lyVideoContainer, int position) {

        try {

            m_Position = position;

            // Only one row is selected at a time. An out-of-range position throws here, the catch
            // clears the selection, and nothing is played.
            for (int i = 0; i < m_Datas.size(); i++) {
                m_Datas.get(i).setSelect(false);
            }
            m_Datas.get(position).setSelect(true);

            videoAdapter.notifyDataSetChanged();
            // Splits the video URL into query parameters. letvVodPlay reads the keys uu, vu and pu
            // from them.
            HashMap<String, String> playUrlParams = LocalUrlParseUtils.parseUrlParams(videoUrl);
            letvVodPlay(playUrlParams, lyVideoContainer);
            ((UIVodVideoView) videoView).isHideChgBtn(true);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure releases the player and clears the selection, so no row is left marked
            // as playing.
            handleReleaseRes();
        }
    }


    /**
     * 乐视vod播放器
     * @param playUrlParams 解析后的播放url参数
     */
    private void letvVodPlay(HashMap<String, String> playUrlParams, RelativeLayout lyVideoContainer) {
        // The previous player is stopped, destroyed and dropped first, so at most one exists.
        if (null != videoView) {
            videoView.stopAndRelease();
            videoView.onDestroy();
            videoView = null;
        }
        // 新建VodVideoView视频控件
        videoView = new UIVodVideoView(m_Activity);
        videoView.setVideoViewListener(videoViewListener);
        // 把播放的view放到itemView里
        RelativeLayout.LayoutParams vlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int screenWidth = 0;
        WindowManager wm = (WindowManager) m_Activity.getSystemService(m_Activity.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        vlp.width = screenWidth;
        // Gives a 16:9 frame at full screen width. For example, a width of 1080 gives 1080 * 9 /
        // 16 = 607 after integer division.
        vlp.height = screenWidth * 9 / 16;
        lyVideoContainer.addView((View) videoView, vlp);
        // 创建参数bundle

        if (null != videoView) {
            // The player is reset, then given a bundle built from the parsed parameters; a key
            // missing from the URL yields null from HashMap.get. onResume after setDataSource
            // starts loading. Exceptions from this step are swallowed.
            videoView.resetPlayer();
            Bundle mBundle = null;
            try {
                mBundle = new Bundle();
                mBundle.putInt("playMode", 10000);
                mBundle.putString("uuid",
                        playUrlParams.get("uu"));
                mBundle.putString("vuid",
                        playUrlParams.get("vu"));
                mBundle.putString("pu",
                        playUrlParams.get("pu"));
                videoView.setDataSource(mBundle);
                videoView.onResume();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void openVideoDetails(String id) {
        // Passes the row id under the extra "id", started from the host activity.
        Intent mIntent = new Intent(m_Activity, VideoDetailsActivity.class);
        mIntent.putExtra("id", id);

        m_Activity.startActivity(mIntent);
    }

    @Override
    public boolean isPlaying() {
        // Reports false when there is no player.
        return videoView != null ? videoView.isPlaying() : false;
    }

    @Override
    public void resetPlayer() {
        if (videoView != null)
            videoView.resetPlayer();
    }

    @Override
    public void startResume() {
        if (videoView != null)
            videoView.onResume();
    }

    @Override
    public IMediaDataVideoView getVideoView() {
        return videoView;
    }

    @Override
    public void addPlayView(RelativeLayout relativeLayout) {
        // Reuses the current player if there is one, otherwise creates it, and adds it to the
        // given layout at the same 16:9 size. addView throws if the player view still has a
        // parent, so it must be detached from its old row before this call.
        if (videoView == null) {
            videoView = new UIVodVideoView(m_Activity);
        }

        videoView.setVideoViewListener(videoViewListener);
        // 把播放的view放到itemView里
        RelativeLayout.LayoutParams vlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int screenWidth = 0;
        WindowManager wm = (WindowManager) m_Activity.getSystemService(m_Activity.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        vlp.width = screenWidth;
        vlp.height = screenWidth * 9 / 16;
        relativeLayout.addView((View) videoView, vlp);

    }

    /**
     * One listener is shared by every player this fragment creates. Each state result goes to
     * three handlers in a fixed order.
     */
    VideoViewListener videoViewListener = new VideoViewListener() {

        @Override
        public void onStateResult(int stateCode, Bundle bundle) {
            handleVideoInfoEvent(stateCode, bundle);
            handlePlayerEvent(stateCode, bundle);
            handleLiveEvent(stateCode, bundle);
        }

        @Override
        public String onGetVideoRateList(LinkedHashMap<String, String> linkedHashMap) {
            // Walks the rates in the map's insertion order and returns the key of the first one
            // whose label is "高清". It returns an empty string if no label matches.
            for (Map.Entry<String, String> stringStringEntry : linkedHashMap.entrySet()) {
                if (stringStringEntry.getValue().equals("高清")) {
                    return stringStringEntry.getKey();
                }
            }
            return "";
        }
    };

    private void handlePlayerEvent(int state, Bundle bundle) {
        Log.e("stateResult", "stateResult = " + state);
        // Every state is logged, but only code 208 is acted on, by starting the current player.
        switch (state) {
            case 208:
                if (videoView != null) {
                    videoView.onStart();
                }
                break;
            default:
                break;
        }
    }


    private void handleVideoInfoEvent(int state, Bundle bundle) {

    }

    private void handleLiveEvent(int state, Bundle bundle) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoView != null) {
            // Lets the player adjust its own layout when the device configuration changes.
            videoView.onConfigurationChanged(newConfig);
        }
    }
}
