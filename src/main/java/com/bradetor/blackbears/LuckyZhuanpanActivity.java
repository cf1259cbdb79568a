package com.bradetor.blackbears;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * 幸运转盘. GiftExchangeActivity opens it for a logged-in user and passes nothing. No address of
 * the backend serves a wheel, so the page shows its title, a notice and the back button.
 */
public class LuckyZhuanpanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_zhuanpan);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
