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

/**
 * Does not extend BaseActivity. Views and clicks are wired through ButterKnife, so initView and
 * initListener are never called.
 */
public class BoxingActivity extends Activity {

    /**
     * Fields are package-visible because the generated binder assigns them directly.
     */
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
     * Reassigned on every getView call; it holds the holder of the row returned last.
     */
    private ViewHolder vh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede setContentView; a window feature cannot be requested once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boxing);
        // Needs the layout already set. Binding looks up every annotated id and fails if any is
        // missing.
        ButterKnife.bind(this);
        initData();
    }

    public void initView() {

    }

    public void initListener() {

    }

    public void initData() {

        MyAdapter adapter = new MyAdapter();
        listview.setAdapter(adapter);
    }

    /**
     * Three tab headers. The tapped one turns yellow and shows its underline, and the other two
     * are reset, so exactly one tab looks selected.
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

                break;
            case R.id.rl_ko_bang:
                tvZHPM.setTextColor(getResources().getColor(R.color.editTextcolor));
                ZHPMLine.setVisibility(View.GONE);

                tvKoBang.setTextColor(getResources().getColor(R.color.yellow_text));
                koBangLine.setVisibility(View.VISIBLE);

                tvWinLoseBang.setTextColor(getResources().getColor(R.color.editTextcolor));
                winLoseBangLine.setVisibility(View.GONE);
                break;
            case R.id.rl_winLose_bang:
                tvZHPM.setTextColor(getResources().getColor(R.color.editTextcolor));
                ZHPMLine.setVisibility(View.GONE);

                tvKoBang.setTextColor(getResources().getColor(R.color.editTextcolor));
                koBangLine.setVisibility(View.GONE);

                tvWinLoseBang.setTextColor(getResources().getColor(R.color.yellow_text));
                winLoseBangLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    private static class ViewHolder {
        public ImageView user_icon;
        public ImageView iv_paiming_icon;
        public TextView tv_playName;
        public TextView tv_changci;
        public TextView tv_win;
        public TextView tv_lose;
        public TextView tv_KO;
    }

    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Fixed at ten rows. getItem and getItemId just return the position.
            return 10;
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
            // Rows are inflated only when no recycled view is supplied. The holder is kept in the
            // view's tag so a reused row skips the findViewById lookups.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.boxing_item, null);
                vh.user_icon = (ImageView) convertView.findViewById(R.id.user_icon);
                vh.iv_paiming_icon = (ImageView) convertView.findViewById(R.id.iv_paiming_icon);

                vh.tv_playName = (TextView) convertView.findViewById(R.id.tv_playName);
                vh.tv_changci = (TextView) convertView.findViewById(R.id.tv_changci);
                vh.tv_win = (TextView) convertView.findViewById(R.id.tv_win);
                vh.tv_lose = (TextView) convertView.findViewById(R.id.tv_lose);
                vh.tv_KO = (TextView) convertView.findViewById(R.id.tv_KO);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }


            return convertView;
        }
    }
}
