/*
 * Shows the match data of one event at a time. onCreateView builds the view and requests the event
 * names; when they arrive they fill a horizontal strip, and chooseSaishi(0) picks the first.
 * chooseSaishi flags one name as selected, stores its id in saishiId and requests that event's
 * details, whose quanwangbang part showBoards spreads over three lists: the overall, KO and wins
 * boards. saishiId is shared by the detail callback, which drops answers for an event no longer
 * chosen, and by onClick, which opens BoxingDetailActivity for the chosen event.
 */
package com.bradetor.blackbears.fragment;

import android.annotation.SuppressLint;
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
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bradetor.blackbears.BoxingDetailActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.KObangAdapter;
import com.bradetor.blackbears.adapter.ZonghebangAdapter;
import com.bradetor.blackbears.bean.AllSaishiName;
import com.bradetor.blackbears.bean.SaishiDetailBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.blackbears.utils.listviewUtils;
import com.bradetor.blackbears.view.HorizontalListView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 比赛: the match data of one event at a time. A strip of event names (the first is chosen at
 * start); for the chosen event its overall, KO and wins boards, each opening the full board in
 * BoxingDetailActivity.
 */
@SuppressLint("ValidFragment")
public class DatashujuFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "DatashujuFragment";

    private View mdata;
    private HorizontalListView nameStrip;
    /**
     * listview1 to listview3 hold the overall, KO and wins boards; tv_zanwu1 to tv_zanwu3 and
     * loadmore1 to loadmore3 are the empty text and full-board link of the same board.
     */
    private ListView listview1, listview2, listview3;
    private TextView tv_zanwu1, tv_zanwu2, tv_zanwu3;
    private View loadmore1, loadmore2, loadmore3;
    /**
     * Null until the event-name request succeeds.
     */
    private List<AllSaishiName.DataEntity> nameList;
    private SaishiNameAdapter nameAdapter;
    /**
     * The chosen event; null until one is chosen.
     */
    private String saishiId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mdata = inflater.inflate(R.layout.frag_datashuju, container, false);
        initView();
        // Only the names are fetched here; the boards follow once the first event is chosen.
        doSaishiName();
        return mdata;
    }

    private void initView() {
        nameStrip = (HorizontalListView) mdata.findViewById(R.id.HorizontalListView);
        listview1 = (ListView) mdata.findViewById(R.id.listview1);
        listview2 = (ListView) mdata.findViewById(R.id.listview2);
        listview3 = (ListView) mdata.findViewById(R.id.listview3);
        tv_zanwu1 = (TextView) mdata.findViewById(R.id.tv_zanwu1);
        tv_zanwu2 = (TextView) mdata.findViewById(R.id.tv_zanwu2);
        tv_zanwu3 = (TextView) mdata.findViewById(R.id.tv_zanwu3);
        loadmore1 = mdata.findViewById(R.id.loadmore1);
        loadmore2 = mdata.findViewById(R.id.loadmore2);
        loadmore3 = mdata.findViewById(R.id.loadmore3);
        loadmore1.setOnClickListener(this);
        loadmore2.setOnClickListener(this);
        loadmore3.setOnClickListener(this);
        // The lists take their full height inside the scroll view, so they need no focus.
        listview1.setFocusable(false);
        listview2.setFocusable(false);
        listview3.setFocusable(false);
    }

    /**
     * 获取所有赛事名称接口
     */
    private void doSaishiName() {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.AllSaishiNameUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UIUtils.showToast("网络连接失败，请重新检查网络...");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "赛事名称" + response);
                AllSaishiName nameBean = new Gson().fromJson(response, AllSaishiName.class);
                // An answer with no events leaves the strip without an adapter and shows the empty
                // text of every board.
                if (nameBean == null || nameBean.getData() == null || nameBean.getData().isEmpty()) {
                    showBoards(null);
                    return;
                }
                // nameList is set before the adapter is made, because SaishiNameAdapter reads it
                // for every row.
                nameList = nameBean.getData();
                nameAdapter = new SaishiNameAdapter();
                nameStrip.setAdapter(nameAdapter);
                nameStrip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        chooseSaishi(i);
                    }
                });
                // The first event is chosen without a tap, and this also loads its boards.
                chooseSaishi(0);
            }
        });
    }

    /**
     * Marks the event at position i as the only chosen one and loads its boards.
     */
    private void chooseSaishi(int i) {
        // Every other flag is cleared, so exactly one name is highlighted; for example, choosing 2
        // of 4 sets the flags to false, false, true, false.
        for (int j = 0; j < nameList.size(); j++) {
            nameList.get(j).setSelect(j == i);
        }
        nameAdapter.notifyDataSetChanged();
        // saishiId is set before the request so the callback can tell whether its answer is still
        // for the chosen event; for example, if event A and then event B are tapped and A's answer
        // arrives last, A's answer is dropped.
        saishiId = nameList.get(i).getId();
        doSaishiDetail(saishiId);
    }

    /**
     * 赛事详情接口: its quanwangbang part holds the three boards of the event.
     */
    private void doSaishiDetail(final String requestedId) {
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.SaishiDetailUrl)
                .addParams("saishiId", requestedId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An answer for an event that is no longer chosen, or after the page has
                        // gone, is dropped.
                        if (!requestedId.equals(saishiId) || getActivity() == null) {
                            return;
                        }
                        try {
                            SaishiDetailBean bean = new Gson().fromJson(response, SaishiDetailBean.class);
                            // Only an "ok" status with data fills the boards; any other answer, or
                            // an exception while parsing or filling, shows every board empty.
                            if (bean != null && "ok".equals(bean.getStatus()) && bean.getData() != null) {
                                showBoards(bean.getData().getQuanwangbang());
                            } else {
                                showBoards(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showBoards(null);
                        }
                    }
                });
    }

    /**
     * Fills the three boards; a board without rows shows its empty text instead of the list and
     * its link.
     */
    private void showBoards(SaishiDetailBean.DataEntity.QuanwangbangEntity bang) {
        // A null bang gives three null lists, so every board falls back to its empty text.
        List<SaishiDetailBean.DataEntity.QuanwangbangEntity.ZonghebangEntity> zonghebang = bang == null ? null : bang.getZonghebang();
        List<SaishiDetailBean.DataEntity.QuanwangbangEntity.KobangEntity> kObang = bang == null ? null : bang.getKobang();
        List<SaishiDetailBean.DataEntity.QuanwangbangEntity.WinbangEntity> winbang = bang == null ? null : bang.getWinbang();

        boolean hasZonghe = zonghebang != null && !zonghebang.isEmpty();
        if (hasZonghe) {
            listview1.setAdapter(new ZonghebangAdapter(getActivity(), zonghebang));
            listviewUtils.setListViewHeightBasedOnChildren(listview1);
        }
        // showBoard is called for both outcomes, so a board left over from an earlier event is
        // hidden when the new event has no rows; its old adapter stays set but unseen.
        showBoard(hasZonghe, listview1, tv_zanwu1, loadmore1);

        // KObangAdapter reads both lists in either mode, so both must be there.
        boolean hasLists = kObang != null && winbang != null;
        // KO rows are shown only when the wins list also exists; for example, five KO rows with a
        // null wins list leave both the KO board and the wins board empty.
        boolean hasKo = hasLists && !kObang.isEmpty();
        if (hasKo) {
            listview2.setAdapter(new KObangAdapter(getActivity(), kObang, winbang, 1));
            listviewUtils.setListViewHeightBasedOnChildren(listview2);
        }
        showBoard(hasKo, listview2, tv_zanwu2, loadmore2);

        boolean hasWin = hasLists && !winbang.isEmpty();
        if (hasWin) {
            listview3.setAdapter(new KObangAdapter(getActivity(), kObang, winbang, 2));
            listviewUtils.setListViewHeightBasedOnChildren(listview3);
        }
        showBoard(hasWin, listview3, tv_zanwu3, loadmore3);
    }

    /**
     * The list and its link are shown or hidden together, and the empty text always takes the
     * opposite state.
     */
    private void showBoard(boolean hasRows, ListView listView, TextView zanwu, View loadmore) {
        listView.setVisibility(hasRows ? View.VISIBLE : View.GONE);
        loadmore.setVisibility(hasRows ? View.VISIBLE : View.GONE);
        zanwu.setVisibility(hasRows ? View.GONE : View.VISIBLE);
    }

    /**
     * "1" opens the overall board, "2" the KO board and "3" the wins board of the chosen event.
     */
    @Override
    public void onClick(View v) {
        String type;
        switch (v.getId()) {
            case R.id.loadmore1:
                type = "1";
                break;
            case R.id.loadmore2:
                type = "2";
                break;
            case R.id.loadmore3:
                type = "3";
                break;
            default:
                return;
        }
        // A link tapped before any event has been chosen opens nothing.
        if (saishiId == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), BoxingDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", saishiId);
        startActivity(intent);
    }

    //上方横向滑动ListView Adapter
    private class SaishiNameAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero rows while nameList is still null, before the names arrive.
            return nameList == null ? 0 : nameList.size();
        }

        @Override
        public Object getItem(int i) {
            return nameList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the row id.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            if (convertView == null) {
                // A recycled row view is reused, and only its text and colour are set below.
                convertView = getLayoutInflater().inflate(R.layout.saishi_name_item, null);
            }
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_name.setText(nameList.get(i).getName());
            // The event flagged by chooseSaishi is drawn in yellow_text and the others in
            // quanwang, so notifyDataSetChanged after a choice recolours the whole strip.
            tv_name.setTextColor(getResources().getColor(nameList.get(i).isSelect ? R.color.yellow_text : R.color.quanwang));
            return convertView;
        }
    }
}
