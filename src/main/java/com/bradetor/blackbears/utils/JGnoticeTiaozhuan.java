/*
 * Turns a push notification's type code and JSON payload into an opened screen. For codes 1 to 4
 * and 6 to 9, doJG fills the shared static intent with fields copied from the payload, adds the
 * caller's bundle, sets flags and starts it. Code 5 hands off to doSaichengInfo, which fetches the
 * schedule over HTTP and starts the guess screen later, from the response callback. Any other code
 * returns with nothing started.
 */
package com.bradetor.blackbears.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.bradetor.blackbears.ClubDetailActivity;
import com.bradetor.blackbears.DetailActivity;
import com.bradetor.blackbears.GuessDetailsActivity;
import com.bradetor.blackbears.HaoTujiDetailActivity;
import com.bradetor.blackbears.HaoZixunDetailActivity;
import com.bradetor.blackbears.HotPlayerDetailActivity;
import com.bradetor.blackbears.HotSaishiDetailActivity;
import com.bradetor.blackbears.HuiguDetailActivity;
import com.bradetor.blackbears.LiveDetailActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.bean.DuizhenEntity;
import com.bradetor.blackbears.bean.LiveDetailBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送跳转
 */
public class JGnoticeTiaozhuan {

    /**
     * Shared across all doJG calls. Each matched case replaces it with a new Intent before the
     * common steps below use it.
     */
    private static Intent intent;

    /**
     * Every exception in the body is caught and printed, including JSONException for a missing
     * payload key and NullPointerException for a null JGType or json. Despite the throws clause,
     * the call then returns normally with no screen started. Example: type "7" with payload
     * {"Id":"12"} but no playerName fails at getString and opens nothing.
     */
    public static void doJG(String JGType, JSONObject json, Context m_Context, Bundle bundle) throws JSONException {
        try {
            switch (JGType) {
                case "1": {//浩资讯详情
                    intent = new Intent(m_Context, HaoZixunDetailActivity.class);
                    // The payload spells the key "Id" with a capital I, while the screen receives
                    // it as "id".
                    intent.putExtra("id", json.getString("Id"));
                    break;
                }
                case "2": {//浩图集详情
                    intent = new Intent(m_Context, HaoTujiDetailActivity.class);
                    intent.putExtra("id", json.getString("Id"));
                    break;
                }
                case "3": {//直播
                    intent = new Intent(m_Context, LiveDetailActivity.class);
                    intent.putExtra("saichengId", json.getString("saichengId"));
                    intent.putExtra("saishiId", json.getString("saishiId"));
                    intent.putExtra("name", json.getString("saichengName"));
                    break;
                }
                case "4": {//回顾
                    intent = new Intent(m_Context, HuiguDetailActivity.class);
                    intent.putExtra("saichengId", json.getString("saichengId"));
                    intent.putExtra("saishiId", json.getString("saishiId"));
                    intent.putExtra("name", json.getString("saichengName"));
                    break;
                }
                case "5": {//竞猜，由 doSaichengInfo 自行启动页面
                    // Returns instead of breaking, so the common steps below, which would act on
                    // the previous or null intent, are skipped.
                    doSaichengInfo(json.getString("saichengId"), json.getString("vs_order"), m_Context, bundle);
                    return;
                }
                case "6": {//资讯
                    intent = new Intent(m_Context, DetailActivity.class);
                    intent.putExtra("id", json.getString("Id"));
                    break;
                }
                case "7": {//选手
                    intent = new Intent(m_Context, HotPlayerDetailActivity.class);
                    intent.putExtra("id", json.getString("Id"));
                    intent.putExtra("name", json.getString("playerName"));
                    break;
                }
                case "8": {//赛事
                    intent = new Intent(m_Context, HotSaishiDetailActivity.class);
                    intent.putExtra("id", json.getString("Id"));
                    intent.putExtra("name", json.getString("saishiName"));
                    break;
                }
                case "9": {//俱乐部
                    intent = new Intent(m_Context, ClubDetailActivity.class);
                    intent.putExtra("id", json.getString("Id"));
                    intent.putExtra("name", json.getString("clubName"));
                    break;
                }
                default:
                    return;
            }
            // The bundle is merged after the type-specific extras, so any key it shares with them,
            // such as id or name, replaces the payload value.
            intent.putExtras(bundle);
            // setFlags replaces any earlier flags. NEW_TASK lets the start succeed from a
            // non-activity context such as a push receiver, and CLEAR_TOP removes activities above
            // an existing instance of the target in its task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
            m_Context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * changci is matched against each entry's vs_order. A failed request reaches the empty
     * onError, and a status other than "ok" skips the block, so in both cases no screen opens.
     */
    public static void doSaichengInfo(String id, final String changci, final Context context, final Bundle bundle) {
        MakerApplication.okHttpUtilsGet.url(NetUrlUtils.GET_ONLY_SAICHENG).addParams("saichengId", id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("gggooo", "doSaichengInfo=" + response);
                try {
                    LiveDetailBean liveBean = new Gson().fromJson(response, LiveDetailBean.class);
                    if (liveBean != null && liveBean.getStatus() != null && liveBean.getStatus().equals("ok")) {
                        List<DuizhenEntity> duizhen = liveBean.getData().getDuizhen();
                        Log.d("gggooo", "duizhen=" + duizhen.size());
                        Intent intent = new Intent(context, GuessDetailsActivity.class);
                        for (int i = 0; i < duizhen.size(); i++) {
                            // Compares as integers, so "02" matches "2". Example: changci "2" with
                            // vs_order values "1", "2", "3" stores the second entry and position
                            // 1. The last match wins. With no match, the screen opens without
                            // these two extras. A non-numeric value throws NumberFormatException,
                            // which is caught below, and nothing starts.
                            if (Integer.valueOf(changci).equals(Integer.valueOf(duizhen.get(i).getVs_order()))) {
                                intent.putExtra("everyItemBean", duizhen.get(i));
                                intent.putExtra("position", i);
                            }
                        }
                        intent.putExtra("type", "2");
                        intent.putExtra("groupBean", liveBean.getData());
                        // If the returned list is not Serializable at runtime, the cast throws
                        // ClassCastException, and the catch below drops the whole start.
                        intent.putExtra("duizhenList", (Serializable) duizhen);

                        intent.putExtra("saichengId", liveBean.getData().getSaicheng_id());//赛程id
                        intent.putExtra("saishiId", liveBean.getData().getSaishi_id());//赛事Id
                        intent.putExtra("title", liveBean.getData().getTitle());//赛程名字
                        intent.putExtra("statue", liveBean.getData().getState());//赛程状态

                        intent.putExtra("biaoji", "live");
                        // Merged last, so bundle keys override any extra set above with the same
                        // name.
                        intent.putExtras(bundle);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
