/*
 * Shows a paged list loaded from a server, filtered by a type chosen with three tab rows and by an
 * id chosen from a horizontal strip of names that is also fetched from the server. onCreate binds
 * the views, sets up the XRecyclerView, reads the starting type and id from the launching Intent,
 * and then sends the list request and the names request, which run independently. The fields page,
 * isRefresh, type and saishiid are shared state. A tab click or a name tap resets page to 1 and
 * sets isRefresh, so the next response replaces the rows. onLoadMore increments page and clears
 * isRefresh, so the next response appends.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradetor.blackbears.adapter.QWBadapter;
import com.bradetor.blackbears.bean.AllSaishiName;
import com.bradetor.blackbears.bean.QWBbean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.blackbears.view.HorizontalListView;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 全网榜页面
 */
public class BoxingDetailActivity extends Activity implements XRecyclerView.LoadingListener{

    private static final String TAG = "BoxingDetailActivity";
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.tv_paiming)
    TextView tvPaiming;
    @Bind(R.id.paiming_line)
    View paimingLine;
    @Bind(R.id.rl_paiming)
    RelativeLayout rlPaiming;
    @Bind(R.id.tv_ko)
    TextView tvKo;
    @Bind(R.id.ko_line)
    View koLine;
    @Bind(R.id.rl_ko)
    RelativeLayout rlKo;
    @Bind(R.id.tv_winLose)
    TextView tvWinLose;
    @Bind(R.id.winLose_line)
    View winLoseLine;
    @Bind(R.id.rl_winLose)
    RelativeLayout rlWinLose;
    @Bind(R.id.HorizontalListView)
    HorizontalListView HorizontalListView;


    private XRecyclerView xRecyclerview;
    /**
     * The page number is 1-based and is sent as a string parameter. It is reset to 1 on every
     * filter change and incremented by onLoadMore.
     */
    private int page=1;
    /**
     * When true, the next successful response replaces listDatas instead of appending to it. It
     * starts false, so the first response appends to the empty list.
     */
    private boolean isRefresh=false;
    /**
     * This is null when the Intent carries no "type" extra; in that case initData highlights no
     * tab.
     */
    private String type; //1 排名榜  2 KO  3 胜负榜
    private String saishiid;
    /**
     * The same list object is handed to QWBadapter and is afterwards only cleared or appended to,
     * never reassigned, so notifyDataSetChanged sees the changes.
     */
    private List<QWBbean.DataEntity> listDatas=new ArrayList<>();
    private QWBadapter adapter;
    private List<String> mingciList;
    /**
     * A single field reused by getView for whichever row it is currently drawing.
     */
    private ViewHolder vh;
    /**
     * This is null until the names response arrives. It is replaced as a whole by that response
     * and read by SaishiNameAdapter and initSelectView.
     */
    private List<AllSaishiName.DataEntity> nameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boxing_detail);
        // Binding has to happen before initData, because initData reads the bound fields such as
        // titleBack and tvPaiming.
        ButterKnife.bind(this);
        initView();
        initData();
        // The two requests are sent one after the other without waiting, so their responses can
        // arrive in either order.
        doQuanwang();
        doSaishiName();
    }

    private void initView() {
        // The recycler view is looked up by hand because it has no @Bind field.
        xRecyclerview = (XRecyclerView) findViewById(R.id.x_recyclerview);
        //设置布局为可加载更多
        xRecyclerview.setLoadingMoreEnabled(true);
        //关闭刷下拉刷新功能
        xRecyclerview.setPullRefreshEnabled(false);
    }

    private void initData() {
        // This replaces the debouncing listener that ButterKnife.bind set on titleBack, so a back
        // tap comes here instead of onClick. Both paths call finish().
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //名次图标的资源id
        mingciList=new ArrayList<String>();
        // The values are kept as strings and passed unchanged to QWBadapter.
        mingciList.add("2130837741");
        mingciList.add("2130838115");
        mingciList.add("2130837811");
        type= getIntent().getStringExtra("type");
        saishiid = getIntent().getStringExtra("id");
        // Example: an Intent with type "2" colors the KO label yellow and shows only koLine. These
        // branches mirror the tab cases in onClick.
        if(type!=null&&type.equals("1")){
            tvPaiming.setTextColor(getResources().getColor(R.color.yellow_text));
            paimingLine.setVisibility(View.VISIBLE);
            tvKo.setTextColor(getResources().getColor(R.color.editTextcolor));
            koLine.setVisibility(View.GONE);
            tvWinLose.setTextColor(getResources().getColor(R.color.editTextcolor));
            winLoseLine.setVisibility(View.GONE);
        }else if(type!=null&&type.equals("2")){
            tvPaiming.setTextColor(getResources().getColor(R.color.editTextcolor));
            paimingLine.setVisibility(View.GONE);
            tvKo.setTextColor(getResources().getColor(R.color.yellow_text));
            koLine.setVisibility(View.VISIBLE);
            tvWinLose.setTextColor(getResources().getColor(R.color.editTextcolor));
            winLoseLine.setVisibility(View.GONE);
        }else if(type!=null&&type.equals("3")){
            tvPaiming.setTextColor(getResources().getColor(R.color.editTextcolor));
            paimingLine.setVisibility(View.GONE);
            tvKo.setTextColor(getResources().getColor(R.color.editTextcolor));
            koLine.setVisibility(View.GONE);
            tvWinLose.setTextColor(getResources().getColor(R.color.yellow_text));
            winLoseLine.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xRecyclerview.setLayoutManager(layoutManager);
        xRecyclerview.setLoadingListener(this);
        xRecyclerview.setRefreshHeader(new ArrowRefreshHeader(this,true));
    }

    /**
     * 拳王榜接口
     */
    private void doQuanwang() {
        Log.d(TAG, "type"+type+"saishiId"+saishiid+"page"+page);
        // The request posts type, saishiId and page. isRefresh is read when the response arrives,
        // not when the request is sent, so a flag change in between affects how the result is
        // applied.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.QuanwangbangUrl).addParams("type",type)
                                        .addParams("saishiId", saishiid)
                                        .addParams("page",page+"")
                                        .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both completion calls are made because it is not tracked which indicator is
                // currently showing.
                xRecyclerview.refreshComplete();
                xRecyclerview.loadMoreComplete();
                // The page is rolled back only after a failed load-more. Example: onLoadMore
                // raises page from 2 to 3, the request fails, and page returns to 2 so the next
                // scroll asks for page 3 again. Filter changes already reset page to 1.
                if (!isRefresh && page > 1) {
                    page--;
                }
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "doQuanwang"+response);
                xRecyclerview.loadMoreComplete();
                // A status of "empty" means there are no rows for this page or filter. Any other
                // status is treated as carrying data.
                QWBbean qwbBean = new Gson().fromJson(response, QWBbean.class);
                if (isRefresh){
                    // An empty result during a replacement clears the previous filter's rows and
                    // stops further paging.
                    if (qwbBean.getStatus().equals("empty")){
                        listDatas.clear();
                        xRecyclerview.setLoadingMoreEnabled(false);
                    }else {
                        xRecyclerview.setLoadingMoreEnabled(true);
                        listDatas.clear();
                        listDatas.addAll(qwbBean.getData());
                        Log.d(TAG, "vvvvv"+listDatas.size());
                    }
                }else{
                    // An empty result while appending keeps the rows already shown and only stops
                    // further paging.
                    if (qwbBean.getStatus().equals("empty")){
                        xRecyclerview.setLoadingMoreEnabled(false);
                    }else{
                        listDatas.addAll(qwbBean.getData());
                        xRecyclerview.setLoadingMoreEnabled(true);
                    }
                }
                // The adapter is created on the first response, even when it is empty; later
                // responses only notify it of changes.
                if (adapter == null) {
                    adapter=new QWBadapter(listDatas,mingciList,BoxingDetailActivity.this);
                    xRecyclerview.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取所有赛事名称接口
     */
    private void doSaishiName() {
        // This request sends no parameters. Its onError does nothing, so after a failure the strip
        // stays empty and nameList stays null.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.AllSaishiNameUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "赛事名称"+response);
                AllSaishiName NameBean = new Gson().fromJson(response, AllSaishiName.class);
                nameList = NameBean.getData();
                // This local adapter is captured by the item click listener and hides the
                // activity's QWBadapter field inside this callback.
                final SaishiNameAdapter adapter=new SaishiNameAdapter();
                HorizontalListView.setAdapter(adapter);
                HorizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // All flags are cleared before the tapped item is marked, so after a tap
                        // exactly one name is highlighted.
                        initSelectView();
                        nameList.get(i).setSelect(true);
                        adapter.notifyDataSetChanged();
                        // The current type is kept, and only the id changes. page and isRefresh
                        // are reset so the response replaces the list.
                        saishiid=nameList.get(i).getId();
                        page=1;
                        isRefresh=true;
                        doQuanwang();
                    }
                });

            }
        });
    }

    private void initSelectView() {
        for(int i=0;i<nameList.size();i++){
            nameList.get(i).setSelect(false);
        }
    }

    /**
     * The three tab cases recolor the labels, show one underline, set type, and reset paging so
     * the new response replaces the rows. saishiid is left unchanged.
     */
    @OnClick({R.id.title_back, R.id.rl_paiming, R.id.rl_ko, R.id.rl_winLose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_paiming:
                tvPaiming.setTextColor(getResources().getColor(R.color.yellow_text));
                paimingLine.setVisibility(View.VISIBLE);
                tvKo.setTextColor(getResources().getColor(R.color.editTextcolor));
                koLine.setVisibility(View.GONE);
                tvWinLose.setTextColor(getResources().getColor(R.color.editTextcolor));
                winLoseLine.setVisibility(View.GONE);
                page=1;
                type="1";
                isRefresh=true;
                doQuanwang();

                break;
            case R.id.rl_ko:
                tvPaiming.setTextColor(getResources().getColor(R.color.editTextcolor));
                paimingLine.setVisibility(View.GONE);
                tvKo.setTextColor(getResources().getColor(R.color.yellow_text));
                koLine.setVisibility(View.VISIBLE);
                tvWinLose.setTextColor(getResources().getColor(R.color.editTextcolor));
                winLoseLine.setVisibility(View.GONE);
                type="2";
                page=1;
                isRefresh=true;
                doQuanwang();
                break;
            case R.id.rl_winLose:
                tvPaiming.setTextColor(getResources().getColor(R.color.editTextcolor));
                paimingLine.setVisibility(View.GONE);
                tvKo.setTextColor(getResources().getColor(R.color.editTextcolor));
                koLine.setVisibility(View.GONE);
                tvWinLose.setTextColor(getResources().getColor(R.color.yellow_text));
                winLoseLine.setVisibility(View.VISIBLE);
                type="3";
                page=1;
                isRefresh=true;
                doQuanwang();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // This marks the next response as a replacement and turns load-more back on, but it sends
        // no request itself.
        isRefresh=true;
        xRecyclerview.setLoadingMoreEnabled(true);

    }

    @Override
    public void onLoadMore() {
        // Clearing the flag makes the response append. Example: page 1 becomes 2 before doQuanwang
        // runs.
        isRefresh=false;
        // The page advances before the request and is rolled back in onError if the request fails.
        page++;
        doQuanwang();
    }

    //上方横向滑动ListView Adapter
    public class SaishiNameAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The strip adapter is attached only after nameList has been assigned, so the count
            // comes from the latest names response.
            return nameList.size();
        }

        @Override
        public Object getItem(int i) {
            // getItem returns the position itself, not the name entity. The click listener reads
            // nameList directly instead.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {

            // A new row is inflated only when there is no view to recycle. Its TextView is stored
            // in the tag so reused rows skip findViewById.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.saishi_name_item, null);
                vh.tv_name= (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            // The isSelect flag is read directly: the selected name is drawn yellow and the others
            // use the quanwang color.
            if(nameList.get(i).isSelect){
                vh.tv_name.setTextColor(getResources().getColor(R.color.yellow_text));
            }else{
                vh.tv_name.setTextColor(getResources().getColor(R.color.quanwang));
            }
            // The text is set on every call, because a recycled row still holds the name from its
            // previous position.
            vh.tv_name.setText(nameList.get(i).getName());
            return convertView;
        }

    }

    private class ViewHolder {
        public ImageView iv_paiming_icon;
        public TextView playerName,tv_changci,tv_ko,tv_win,tv_lose,tv_name;
        public ImageView user_icon;
    }
}
