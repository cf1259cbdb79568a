/*
 * Shows the schedule of one event as live items followed by replay videos, loaded page by page.
 * onCreateView takes the host activity if none was passed in, and initdata reads the event id from
 * it, requests page 1 and wires the XRecyclerView, adapter and this fragment as its loading
 * listener. Each response fills ZhiboDatas and VideoDatas, the two lists the adapter reads, and
 * scrolling to the end calls onLoadMore, which advances page and requests again. A click on an
 * item opens the live screen or the replay screen for it, and page time is reported on resume and
 * pause.
 */
package com.bradetor.blackbears.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradetor.blackbears.HotSaishiDetailActivity;
import com.bradetor.blackbears.HuiguDetailActivity;
import com.bradetor.blackbears.LiveDetailActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.SaishiSaichengAdapter;
import com.bradetor.blackbears.bean.SaishiSaichengBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The fragment receives its host activity through the constructor, hence the suppressed
 * default-constructor lint check; when re-created, it takes the host in onCreateView. The saishiId
 * sent with every request is read from that activity.
 */
@SuppressLint("ValidFragment")
public class SaishiSaichengFragment extends Fragment implements XRecyclerView.LoadingListener {
    /**
     * Page number sent with the next request; initdata resets it to 1.
     */
    private int page = 1;
    /**
     * True when a response should replace the lists instead of extending them; onLoadMore sets it
     * false and only onRefresh sets it back.
     */
    private boolean isRefresh = true;
    private XRecyclerView xlv_content;
    private View mSaicheng;
    /**
     * Both lists go to the adapter by reference, so they are changed in place and never
     * reassigned.
     */
    private List<SaishiSaichengBean.DataEntity.VideoEntity> VideoDatas = new ArrayList<>();
    private List<SaishiSaichengBean.DataEntity.ZhiboEntity> ZhiboDatas = new ArrayList<>();
    private String saishiId;
    private SaishiSaichengBean mSaishiBean;
    private SaishiSaichengAdapter adapter;
    private HotSaishiDetailActivity activity;
    /**
     * The activity given to onAttach, used as the context for the statistics calls.
     */
    private Activity m_Activity;

    public SaishiSaichengFragment(HotSaishiDetailActivity activity) {
        this.activity = activity;
    }

    public SaishiSaichengFragment() {
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        m_Activity = activity;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mSaicheng = inflater.inflate(R.layout.zixun_layout, container, false);
        if (activity == null) {
            // Covers re-creation through the no-argument constructor; the cast assumes the host is
            // a HotSaishiDetailActivity.
            activity = (HotSaishiDetailActivity) getActivity();
        }
        initview();
        initdata();
        return mSaicheng;
    }

    private void initview() {
        xlv_content = (XRecyclerView) mSaicheng.findViewById(R.id.xlv_content);
    }

    private void initdata() {
        saishiId = activity.getId();
        page = 1;
        // The request goes out before the adapter is created below, and the response handler calls
        // adapter, so this relies on the callback running after initdata returns.
        doSaichengList();
        xlv_content.setLoadingMoreEnabled(true);
        // With pull refresh off, this list does not trigger onRefresh, so paging only moves
        // forward.
        xlv_content.setPullRefreshEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        xlv_content.setLayoutManager(layoutManager);
        xlv_content.setLoadingListener(this);
        adapter=new SaishiSaichengAdapter(VideoDatas,ZhiboDatas,activity);
        xlv_content.setAdapter(adapter);
    }

    private void doSaichengList() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.GET_SAIAHI_SAICHENG).addParams("saishiId", saishiId).addParams("page", page + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                xlv_content.refreshComplete();
                xlv_content.loadMoreComplete();
                // A failed load-more rolls page back so the next scroll asks for the same page
                // again: if page 3 fails, page returns to 2 and the next onLoadMore requests 3.
                if (!isRefresh) {
                    page--;
                }
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int id) {
                xlv_content.refreshComplete();
                xlv_content.loadMoreComplete();
                Log.d("SaishiSaichengFragment", "111" + response);
                try {
                    Gson gson = new Gson();
                    mSaishiBean = gson.fromJson(response, SaishiSaichengBean.class);
                    // "ok" fills the lists and "empty" means no further pages, so load-more is
                    // turned off; a null bean or any other status leaves the lists as they were.
                    if (mSaishiBean != null && mSaishiBean.getStatus() != null && mSaishiBean.getStatus().equals("ok")) {
                        // On refresh both lists are replaced, otherwise the new page is appended
                        // to each.
                        if (isRefresh) {
                            VideoDatas.clear();
                            ZhiboDatas.clear();
                            VideoDatas.addAll(mSaishiBean.getData().getVideo());
                            ZhiboDatas.addAll(mSaishiBean.getData().getZhibo());
                        } else {
                            VideoDatas.addAll(mSaishiBean.getData().getVideo());
                            ZhiboDatas.addAll(mSaishiBean.getData().getZhibo());
                        }
                    } else if (mSaishiBean != null && mSaishiBean.getStatus() != null && mSaishiBean.getStatus().equals("empty")) {
                        xlv_content.setLoadingMoreEnabled(false);
                    }
                    adapter.notifyDataSetChanged();
                    // The listener is installed again after every response; it reads the lists at
                    // click time, so it sees their current contents.
                    adapter.setMyOnClickListener(new SaishiSaichengAdapter.MyOnClickListener() {
                        @Override
                        public void onClickListener(View view, int position) {
                            Log.d("bnm", position+"     "+ZhiboDatas.size());
                            // live items come first, replays after them
                            if(position<ZhiboDatas.size()){
                            Intent intent = new Intent(activity, LiveDetailActivity.class);
                            intent.putExtra("saichengId", ZhiboDatas.get(position).getSaicheng_id());
                            intent.putExtra("saishiId", ZhiboDatas.get(position).getSaishi_id());
                            intent.putExtra("title", ZhiboDatas.get(position).getTitle());
                            startActivity(intent);}
                            else {
                                // Positions past the live items index VideoDatas after subtracting
                                // ZhiboDatas.size(): with 2 live items and 5 videos, position 3
                                // opens the replay for VideoDatas[1].
                                Intent intent = new Intent(activity, HuiguDetailActivity.class);
                                intent.putExtra("saichengId", VideoDatas.get(position - ZhiboDatas.size()).getSaicheng_id());
                                intent.putExtra("saishiId", VideoDatas.get(position - ZhiboDatas.size()).getSaishi_id());
                                intent.putExtra("name", VideoDatas.get(position - ZhiboDatas.size()).getTitle());
                                startActivity(intent);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Parse failures and null fields in the response end here, and the adapter is
                    // not notified.
                    e.printStackTrace();

                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Only records the mode; no request is made here.
        isRefresh = true;
    }

    @Override
    public void onLoadMore() {
        // Marks the next response as an append, advances page and requests it; onError undoes the
        // increment on failure.
        isRefresh = false;
        page++;
        doSaichengList();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Closes the page-time span that onResume opened under the same page key.
        StatService.onPageEnd(m_Activity, PageMtjConstants.SAISHI_SAICHENG);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(m_Activity, PageMtjConstants.SAISHI_SAICHENG);
    }
}
