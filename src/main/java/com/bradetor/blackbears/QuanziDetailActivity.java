/*
 * Shows one bankuaiId's post list in an XRecyclerView. A header holds a blurred cover, an icon, a
 * name, a count and a second list of dingzhi titles. The header is filled from Intent extras.
 * Posts arrive page by page from a POST request carrying page and bankuaiId. Pull-to-refresh,
 * load-more, the first load and any return from PostedActivity all go through doCommunityData. The
 * shared page and isRefresh fields decide whether a response replaces or extends Datas. Tapping
 * either list opens DetailActivity with the tapped item's id. onCreate must bind views, then build
 * the header, then fill it.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.bradetor.blackbears.adapter.CommunityBanKuaiAdapter;
import com.bradetor.blackbears.bean.QuanziBankuaiList;
import com.bradetor.blackbears.utils.FullyLinearLayoutManager;
import com.bradetor.blackbears.utils.IlistView;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.blackbears.view.RoundImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;

public class QuanziDetailActivity extends Activity implements XRecyclerView.LoadingListener {
    /**
     * Request code passed when opening PostedActivity. onActivityResult reloads without checking
     * it.
     */
    public static final int REQUEST_FOR_TIEZI = 20;
    public static final int RESULT_FOR_TIEZI = 2;
    @Bind(R.id.title_back)
    RelativeLayout titleBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.fatie_icon)
    ImageView fatie_icon;
    @Bind(R.id.x_recyclerview)
    XRecyclerView xRecyclerview;
    /**
     * Next page to request. Refresh resets it to 1, onLoadMore increments it, and a failed
     * load-more decrements it again.
     */
    private int page = 1;
    /**
     * Replaced by each successful response. The header list's click listener reads this field at
     * click time, so taps use the latest list.
     */
    private List<QuanziBankuaiList.DingzhiEntity> zhiding;
    private String baikuaiid;
    private String title;
    private String fengmian;
    private String tieziNum;
    private String icon;
    private RoundImageView tiezi_touxiang;
    private ImageView iv_bg;
    private TextView tv_tiezi_name;
    private TextView tv_tiezi_num;
    /**
     * Holder for the row MyAdapter.getView is currently filling; it is overwritten on every call.
     */
    private ViewHolder vh1;
    /**
     * When true the next successful response replaces Datas; when false it is appended.
     */
    public boolean isRefresh = true;
    private CommunityBanKuaiAdapter communityAdapter;
    /**
     * Mutated in place with clear and addAll rather than reassigned, then the adapter is notified.
     */
    private List<QuanziBankuaiList.DataEntity> Datas = new ArrayList<>();
    private IlistView lv_listview;
    private Bitmap bitmap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanzi_detail);
        // Must run before initView, which dereferences the bound xRecyclerview.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because it writes into header views that initView looked up.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same page constant.
        StatService.onPageStart(this, PageMtjConstants.QUANZI_DETAILS);
    }

    @Override
    public void onPause() {
        super.onPause();
        //结束Activity计时
        StatService.onPageEnd(this, PageMtjConstants.QUANZI_DETAILS);

    }


    private void initView() {
        xRecyclerview.setLoadingListener(this);
        xRecyclerview.setPullRefreshEnabled(true);//支持下拉刷新
        xRecyclerview.setRefreshProgressStyle(22);
        // Inflated against the content root with attachToRoot false, so layout params resolve
        // while XRecyclerView attaches the header itself.
        View header = LayoutInflater.from(QuanziDetailActivity.this).inflate(R.layout.quanzi_detail_heade, (ViewGroup) findViewById(android.R.id.content), false);
        xRecyclerview.addHeaderView(header);//头部
        // These views live inside the header, so they are found on it rather than on the activity.
        lv_listview = ((IlistView) header.findViewById(R.id.lv_listview));
        iv_bg = ((ImageView) header.findViewById(R.id.iv_bg));
        tiezi_touxiang = ((RoundImageView) header.findViewById(R.id.tiezi_touxiang));
        tv_tiezi_name = ((TextView) header.findViewById(R.id.tv_tiezi_name));
        tv_tiezi_num = ((TextView) header.findViewById(R.id.tv_tiezi_num));
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        xRecyclerview.setLoadingMoreEnabled(true);//设置支持上拉加载
        xRecyclerview.setLayoutManager(linearLayoutManager);//设置布局管理器
    }

    private void initData() {
        // A missing extra yields null; a null tieziNum shows as "帖子：null" through string
        // concatenation.
        baikuaiid = getIntent().getStringExtra("bankuaiId");
        title = getIntent().getStringExtra("name");
        fengmian = getIntent().getStringExtra("fengmian");
        tieziNum = getIntent().getStringExtra("tieziNum");
        icon = getIntent().getStringExtra("icon");
        tv_title.setText(title);
        tv_tiezi_name.setText(title);
        tv_tiezi_num.setText("帖子：" + tieziNum);
        Glide.with(QuanziDetailActivity.this).load(fengmian).bitmapTransform(new BlurTransformation(QuanziDetailActivity.this, 25)).into(iv_bg);
        // An icon URL containing ".gif" loads as an animated GIF with the source cached on disk; a
        // null icon takes the plain branch.
        if (icon != null && icon.contains(".gif")) {

            Glide.with(QuanziDetailActivity.this).load(icon).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(tiezi_touxiang);

        } else {
            Glide.with(QuanziDetailActivity.this).load(icon).into(tiezi_touxiang);
        }
        page = 1;
        // The adapter is attached empty before the first fetch; isRefresh starts true, so the
        // first response replaces Datas.
        communityAdapter = new CommunityBanKuaiAdapter(Datas, QuanziDetailActivity.this);
        xRecyclerview.setAdapter(communityAdapter);
        doCommunityData();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning activity, with any request or result code, triggers a page-1 reload.
        page = 1;
        isRefresh = true;
        doCommunityData();


    }

    private void doCommunityData() {
        // Snapshot of the mode and page at send time, compared in onResponse to detect an outdated
        // load-more reply.
        final boolean refresh = isRefresh;
        final int requestPage = page;
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.QUANZI_zhutieList_Url).addParams("page", page + "").addParams("bankuaiId", baikuaiid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more undoes its increment so the next attempt asks for the same
                // page: page 3 fails, page becomes 2, and the next onLoadMore requests 3 again.
                if (!isRefresh && page > 1) {
                    page--;
                }
                // Both are called because either the refresh or the load-more indicator may be
                // showing.
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int id) {

                Log.d("quanzxi", response);
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();
                QuanziBankuaiList mbean = new Gson().fromJson(response, QuanziBankuaiList.class);
                if (mbean != null && mbean.getStatus() != null && mbean.getStatus().equals("ok")) {
                    if (refresh) {
                        // Re-enables load-more, which an "empty" reply may have turned off.
                        xRecyclerview.setLoadingMoreEnabled(true);
                        Datas.clear();
                        Datas.addAll(mbean.getData());
                    } else if (page != requestPage) {
                        return;
                    } else {
                        Datas.addAll(mbean.getData());
                    }

                    if(zhiding!=null&&zhiding.size()>0){
                        zhiding.clear();
                    }


                    // A new MyAdapter is built on every successful response, wrapping the latest
                    // list.
                    zhiding = mbean.getDingzhi();


                    Log.d("---", zhiding.size() + "");


                    final MyAdapter adapter = new MyAdapter(zhiding);

                    lv_listview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(QuanziDetailActivity.this, DetailActivity.class);
                            intent.putExtra("id", zhiding.get(position).getId());
                            startActivity(intent);
                        }
                    });

                } else if (mbean != null && mbean.getStatus() != null && mbean.getStatus().equals("empty")) {
                    // An "empty" reply keeps Datas as it is and stops further load-more until a
                    // refresh; page is not rolled back here.
                    xRecyclerview.setLoadingMoreEnabled(false);
                    UIUtils.showToast("没有更多数据");
                } else {
                    UIUtils.showToast("网络连接失败，请重新检查网络...");
                }
                Log.d("uuuu", Datas.size() + "");
                // initData already sets the adapter, so this branch only runs if that has not
                // happened.
                if (communityAdapter == null) {
                    communityAdapter = new CommunityBanKuaiAdapter(Datas, QuanziDetailActivity.this);
                    xRecyclerview.setAdapter(communityAdapter);
                } else {
                    communityAdapter.notifyDataSetChanged();
                }
                // Re-attached on every response. The click maps position straight into Datas.
                communityAdapter.setOnItemClickListener(new CommunityBanKuaiAdapter.onItemClickListener() {
                    @Override
                    public void myOnItemClickListener(View view, int position) {
                        Log.d("321", position + "");
                        Intent intent = new Intent(QuanziDetailActivity.this, DetailActivity.class);
                        intent.putExtra("id", Datas.get(position).getId());
                        startActivity(intent);
                    }
                });
            }
        });
    }


    @OnClick({R.id.title_back, R.id.fatie_icon})
    public void onClick(View view) {
        // Both ids are wired by the ViewBinder to this one method.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.fatie_icon:
                StatService.onEvent(QuanziDetailActivity.this, "bbs_release", "发帖", 1);
                Intent intent = new Intent(QuanziDetailActivity.this, PostedActivity.class);
                // The section id travels to PostedActivity under the "type" key. The result comes
                // back through onActivityResult.
                intent.putExtra("type", baikuaiid);
                startActivityForResult(intent, REQUEST_FOR_TIEZI);
                break;

        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Pull-to-refresh, the first load and the return from posting all ask for page 1.
        page = 1;
        doCommunityData();
    }

    @Override
    public void onLoadMore() {
        // Load-more appends, so page advances before the request is built from it.
        isRefresh = false;
        page++;
        Log.d("uuuu", "page==" + page);
        doCommunityData();
    }

    //数据适配器
    public class MyAdapter extends BaseAdapter {

        private final List<QuanziBankuaiList.DingzhiEntity> mlist;

        public MyAdapter(List<QuanziBankuaiList.DingzhiEntity> mlist) {
            this.mlist = mlist;

        }

        @Override
        public int getCount() {
            return mlist.size() == 0 ? 0 : mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its holder in the tag, so findViewById runs only when a row is
            // first inflated.
            if (convertView == null) {
                vh1 = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.tiezi_zhiding, null);
                vh1.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                vh1.ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
                convertView.setTag(vh1);
            } else {
                vh1 = (ViewHolder) convertView.getTag();
            }

            vh1.tv_title.setText(mlist.get(position).getTitle());

            return convertView;
        }
    }

    /**
     * Caches a row's views so recycled rows skip lookups.
     */
    private static class ViewHolder {
        public TextView tv_title;
        public LinearLayout ll_bg;


    }
}
