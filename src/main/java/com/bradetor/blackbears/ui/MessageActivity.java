/*
 * Shows a list of messages that are fetched from the server and kept in a local greenDAO database.
 * onCreate binds the views and sets up the list. It opens the two DAOs, reads the stored
 * MessageBean to get its lastId, and asks for messages after that id. An "ok" reply replaces the
 * stored MessageBean, merges the new rows into the message table and shows every stored row newest
 * first; an "empty" reply just shows the stored rows. Tapping a row saves it and opens the screen
 * named in its jump JSON, with the JSON's params as intent extras, except that the guess-details
 * screen first fetches its match data through doSaichengInfo. Page statistics start in onResume
 * and end in onPause.
 */
package com.bradetor.blackbears.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.bradetor.blackbears.GuessDetailsActivity;
import com.bradetor.blackbears.MakerApplication;
import com.bradetor.blackbears.R;
import com.bradetor.blackbears.adapter.AFinalRecyclerViewAdapter;
import com.bradetor.blackbears.adapter.MessageListAdapter;
import com.bradetor.blackbears.bean.DepthUrlBean;
import com.bradetor.blackbears.bean.DuizhenEntity;
import com.bradetor.blackbears.bean.LiveDetailBean;
import com.bradetor.blackbears.bean.MessageBean;
import com.bradetor.blackbears.bean.MessageDataBean;
import com.bradetor.blackbears.bean.ParamsBean;
import com.bradetor.blackbears.db.MessageBeanDao;
import com.bradetor.blackbears.db.MessageDataBeanDao;
import com.bradetor.blackbears.jsonutils.JSONUtils;
import com.bradetor.blackbears.utils.Constants;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.PageMtjConstants;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.SystemHelper;
import com.bradetor.blackbears.utils.UIUtils;
import com.bradetor.common.dbutils.GreenDaoUtils;
import com.bradetor.common.utils.LogUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 消息列表
 */

public class MessageActivity extends Activity implements View.OnClickListener,XRecyclerView.LoadingListener{
    @Bind(R.id.title_back)
    RelativeLayout title_back;
    @Bind(R.id.xlv_message_list)
    XRecyclerView xlv_message_list;
    /**
     * The flag and page counter below are updated by onRefresh and onLoadMore before each reload.
     */
    public boolean isRefresh = true;
    MessageListAdapter m_MessageListAdapter;
    private List<MessageDataBean> m_MessageBeanList = new ArrayList<>();
    private int indexPage = 1;

    private MessageBeanDao messageBeanDao;
    private MessageDataBeanDao messageDataBeanDao;
    /**
     * The only row of the MessageBean table, read once in initData; null when the table is empty.
     */
    private MessageBean messageBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        title_back.setOnClickListener(this);
        // Pull-to-refresh and load-more are both switched off, so the single loadMessage call
        // below is what fills the list.
        xlv_message_list.setPullRefreshEnabled(false);
        xlv_message_list.setRefreshProgressStyle(22);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xlv_message_list.setLoadingMoreEnabled(false);
        xlv_message_list.setLayoutManager(linearLayoutManager);
        m_MessageListAdapter = new MessageListAdapter(this);
        xlv_message_list.setAdapter(m_MessageListAdapter);

        messageBeanDao=GreenDaoUtils.getSingleTon(this).getDaoSession(this).getMessageBeanDao();
        messageDataBeanDao=GreenDaoUtils.getSingleTon(this).getDaoSession(this).getMessageDataBeanDao();

        // After an "ok" reply the table is cleared before the new row is inserted, so at most one
        // row is expected here and the first is taken.
        List<MessageBean> messageBeanList = messageBeanDao.queryBuilder().list();
        if (messageBeanList!=null&&!messageBeanList.isEmpty())
        {
            messageBeans=messageBeanList.get(0);
        }

        // Runs after messageBeans is set, because the request sends its lastId.
        loadMessage();

        m_MessageListAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<MessageDataBean>() {
            @Override
            public void onItemClick(View view, int position, MessageDataBean model) {
                // Writes the tapped row back to the message table, replacing the row with the same
                // key, then redraws the list.
                messageDataBeanDao.insertOrReplace(model);
                m_MessageListAdapter.notifyDataSetChanged();
                try {
                    String url = model.getAndroid_tiaozhuan_url();
                    Gson gson=new Gson();
                    // The jump URL is JSON that gives a target class name and a list of params,
                    // which become intent extras.
                    DepthUrlBean depthUrlBean = gson.fromJson(url,DepthUrlBean.class);
                    // A null class name turns into the text "null", which Class.forName cannot
                    // load, so the outer catch ends the click and nothing opens.
                    Intent intent=new Intent(MessageActivity.this,Class.forName(depthUrlBean.getClassname()+""));
                    List<ParamsBean> list = depthUrlBean.getParams();
                    if (list!=null&&!list.isEmpty())
                    {
                        for (int i = 0; i < list.size(); i++) {
                            // Type "0" params are plain string extras. Any other type holds JSON
                            // with a classname and a value, and the value is deserialized into
                            // that class.
                            if (("0").equals(list.get(i).getType()))
                            {
                                String classNamee = depthUrlBean.getClassname();
                                // For the guess-details screen this intent is dropped. The values
                                // of the first two params are passed as the schedule id and the
                                // match order, and doSaichengInfo opens the screen when its
                                // request returns. With fewer than two params, get throws and the
                                // outer catch swallows it.
                                if (classNamee!=null&&classNamee.equals("com.bradetor.blackbears.GuessDetailsActivity"))
                                {
                                    doSaichengInfo(list.get(0).getValue(), list.get(1).getValue(), MessageActivity.this);
                                    return;
                                }
                                intent.putExtra(list.get(i).getKey(),list.get(i).getValue());
                            }else {
                                String className = JSONUtils.getNoteJson(list.get(i).getValue(), "classname");
                                String valueJson = JSONUtils.getNoteJson(list.get(i).getValue(), "value");
                                // An unknown class name throws here and reaches the outer catch,
                                // which stops the whole click so no screen opens.
                                Class aClass = Class.forName(className);
                                Object object = JSONUtils.jsonString2Bean(valueJson, aClass);

                                try {
                                    // The cast fails for an object that is not Serializable. This
                                    // inner catch skips only that extra, and the loop goes on to
                                    // the next param.
                                    intent.putExtra(list.get(i).getKey(), (Serializable) object);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    startActivity(intent);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

            @Override
            public void onItemLongClick(View view, int position, MessageDataBean model) {

            }
        });
    }

    private void loadMessage() {
        // Without a connection only a toast is shown and nothing is loaded, so the list stays as
        // it was.
        if(!SystemHelper.isConnected(this)){
            UIUtils.showToast("请检查网络");
        }else{
            HashMap<String, String> hm = new HashMap<>();
            hm.put("num","20");
            // Asks for 20 messages after the stored lastId, or sends a single space when no
            // MessageBean row is stored yet.
            hm.put("lastId",messageBeans==null?" ":messageBeans.getLastId());
            MakerApplication.okHttpUtilsPost.url(NetUrlUtils.GET_MESSAGE_LIST)
                    .params(hm)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Both loading indicators are stopped so the list does not stay in a
                            // loading state; the rows already shown are left as they are.
                            xlv_message_list.refreshComplete();
                            xlv_message_list.loadMoreComplete();
                            UIUtils.showToast("网络连接失败，请重新检查网络...");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("ploplo",response);
                            try {
                                xlv_message_list.refreshComplete();
                                xlv_message_list.loadMoreComplete();
                                LogUtils.d(JinBiMingXiListActivity.class, response);
                                // A null or unreadable reply throws inside this try and is only
                                // printed; the list keeps its rows.
                                MessageBean messageBeans = JSONUtils.jsonString2Bean(response,MessageBean.class);
                                if (messageBeans.getStatus()!=null&&messageBeans.getStatus().equals("ok"))
                                {
                                    //只保留最新一次的请求结果，下次请求使用其中的lastId
                                    messageBeanDao.deleteAll();
                                    messageBeanDao.insertOrReplace(messageBeans);
                                    SPUtils.put(MessageActivity.this, Constants.IS_FIRST,"-1");
                                    // The new rows are merged into the table by key, then the
                                    // whole table is read again newest first by Time. The list
                                    // therefore shows earlier messages too, not just this batch.
                                    List<MessageDataBean> list = JSONUtils.jsonString2Beans(messageBeans.getData(), MessageDataBean.class);
                                    if (list!=null&&!list.isEmpty())
                                    {
                                        messageDataBeanDao.insertOrReplaceInTx(list);
                                        m_MessageListAdapter.clear();
                                        List<MessageDataBean> messageDataBeanList = messageDataBeanDao.queryBuilder().orderDesc(MessageDataBeanDao.Properties.Time).list();
                                        m_MessageListAdapter.appendToTopList(messageDataBeanList);
                                    }else {
                                        List<MessageDataBean> messageDataBeanList = messageDataBeanDao.queryBuilder().orderDesc(MessageDataBeanDao.Properties.Time).list();
                                        if (messageDataBeanList!=null&&!messageDataBeanList.isEmpty())
                                        {
                                            m_MessageListAdapter.clear();
                                            m_MessageListAdapter.appendToTopList(messageDataBeanList);
                                        }
                                    }
                                }else if (messageBeans.getStatus()!=null&&messageBeans.getStatus().equals("empty"))
                                {
                                    List<MessageDataBean> messageDataBeanList = messageDataBeanDao.queryBuilder().orderDesc(MessageDataBeanDao.Properties.Time).list();
                                    if (messageDataBeanList!=null&&!messageDataBeanList.isEmpty())
                                    {
                                        m_MessageListAdapter.clear();
                                        m_MessageListAdapter.appendToTopList(messageDataBeanList);
                                    }
                                }
                                m_MessageListAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Marks a refresh, sets indexPage back to 1 and requests the messages again.
        isRefresh = true;
        indexPage = 1;
        loadMessage();
    }

    @Override
    public void onLoadMore() {
        // Marks a load-more, moves indexPage on by one and requests the messages again.
        isRefresh = false;
        indexPage++;
        loadMessage();
    }


    /**
     * Static so it can be called with any Context. Fetches one schedule by id and opens
     * GuessDetailsActivity on the match whose vs_order equals changci. A failed request does
     * nothing.
     */
    public static void doSaichengInfo(String id,String changci,final Context context) {
        MakerApplication.okHttpUtilsGet.url(NetUrlUtils.GET_ONLY_SAICHENG)
                .addParams("saichengId", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("gggooo","doSaichengInfo="+response);
                        try {
                            Gson gson = new Gson();
                            LiveDetailBean liveBean = gson.fromJson(response, LiveDetailBean.class);
                            if (liveBean!=null&&liveBean.getStatus()!=null&&liveBean.getStatus().equals("ok"))
                            {
                                List<DuizhenEntity> duizhen = liveBean.getData().getDuizhen();
                                Log.d("gggooo","duizhen="+duizhen.size());
                                Intent intent = new Intent(context, GuessDetailsActivity.class);
                                for (int i = 0; i < duizhen.size(); i++) {
                                    // Both sides are parsed as integers, so "03" matches 3. A
                                    // non-numeric value throws, and the catch below keeps the
                                    // screen from opening. The loop does not break, so the last
                                    // match wins; with no match, everyItemBean and position are
                                    // not set.
                                    if (Integer.valueOf(changci).equals(Integer.valueOf(duizhen.get(i).getVs_order())))
                                    {
                                        intent.putExtra("everyItemBean",duizhen.get(i));
                                        intent.putExtra("position",i);
                                    }
                                }
                                intent.putExtra("type","2");
                                intent.putExtra("groupBean",liveBean.getData());
                                intent.putExtra("duizhenList", (Serializable) duizhen);
                                intent.putExtra("saichengId",liveBean.getData().getSaicheng_id());
                                intent.putExtra("saishiId", liveBean.getData().getSaishi_id());//大场ID
                                intent.putExtra("title", liveBean.getData().getTitle());
                                intent.putExtra("statue", liveBean.getData().getState());
                                intent.putExtra("biaoji","live");
                                // NEW_TASK is required because context may not be an Activity.
                                // CLEAR_TOP closes any screens above a GuessDetailsActivity that
                                // is already in the task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 统计页面
     */
    @Override
    public void onResume() {
        super.onResume();
        //统计页面
        StatService.onPageStart(this,PageMtjConstants.XIAOXITONGZHI);
    }

    @Override
    public void onPause() {
        super.onPause();
        //统计页面
        StatService.onPageEnd(this,PageMtjConstants.XIAOXITONGZHI);
    }
}
