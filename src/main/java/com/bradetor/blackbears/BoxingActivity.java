/*
 * Shows a ranking board of fighters as three tabs over a list. onCreate binds the views through
 * ButterKnife, then initData attaches the adapter and loads the board for the default type. A tab
 * tap restyles the headers, stores the new type and fetches again. The network callback refills
 * listDatas in place and notifies the adapter, which reads that shared list to draw each row.
 * Replies for a type that is no longer selected are dropped.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradetor.blackbears.bean.QWBbean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BoxingActivity extends Activity {

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.tv_ZHPM)
    TextView tvZHPM;
    @Bind(R.id.ZHPM_line)
    View ZHPMLine;
    @Bind(R.id.rl_ZHPM)
    RelativeLayout rlZHPM;
    @Bind(R.id.tv_ko_bang)
    TextView tvKoBang;
    @Bind(R.id.ko_bang_line)
    View koBangLine;
    @Bind(R.id.rl_ko_bang)
    RelativeLayout rlKoBang;
    @Bind(R.id.tv_winLose_bang)
    TextView tvWinLoseBang;
    @Bind(R.id.winLose_bang_line)
    View winLoseBangLine;
    @Bind(R.id.rl_winLose_bang)
    RelativeLayout rlWinLoseBang;
    @Bind(R.id.listview)
    ListView listview;
    /**
     * Holder of the row being drawn. getView reassigns it on every call, so it only has meaning
     * inside a single getView.
     */
    private ViewHolder vh;
    private String type = "1"; //1 排名榜  2 KO  3 胜负榜
    /**
     * The rows of the board on show. The adapter reads it, so it is refilled in place.
     */
    private List<QWBbean.DataEntity> listDatas = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Has to precede setContentView, or requesting the feature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boxing);
        // Fills every @Bind field and hooks up @OnClick. It must run after setContentView, since
        // it looks the ids up in the content view, and before initData uses listview.
        ButterKnife.bind(this);
        initData();
    }

    public void initView() {

    }

    public void initListener() {

    }

    public void initData() {

        // The adapter is created once; later loads reuse it by changing listDatas and calling
        // notifyDataSetChanged.
        adapter = new MyAdapter();
        listview.setAdapter(adapter);
        doQuanwang();
    }

    /**
     * 全网榜接口: the first page of the current board over all events (no saishiId).
     */
    private void doQuanwang() {
        // Snapshot of the tab this request is for. onResponse compares it against the tab selected
        // when the reply arrives.
        final String requestType = type;
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.QuanwangbangUrl).addParams("type", requestType)
                .addParams("saishiId", "")
                .addParams("page", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are not checked against the type, so a failed request for a tab already
                // left still shows the toast, and the list keeps its old rows.
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int id) {
                // Example: tap KO (type "2"), then win/lose (type "3"). If the "2" reply arrives
                // last, "2" differs from "3" and the reply is ignored, so the list never shows the
                // wrong board. Two taps on the same tab both pass this check.
                if (!requestType.equals(type)) {
                    return;
                }
                QWBbean qwbBean = new Gson().fromJson(response, QWBbean.class);
                // Cleared before the status check, so a reply whose status is not "ok" leaves an
                // empty board rather than the previous tab's rows.
                listDatas.clear();
                if ("ok".equals(qwbBean.getStatus())) {
                    listDatas.addAll(qwbBean.getData());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Three tab headers. The tapped one turns yellow and shows its underline, and the other two
     * are reset, so exactly one tab looks selected; its board is then loaded.
     */
    @OnClick({R.id.title_back, R.id.rl_ZHPM, R.id.rl_ko_bang, R.id.rl_winLose_bang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_ZHPM:
                tvZHPM.setTextColor(getResources().getColor(R.color.yellow_text));
                ZHPMLine.setVisibility(View.VISIBLE);

                tvKoBang.setTextColor(getResources().getColor(R.color.editTextcolor));
                koBangLine.setVisibility(View.GONE);

                tvWinLoseBang.setTextColor(getResources().getColor(R.color.editTextcolor));
                winLoseBangLine.setVisibility(View.GONE);

                // Set before the call so that doQuanwang captures the new type and the reply guard
                // matches it.
                type = "1";
                doQuanwang();
                break;
            case R.id.rl_ko_bang:
                tvZHPM.setTextColor(getResources().getColor(R.color.editTextcolor));
                ZHPMLine.setVisibility(View.GONE);

                tvKoBang.setTextColor(getResources().getColor(R.color.yellow_text));
                koBangLine.setVisibility(View.VISIBLE);

                tvWinLoseBang.setTextColor(getResources().getColor(R.color.editTextcolor));
                winLoseBangLine.setVisibility(View.GONE);
                type = "2";
                doQuanwang();
                break;
            case R.id.rl_winLose_bang:
                tvZHPM.setTextColor(getResources().getColor(R.color.editTextcolor));
                ZHPMLine.setVisibility(View.GONE);

                tvKoBang.setTextColor(getResources().getColor(R.color.editTextcolor));
                koBangLine.setVisibility(View.GONE);

                tvWinLoseBang.setTextColor(getResources().getColor(R.color.yellow_text));
                winLoseBangLine.setVisibility(View.VISIBLE);
                type = "3";
                doQuanwang();
                break;
        }
    }

    private static class ViewHolder {
        public ImageView user_icon;
        public ImageView iv_paiming_icon;
        public TextView tv_number;
        public TextView tv_playName;
        public TextView tv_changci;
        public TextView tv_win;
        public TextView tv_lose;
        public TextView tv_KO;
    }

    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One row per fighter of the board loaded. getItem and getItemId just return the position.
            return listDatas.size();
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
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // A recycled row already carries its holder in the tag, so the findViewById lookups
            // run once per inflated row.
            if (convertView == null) {
                vh = new ViewHolder();
                // Inflating with a null parent means the row root's XML layout parameters are not
                // applied against the ListView.
                convertView = getLayoutInflater().inflate(R.layout.boxing_item, null);
                vh.user_icon = (ImageView) convertView.findViewById(R.id.user_icon);
                vh.iv_paiming_icon = (ImageView) convertView.findViewById(R.id.iv_paiming_icon);
                vh.tv_number = (TextView) convertView.findViewById(R.id.tv_number);

                vh.tv_playName = (TextView) convertView.findViewById(R.id.tv_playName);
                vh.tv_changci = (TextView) convertView.findViewById(R.id.tv_changci);
                vh.tv_win = (TextView) convertView.findViewById(R.id.tv_win);
                vh.tv_lose = (TextView) convertView.findViewById(R.id.tv_lose);
                vh.tv_KO = (TextView) convertView.findViewById(R.id.tv_KO);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            // As QWBadapter shows a fighter: bouts are ko + lose + ping + win, the rank is position + 1.
            QWBbean.DataEntity data = listDatas.get(position);
            vh.tv_playName.setText(data.getPlayer_name());
            ImageUtils.getCirclePic(data.getPlayer_photo(), vh.user_icon, BoxingActivity.this);
            // Example: ko 2, lose 1, ping 0, win 5 shows 8. Integer.valueOf throws
            // NumberFormatException if any of the four counts is not a plain integer string, null
            // included.
            vh.tv_changci.setText("" + (Integer.valueOf(data.getKo_times()) + Integer.valueOf(data.getLose_times())
                    + Integer.valueOf(data.getPing_times()) + Integer.valueOf(data.getWin_times())));
            vh.tv_KO.setText(data.getKo_times());
            vh.tv_win.setText(data.getWin_times());
            vh.tv_lose.setText(data.getLose_times());
            vh.tv_number.setVisibility(View.VISIBLE);
            // The rank comes from the position, so row 0 shows 1 and row 9 shows 10. The "" +
            // keeps setText from reading the int as a string resource id.
            vh.tv_number.setText((position + 1) + "");
            return convertView;
        }
    }
}
