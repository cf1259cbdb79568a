/*
 * Shows the gold earned from a share and offers to open guessing for a match. initView reads the
 * saichengId, gold and vsorder extras and sets up the close and go-guess buttons. Go-guess fetches
 * the schedule from GET_ONLY_SAICHENG and picks the pairing whose vs_order equals vsorder. It then
 * opens GuessDetailsActivity with that pairing, the whole pairing list and the schedule fields.
 * The activity finishes as soon as the request is sent, so GuessDetailsActivity is started from
 * the response callback.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bradetor.blackbears.bean.DuizhenEntity;
import com.bradetor.blackbears.bean.LiveDetailBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SystemHelper;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.Call;

public class ShareSuccessCallBackActivity extends Activity {
    private static final String TAG = ShareSuccessCallBackActivity.class.getSimpleName();
    private TextView tv_goGuess;
    private ImageView iv_close;
    private String saicheng_id;
    private TextView tv_jinbi;
    private TextView tv_jinbi2;
    private String glod;
    private String vs_order;
    private WeakReference<Activity> m_WeakReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_success_callback);
        m_WeakReference = new WeakReference<>(this);
        initView();
        initData();
    }

    private void initView() {

        //获取存好的状态
        saicheng_id = getIntent().getStringExtra("saichengId");
        // The key here is "gold". If the extra is missing, the labels read "null金币".
        glod = getIntent().getStringExtra("gold");
        vs_order=getIntent().getStringExtra("vsorder");

        tv_goGuess = (TextView) findViewById(R.id.tv_goGuess);
        tv_jinbi = (TextView) findViewById(R.id.tv_jinbi);
        tv_jinbi2 = (TextView) findViewById(R.id.tv_jinbi2);
        tv_jinbi.setText(glod + "金币");
        tv_jinbi2.setText(glod + "金币！");

        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareSuccessCallBackActivity.this.finish();
            }
        });
        tv_goGuess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSaichengInfo(saicheng_id,vs_order);
                // Runs right after the request is queued, not after the response arrives.
                finish();
            }
        });

    }

    private void initData() {

    }

    private void doSaichengInfo(String id, String changci) {
        // When offline, the toast is shown but the request is still sent, and its failure then
        // goes to onError.
        if (!SystemHelper.isConnected(this)) {
            UIUtils.showToast("请检查网络");
        }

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
                            LiveDetailBean liveBean = new Gson().fromJson(
                                    response, LiveDetailBean.class);
                            // Only a status of "ok" goes on. Any other status, or a null bean,
                            // ends here silently with no toast.
                            if (liveBean != null && liveBean.getStatus() != null && liveBean.getStatus().equals("ok")) {
                                List<DuizhenEntity> duizhen = liveBean.getData().getDuizhen();
                                Log.d("gggooo","duizhen="+duizhen.size());
                                Intent intent = new Intent(ShareSuccessCallBackActivity.this, GuessDetailsActivity.class);
                                // changci is parsed on every pass. If it is null or not numeric,
                                // Integer.valueOf throws and the catch below drops the whole
                                // navigation. When several pairings match, the last one wins. When
                                // none match, everyItemBean and position are left out of the
                                // intent.
                                for (int i = 0;i<duizhen.size();i++){
                                    if(Integer.valueOf(changci).equals(Integer.valueOf(duizhen.get(i).getVs_order()))){
                                        intent.putExtra("everyItemBean",duizhen.get(i));
                                        intent.putExtra("position", i);
                                    }
                                }
                                intent.putExtra("type","2");
                                intent.putExtra("groupBean", liveBean.getData());
                                // The cast selects the Serializable overload of putExtra, since
                                // List itself is not Serializable.
                                intent.putExtra("duizhenList", (Serializable) duizhen);
                                intent.putExtra("saichengId",liveBean.getData().getSaicheng_id());
                                intent.putExtra("saishiId", liveBean.getData().getSaishi_id());
                                intent.putExtra("title", liveBean.getData().getTitle());
                                intent.putExtra("statue", liveBean.getData().getState());
                                intent.putExtra("biaoji", "live");
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }


}
