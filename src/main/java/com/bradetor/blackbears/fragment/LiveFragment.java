/*
 * Shows one list that switches between a live tab and a replay tab, each loaded page by page from
 * the server into a single shared listDatas that backs one LiveAdapter. dianji holds the active
 * tab, page and HG_page the two page counters, and isRefresh whether the next answer replaces or
 * extends the list. Tab taps, pull-to-refresh, load-more, the adapter's refresh callback and the
 * dialog result each set these fields and then call dozhiboList or doHuiguList. Each request
 * snapshots the flag and page when it is sent, so a late answer can tell whether it still applies.
 */
package com.bradetor.blackbears.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.bradetor.blackbears.HuiguDetailActivity;
import com.bradetor.blackbears.LiveDetailActivity;
import com.bradetor.blackbears.LiveListDialogActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.MineActivity;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.LiveAdapter;
import com.bradetor.blackbears.bean.LiveListBean;
import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LiveFragment extends Fragment implements XRecyclerView.LoadingListener, LiveAdapter.RefreshDataListener{
    private static final String TAG = "LiveFragment";
    private Activity mainActivity;
    @Bind(R.id.zhibo_bg)
    TextView zhiboBg;
    @Bind(R.id.huigu_bg)
    TextView huiguBg;
    @Bind(R.id.x_recyclerview)
    XRecyclerView xRecyclerview;
    @Bind(R.id.user_icon)
    ImageView user_icon;

    private LiveAdapter adapter;
    /**
     * Live tab page counter, starting at 1; load-more raises it before the request is sent.
     */
    private int page = 1;
    /**
     * Replay tab page counter, kept apart from page so each tab pages on its own.
     */
    private int HG_page = 1;
    /**
     * Active tab: 1 means live; any other value is treated as replay by onRefresh and onLoadMore.
     */
    private int dianji = 1;
    /**
     * Starts at 1 and becomes 2 after the first dialog, so the notice dialog opens at most once
     * per fragment instance.
     */
    private int dialogCount = 1;
    public final static int RESULT_FOR_LIST = 3;
    /**
     * Request code matched in onActivityResult to tell the dialog's answer apart.
     */
    public final static int REQUEST_FOR_LIST = 30;
    /**
     * True when the next answer must replace the list, false when it appends a page.
     */
    private boolean isRefresh = true;
    /**
     * The adapter keeps this same instance, so the list is changed in place and never reassigned.
     */
    private List<LiveListBean.DataEntity> listDatas = new ArrayList<>();
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = activity;
    }

    /**
     * The cast means the host must be an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_live, container, false);
        // Binding must come before initData, which reads user_icon and xRecyclerview.
        ButterKnife.bind(this, view);
        initData();
        isRefresh = true;
        dozhiboList();
        return view;
    }

    private void initData() {
        //设置用户头像
        String userimg = (String) SPUtils.get(getActivity(), Constants.USER_ICON,"-1");
        // "-1" is the default passed to SPUtils.get, so it means no icon was saved; the avatar is
        // then left as laid out.
        if (userimg != null && !userimg.equals("-1")){
            ImageUtils.getCirclePic(userimg, user_icon, getActivity());
        }
        page = 1;
        xRecyclerview.setLoadingMoreEnabled(true);
        xRecyclerview.setPullRefreshEnabled(true);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mainActivity);
        xRecyclerview.setLayoutManager(layoutManager);
        xRecyclerview.setRefreshProgressStyle(22);
        xRecyclerview.setLoadingListener(this);
        // The adapter starts in live mode, matching the first request sent from onCreateView.
        adapter = new LiveAdapter(listDatas, mainActivity,"zhibo");
        xRecyclerview.setAdapter(adapter);
        adapter.setRefreshDataListener(this);
    }

    private void dozhiboList() {
        Log.d(TAG, "pageoooo"+page);
        // Snapshots taken at send time. Example: load-more sends page 3, then a tap on the live
        // tab resets page to 1; when the page-3 answer arrives, page 1 is not 3, so it neither
        // appends nor steps page back.
        final boolean refresh = isRefresh;
        final int requestPage = page;
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.zhiboListUrl)
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();
                // A failed load-more asks for the same page next time.
                if (!refresh && page == requestPage) {
                    page--;
                }
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "111" + response);
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();
                // Any failure while parsing or handling leaves the list, the mode tag and the
                // click listener as they were.
                try {
                    LiveListBean liveListBean = new Gson().fromJson(response, LiveListBean.class);
                    // Replay rows must not stay under the live tab's taps when no live rows came.
                    if (refresh && !"zhibo".equals(adapter.getBiaoji())) {
                        listDatas.clear();
                    }
                    if (liveListBean != null && liveListBean.getStatus() != null && liveListBean.getStatus().equals("ok")) {
                        if (refresh) {
                            listDatas.clear();
                            listDatas.addAll(liveListBean.getData());
                        } else if (dianji == 1 && page == requestPage) {
                            listDatas.addAll(liveListBean.getData());
                        }

                        if (liveListBean.getShowText() != null && !liveListBean.getShowText().isEmpty() && dialogCount == 1) {
                            dialogCount++;
                            Intent intent = new Intent(mainActivity, LiveListDialogActivity.class);
                            intent.putExtra("writeText", liveListBean.getShowText());
                            intent.putExtra("RedText", liveListBean.getShowRedText());
                            // Started from the fragment so this fragment's onActivityResult gets
                            // the answer.
                            startActivityForResult(intent, REQUEST_FOR_LIST);
                        }
                    } else if (liveListBean != null && liveListBean.getStatus() != null && liveListBean.getStatus().equals("empty")) {
                        // No more pages; tab taps and refreshes turn loading back on.
                        xRecyclerview.setLoadingMoreEnabled(false);
                    }
                    // The mode tag lets the next refresh see whether the rows on screen came from
                    // the other tab.
                    adapter.setBiaoji("zhibo");
                    adapter.notifyDataSetChanged();
                    // The listener is replaced on every answer; position indexes listDatas
                    // directly, so the list and the adapter must stay in step.
                    adapter.setMyOnClickListener(new LiveAdapter.MyOnClickListener() {
                        @Override
                        public void onClickListener(View view, int position) {
                            Intent intent = new Intent(mainActivity, LiveDetailActivity.class);
                            intent.putExtra("saichengId", listDatas.get(position).getSaicheng_id());
                            intent.putExtra("saishiId", listDatas.get(position).getSaishi_id());
                            intent.putExtra("title", listDatas.get(position).getTitle());
                            startActivity(intent);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * Replay counterpart of dozhiboList, using HG_page and dianji 2. Only JsonParseException is
     * caught around parsing, so the mode tag and click listener are updated even when the body
     * could not be read.
     */
    private void doHuiguList() {
        final boolean refresh = isRefresh;
        final int requestPage = HG_page;
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.HuiguListUrl)
                .addParams("page", HG_page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();
                if (!refresh && HG_page == requestPage) {
                    HG_page--;
                }
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "221" + response);
                xRecyclerview.loadMoreComplete();
                xRecyclerview.refreshComplete();
                // A body that is no JSON is taken as no answer.
                LiveListBean liveListBean = null;
                try {
                    liveListBean = new Gson().fromJson(response, LiveListBean.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                // Live rows must not stay under the replay tab's taps when no replays came.
                if (refresh && !"huigu".equals(adapter.getBiaoji())) {
                    listDatas.clear();
                }
                if (liveListBean != null && liveListBean.getStatus() != null && liveListBean.getStatus().equals("ok")) {
                    if (refresh) {
                        listDatas.clear();
                        listDatas.addAll(liveListBean.getData());
                        Log.d(TAG, listDatas.size() + ".............");
                    } else if (dianji == 2 && HG_page == requestPage) {
                        listDatas.addAll(liveListBean.getData());
                        Log.d(TAG, listDatas.size() + "**************");
                    }
                } else if (liveListBean != null && liveListBean.getStatus() != null && liveListBean.getStatus().equals("empty")) {
                    xRecyclerview.setLoadingMoreEnabled(false);
                }
                adapter.setBiaoji("huigu");
                adapter.notifyDataSetChanged();
                adapter.setMyOnClickListener(new LiveAdapter.MyOnClickListener() {
                    @Override
                    public void onClickListener(View view, int position) {
                        // Replay rows open the replay detail and pass type and name, where live
                        // rows pass title.
                        Intent intent = new Intent(mainActivity,HuiguDetailActivity.class);
                        intent.putExtra("saichengId",listDatas.get(position).getSaicheng_id());
                        intent.putExtra("saishiId",listDatas.get(position).getSaishi_id());
                        intent.putExtra("type",listDatas.get(position).getType());
                        intent.putExtra("name",listDatas.get(position).getTitle());
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Taps on either tab reset that tab's counter to 1, set dianji, restyle both tabs and reload
     * the list from its first page; the other tab's counter is left as it is.
     */
    @OnClick({R.id.user_icon,R.id.zhibo_bg, R.id.huigu_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_icon:
                //跳转到个人中心界面
                Intent intent = new Intent(getActivity(), MineActivity.class);
                startActivity(intent);
                break;
            case R.id.zhibo_bg:
                page = 1;
                dianji = 1;
                // The other tab's empty answer may have turned load-more off.
                xRecyclerview.setLoadingMoreEnabled(true);
                zhiboBg.setBackgroundResource(R.drawable.zhibo_bg1);
                zhiboBg.setTextColor(getResources().getColor(R.color.paihang_press_text));
                huiguBg.setTextColor(getResources().getColor(R.color.zhibo_title));
                huiguBg.setBackgroundResource(R.drawable.huikan_bg1);
                isRefresh = true;
                dozhiboList();
                break;
            case R.id.huigu_bg:
                dianji = 2;
                HG_page = 1;
                xRecyclerview.setLoadingMoreEnabled(true);
                zhiboBg.setBackgroundResource(R.drawable.zhibo_bg2);
                huiguBg.setTextColor(getResources().getColor(R.color.paihang_press_text));
                zhiboBg.setTextColor(getResources().getColor(R.color.zhibo_title));
                huiguBg.setBackgroundResource(R.drawable.huikan_bg2);
                isRefresh = true;
                doHuiguList();
                break;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        xRecyclerview.setLoadingMoreEnabled(true);
        if (dianji == 1) {
            page = 1;
            dozhiboList();
        } else {
            HG_page = 1;
            doHuiguList();
        }
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        if (dianji == 1) {
            page++;
            dozhiboList();
            Log.d(TAG, "page---" + page);
        } else {
            HG_page++;
            doHuiguList();
            Log.d(TAG, "HG_page---" + HG_page);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (requestCode == REQUEST_FOR_LIST) {
                dianji = 2;
                HG_page = 1;
                xRecyclerview.setLoadingMoreEnabled(true);
                zhiboBg.setBackgroundResource(R.drawable.zhibo_bg2);
                huiguBg.setTextColor(getResources().getColor(R.color.paihang_press_text));
                zhiboBg.setTextColor(getResources().getColor(R.color.zhibo_title));
                huiguBg.setBackgroundResource(R.drawable.huikan_bg2);
                isRefresh = true;
                doHuiguList();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(mainActivity, PageMtjConstants.LIVE);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(mainActivity, PageMtjConstants.LIVE);
    }

    @Override
    public void refreshListData(int type) {
        if(type==1){
            try {
                isRefresh = true;
                xRecyclerview.setLoadingMoreEnabled(true);
                page = 1;
                dozhiboList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
