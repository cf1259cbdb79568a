/*
 * Shows a schedule's bouts in a list with one row per bout, and can show a scrolling text line of
 * top bets plus rows of user avatars above it. The host activity decides where the bouts come
 * from. On LiveDetailActivity the bouts are fetched again, or the activity's LiveDetailBean is
 * read; on HuiguDetailActivity they are fetched whenever a schedule id is set. The public setters
 * must be called before onCreateView, or before the fragment is shown again, because initdata
 * reads them only then. duizhenList and liveBean are shared state, rewritten by initdata and by
 * the network callbacks, and read by GuessAdapter and the row click listener.
 */
package com.bradetor.blackbears.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradetor.blackbears.GuessDetailsActivity;
import com.bradetor.blackbears.HuiguDetailActivity;
import com.bradetor.blackbears.LiveDetailActivity;
import com.bradetor.blackbears.LiveGuessDetailActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.AutoGuessSortAdapter;
import com.bradetor.blackbears.bean.DuizhenEntity;
import com.bradetor.blackbears.bean.LiveDetailBean;
import com.bradetor.blackbears.bean.ZaiXianUser;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.MakeRoundCornerUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.blackbears.view.FlowLayout;
import com.bradetor.blackbears.view.MyListView;
import com.bradetor.blackbears.wxapi.TouZhuRankActivity;
import com.bradetor.common.customview.AutoPollRecyclerView;
import com.bradetor.common.marqueeview.MarqueeView;
import com.bradetor.common.utils.LogUtils;
import com.bradetor.common.utils.StringUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LiveDuizhenFragment extends Fragment {
    /**
     * Bouts shown by GuessAdapter and indexed by the click listener. Null makes getCount return 0,
     * which shows an empty list.
     */
    private List<DuizhenEntity> duizhenList;
    @Bind(R.id.lv_duizhen)
    MyListView lvDuizhen;
    @Bind(R.id.iv_nodata)
    LinearLayout iv_nodata;
    @Bind(R.id.rlyt_jcph)
    RelativeLayout rlyt_jcph;
    @Bind(R.id.rlyt_jcph_touxiang)
    RelativeLayout rlyt_jcph_touxiang;
    @Bind(R.id.rlyt_zxrs_touxiang)
    RelativeLayout rlyt_zxrs_touxiang;
    @Bind(R.id.mqv_jcph)
    MarqueeView mqv_jcph;
    @Bind(R.id.autorlv_touxiang)
    AutoPollRecyclerView autorlv_touxiang;
    @Bind(R.id.flowlayout)
    FlowLayout flowlayout;
    @Bind(R.id.gengduo)
    ImageView gengduo;
    /**
     * One holder field shared by all rows, reassigned on every getView call. It is only meaningful
     * inside the call that set it.
     */
    private ViewHolder viewHolder;
    private GuessAdapter mGuessAdapter;
    /**
     * Changes how bouts are shown: rows read "查看数据" and hide the bet-count area, and a tap always
     * opens GuessDetailsActivity with an extra type "0".
     */
    private boolean isDuiZhen = false;
    /**
     * Supplies every schedule-level extra in the click intent. It comes from the host activity or
     * from the last fetch response, and must be non-null before any row is tapped.
     */
    private LiveDetailBean liveBean;
    private String currentSaichengId;
    /**
     * Kept from onAttach. Its runtime type chooses the data source in initdata, and it serves as
     * the Context for inflating views, loading images and sending statistics.
     */
    private Activity activity;
    /**
     * m_IsShow, m_IsStart, m_Tag and enable_bet are set together by setLiveStateInfo.
     * displayJingCaiShow reads them to pick which banners to show and which requests to send.
     */
    private boolean m_IsShow = false;
    private boolean m_IsStart;
    private String m_Tag;
    private String enable_bet;
    /**
     * Read only on the live screen. When true and a schedule id is set, the bouts are fetched from
     * the network instead of read from the host activity.
     */
    private boolean isResetLoadDuiZhen = false;

    public void setResetLoadDuiZhen(boolean resetLoadDuiZhen) {
        isResetLoadDuiZhen = resetLoadDuiZhen;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * The id is sent as saichengId in the rank and bout requests and passed to TouZhuRankActivity.
     * On the review screen, a non-empty id is enough to trigger a fetch.
     */
    public void setCurrentSaichengId(String currentSaichengId) {
        this.currentSaichengId = currentSaichengId;
    }

    /**
     * The values are only stored here; the banners change on the next initdata run, through
     * onCreateView or when the fragment is shown.
     */
    public void setLiveStateInfo(boolean isStart, String tag, boolean isShow, String enablebet) {
        this.m_IsStart = isStart;
        this.m_Tag = tag;
        this.m_IsShow = isShow;
        this.enable_bet = enablebet;
    }

    public void setDuiZhen(boolean duiZhen) {
        this.isDuiZhen = duiZhen;
    }

    /**
     * Binding has to come before initdata, which immediately sets listeners and visibility on the
     * bound views.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mduizhen = inflater.inflate(R.layout.live_duizhen_layout, container, false);
        ButterKnife.bind(this, mduizhen);
        initdata();
        return mduizhen;
    }

    /**
     * Each time the fragment becomes visible, the full setup runs again: a new adapter, the banner
     * requests, and possibly a new bout fetch.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initdata();
        }
    }

    /**
     * Runs on every creation or re-show. It replaces the adapter, clears the old bouts, then fills
     * the list either directly from the host's bean or through an asynchronous fetch.
     */
    private void initdata() {
        gengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), TouZhuRankActivity.class);
                intent.putExtra("saichengId", currentSaichengId);
                intent.putExtra("live", "live");
                startActivity(intent);
            }
        });
        // A fresh adapter on each run. It still reads the shared duizhenList, so swapping the list
        // and calling notifyDataSetChanged is enough to refresh it.
        mGuessAdapter = new GuessAdapter();
        lvDuizhen.setAdapter(mGuessAdapter);
        // Clearing the list first makes the view show no rows until the new data is assigned,
        // rather than stale rows from the previous run.
        if (duizhenList != null) {
            duizhenList = null;
            mGuessAdapter.notifyDataSetChanged();
        }
        if (activity instanceof LiveDetailActivity) {
            displayJingCaiShow();
            // With a refetch, the placeholder is left alone until the response arrives;
            // getZhiBoDuiZhenList sets it.
            if (isResetLoadDuiZhen && !StringUtils.isEmpty(currentSaichengId)) {
                getZhiBoDuiZhenList();
            } else {
                // Reads the bout data straight from the host activity; getLiveBean() and its data
                // must be non-null here.
                liveBean = ((LiveDetailActivity) activity).getLiveBean();
                duizhenList = liveBean.getData().getDuizhen();
                if (duizhenList != null && duizhenList.size() > 0) {
                    iv_nodata.setVisibility(View.GONE);
                    mGuessAdapter.notifyDataSetChanged();
                } else {
                    // On the live screen, an empty list shows the no-data placeholder only while
                    // the banners are off (m_IsShow false).
                    if (m_IsShow) {
                        iv_nodata.setVisibility(View.GONE);
                    } else {
                        iv_nodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (activity instanceof HuiguDetailActivity) {
            // On the review screen, any non-empty id triggers a fetch regardless of
            // isResetLoadDuiZhen, and an empty result always shows the placeholder.
            if (!StringUtils.isEmpty(currentSaichengId)) {
                getHuiGuDuiZhenList();
            } else {
                liveBean = ((HuiguDetailActivity) activity).getLiveBean();
                duizhenList = liveBean.getData().getDuizhen();
                if (duizhenList != null && duizhenList.size() > 0) {
                    iv_nodata.setVisibility(View.GONE);
                    mGuessAdapter.notifyDataSetChanged();
                } else {
                    iv_nodata.setVisibility(View.VISIBLE);
                }
            }
        }

        lvDuizhen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A bout still open for bets on the live screen is guessed on the live guess page.
                boolean liveGuess = activity instanceof LiveDetailActivity && !isDuiZhen && "1".equals(duizhenList.get(position).getState())
                        && !"0".equals(duizhenList.get(position).getEnable_bet());
                // Example: on the live screen with isDuiZhen false, a bout with state "1" and
                // enable_bet "1" opens LiveGuessDetailActivity; state "2", or enable_bet "0",
                // opens GuessDetailsActivity. A null enable_bet counts as open, because
                // !"0".equals(null) is true.
                Intent intent = new Intent(activity, liveGuess ? LiveGuessDetailActivity.class : GuessDetailsActivity.class);
                intent.putExtra("everyItemBean", (Serializable) duizhenList.get(position));
                // groupBean is the whole bout list for the live guess page and the schedule data
                // object for the details page, so each target reads a different type.
                intent.putExtra("groupBean", liveGuess ? (Serializable) duizhenList : liveBean.getData());
                intent.putExtra("data", liveBean.getData());
                intent.putExtra("duizhenList", (Serializable) duizhenList);
                intent.putExtra("saichengId", liveBean.getData().getSaicheng_id());
                intent.putExtra("saishiId", liveBean.getData().getSaishi_id());
                intent.putExtra("title", liveBean.getData().getTitle());
                intent.putExtra("statue", liveBean.getData().getState());
                intent.putExtra("position", position);
                intent.putExtra("biaoji", "live");
                // type "0" is added only in bout-view mode; otherwise the extra is absent.
                if (isDuiZhen) {
                    intent.putExtra("type", "0");
                }
                startActivity(intent);
            }
        });

    }

    /**
     * Picks the banners from four inputs. Example: shown, started, tag "2", bets on: ranking text
     * and online avatars are visible, and the ranking is fetched with false, so the avatar grid is
     * not filled. Shown, not started, tag other than "2", bets on: ranking text and the grid are
     * visible, and the grid is filled from the ranking. Bets off while shown: only online avatars,
     * except not-started tag "2", which hides all three with no request.
     */
    private void displayJingCaiShow() {
        if (m_IsShow) {
            if (m_IsStart) {
                if ("2".equals(m_Tag)) {
                    if ("1".equals(enable_bet)) {
                        rlyt_jcph.setVisibility(View.VISIBLE);
                        rlyt_zxrs_touxiang.setVisibility(View.VISIBLE);
                        rlyt_jcph_touxiang.setVisibility(View.GONE);
                        getZaiXianUser();
                        getJingCaiPaiHang(false);
                    } else {
                        rlyt_jcph.setVisibility(View.GONE);
                        rlyt_jcph_touxiang.setVisibility(View.GONE);
                        rlyt_zxrs_touxiang.setVisibility(View.VISIBLE);
                        getZaiXianUser();
                    }

                } else {
                    if ("1".equals(enable_bet)) {
                        rlyt_jcph_touxiang.setVisibility(View.VISIBLE);
                        rlyt_zxrs_touxiang.setVisibility(View.GONE);
                        rlyt_jcph.setVisibility(View.VISIBLE);
                        getJingCaiPaiHang(false);
                        getZaiXianUser();
                    } else {
                        rlyt_jcph.setVisibility(View.GONE);
                        rlyt_jcph_touxiang.setVisibility(View.GONE);
                        rlyt_zxrs_touxiang.setVisibility(View.VISIBLE);
                        getZaiXianUser();
                    }
                }
            } else {
                if ("2".equals(m_Tag)) {
                    rlyt_jcph_touxiang.setVisibility(View.GONE);
                    rlyt_jcph.setVisibility(View.GONE);
                    rlyt_zxrs_touxiang.setVisibility(View.GONE);
                } else {
                    if ("1".equals(enable_bet)) {
                        rlyt_zxrs_touxiang.setVisibility(View.GONE);
                        rlyt_jcph_touxiang.setVisibility(View.VISIBLE);
                        rlyt_jcph.setVisibility(View.VISIBLE);
                        getJingCaiPaiHang(true);
                    } else {
                        rlyt_jcph_touxiang.setVisibility(View.GONE);
                        rlyt_jcph.setVisibility(View.GONE);
                        rlyt_zxrs_touxiang.setVisibility(View.VISIBLE);
                        getZaiXianUser();
                    }
                }
            }
        } else {
            // Banners off: all three areas are hidden and no banner request is sent.
            rlyt_jcph.setVisibility(View.GONE);
            rlyt_jcph_touxiang.setVisibility(View.GONE);
            rlyt_zxrs_touxiang.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the last 30 logged-in users. Only a reply whose status is exactly "ok" reaches the
     * avatar strip; any other status is ignored silently, and parse errors are only printed.
     */
    private void getZaiXianUser() {
        Map<String, String> params = new HashMap<>();
        params.put("num", "30");
        ((PostFormBuilder) MakerApplication.okHttpUtilsPost.url(NetUrlUtils.GET_LAST_LOGIN_USER))
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtils.e(LiveDuizhenFragment.class, "" + response);
                    ZaiXianUser zaiXianUser = new Gson().fromJson(response, ZaiXianUser.class);
                    // The status is checked for null before equals, so a reply without a status
                    // field is skipped instead of throwing.
                    if (zaiXianUser != null && zaiXianUser.getStatus()!=null && zaiXianUser.getStatus().equals("ok")) {
                        showZaiXianUserTouxiang(zaiXianUser);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a new horizontal adapter and layout manager on every reply, then starts the strip's
     * automatic scrolling.
     */
    private void showZaiXianUserTouxiang(ZaiXianUser zaiXianUser) {
        AutoGuessSortAdapter adapter = new AutoGuessSortAdapter(activity, zaiXianUser);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        autorlv_touxiang.setLayoutManager(linearLayoutManager);
        autorlv_touxiang.setAdapter(adapter);
        autorlv_touxiang.start();
    }

    /**
     * Clears the grid first so that repeated replies do not stack avatars, then adds at most 7:
     * for example, 6 entries give 6 images and 10 entries give 7.
     */
    private void showJingCaiPaiHangTouxiang(ZaiXianUser zaiXianUser) {
        if (zaiXianUser.getData() != null) {
            flowlayout.removeAllViews();
            for (int i = 0; i < 7 && i < zaiXianUser.getData().size(); i++) {
                addImage("" + zaiXianUser.getData().get(i).getHead_url());
            }
        }
    }

    /**
     * Each avatar is a square 70 dp box, converted by dip2px, with 10 px padding on every side,
     * and is added to the grid before its image is set.
     */
    private void addImage(String url) {
        ImageView imageView = new ImageView(activity);
        FlowLayout.LayoutParam layoutParams = new FlowLayout.LayoutParam(dip2px(activity, 70), dip2px
                (activity, 70));
        imageView.setPadding(10, 10, 10, 10);
        imageView.setLayoutParams(layoutParams);
        flowlayout.addView(imageView);
        if (TextUtils.isEmpty(url)) {
            // No avatar URL: fall back to the default avatar, rounded locally
            Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                    R.drawable.touxiang1);
            Bitmap circleimg = MakeRoundCornerUtils.makeRoundCorner(bmp);
            imageView.setImageBitmap(circleimg);
        } else {
            ImageUtils.getCirclePic(url, imageView, activity);
        }
    }

    /**
     * Requests the top 6 bets for the current schedule. An "ok" reply always updates the scrolling
     * text, and also fills the avatar grid when isShowTouxiang is true.
     */
    private void getJingCaiPaiHang(final boolean isShowTouxiang) {
        Map<String, String> params = new HashMap<>();
        params.put("num", "6");
        params.put("saichengId", currentSaichengId + "");
        ((PostFormBuilder) MakerApplication.okHttpUtilsPost.url(NetUrlUtils.GET_SAICHENG_BET_TOP))
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtils.e(LiveDuizhenFragment.class, "" + response);
                    ZaiXianUser zaiXianUser = new Gson().fromJson(response, ZaiXianUser.class);
                    if (zaiXianUser != null && zaiXianUser.getStatus()!=null && zaiXianUser.getStatus().equals("ok")) {
                        showJingCaiPaiHang(zaiXianUser);
                        if (isShowTouxiang)
                            showJingCaiPaiHangTouxiang(zaiXianUser);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns each entry into one scrolling line. For example, nickname A with z_gold 500 becomes
     * "◇“A” 竞猜 500金币". A null data list throws here, inside the caller's try block, so it is only
     * printed.
     */
    private void showJingCaiPaiHang(ZaiXianUser zaiXianUser) {
        List<String> strList = new ArrayList<>();
        for (int i = 0; i < zaiXianUser.getData().size(); i++) {
            strList.add("◇“" + zaiXianUser.getData().get(i).getNickname() + "” 竞猜 " + zaiXianUser.getData().get(i).getZ_gold() + "金币");
        }
        mqv_jcph.startWithList(strList);
    }

    /**
     * Fetches the live schedule by id and replaces both liveBean and duizhenList, so later taps
     * send this response's schedule data.
     */
    private void getZhiBoDuiZhenList() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.ZhiboInfoUrl)
                .addParams("saichengId", currentSaichengId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // A response that parses to null, or that has no data, throws here;
                            // the catch only prints it, and the list stays empty.
                            liveBean = new Gson().fromJson(response, LiveDetailBean.class);
                            duizhenList = liveBean.getData().getDuizhen();
                            if (duizhenList != null && duizhenList.size() > 0) {
                                iv_nodata.setVisibility(View.GONE);
                                mGuessAdapter.notifyDataSetChanged();
                            } else {
                                if (m_IsShow) {
                                    iv_nodata.setVisibility(View.GONE);
                                } else {
                                    iv_nodata.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as the live fetch but from the review endpoint. An empty result always shows the
     * placeholder, whatever m_IsShow is.
     */
    private void getHuiGuDuiZhenList() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.HUIGUXiangQing)
                .addParams("saichengId", currentSaichengId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            liveBean = new Gson().fromJson(response, LiveDetailBean.class);
                            duizhenList = liveBean.getData().getDuizhen();
                            if (duizhenList != null && duizhenList.size() > 0) {
                                iv_nodata.setVisibility(View.GONE);
                                mGuessAdapter.notifyDataSetChanged();
                            } else {
                                iv_nodata.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reads the fragment's duizhenList directly instead of keeping its own copy, so it shows
     * whatever list is current when notifyDataSetChanged is called.
     */
    public class GuessAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return duizhenList == null ? 0 : duizhenList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the bout; the click listener reads duizhenList by
            // position instead.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row keeps its holder in the view tag, so the findViewById lookups run
            // only once per inflated row.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = activity.getLayoutInflater().inflate(R.layout.live_guess_item, null);
                viewHolder.player_icon_left = (ImageView) view.findViewById(R.id.iv_player_icon_left);
                viewHolder.player_icon_right = (ImageView) view.findViewById(R.id.iv_player_icon_right);
                viewHolder.country_left = (ImageView) view.findViewById(R.id.iv_country_left);
                viewHolder.country_right = (ImageView) view.findViewById(R.id.iv_country_right);
                viewHolder.playerA_name = (TextView) view.findViewById(R.id.playerA_name);
                viewHolder.playerB_name = (TextView) view.findViewById(R.id.tv_playerB_name);
                viewHolder.changci = (TextView) view.findViewById(R.id.changci);
                viewHolder.guessing = (TextView) view.findViewById(R.id.guessing);
                viewHolder.iv_vs = (ImageView) view.findViewById(R.id.iv_vs);
                viewHolder.tv_guessing_num = (TextView) view.findViewById(R.id.tv_guessing_num);
                viewHolder.ivShengLeft = (ImageView) view.findViewById(R.id.iv_sheng_left);
                viewHolder.ivShengRight = (ImageView) view.findViewById(R.id.iv_sheng_right);
                viewHolder.rlyt_jcrs = (RelativeLayout) view.findViewById(R.id.rlyt_jcrs);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Visibility is set on every call because recycled rows keep whatever state they had
            // for a previous position.
            if (isDuiZhen) {
                viewHolder.rlyt_jcrs.setVisibility(View.GONE);
            } else {
                viewHolder.guessing.setVisibility(View.VISIBLE);
                viewHolder.rlyt_jcrs.setVisibility(View.VISIBLE);
            }

            String bluePhoto = duizhenList.get(i).getBlue_player_photo();
            String redPhoto = duizhenList.get(i).getRed_player_photo();
            String blueflag = duizhenList.get(i).getBlue_player_guoqi_img();
            String redflag = duizhenList.get(i).getRed_player_guoqi_img();
            String blueName = duizhenList.get(i).getBlue_player_name();
            String redName = duizhenList.get(i).getRed_player_name();

            String changci = duizhenList.get(i).getVs_order();
            String renshu = "" + duizhenList.get(i).getBet_renshu();

            // The red player is drawn on the left and the blue player on the right, matching the
            // names set below.
            ImageUtils.getCirclePic(bluePhoto, viewHolder.player_icon_right, activity);
            ImageUtils.getCirclePic(redPhoto, viewHolder.player_icon_left, activity);
            ImageUtils.getPic(blueflag, viewHolder.country_right, activity);
            ImageUtils.getPic(redflag, viewHolder.country_left, activity);

            viewHolder.playerA_name.setText(redName);
            viewHolder.playerB_name.setText(blueName);
            viewHolder.tv_guessing_num.setText(renshu + "人竞猜");
            viewHolder.changci.setText("-第" + changci + "场-");

            // Label order matters. For example, state "1" with enable_bet "0" gives "禁止竞猜", state
            // "3" with vs_res "-1" gives "稍后开奖", and any other state "3" gives "竞猜结束". Outside
            // bout-view mode, state must be non-null, and enable_bet must be non-null when state
            // is "1".
            if (isDuiZhen) {
                viewHolder.guessing.setText("查看数据");
            } else if (duizhenList.get(i).getState().equals("0")) {
                viewHolder.guessing.setText("已退赛");
            } else if (duizhenList.get(i).getState().equals("1")) {
                if (duizhenList.get(i).getEnable_bet().equals("0")) {
                    viewHolder.guessing.setText("禁止竞猜");
                } else {
                    viewHolder.guessing.setText("正在竞猜");
                }
            } else if (duizhenList.get(i).getState().equals("2")) {
                viewHolder.guessing.setText("正在比赛");
            } else if (duizhenList.get(i).getState().equals("3") && duizhenList.get(i).getVs_res() != null && duizhenList.get(i).getVs_res().equals("-1")) {
                viewHolder.guessing.setText("稍后开奖");
            } else {
                viewHolder.guessing.setText("竞猜结束");
            }

            String buleIds = duizhenList.get(i).getBlue_player_id();
            String redIds = duizhenList.get(i).getRed_player_id();

            // Finished match: vs_res holds the winner's player id, or a non-positive value when undecided
            if (duizhenList.get(i).getState().equals("3")) {
                // A positive vs_res equal to the blue id marks the right side as winner; any other
                // positive value marks the left. For example, vs_res "57" with blue id "57" shows
                // the right mark. vs_res must be numeric text for Integer.valueOf.
                String result = duizhenList.get(i).getVs_res();
                if (result != null && Integer.valueOf(result) > 0) {
                    if (result.equals(buleIds)) {
                        viewHolder.ivShengRight.setVisibility(View.VISIBLE);
                        viewHolder.ivShengLeft.setVisibility(View.GONE);
                    } else {
                        viewHolder.ivShengLeft.setVisibility(View.VISIBLE);
                        viewHolder.ivShengRight.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.ivShengRight.setVisibility(View.GONE);
                    viewHolder.ivShengLeft.setVisibility(View.GONE);
                }
            } else {
                viewHolder.ivShengRight.setVisibility(View.GONE);
                viewHolder.ivShengLeft.setVisibility(View.GONE);
            }
            return view;
        }
    }

    /**
     * Keeps one row's child views so that recycled rows skip the lookups.
     */
    private static class ViewHolder {
        public ImageView player_icon_left, player_icon_right;
        public ImageView country_left, country_right;
        public TextView playerA_name, playerB_name, changci, guessing, tv_guessing_num;
        public ImageView iv_vs;
        public LinearLayout ll_title;
        public TextView tv_changci;
        public ImageView user_icon1, user_icon2, ivShengLeft, ivShengRight;
        public RelativeLayout rlyt_jcrs;
    }

    /**
     * Scales relative to a density of 1.5 instead of 1.0. For 70 dp at density 3.0: 70*3/1.5+0.5 =
     * 140.5, cast to 140 px; at density 1.5 it gives 70 px.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale / 1.5 + 0.5f);
    }

    /**
     * onResume and onPause bracket the LiveGuess page for StatService, so each start is paired
     * with an end.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(activity, PageMtjConstants.LiveGuess);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(activity, PageMtjConstants.LiveGuess);
    }
}
