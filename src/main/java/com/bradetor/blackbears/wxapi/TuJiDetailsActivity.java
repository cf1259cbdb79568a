/*
 * Loads the first 20 pictures of a club's album, keyed by the clubid extra, and shows them in a
 * list at full content width. Each picture's height keeps its aspect ratio. initData posts the
 * request, and ParseJson sets imageList and a new MyAdapter. For each row, getView loads the
 * bitmap once to size its ImageView, then loads it again into that view.
 */
package com.bradetor.blackbears.wxapi;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.bradetor.blackbears.BaseActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.TuJi;
import com.bradetor.blackbears.utils.IlistView;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.ScreenUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class TuJiDetailsActivity extends BaseActivity {

    private IlistView lv_tuji;
    private String clubId;
    private List<TuJi.DataBean> imageList;
    private MyAdapter adapter;
    private int picWidth;
    private int picHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_tujidetails;
    }

    @Override
    public void initView() {
        lv_tuji = (IlistView) findViewById(R.id.lv_tuji);
        // Read here and sent later by initData as the clubId param.
        clubId = getIntent().getStringExtra("clubid");
        Log.d("ddddddddddddd",clubId);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

        // Only page 1 with num 20 is requested. A failed request is ignored, which leaves the list
        // without an adapter.
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.JULEBU_TUJI)
                .addParams("clubId",clubId)
                .addParams("num","20")
                .addParams("page","1")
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

    private void ParseJson(String response) {

        Gson gson = new Gson();
        TuJi Bean = gson.fromJson(response, TuJi.class);

        // The adapter is created only for an "ok" status. It reads imageList directly, so
        // imageList has to be set before setAdapter.
        if ("ok".equals(Bean.getStatus())){
            imageList = Bean.getData();
            adapter = new MyAdapter();
            lv_tuji.setAdapter(adapter);
        }


    }

    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view ;
            if (convertView==null) {
                view= getLayoutInflater().inflate(R.layout.item_tuji, null);
            }else {
                view=convertView;
            }
            // 每个条目使用自己的图片控件，避免异步回调时写到别的条目上
            final ImageView iv = (ImageView) view.findViewById(R.id.iv_tuji);
            final String url = imageList.get(position).getImg();
            // The URL tag records which picture this view now belongs to. When a recycled view is
            // rebound, the tag changes, so the earlier callback sees the mismatch and returns.
            iv.setTag(R.id.iv_tuji, url);

                // This first load only measures. SIZE_ORIGINAL delivers the bitmap at its own
                // pixel size, which sets the view's height before the second load draws into iv.
                Glide.with(TuJiDetailsActivity.this).load(imageList.get(position).getImg()).asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                        if (!url.equals(iv.getTag(R.id.iv_tuji))) {
                            return;
                        }
                        // picWidth and picHeight are activity fields that every callback
                        // overwrites, so they hold the current picture's size only between these
                        // lines.
                        picHeight = bitmap.getHeight();
                        picWidth = bitmap.getWidth();
                        Log.d("tttt", "picWidth=" + picWidth + "picHeight=" + picHeight);

                        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                        int width = wm.getDefaultDisplay().getWidth()-ScreenUtils.dip2px(TuJiDetailsActivity.this, 20);
                        ViewGroup.LayoutParams params = iv.getLayoutParams();
                        // The scale keeps the aspect ratio. Example: a 1080x720 picture on a 1080
                        // px screen with 60 px of margin gives width 1020, h = 1080/1020 ≈ 1.059
                        // and a height of 720/1.059 ≈ 680.
                        float h = picWidth / (float) width;
                        float v = picHeight / h;
                        params.height = (int) v;
                        params.width = width;
                        iv.setLayoutParams(params);
                        Log.d("tttt", "width=" + width + "newHeight=" + v);

                        // Loads the same URL into iv now that its layout size is fixed, and Glide
                        // fits this load to the view.
                        Glide.with(TuJiDetailsActivity.this).load(imageList.get(position).getImg()).asBitmap().into(iv);
                    }
                });

            return view;
        }
    }
}
