/*
 * Shows the chat of one saicheng in a list, loading it in pages through a cursor and appending
 * newer messages below the ones already shown. onCreateView builds the list and adapter, then
 * initdata resets the cursor and calls doChat. doChat and fetched keep to one request at a time: a
 * trigger that comes while a request is out is remembered and run when that request ends. Each
 * request captures shownSaichengId and loadCount, so an answer is applied only if the list has not
 * started over since. Sending, a shown tab and each socket line all end in doChat, and
 * onDestroyView nulls the views that every callback checks first.
 */
package com.bradetor.blackbears.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bradetor.blackbears.GuessDetailsActivity;
import com.bradetor.blackbears.LiveDetailActivity;
import com.bradetor.blackbears.LoginHomePageActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.bean.ChatBean;
import com.bradetor.blackbears.bean.SendChatBean;
import com.bradetor.blackbears.socket.DanMuDataListener;
import com.bradetor.blackbears.socket.HeiXiongSocketClient;
import com.bradetor.blackbears.socket.HeiXiongTcpClientListener;
import com.bradetor.blackbears.utils.ImageUtils;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*
 * 直播详情  聊天
 */

/**
 * Chat of one saicheng, a tab of LiveDetailActivity and a page of GuessDetailsActivity. The
 * saicheng is the one set with setCurrentSaichengId, else the host's. Messages are read with
 * GetChatUrl and sent with SendChatUrl, as in LiveGuessChatFragments. While the live host plays a
 * stream (isdanmu), its socket client also carries each sent message, and every message it
 * receives fetches the newer chat messages.
 */
public class LiveChatFragment extends Fragment {
    /**
     * Set in onAttach, before onCreateView, and used for the host lookups, the stored user id and
     * inflating the rows.
     */
    private Activity activity;
    private ListView lvChat;
    private EditText edtMsg;
    /**
     * When non-empty it wins over the host's id; null or empty falls back to the host.
     */
    private String currentSaichengId;
    /** The saicheng whose messages are shown, so a changed id reloads the list. */
    private String shownSaichengId;
    private final List<ChatBean.DataEntity> allDataList = new ArrayList<>();
    private ChatAdapter chatAdapter;
    /** Paging cursor: "0" with an empty order asks for the latest page, then the server's lastid. */
    private String lastid = "0";
    private String order = "";
    /** One fetch at a time: a trigger while one is out asks for one more when it returns. */
    private boolean fetching;
    private boolean fetchAgain;
    /** Counts the starts over, so an answer asked for before the last one is dropped. */
    private int loadCount;
    /**
     * Stays null unless connectDanmu found a streaming LiveDetailActivity, and sendMsg then skips
     * the socket.
     */
    private HeiXiongSocketClient socketClient;

    public LiveChatFragment() {
    }

    /**
     * Takes effect when the view is created or the fragment is shown again.
     */
    public void setCurrentSaichengId(String currentSaichengId) {
        this.currentSaichengId = currentSaichengId;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_layout, container, false);
        lvChat = (ListView) view.findViewById(R.id.lv_chat);
        edtMsg = (EditText) view.findViewById(R.id.edt_msg);
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMsg();
            }
        });
        // The adapter must exist before initdata, which notifies it while clearing the list.
        chatAdapter = new ChatAdapter();
        lvChat.setAdapter(chatAdapter);
        initdata();
        connectDanmu();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // lvChat is null before onCreateView and after onDestroyView, so nothing is fetched then.
        // For example, with "12" shown and "15" set while hidden, showing the fragment again
        // starts over with "15"; if the id is unchanged, only the newer messages are fetched.
        if (!hidden && lvChat != null) {
            if (TextUtils.equals(getSaichengId(), shownSaichengId)) {
                doChat();
            } else {
                initdata();
            }
        }
    }

    private String getSaichengId() {
        if (!TextUtils.isEmpty(currentSaichengId)) {
            return currentSaichengId;
        }
        if (activity instanceof LiveDetailActivity) {
            return ((LiveDetailActivity) activity).getSaichengId();
        } else if (activity instanceof GuessDetailsActivity) {
            return ((GuessDetailsActivity) activity).getSaichengId();
        }
        return null;
    }

    private String getUserId() {
        // "-1" is the default when no user id is stored; sendMsg treats it as logged out, and the
        // adapter compares each message's uid with this value.
        return (String) SPUtils.get(activity, "user_ID", "-1");
    }

    /**
     * Starts over with the latest messages of the current saicheng.
     */
    private void initdata() {
        // Requests and sends use this value, so a later setCurrentSaichengId has no effect until
        // the list starts over.
        shownSaichengId = getSaichengId();
        // Raising the count makes any answer already on its way stale. If a fetch is out, doChat
        // below only sets fetchAgain. The old answer is then dropped, and its fetched() call makes
        // the request from cursor "0".
        loadCount++;
        allDataList.clear();
        chatAdapter.notifyDataSetChanged();
        lastid = "0";
        order = "";
        doChat();
    }

    /**
     * 获取聊天: up to 100 messages after the cursor, appended below those shown.
     */
    private void doChat() {
        if (fetching) {
            fetchAgain = true;
            return;
        }
        fetching = true;
        // Snapshots taken for the callback; shownSaichengId and loadCount may change before the
        // answer arrives.
        final String saichengId = shownSaichengId;
        final int load = loadCount;
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.GetChatUrl)
                .addParams("saichengId", saichengId)
                .addParams("lastid", lastid)
                .addParams("num", "100")
                .addParams("linjie", "lastid")
                .addParams("order", order)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The cursor is left as it was, so the next fetch asks for the same range
                        // again.
                        fetched();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // An answer for a saicheng no longer shown, from before the list started over, or after the view is gone, is dropped.
                            if (lvChat == null || load != loadCount || !TextUtils.equals(saichengId, shownSaichengId)) {
                                // The finally block still runs, so a dropped answer also releases
                                // the fetch and runs any one that was asked for meanwhile.
                                return;
                            }
                            ChatBean chatbean = new Gson().fromJson(response, ChatBean.class);
                            if (chatbean != null && "ok".equals(chatbean.getStatus())) {
                                // A null lastid keeps the old cursor, so the next fetch repeats
                                // the same range.
                                if (chatbean.getLastid() != null) {
                                    lastid = chatbean.getLastid();
                                }
                                // Later fetches ask for what follows the cursor.
                                order = "asc";
                                if (chatbean.getData() != null && chatbean.getData().size() > 0) {
                                    allDataList.addAll(chatbean.getData());
                                    chatAdapter.notifyDataSetChanged();
                                    // Scrolls to the newest row, the last one appended.
                                    lvChat.setSelection(chatAdapter.getCount() - 1);
                                }
                            }
                        } catch (Exception e) {
                            // A reply that does not parse is ignored and the cursor stays where it
                            // was.
                            e.printStackTrace();
                        } finally {
                            fetched();
                        }
                    }
                });
    }

    /**
     * Ends a fetch after its answer moved the cursor, and makes the one asked for meanwhile.
     */
    private void fetched() {
        fetching = false;
        // A fetch asked for while the view was gone is not made here.
        if (fetchAgain && lvChat != null) {
            fetchAgain = false;
            doChat();
        }
    }

    /*
     * 发送信息: refused when empty; without a login the login screen opens instead.
     */
    private void sendMsg() {
        // Whitespace alone counts as empty after the trim.
        final String msg = edtMsg.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            UIUtils.showToast("请输入内容");
            return;
        }
        final String userId = getUserId();
        // Both null and the "-1" default count as not logged in.
        if (userId == null || userId.equals("-1")) {
            Intent intent = new Intent(activity, LoginHomePageActivity.class);
            intent.putExtra("LoginFlag", "xiazhu");
            startActivity(intent);
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtMsg.getWindowToken(), 0);
        // The box is cleared before the request, and the text is not put back if the request
        // fails.
        edtMsg.getText().clear();
        MakerApplication.okHttpUtilsPost
                .url(NetUrlUtils.SendChatUrl)
                .addParams("uid", userId)
                .addParams("saichengId", shownSaichengId)
                .addParams("msg", msg)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            SendChatBean sendMsg = new Gson().fromJson(response, SendChatBean.class);
                            if (sendMsg != null && "ok".equals(sendMsg.getStatus())) {
                                // The line goes out on the socket only after the server has
                                // accepted the message.
                                if (socketClient != null) {
                                    socketClient.send(msg);
                                }
                                if (lvChat != null) {
                                    // Fetches the message just sent. If a fetch is already out,
                                    // this only marks one more to run after it.
                                    doChat();
                                }
                            } else if (sendMsg != null && sendMsg.getMsg() != null) {
                                UIUtils.showToast(sendMsg.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Only while the live screen plays a stream; the host closes the client when it is destroyed.
     */
    private void connectDanmu() {
        // The non-null check lets the fragment connect at most once per instance, even after its
        // view is created again.
        if (socketClient != null || !(activity instanceof LiveDetailActivity)
                || !((LiveDetailActivity) activity).isdanmu) {
            return;
        }
        socketClient = ((LiveDetailActivity) activity).getHeiXiongSocketClient();
        // The received text itself is not shown; each line only triggers a fetch of the messages
        // after the cursor.
        socketClient.setDanMuDataListener(new DanMuDataListener() {
            @Override
            public void onReceive(String msg) {
                if (lvChat != null) {
                    doChat();
                }
            }
        });
        // The connection reports are ignored; messages arrive only through the listener set above.
        socketClient.connect(new HeiXiongTcpClientListener() {
            @Override
            public void onConnected(boolean isConnected) {
            }

            @Override
            public void onReceive(String msg) {
            }

            @Override
            public void onValidationFail(String ip) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once these are null, pending HTTP callbacks and socket lines leave the list alone.
        lvChat = null;
        edtMsg = null;
    }

    /**
     * Holds the views of one recycled row, so findViewById runs only when a row is first inflated.
     */
    private static class ViewHolder {
        RelativeLayout rl_layout_left;
        RelativeLayout rl_layout_right;
        ImageView user_icon1;
        ImageView user_icon2;
        TextView name_left;
        TextView name_right;
        TextView content_left;
        TextView content_right;
    }

    /**
     * The user's own messages on the right, everyone else's on the left.
     */
    private class ChatAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return allDataList.size();
        }

        @Override
        public Object getItem(int i) {
            return allDataList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position is the id, because rows are never reordered, only appended or cleared.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder vh;
            // A recycled row keeps its holder in its tag; a new row is inflated and tagged once.
            if (view == null) {
                vh = new ViewHolder();
                view = LayoutInflater.from(activity).inflate(R.layout.chat_item, viewGroup, false);
                vh.rl_layout_left = (RelativeLayout) view.findViewById(R.id.rl_layout_left);
                vh.rl_layout_right = (RelativeLayout) view.findViewById(R.id.rl_layout_right);
                vh.user_icon1 = (ImageView) view.findViewById(R.id.user_icon1);
                vh.user_icon2 = (ImageView) view.findViewById(R.id.user_icon2);
                vh.name_left = (TextView) view.findViewById(R.id.name_left);
                vh.name_right = (TextView) view.findViewById(R.id.name_right);
                vh.content_left = (TextView) view.findViewById(R.id.content_left);
                vh.content_right = (TextView) view.findViewById(R.id.content_right);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }
            ChatBean.DataEntity item = allDataList.get(i);
            String name = item.getNickname();
            // An empty nickname shows the fixed fallback, and one longer than six characters is
            // cut. For example, "abcdefgh" shows as "abcdef***".
            if (TextUtils.isEmpty(name)) {
                name = "游客";
            } else if (name.length() > 6) {
                name = name.substring(0, 6) + "***";
            }
            boolean own = item.getUid() != null && item.getUid().equals(getUserId());
            // Exactly one side is visible, so a recycled row never keeps the other side's content.
            vh.rl_layout_left.setVisibility(own ? View.GONE : View.VISIBLE);
            vh.rl_layout_right.setVisibility(own ? View.VISIBLE : View.GONE);
            ImageUtils.getCirclePic(item.getHead_url(), own ? vh.user_icon2 : vh.user_icon1, activity);
            (own ? vh.name_right : vh.name_left).setText(name);
            (own ? vh.content_right : vh.content_left).setText(item.getMsg());
            return view;
        }
    }
}
