/*
 * Shows a recommended match-up as a red image and a blue image taken from files already in the
 * app's image directory, each scaled to the measured width of the left container. The bean comes
 * from the "dzjc" intent extra, and initData turns its image URLs into local file paths. Loading
 * waits for a global layout pass, because widths are zero until views are measured. Tapping
 * rlyt_qjc requests the schedule for the bean's saicheng ID and opens GuessDetailsActivity on the
 * entry whose vs order matches; the close icon just finishes.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.bradetor.blackbears.bean.DuiZhenTuiJianBean;
import com.bradetor.blackbears.bean.DuizhenEntity;
import com.bradetor.blackbears.bean.LiveDetailBean;
import com.bradetor.blackbears.utils.BitmapUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SystemHelper;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.common.config.SystemDir;
import com.bradetor.common.utils.PreciseCompute;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.Call;

public class TuiJianDuiZhenActivity extends Activity {
    private static final String TAG = TuiJianDuiZhenActivity.class.getSimpleName();
    private WeakReference<Activity> m_WeakReference;


    private RelativeLayout llyt_left;
    private RelativeLayout llyt_right;
    private RelativeLayout rlyt_qjc;
    private ImageView iv_close;

    private ImageView iv_1;
    private ImageView iv_2;

    /**
     * Set from the intent in initData and read again by the rlyt_qjc click handler; both assume
     * the extra is present.
     */
    private DuiZhenTuiJianBean dztjData;

    /**
     * Files under SystemDir.DIR_IMAGE are only read by showImageView through BitmapUtils; nothing
     * in this class writes or downloads them.
     */
    private File redFile;
    private File blueFile;

    /**
     * Stays 0 until the first layout pass, and both images are then sized to this width.
     */
    private int widgetWidth;
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijianduizhen);
        m_WeakReference = new WeakReference<Activity>(this);
        // initView must run before getSizeWithViewTreeObserver, which reads llyt_left, and
        // initData must run before the images load, which reads redFile and blueFile.
        initView();
        initData();
        getSizeWithViewTreeObserver();
    }

    private void initView() {
        llyt_left = (RelativeLayout) findViewById(R.id.llyt_left);
        llyt_right = (RelativeLayout) findViewById(R.id.llyt_right);
        rlyt_qjc = (RelativeLayout) findViewById(R.id.rlyt_qjc);
        iv_1 = (ImageView) findViewById(R.id.iv_1);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_2 = (ImageView) findViewById(R.id.iv_2);
        rlyt_qjc = (RelativeLayout) findViewById(R.id.rlyt_qjc);
        rlyt_qjc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The schedule request is sent and the activity finishes immediately; the callback
                // still starts GuessDetailsActivity from this finished activity's context.
                doSaichengInfo(dztjData.getSaicheng_id(), dztjData.getVs_order());
                finish();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        dztjData = (DuiZhenTuiJianBean) getIntent().getSerializableExtra("dzjc");
        //对阵图片名称
        redFile = new File(SystemDir.DIR_IMAGE + "/" + dztjData.getRed_img().substring(dztjData.getRed_img().lastIndexOf("/") + 1));
        blueFile = new File(SystemDir.DIR_IMAGE + "/" + dztjData.getBlue_img().substring(dztjData.getBlue_img().lastIndexOf("/") + 1));
    }

    private void loadDzImg() {
        showImageView(redFile.getPath(), iv_1);
        showImageView(blueFile.getPath(), iv_2);
    }

    /**
     * The view is set to widgetWidth wide and to the height that keeps the picture's
     * width-to-height ratio. For example, a 600x400 picture gives a ratio of 1.5, and with
     * widgetWidth 540 the height becomes 360.
     */
    private void showImageView(String filepath, ImageView iv) {
        Bitmap redBitmap = BitmapUtils.getBitmapByPath(filepath);
        int picHeight = redBitmap.getHeight();//height
        int picWidth = redBitmap.getWidth();//width

        ViewGroup.LayoutParams params = iv.getLayoutParams();
        double imagescale = PreciseCompute.div(picWidth, picHeight, 2);//图片长宽比
        int rawHeigth = (int) PreciseCompute.div(widgetWidth, imagescale, 2);
        params.width = widgetWidth;
        params.height = rawHeigth;
        iv.setLayoutParams(params);

        // The bitmap is resized to exactly the view's new dimensions before it is set, so the view
        // shows it at the computed size.
        Bitmap bm = BitmapUtils.zoomBitmap(redBitmap, widgetWidth, rawHeigth);
        iv.setImageBitmap(bm);
    }

    /**
     * 获取View宽高
     */
    private void getSizeWithViewTreeObserver() {

        // The listener removes itself on its first callback, so the images are loaded at most
        // once. If the measured width is still 0 at that point, nothing is loaded.
        ViewTreeObserver observer = llyt_left.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                llyt_left.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                widgetWidth = llyt_left.getMeasuredWidth();
                if (widgetWidth != 0 && isFirst) {
                    loadDzImg();
                }
            }
        });

    }

    /**
     * changci is the vs order of the recommended match, passed as a string and compared
     * numerically against each entry in the response.
     */
    private void doSaichengInfo(String id, final String changci) {
        if (!SystemHelper.isConnected(this)) {
            UIUtils.showToast("请检查网络");
        }
        //获取赛程信息
        MakerApplication.okHttpUtilsGet
                .url(NetUrlUtils.GET_ONLY_SAICHENG)
                .addParams("saichengId", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "doSaichengInfo failed", e);
                        UIUtils.showToast("获取赛程信息失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("gggooo", "doSaichengInfo=" + response);
                        try {
                            Gson gson = new Gson();
                            LiveDetailBean info = gson.fromJson(response, LiveDetailBean.class);
                            if (info != null) {
                                if (info.getStatus() != null) {
                                    if (info.getStatus().equals("ok")) {
                                        // The list comes from a Gson-parsed LiveDetailBean, and
                                        // only an "ok" status reaches here; other statuses start
                                        // nothing.
                                        final List<DuizhenEntity> duizhen = info.getData().getDuizhen();
                                        Log.d("gggooo", "duizhen=" + duizhen.size());
                                        Intent intent = new Intent(TuiJianDuiZhenActivity.this, GuessDetailsActivity.class);
                                        for (int i = 0; i < duizhen.size(); i++) {
                                            // Both sides are parsed with Integer.valueOf, and a
                                            // non-numeric value throws NumberFormatException,
                                            // which is caught below. Each match overwrites the
                                            // extras, so the last matching entry wins, and with no
                                            // match the intent carries no everyItemBean or
                                            // position.
                                            if (Integer.valueOf(changci).equals(Integer.valueOf(duizhen.get(i).getVs_order()))) {
                                                intent.putExtra("everyItemBean", duizhen.get(i));
                                                intent.putExtra("position", i);
                                            }
                                        }
                                        // These extras, including the whole duizhen list cast to
                                        // Serializable and the parsed data object, are what
                                        // GuessDetailsActivity receives alongside the selected
                                        // entry.
                                        intent.putExtra("type", "2");
                                        intent.putExtra("groupBean", info.getData());
                                        intent.putExtra("duizhenList", (Serializable) duizhen);
                                        intent.putExtra("saichengId", info.getData().getSaicheng_id());
                                        intent.putExtra("saishiId", info.getData().getSaishi_id());
                                        intent.putExtra("title", info.getData().getTitle());
                                        intent.putExtra("statue", info.getData().getState());
                                        intent.putExtra("biaoji", "live");
                                        startActivity(intent);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
