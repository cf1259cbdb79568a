/*
 * Shows a paged two-column grid of clubs from the server and opens a club's detail screen with its
 * averaged rating when one is tapped. Each request posts a page number. onLoadMore raises the page
 * first, and doclub lowers it again when the call fails or the reply is not usable, so the same
 * page is asked for again. Every reply merges into one list, listDatas, which the adapter is built
 * on once and told about afterwards. isRefresh chooses whether a reply replaces or extends that
 * list.
 */
package com.bradetor.blackbears;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.bradetor.blackbears.adapter.AllClubAdapter;
import com.bradetor.blackbears.bean.AllClubBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AllClubActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    private static final String TAG = "AllClubActivity";
    private ImageView title_back;
    private XRecyclerView xRecyclerview;
    /**
     * Next page to request, starting at 1; rollbacks in doclub only run while it is above 1.
     */
    private int page = 1;
    /**
     * When true, the next "ok" reply replaces listDatas instead of appending to it; onRefresh sets
     * it and onLoadMore clears it.
     */
    private boolean isRefresh = false;
    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned.
     */
    private List<AllClubBean.DataEntity> listDatas = new ArrayList<>();
    private AllClubAdapter adapter;
    private List<String> picList;
    private List<String> nameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public int getLayoutResID() {
        return R.layout.activity_all_club;
    }

    @Override
    public void initView() {
        title_back = (ImageView) findViewById(R.id.title_back);
        xRecyclerview = (XRecyclerView) findViewById(R.id.x_recyclerview);
        xRecyclerview.setLoadingMoreEnabled(true);
        // Paging runs through load-more only, since pull-to-refresh is turned off.
        xRecyclerview.setPullRefreshEnabled(false);
    }

    @Override
    public void initListener() {
        title_back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        picList = new ArrayList<>();
        nameList = new ArrayList<>();
        // Requests page 1; the adapter is attached later, in the reply callback.
        doclub();
        GridLayoutManager mgr = new GridLayoutManager(this, 2);
        xRecyclerview.setLayoutManager(mgr);
        xRecyclerview.setLoadingListener(this);
    }

    @Override
    public void onRefresh() {
        // Marks the next reply to replace the list and turns load-more back on after an "empty"
        // reply turned it off; no request is sent here.
        isRefresh = true;
        xRecyclerview.setLoadingMoreEnabled(true);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Raised before doclub so the request asks for the following page.
        page++;
        doclub();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the current page to the club list URL. An "ok" status adds the page's items, clearing
     * them first when isRefresh is set. "empty" turns load-more off. Any other status or a null
     * bean undoes the page increment while page is above 1.
     */
    private void doclub() {
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.AllClubUrl)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Ends both loading indicators so the list can start another load.
                        xRecyclerview.refreshComplete();
                        xRecyclerview.loadMoreComplete();
                        // Undoes the increment from onLoadMore; for example, a failed request for
                        // page 3 leaves page at 2, so the next load-more asks for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "111" + response);
                        xRecyclerview.loadMoreComplete();
                        // Gson returns null for an empty body, and the checks below then treat it
                        // like a bad status.
                        AllClubBean clubBean = new Gson().fromJson(response, AllClubBean.class);
                        if (clubBean != null && clubBean.getStatus() != null && clubBean.getStatus().equals("ok")) {
                            if (isRefresh) {
                                listDatas.clear();
                                listDatas.addAll(clubBean.getData());
                            } else {
                                listDatas.addAll(clubBean.getData());
                            }
                        } else if (clubBean != null && clubBean.getStatus() != null && clubBean.getStatus().equals("empty")) {
                            xRecyclerview.setLoadingMoreEnabled(false);
                        } else if (page > 1) {
                            page--;
                        }
                        Log.d("club", "julrbu:" + listDatas.size());
                        // Built on the first reply, even one that added nothing. Later replies
                        // only notify it, because it reads listDatas directly.
                        if (adapter == null) {
                            adapter = new AllClubAdapter(listDatas, AllClubActivity.this);
                            xRecyclerview.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Set again after every reply; position indexes listDatas as it is at tap
                        // time.
                        adapter.setOnItemClickListener(new AllClubAdapter.onItemClickListener() {
                            @Override
                            public void myOnItemClickListener(View view, int position) {
                                Intent intent = new Intent(AllClubActivity.this, ClubDetailActivity.class);
                                intent.putExtra("id", listDatas.get(position).getId());
                                intent.putExtra("name", listDatas.get(position).getName());
                                // Averages the four rating strings, each of which must parse as a
                                // double. For example, 4.5, 3, 5 and 4 give 16.5 / 4 = 4.125,
                                // which the one-decimal pattern below shows as "4.1" and passes on
                                // as the "gride" extra.
                                double pingjun = (Double.valueOf(listDatas.get(position).getPingfen_shili())
                                        + Double.valueOf(listDatas.get(position).getPingfen_guige())
                                        + Double.valueOf(listDatas.get(position).getPingfen_jiaolian())
                                        + Double.valueOf(listDatas.get(position).getPingfen_shuliang()))
                                        / 4;
                                DecimalFormat df = new DecimalFormat("##0.0");
                                String PJ = df.format(pingjun);
                                intent.putExtra("gride",PJ);
                                startActivity(intent);
                            }
                        });
                    }
                });
    }
}
