/*
 * Builds a screen with an image banner, a pinned list and two grids, all filled from two
 * independent POST requests started in onCreateView after the views are found. The list request's
 * JSON fills the pinned list through ZhidingAdapter and both grids through two QuanziAdapter
 * instances, which share the hot and other lists and differ only by a selector flag. Click
 * listeners then start detail activities with values read from those lists by position. The banner
 * request's JSON supplies image URLs that feed the banner, and a click takes its id from the text
 * after the first '=' in the clicked URL. The Activity stored in onAttach serves as the Context
 * for every intent, inflation and Glide call.
 */
package com.bradetor.blackbears.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.bradetor.blackbears.DetailActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.QuanziDetailActivity;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.ZhidingAdapter;
import com.bradetor.blackbears.bean.CommunityUrlData;
import com.bradetor.blackbears.bean.QuanziListBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.view.MyGrideview;
import com.bradetor.blackbears.view.RoundImageView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class QuanziFragment extends Fragment{

    /**
     * Root view inflated in onCreateView; initview looks up every child from it, so it must be set
     * first.
     */
    private View mguess;
    private ListView zhiding_listview;
    private MyGrideview hot_quanzi;
    private MyGrideview gride_other;
    private Banner banner;//=========轮播控件========
    /**
     * Written only inside the banner loop, so it ends up holding the last URL copied.
     */
    private String imageUrl;//=========轮播图片Uri========
    private List<String> uriData;//=========轮播图片路径========
    /**
     * Overwritten on each banner click with the id parsed from the clicked URL just before the
     * intent is built.
     */
    private String ids;//=========轮播响应跳转id========
    private RelativeLayout ll_pb;
    private  List<QuanziListBean.DataEntity> dataList;
    /**
     * These three lists are assigned on a successful list response and read later by the click
     * listeners, which index them with the clicked position.
     */
    private  List<QuanziListBean.DingzhiEntity> zhidingList;
    private  List<QuanziListBean.HotEntity> hotList;
    private  List<QuanziListBean.OtherEntity> otherList;
    /**
     * Sent as the "page" parameter and never changed in this class, so every request asks for page
     * 1.
     */
    private int page=1;

    /**
     * Shared by both grid adapters; getView reassigns it before each use, so it only ever refers
     * to the holder of the row being bound.
     */
    private ViewHolder vh;
    private Activity activity;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=activity;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mguess = inflater.inflate(R.layout.quanzi_layout, container, false);
            initview();
            initdata();

        return mguess;
    }

    private void initdata() {
        // The overlay is shown before both requests, and a successful list response or a failed
        // list request hides it. On a non-ok status it stays visible, and the banner request never
        // touches it.
        ll_pb.setVisibility(View.VISIBLE);
        // Both calls return immediately and their callbacks may arrive in either order; they write
        // to separate views and fields.
        getImageUrl();
        doQuanziList();
    }

    private void initview() {
        banner = (Banner) mguess. findViewById(R.id.banner_qz);
        zhiding_listview = (ListView) mguess.findViewById(R.id.lv_listview);
        hot_quanzi = (MyGrideview) mguess.findViewById(R.id.hot_quanzi);
        gride_other = (MyGrideview) mguess.findViewById(R.id.gride_other);
        ll_pb = (RelativeLayout) mguess.findViewById(R.id.ll_pb);
        // All three embedded lists are made non-focusable.
        hot_quanzi.setFocusable(false);
        zhiding_listview.setFocusable(false);
        gride_other.setFocusable(false);
    }

    private void doQuanziList() {
        // Asks for up to 99 items on the current page in one request.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.QuanzilistUrl)
                .addParams("page", ""+page)
                .addParams("num", "99")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("quanzilist", "list request failed", e);
                        // Failure hides the overlay but leaves the lists without adapters, so they
                        // show nothing.
                        ll_pb.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("quanzilist", response);

                        Gson gson = new Gson();
                        QuanziListBean mbean = gson.fromJson(response, QuanziListBean.class);

                        // Only an exact "ok" status fills the views; any other status, or a null
                        // bean or status, leaves them untouched.
                        if (mbean!=null&&mbean.getStatus()!=null&&mbean.getStatus().equals("ok")){
                            dataList = mbean.getData();

                            zhidingList =mbean.getDingzhi();
                            ZhidingAdapter madapter = new ZhidingAdapter(zhidingList,activity);
                            zhiding_listview.setAdapter(madapter);

                            hotList = mbean.getHot();
                            otherList = mbean.getOther();


                            // Flag 1 makes this adapter count and bind hotList; flag 2 makes the
                            // other one use otherList.
                            QuanziAdapter adapter = new QuanziAdapter(hotList,otherList,1);
                            hot_quanzi.setAdapter(adapter);
                            QuanziAdapter adapters = new QuanziAdapter(hotList,otherList,2);
                            gride_other.setAdapter(adapters);
                            // The overlay is hidden only after all three adapters are set, so it
                            // covers the empty lists until then.
                            ll_pb.setVisibility(View.GONE);

                            // Each list holds a single click listener, so setting them again on a
                            // later success replaces rather than stacks them.
                            zhiding_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent  intent = new Intent(activity,DetailActivity.class);
                                    intent.putExtra("id",zhidingList.get(position).getId());
                                    startActivity(intent);
                                }
                            });
                            hot_quanzi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Log.d("xxxxxxxxxxxxxxxx","ddd"+position);
                                    Intent intent = new Intent(activity, QuanziDetailActivity.class);
                                    // The position indexes hotList directly, matching the grid
                                    // whose adapter counts hotList; the same five extras are sent
                                    // for the other grid from otherList.
                                    intent.putExtra("bankuaiId", hotList.get(position).getId());
                                    intent.putExtra("icon",hotList.get(position).getImg());
                                    intent.putExtra("fengmian",hotList.get(position).getFengmian_img());
                                    intent.putExtra("name", hotList.get(position).getName());
                                    intent.putExtra("tieziNum", hotList.get(position).getCountZhutie());
                                    startActivity(intent);
                                }
                            });
                            gride_other.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Log.d("xxxxxxxxxxxxxxxx","ddd"+position);
                                    Intent intent = new Intent(activity, QuanziDetailActivity.class);
                                    intent.putExtra("bankuaiId", otherList.get(position).getId());
                                    intent.putExtra("icon",otherList.get(position).getImg());
                                    intent.putExtra("fengmian",otherList.get(position).getFengmian_img());
                                    intent.putExtra("name", otherList.get(position).getName());
                                    intent.putExtra("tieziNum", otherList.get(position).getCountZhutie());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }



        //=========================轮播图===================================
        public void getImageUrl() {

            // The banner request sends no parameters.
            MakerApplication.okHttpUtilsPost.url(NetUrlUtils.QUANZI_BANNER_Url)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Any exception during parsing or banner setup is caught here; for
                            // example, a null data list makes uriData.size() throw and the banner
                            // stays unstarted.
                            try {
                                Gson gson = new Gson();
                                CommunityUrlData communityUrlData = gson.fromJson(response, CommunityUrlData.class);
                                if (communityUrlData != null && communityUrlData.getStatus() != null && communityUrlData.getStatus().equals("ok")) {
                                    uriData = communityUrlData.getData();
                                    List<String> imageList = new ArrayList<>();
                                    List<String> title = new ArrayList<>();
                                    // Copies each URL into a new list, so the banner gets its own
                                    // list rather than the bean's.
                                    for (int i = 0; i < uriData.size(); i++) {
                                        imageUrl = uriData.get(i);
                                        imageList.add(imageUrl);
                                    }
                                    // 这行代码是设置指示器的显示样式

                                    banner.setBannerStyle(1);
                                    // 这行代码是设置banner的图片加载器
                                    banner.setImageLoader(new GlideImageLoader());
                                    // 这行代码是设置banner的图片的来源
                                    banner.setImages(imageList);
                                    //==设置轮播切换动画==
                                    banner.setBannerAnimation(Transformer.Default);
                                    //直接调用轮播图就OK啦...
                                    banner.start();

                                    // With exactly one image, a plain click listener is also set
                                    // on the banner view, opening the same detail screen for the
                                    // first URL.
                                    if (imageList.size()==1){
                                        banner.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                String dianji = uriData.get(0).trim();
                                                // Takes everything after the first '=': "p?id=7 "
                                                // trims to "p?id=7" and yields "7". With no '=',
                                                // indexOf gives -1, so the whole trimmed string
                                                // becomes the id.
                                                ids = dianji.substring(dianji.indexOf("=") + 1, dianji.length());
                                                Intent  intent = new Intent(activity,DetailActivity.class);
                                                intent.putExtra("id", ids);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                    // 以下监听是每张轮播图的监听，position为点击第几个轮播（从1开始）
                                    banner.setOnBannerClickListener(new OnBannerClickListener() {
                                        @Override
                                        public void OnBannerClick(int position) {
                                            // Positions start at 1, so position 1 reads
                                            // uriData.get(0).
                                            String dianji = uriData.get(position - 1).trim();
                                            ids = dianji.substring(dianji.indexOf("=") + 1, dianji.length());

                                            Intent intent = new Intent(activity, DetailActivity.class);
                                            Log.d("Banner", "position=" + position + "    ids=" + ids);
                                            intent.putExtra("id", ids);
                                            startActivity(intent);

                                        }
                                    });

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
        //=======================轮播图图片加载(自定义类，接口中没有)==============================
        public class GlideImageLoader extends ImageLoader {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {

            // FIT_XY stretches each image to fill the banner, ignoring aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(activity).load(path).into(imageView);
        }
    }

    /**
     * One adapter type serves both grids; the flag fixed at construction picks which of the two
     * lists it counts and binds.
     */
    public class QuanziAdapter extends BaseAdapter{
        private final List<QuanziListBean.HotEntity> mhotList;
        private final List<QuanziListBean.OtherEntity> mOtherList;
        /**
         * 1 selects mhotList; any other value selects mOtherList.
         */
        private final int biaoji;

        public QuanziAdapter(List<QuanziListBean.HotEntity> mhotList, List<QuanziListBean.OtherEntity> mOtherList, int biaoji) {
            this.mhotList = mhotList;
            this.mOtherList = mOtherList;
            this.biaoji = biaoji;
        }

        @Override
        public int getCount() {
            // A null list gives a count of 0, so the grid shows no rows instead of throwing.
            if (biaoji==1){
                return (null == mhotList) ? 0 : mhotList.size();
            }else {
                return (null == mOtherList) ? 0 : mOtherList.size();
            }

        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the bean; the click listeners read the fragment's
            // lists directly instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // Holder pattern: the row layout is inflated and its views are looked up once, then
            // cached in the view's tag and reused when the row is recycled.
            if (convertView==null) {
                vh = new ViewHolder();
                // Inflated with a null parent, so layout params from the row's root are not
                // applied against the grid.
                convertView = activity.getLayoutInflater().inflate(R.layout.quaniz_item, null);
                vh.quanzi_touxiang = (RoundImageView) convertView.findViewById(R.id.quanzi_touxiang);
                vh.tv_quanzi_name = (TextView) convertView.findViewById(R.id.tv_quanzi_name);
                vh.tv_quanzi_num = (TextView) convertView.findViewById(R.id.tv_quanzi_num);
                vh.tv_liulan = (TextView) convertView.findViewById(R.id.tv_liulan);
                convertView.setTag(vh);

            }else {

                vh = (ViewHolder) convertView.getTag();
            }
            if (biaoji==1){
                // An image URL containing ".gif" loads as an animated GIF with the original data
                // kept in the disk cache; a null or other URL takes the plain load.
                if (null != mhotList.get(position).getImg()&&mhotList.get(position).getImg().contains(".gif")){
                    Glide.with(activity).load(mhotList.get(position).getImg()).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(vh.quanzi_touxiang);
                }else {
                    Glide.with(activity).load(mhotList.get(position).getImg()).into(vh.quanzi_touxiang);
                }

                vh.tv_quanzi_name.setText(mhotList.get(position).getName());
                // Each label is a fixed prefix followed by the count as returned by the bean, for
                // example "帖子 " plus the post count.
                vh.tv_quanzi_num.setText("帖子 "+mhotList.get(position).getCountZhutie());
                vh.tv_liulan.setText("浏览 "+mhotList.get(position).getZ_open());

            }else {
                if (null != mOtherList.get(position).getImg()&&mOtherList.get(position).getImg().contains(".gif")){
                    Glide.with(activity).load(mOtherList.get(position).getImg()).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(vh.quanzi_touxiang);
                }else {
                    Glide.with(activity).load(mOtherList.get(position).getImg()).into(vh.quanzi_touxiang);
                }

                vh.tv_quanzi_name.setText(mOtherList.get(position).getName());
                vh.tv_quanzi_num.setText("帖子 "+mOtherList.get(position).getCountZhutie());
                vh.tv_liulan.setText("浏览 "+mOtherList.get(position).getZ_open());

            }

            return convertView;
            }
        }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page timing under the same constant that onPause ends, so the two calls stay
        // paired for this page.
        StatService.onPageStart(activity, PageMtjConstants.QUANZI_PAGE);
    }
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(activity,PageMtjConstants.QUANZI_PAGE);
    }
    /**
     * Static holder for the four views of one row, filled once when the row is inflated.
     */
    private static class ViewHolder {
        public TextView tv_quanzi_name;
        public TextView tv_quanzi_num;
        public TextView tv_liulan;
        public RoundImageView quanzi_touxiang;
    }
}
