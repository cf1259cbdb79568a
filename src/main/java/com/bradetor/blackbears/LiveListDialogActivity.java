/*
 * Shows two texts passed in through the Intent and closes either plainly or after handing a result
 * back to the caller. The rl_look_huigu tap sets result code 3 with an Intent carrying fragId 4
 * before it finishes, while iv_close finishes without setting a result.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class LiveListDialogActivity extends Activity {


    @Bind(R.id.tv_write_content)
    TextView tvWriteContent;
    @Bind(R.id.tv_red_content)
    TextView tvRedContent;
    @Bind(R.id.rl_look_huigu)
    RelativeLayout rlLookHuigu;
    @Bind(R.id.iv_close)
    ImageView ivClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list_dialog);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Extras that are missing give null, and setText then shows an empty view.
        String writeText = getIntent().getStringExtra("writeText");
        String redText = getIntent().getStringExtra("RedText");

        tvWriteContent.setText(writeText);
        tvRedContent.setText(redText);

    }


    @OnClick({R.id.rl_look_huigu, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_look_huigu:
                // This Intent is not started; it only carries fragId back to the caller, which
                // receives result code 3 in onActivityResult.
                Intent intent = new Intent(LiveListDialogActivity.this, MainActivity.class);
                intent.putExtra("fragId",4);
                setResult(3,intent);
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }


}
