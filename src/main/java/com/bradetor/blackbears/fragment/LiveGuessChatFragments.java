/*
 * Shows the chat for one match inside the live-guess detail screen. It fetches messages for the
 * activity's saicheng_id from the chat endpoint, accumulates them in allDataList and renders them
 * through ChatAdapter, with the current user's messages on the right and everyone else's on the
 * left. Loading is incremental: each ok response stores the server's lastid, which the next
 * request sends back so that later rows are appended. The send button posts the typed text, and an
 * ok reply calls doChat again. Before that, onClick sets biaoji and order so that this refresh
 * updates the existing adapter and scrolls to the bottom.
 */
package com.bradetor.blackbears.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradetor.blackbears.LiveGuessDetailActivity;
import com.bradetor.blackbears.LoginHomePageActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.ChatBean;
import com.bradetor.blackbears.bean.SendChatBean;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*
 * 直播主页  聊天
 */
@SuppressLint("ValidFragment")
public class LiveGuessChatFragments extends Fragment {
    @Bind(R.id.lv_chat)
    ListView lvChat;
    @Bind(R.id.edt_msg)
    EditText edtMsg;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.ll_sendmsg)
    LinearLayout llSendmsg;
    /**
     * Supplies saicheng_id, userId, the layout inflater and system services. It is set by the
     * one-argument constructor or, when the no-argument constructor was used, taken from
     * getActivity() in onCreateView.
     */
    private LiveGuessDetailActivity activity;

    /**
     * Holds only the rows of the latest response; allDataList holds every row loaded so far and is
     * what the adapter reads.
     */
    private List<ChatBean.DataEntity> chatList;
    List<ChatBean.DataEntity> allDataList = new ArrayList<>();
    private ChatAdapter chatadapter;
    /**
     * Holder of the row most recently built or recycled in getView; each call overwrites it before
     * using it.
     */
    private ViewHolder vh2;
    /**
     * Trimmed input text, captured in onClick and posted by doSendMsg.
     */
    private String msg;
    /**
     * Paging cursor sent to the chat endpoint. "0" requests the first page, and each ok response
     * replaces it with the server's lastid, so the following load asks only for rows after that
     * id.
     */
    private String lastid = "0";
    /**
     * Empty for the initial load; onClick sets it to "asc" before a send, and it stays "asc" for
     * all later loads until initdata resets it.
     */
    private String order = "";
    /**
     * Becomes 1 when the send button is pressed and is otherwise 0. The chat response reads it to
     * choose between refreshing and rebuilding the adapter, then resets it to 0 after a refresh.
     */
    private int biaoji = 0;

    public LiveGuessChatFragments() {
    }

    public LiveGuessChatFragments(LiveGuessDetailActivity activity) {
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater
            , @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mguess = inflater.inflate(R.layout.chat_layout, container, false);
        if (activity == null) {
            activity = (LiveGuessDetailActivity) getActivity();
        }
        initview();
        initdata();
        ButterKnife.bind(this, mguess);
        return mguess;
    }

    private void initview() {
    }

    private void initdata() {
        // Resetting the list, cursor and order makes this a fresh load from the first page;
        // without the clear, rows kept from an earlier view would appear twice.
        allDataList.clear();
        lastid = "0";
        order = "";
        doChat();
    }

    /*
* 获取聊天
* */
    private void doChat() {
        // Posts saichengId, lastid, order, a page size of 100 and linjie set to "lastid", then
        // handles the reply in the callback below.
        Log.d("yyyyyy", "saichengId="+activity.saicheng_id+"  lastid="+lastid+"   order="+order);
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.GetChatUrl)
                .addParams("saichengId", activity.saicheng_id)
                .addParams("lastid", lastid)
                .addParams("num", "100")
                .addParams("linjie", "lastid")
                .addParams("order",order)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only shows a toast; lastid and allDataList stay
                        // unchanged, so the next doChat asks for the same page again.
                        UIUtils.showToast("加载失败");
                    }

                            @Override
                    public void onResponse(String response, int id) {
                        Log.d("guessDetail",response);
                         ChatBean chatbean = new Gson().fromJson(response, ChatBean.class);
                        if (chatbean != null) {
                            // Only a status of exactly "ok" updates the list and any other status
                            // hides it, while a null parse result leaves the view untouched.
                            if (chatbean.getStatus() != null && chatbean.getStatus().equals("ok")) {
                                chatList = chatbean.getData();
                                lvChat.setVisibility(View.VISIBLE);
                                String lastId = chatbean.getLastid();
                                lastid = lastId;
                                // New rows are appended rather than replacing the old ones, so the
                                // list grows page by page.
                                allDataList.addAll(chatList);

                                // The adapter is rebuilt on an ordinary load, when none exists
                                // yet, or when the list holds a different adapter. A refresh after
                                // a send (biaoji 1, adapter in place) takes the else branch.
                                if (biaoji==0 || chatadapter == null || lvChat.getAdapter() != chatadapter){
                                    Log.d("guessDetail", "1111" + chatList.size());
                                    chatadapter = new ChatAdapter();
                                    lvChat.setAdapter(chatadapter);
                                    // Jumps to the end when the last visible position is below the
                                    // new page's size; for example, with 30 new rows and position
                                    // 5 visible, the selection moves past the last row.
                                    if (lvChat.getLastVisiblePosition() < chatList.size()) {
                                        lvChat.setSelection(chatadapter.getCount());
                                    }
                                }else {
                                    // Keeps the existing adapter and position, animates to the
                                    // bottom, and clears biaoji so that a later load without a
                                    // send rebuilds again.
                                    chatadapter.notifyDataSetChanged();
                                    lvChat.smoothScrollToPosition(lvChat.getCount()-1);
                                    biaoji = 0;
                                }
                            } else {
                                lvChat.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /*
       * 发送信息
       * */
    private void doSendMsg() {
        // Posts the sender's uid, the match id and msg; the message appears in the list only
        // through the doChat reload triggered by an ok reply.
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.SendChatUrl)
                .addParams("uid", activity.userId)
                .addParams("saichengId", activity.saicheng_id)
                .addParams("msg", msg)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("发送失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("guessDetail", "发送信息" + response);
                        SendChatBean sendMsg = new Gson().fromJson(response, SendChatBean.class);
                        if (sendMsg != null) {
                            if (sendMsg.getStatus() != null && sendMsg.getStatus().equals("ok")) {
                               // The reload continues from the stored lastid, so only rows after
                               // it are fetched and appended.
                               doChat();
                            }
                        }
                    }
                });
    }

      @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.tv_send)
    public void onClick() {
        // Set before the input is checked, so even an empty attempt marks the next chat response
        // as a post-send refresh.
        biaoji = 1;
        msg = edtMsg.getText().toString().trim();
        if (msg == null || TextUtils.isEmpty(msg)) {
            UIUtils.showToast("请输入内容");
        } else {
            order = "asc";
            // A userId of "-1" opens the login screen with LoginFlag "xiazhu" instead of sending;
            // the input is cleared in both cases.
            if (activity.userId != null && activity.userId.equals("-1")) {
                Intent intent = new Intent(getActivity(), LoginHomePageActivity.class);
                intent.putExtra("LoginFlag", "xiazhu");
                startActivity(intent);
            } else {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtMsg.getWindowToken(), 0); //强制隐藏键盘
                doSendMsg();
            }
            edtMsg.getText().clear();
        }
    }


    /*
    * 聊天listview
    * */
    private static class ViewHolder {
        /**
         * Each row layout contains both a left and a right block; getView shows one and hides the
         * other.
         */
        public RelativeLayout rl_layout_left;
        public RelativeLayout rl_layout_right;
        public ImageView user_icon1;
        public ImageView user_icon2;
        public TextView tv_changci;
        public TextView name_left;
        public TextView name_right;
        public TextView content_left;
        public TextView content_right;
    }

    /**
     * Reads allDataList directly, so the list must be changed first and the adapter then notified
     * or replaced.
     */
    public class ChatAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return allDataList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the chat entry; rows are read from
            // allDataList by index.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            // A new row is inflated and its children are cached in the tag; recycled rows reuse
            // that cache instead of searching again.
            if (view == null) {
                vh2 = new ViewHolder();
                view = activity.getLayoutInflater().inflate(R.layout.chat_item, null);
                vh2.rl_layout_left = (RelativeLayout) view.findViewById(R.id.rl_layout_left);
                vh2.rl_layout_right = (RelativeLayout) view.findViewById(R.id.rl_layout_right);
                vh2.user_icon1 = (ImageView) view.findViewById(R.id.user_icon1);
                vh2.user_icon2 = (ImageView) view.findViewById(R.id.user_icon2);
                vh2.name_left = (TextView) view.findViewById(R.id.name_left);
                vh2.name_right = (TextView) view.findViewById(R.id.name_right);
                vh2.content_left = (TextView) view.findViewById(R.id.content_left);
                vh2.content_right = (TextView) view.findViewById(R.id.content_right);
                view.setTag(vh2);
            } else {
                vh2 = (ViewHolder) view.getTag();
            }
            String imgurl = allDataList.get(i).getHead_url();
            String name = allDataList.get(i).getNickname();
            String msg = allDataList.get(i).getMsg();
            String UserId = allDataList.get(i).getUid();
            // Rows whose uid equals activity.userId go on the right as the user's own messages,
            // and all others go on the left. Visibility is set on both sides every time because a
            // recycled row may have shown the other side.
            if (UserId.equals(activity.userId)) {
                vh2.rl_layout_left.setVisibility(View.GONE);
                vh2.rl_layout_right.setVisibility(View.VISIBLE);
                ImageUtils.getCirclePic(imgurl, vh2.user_icon2, activity);
                vh2.content_right.setText(msg);

                // A null or empty nickname shows a fixed guest label. A name longer than six
                // characters is cut to six plus "***", so "abcdefgh" becomes "abcdef***", while
                // "abcdef" stays whole.
                if (name == null || TextUtils.isEmpty(name)) {
                    vh2.name_right.setText("游客");
                } else {
                    if (name.length() > 6) {
                        vh2.name_right.setText(name.substring(0, 6) + "***");
                    } else {
                        vh2.name_right.setText(name);
                    }
                }

            } else {
                vh2.rl_layout_left.setVisibility(View.VISIBLE);
                vh2.rl_layout_right.setVisibility(View.GONE);
                ImageUtils.getCirclePic(imgurl, vh2.user_icon1, activity);
                vh2.content_left.setText(msg);

                // Applies the same nickname rule as the right side to the left label.
                if (name == null || TextUtils.isEmpty(name)) {
                    vh2.name_left.setText("游客");
                } else {
                    if (name.length() > 6) {
                        vh2.name_left.setText(name.substring(0, 6) + "***");
                    } else {
                        vh2.name_left.setText(name);
                    }

                }
            }
            return view;
        }
    }
}
