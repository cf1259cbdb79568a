/*
 * Shows one club's detail screen, fetched by POST using the "id" intent extra. Two requests start
 * together in initData. The detail response fills the header, an averaged score, the address and
 * phone, the basic-info texts and a gallery cover, and then starts the gallery request. The list
 * request fills a 4-column paged list through listDatas, using page and isRefresh, which the
 * refresh, load-more and tab-click paths all share. Three tabs swap the visible panel, and a score
 * overlay reuses the four score strings saved from the detail response. initView must run before
 * initListener and initData, because both use the view fields it assigns.
 */
package com.bradetor.blackbears;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.bradetor.blackbears.adapter.QSAdapter;
import com.bradetor.blackbears.adapter.QuanshouAdapter;
import com.bradetor.blackbears.bean.ClubDetailBean;
import com.bradetor.blackbears.bean.QuanshouBean;
import com.bradetor.blackbears.bean.TuJi;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.ScreenUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.blackbears.wxapi.TuJiDetailsActivity;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * Implements XRecyclerView.LoadingListener so the list calls onRefresh and onLoadMore;
 * initListener also registers this activity as the click listener for all its views, so every tap
 * ends in the onClick switch.
 */
public class ClubDetailActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    private static final String TAG = "ClubDetailActivity";
    /**
     * Club id from the "id" intent extra, sent as the clubId parameter by both doClubDetail and
     * doQuanshou.
     */
    private String id;
    private TextView title;
    private RelativeLayout title_back;
    private TextView tv_address,tv_phoneNum;
    private TextView tv_quanwang,basic_information,tv_qWbang; //圈网，基本资料，圈网榜
    private RelativeLayout rl_quanwang,rl_qWbang,rl_information; //圈网，基本资料，圈网榜
    private ImageView iv_bg;
    private TextView club_name;
    private XRecyclerView xRecyclerview;
    /**
     * 1-based page number sent by doQuanshou; onRefresh resets it to 1, onLoadMore increments it
     * before the request, and onError undoes that increment.
     */
    private int page = 1;
    /**
     * Tells doQuanshou's response whether to replace listDatas (true) or append to it (false); it
     * must be set before page is changed and the request is sent.
     */
    private boolean isRefresh = true;
    private List<ClubDetailBean.DataEntity.QuanshouEntity> quanshouList;
    private QuanshouAdapter adapter;
    private String grade;
    //圆圈部分
    private TextView fenshu;

    /**
     * 基本信息 部分
     */
    private RelativeLayout rl_basicInfo,rl_quanshou; //基本信息界面和圈网界面
    private View quanwang_line,qWbang_line,information_line;
    private TextView tv_people,tv_starCoach,tv_starStu,tv_time,tv_content;
    private RelativeLayout rl_tuji;
    private ImageView iv_pic;
    private QSAdapter adapter2;
    /**
     * The one list instance handed to QSAdapter; it is cleared and refilled in place and never
     * reassigned, so the adapter keeps seeing current rows after notifyDataSetChanged.
     */
    private List<QuanshouBean.DataEntity> listDatas = new ArrayList<>();

    /**
     * 图集部分
     */
    private String clubid;
    /**
     * Rebuilt by ParseJson from each gallery response; the image pager opened from iv_pic receives
     * whatever this holds at the time of the tap.
     */
    private List<String> imgList; //图集url
    /**
     * Raw pixel size of the cover bitmap from Glide, used to compute iv_pic's scaled height.
     */
    private int picHeight,picWidth;
    private TextView imgCount; //图集数量
    /**
     * showAll
     */
    private RelativeLayout rl_all,fenshu_view,rl_call;
    private TextView tv_guige,tv_people1,tv_shili,tv_pingjia;
    /**
     * Raw score strings from the detail response; doClubDetail parses them as doubles to compute
     * the average, and the fenshu_view click shows them as text in the overlay.
     */
    private String guige,shuliang,shili,jiaolian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_club_detail;
    }

    @Override
    public void initView() {
        title= (TextView) findViewById(R.id.title);
        title_back= (RelativeLayout) findViewById(R.id.title_back);
        tv_address= (TextView) findViewById(R.id.tv_address);
        tv_phoneNum= (TextView) findViewById(R.id.tv_phoneNum);
        tv_quanwang= (TextView) findViewById(R.id.tv_quanwang);
        basic_information = (TextView) findViewById(R.id.basic_information);
        //圈网榜
        tv_qWbang = (TextView) findViewById(R.id.tv_QWbang);
        rl_quanwang= (RelativeLayout) findViewById(R.id.rl_quanwang);
        rl_qWbang = (RelativeLayout) findViewById(R.id.rl_QWbang);
        rl_information = (RelativeLayout) findViewById(R.id.rl_information);
        iv_bg=(ImageView) findViewById(R.id.iv_bg);
        club_name= (TextView) findViewById(R.id.club_name);
        fenshu= (TextView) findViewById(R.id.tv_fenshu);
        xRecyclerview= (XRecyclerView) findViewById(R.id.x_recyclerview);

        rl_basicInfo = (RelativeLayout) findViewById(R.id.rl_basicInfo);
        rl_quanshou = (RelativeLayout) findViewById(R.id.rl_quanshou);
        quanwang_line = findViewById(R.id.quanwang_line);
        qWbang_line = findViewById(R.id.QWbang_line);
        information_line = findViewById(R.id.information_line);
        tv_people = (TextView) findViewById(R.id.tv_people);
        tv_starCoach = (TextView) findViewById(R.id.tv_starCoach);
        tv_starStu = (TextView) findViewById(R.id.tv_starStu);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_content = (TextView) findViewById(R.id.tv_content);
        rl_tuji = (RelativeLayout) findViewById(R.id.rl_tuji);
        iv_pic = (ImageView) findViewById(R.id.iv_pic);
        imgCount = (TextView) findViewById(R.id.imgCount);
        //showAll
        tv_guige = (TextView) findViewById(R.id.tv_guige);
        // Looked up inside rl_all because the layout has a second view with the id tv_people; the
        // unscoped lookup at the tv_people field returns the first match in the tree, which may
        // not be this one.
        tv_people1 = (TextView) findViewById(R.id.rl_all).findViewById(R.id.tv_people);
        tv_shili = (TextView) findViewById(R.id.tv_shili);
        tv_pingjia = (TextView) findViewById(R.id.tv_pingjia);
        rl_all = (RelativeLayout) findViewById(R.id.rl_all);
        fenshu_view = (RelativeLayout) findViewById(R.id.fenshu_view);
        rl_call = (RelativeLayout) findViewById(R.id.rl_call);
    }

    @Override
    public void initListener() {
        // Every view registered here is handled by a case in onClick; adding a view also needs a
        // matching case there.
        title_back.setOnClickListener(this);
        rl_quanwang.setOnClickListener(this);
        rl_information.setOnClickListener(this);
        rl_qWbang.setOnClickListener(this);
        rl_all.setOnClickListener(this);
        fenshu_view.setOnClickListener(this);
        rl_call.setOnClickListener(this);
        imgCount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
            //查看评分详情
            case R.id.fenshu_view:
                // Opens the score overlay and refills its four texts on every open from the
                // strings saved by doClubDetail.
                rl_all.setVisibility(View.VISIBLE);
                tv_guige.setText(guige + "分");
                tv_shili.setText(shili + "分");
                tv_people1.setText(shuliang + "分");
                tv_pingjia.setText(jiaolian + "分");
                break;
            //Call电话
            case R.id.rl_call:
                // Dials the number as it is displayed; ACTION_CALL starts only when CALL_PHONE is
                // already granted, and otherwise the tap does nothing and no permission prompt is
                // shown.
                String phonenum = tv_phoneNum.getText().toString().trim();
                if (phonenum != null && !TextUtils.isEmpty(phonenum)) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phonenum));
                    if (ActivityCompat.checkSelfPermission(ClubDetailActivity.this, Manifest.permission.
                            CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(intent);
                    }
                }
                break;
            //全部图集
            case R.id.imgCount:
                // Opens the full gallery for the club, passing the server-supplied clubid rather
                // than the intent id.
                startActivity(new Intent(this, TuJiDetailsActivity.class).putExtra("clubid", clubid));
                break;
            case R.id.rl_all:
                // Tapping anywhere on the overlay hides it again.
                rl_all.setVisibility(View.GONE);
                break;
            //圈网榜
            case R.id.rl_QWbang:
                // Each tab case colours its own label yellow with its underline shown, greys the
                // other two labels and hides their underlines, and shows exactly one of the three
                // panels; this case shows the gallery panel.
                tv_quanwang.setTextColor(getResources().getColor(R.color.editTextcolor));
                quanwang_line.setVisibility(View.GONE);
                basic_information.setTextColor(getResources().getColor(R.color.editTextcolor));
                information_line.setVisibility(View.GONE);
                tv_qWbang.setTextColor(getResources().getColor(R.color.yellow_text));
                qWbang_line.setVisibility(View.VISIBLE);
                rl_basicInfo.setVisibility(View.GONE);
                rl_quanshou.setVisibility(View.GONE);
                rl_tuji.setVisibility(View.VISIBLE);
                break;
            //圈手
            case R.id.rl_quanwang:
                Log.d("xxxx","sssss");
                tv_quanwang.setTextColor(getResources().getColor(R.color.yellow_text));
                quanwang_line.setVisibility(View.VISIBLE);
                basic_information.setTextColor(getResources().getColor(R.color.editTextcolor));
                information_line.setVisibility(View.GONE);
                tv_qWbang.setTextColor(getResources().getColor(R.color.editTextcolor));
                qWbang_line.setVisibility(View.GONE);
                rl_basicInfo.setVisibility(View.GONE);
                rl_quanshou.setVisibility(View.VISIBLE);
                rl_tuji.setVisibility(View.GONE);
                // Going back to this tab restarts from page 1 on an emptied list, which the
                // response then replaces.
                page=1;
                isRefresh=true;
                listDatas.clear();
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
                // Load-more may have been turned off by an earlier short or "empty" page, so it is
                // re-enabled before the fresh page-1 request.
                xRecyclerview.setLoadingMoreEnabled(true);
                doQuanshou();
                break;
            //基本信息
            case R.id.rl_information:
                // Only switches visibility; the basic-info texts were already filled by
                // doClubDetail.
                tv_quanwang.setTextColor(getResources().getColor(R.color.editTextcolor));
                quanwang_line.setVisibility(View.GONE);
                basic_information.setTextColor(getResources().getColor(R.color.yellow_text));
                information_line.setVisibility(View.VISIBLE);
                tv_qWbang.setTextColor(getResources().getColor(R.color.editTextcolor));
                qWbang_line.setVisibility(View.GONE);
                rl_basicInfo.setVisibility(View.VISIBLE);
                rl_quanshou.setVisibility(View.GONE);
                rl_tuji.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void initData() {
        // The grade is read from the "gride" extra key, and the title text comes from the "name"
        // extra rather than from the server.
        id=getIntent().getStringExtra("id");
        grade=getIntent().getStringExtra("gride");
        String name=getIntent().getStringExtra("name");
        title.setText(name);
        // Pull refresh is off, so list paging here is driven by load-more and by the tab click
        // that resets to page 1.
        xRecyclerview.setLoadingMoreEnabled(true);
        xRecyclerview.setPullRefreshEnabled(false);
        //引入RecyclerView  核心
        GridLayoutManager mgr = new GridLayoutManager(this,4);
        xRecyclerview.setLayoutManager(mgr);
        xRecyclerview.setLoadingListener(this);
        //设置刷新和加载更多样式
        xRecyclerview.setRefreshProgressStyle(22);
        xRecyclerview.setLoadingMoreProgressStyle(7);
        //头部
        xRecyclerview.setRefreshHeader(new ArrowRefreshHeader(this,true));
        // The two requests run concurrently and their callbacks may arrive in either order; each
        // one writes only its own views and fields.
        doQuanshou();
        doClubDetail();
    }

    /**
     * 图集接口
     */
    private void doTuji(){
        // Always asks for the first page of 20 gallery images for clubid, which doClubDetail sets
        // just before calling this; failures are ignored and imgList keeps its previous value.
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.JULEBU_TUJI)
                .addParams("clubId",clubid)
                .addParams("num","20")  //查询个数
                .addParams("page","1")  //第几页
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("ddddddddddddd",""+response);
                        ParseJson(response);
                    }
                });

    }

    /**
     * Replaces imgList with a new list even when the status is not "ok", so a non-ok response
     * leaves it empty; on "ok" it copies each entry's image URL in server order.
     */
    private void ParseJson(String json) {
        Gson gson=new Gson();
        TuJi Bean=gson.fromJson(json,TuJi.class);
        imgList=new ArrayList<>();
        if ("ok".equals(Bean.getStatus())){
            List<TuJi.DataBean> imageList=Bean.getData();
            for (int i = 0; i < imageList.size() ; i++) {
                imgList.add(imageList.get(i).getImg());
            }
        }
    }

    /**
     * 俱乐部详情
     */
    private void doClubDetail() {
        Log.d("ClubDe", "dddddd"+ id);
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.ClubDetailUrl).addParams("clubId", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("vvvv", "俱乐部："+response);
                        try {
                            // The whole response handling is inside one try block, so a parse
                            // failure, a missing sub-object or a non-numeric score stops it
                            // partway; views already set by then keep their new values and the
                            // rest stay unchanged.
                            ClubDetailBean mBean = new Gson().fromJson(response, ClubDetailBean.class);
                            if (mBean != null && mBean.getStatus() != null && mBean.getStatus().equals("ok")) {

                                //顶部信息
                                String pic = mBean.getData().getClub_jiben().getIcon();
                                String name = mBean.getData().getClub_jiben().getName();
                                club_name.setText(name);
                                //showAll
                                guige = mBean.getData().getClub_jiben().getPingfen_guige();
                                shili = mBean.getData().getClub_jiben().getPingfen_shili();
                                jiaolian = mBean.getData().getClub_jiben().getPingfen_jiaolian();
                                shuliang = mBean.getData().getClub_jiben().getPingfen_shuliang();
                                //背景图
                                ImageUtils.getPic(pic, iv_bg, ClubDetailActivity.this);

                                //设置分数
                                double pingjun=((Double.valueOf(guige)) +
                                        Double.valueOf(shili) + Double.valueOf(jiaolian) +Double.valueOf(shuliang)) / 4;
                                // DecimalFormat rounds half-even by default, so 4.25 is formatted
                                // as "4.2", and 3 is formatted as "3.0".
                                DecimalFormat df=new DecimalFormat("##0.0");
                                String grade = df.format(pingjun);
                                // Splits on the locale's decimal separator, quoted so that a "."
                                // is not read as the regex wildcard; "4.2" gives split[0] = "4".
                                String[] split = grade.split(Pattern.quote(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator())));
                                SpannableString ss=new SpannableString(grade);
                                if (split != null && split.length>0){
                                    // Enlarges the integer part plus the separator to 20dp
                                    // converted to pixels, so for "4.2" the span covers indexes 0
                                    // to 2 ("4.") and the last digit keeps the view's own size.
                                    ss.setSpan(new AbsoluteSizeSpan(UIUtils.dip2px(ClubDetailActivity.this,20)),0,split[0].length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    fenshu.setText(ss);
                                }
                                //地址，号码
                                tv_address.setText(mBean.getData().getClub_jiben().getAddr());
                                tv_phoneNum.setText(mBean.getData().getClub_jiben().getPhone());
                                //圈手数据
                                quanshouList = mBean.getData().getQuanshou();
                                //基本资料
                                String jiaoLian = mBean.getData().getClub_jiben().getMingxingjiaolian();
                                String xueyuan = mBean.getData().getClub_jiben().getMingxingxueyuan();
                                String chuanbanTime = mBean.getData().getClub_jiben().getChuangban_time();
                                String Chuangbanren = mBean.getData().getClub_jiben().getChuangbanren();
                                String jianjie = mBean.getData().getClub_jiben().getJianjie();
                                tv_content.setText(jianjie);
                                tv_people.setText("创办人："+Chuangbanren);
                                tv_time.setText("创办时间："+chuanbanTime);
                                tv_starCoach.setText("明星教练："+jiaoLian);
                                tv_starStu.setText("明星学员："+xueyuan);

                                //图集
                                int Imgcount = mBean.getData().getTuji().getImgcount();
                                String img = mBean.getData().getTuji().getImg().getImg();
                                clubid = mBean.getData().getClub_jiben().getId();
                                //没有图集
                                if (TextUtils.isEmpty(img)) {
                                    iv_pic.setVisibility(View.GONE);
                                    imgCount.setVisibility(View.GONE);
                                } else {
                                    // First loads the bitmap at its original size only to learn
                                    // its dimensions, then sizes iv_pic to the screen width minus
                                    // 20dp while keeping the aspect ratio, and then loads the
                                    // image a second time into iv_pic itself.
                                    Glide.with(ClubDetailActivity.this).load(img).asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                                            picHeight = bitmap.getHeight();
                                            picWidth = bitmap.getWidth();
                                            Log.d("tttt", "picWidth=" + picWidth + "picHeight=" + picHeight);

                                            WindowManager wm = (WindowManager) ClubDetailActivity.this.
                                                    getSystemService(Context.WINDOW_SERVICE);
                                            int width = wm.getDefaultDisplay().getWidth() -
                                                    ScreenUtils.dip2px(ClubDetailActivity.this, 20);

                                            ViewGroup.LayoutParams params = iv_pic.getLayoutParams();
                                            // Example: a 1080px screen at density 3 gives width
                                            // 1080 - 60 = 1020; a 2040x1000 bitmap gives
                                            // scaleWidth 2.0 and a new height of 500px.
                                            float scaleWidth =(float)picWidth /width ;
                                            float newHeight = picHeight / (scaleWidth);
                                            params.height = (int) newHeight;
                                            params.width = width;
                                            iv_pic.setLayoutParams(params);
                                            Log.d("tttt", "width=" + width + "newHeight=" + newHeight);
                                            Glide.with(ClubDetailActivity.this).load(img).asBitmap().into(iv_pic);
                                        }
                                    });
                                    // Shows the server's total image count, which can be larger
                                    // than the 20 URLs that doTuji fetches.
                                    imgCount.setText(Imgcount + "张");
                                    iv_pic.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // Opens the pager at the first image, passing the
                                            // tapped view's measured size.
                                            ImagePagerActivity.ImageSize imageSize=new
                                                    ImagePagerActivity.ImageSize(v.getMeasuredWidth(),v.getMeasuredHeight());

                                            ImagePagerActivity.startImagePagerActivity(ClubDetailActivity.this,imgList,0,
                                                    imageSize);

                                        }
                                    });
                                }
                                // Runs only on an "ok" detail response that got this far without
                                // throwing.
                                doTuji();
                            }else {
                                // For any status other than "ok", the server's message is shown as
                                // a toast; nothing on screen changes.
                                UIUtils.showToast(mBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 加载更多和刷新方法
     */
    @Override
    public void onRefresh() {
        // Restarts the list at page 1 in replace mode.
        isRefresh=true;
        page=1;
        doQuanshou();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page in append mode; onError steps page back if this request fails.
        isRefresh=false;
        page++;
        doQuanshou();

    }

    private void doQuanshou() {
        //请求数据
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.QuanshouUrl)
                .addParams("page", "" + page)
                .addParams("clubId", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Rolls back only a failed load-more, so a failed page-3 request leaves
                        // page at 2 and the next load-more asks for page 3 again; a failed refresh
                        // keeps page at 1.
                        if (!isRefresh && page > 1) {
                            page--;
                        }
                        xRecyclerview.loadMoreComplete();
                        xRecyclerview.refreshComplete();
                        UIUtils.showToast("网络连接失败，请重新检查网络...");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("ClubDetailActivity", "gggpage=" + page + response);
                        // Both loading indicators are stopped before parsing, so they end even if
                        // parsing throws.
                        xRecyclerview.loadMoreComplete();
                        xRecyclerview.refreshComplete();
                        try {
                            QuanshouBean mBean = new Gson().fromJson(response, QuanshouBean.class);
                            if (mBean != null && mBean.getStatus() != null && mBean.getStatus().equals("ok")) {
                                //显示加载更多
                                xRecyclerview.setLoadingMoreEnabled(true);
                                // A refresh replaces the rows, and a load-more appends them; a
                                // load-more page with fewer than 20 rows, e.g. 7, is taken as the
                                // last page and turns load-more off.
                                if (isRefresh) {
                                    listDatas.clear();
                                    listDatas.addAll(mBean.getData());
                                } else {
                                    listDatas.addAll(mBean.getData());
                                    if (mBean.getData() != null && mBean.getData().size() < 20) {
                                        xRecyclerview.setLoadingMoreEnabled(false);
                                    }
                                }
                            }else if (mBean != null && mBean.getStatus() != null && mBean.getStatus().equals("empty")) {
                                //不显示加载更多
                                xRecyclerview.setLoadingMoreEnabled(false);
                            }
                            //设置适配器
                            if (adapter2 == null) {
                                adapter2 = new QSAdapter(listDatas,ClubDetailActivity.this);
                                xRecyclerview.setAdapter(adapter2);
                            } else {
                                adapter2.notifyDataSetChanged();
                            }
                            // Stops the list from dispatching nested scroll events to a scrolling
                            // parent.
                            xRecyclerview.setNestedScrollingEnabled(false);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    //-----------百度统计---------------
    @Override
    public void onResume() {
        // Page start and end are reported with the same page key in onResume and onPause, so each
        // visible period of the screen is counted as one visit.
        super.onResume();
        StatService.onPageStart(ClubDetailActivity.this, PageMtjConstants.JULEBU_DETAILS);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(ClubDetailActivity.this, PageMtjConstants.JULEBU_DETAILS);
    }

}
