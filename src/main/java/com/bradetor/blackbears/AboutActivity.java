/*
 * Shows the about screen. initView finds tv_version, and initData then fills it with "版本号：V" and
 * the version name from AppUtils, so initView must run before initData.
 */
package com.bradetor.blackbears;

import android.widget.TextView;

import com.bradetor.blackbears.utils.AppUtils;

/**
 * 关于我们：应用名和版本号。The back button (title_back) is handled by BaseActivity.
 */
public class AboutActivity extends BaseActivity {
    private TextView tv_version;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        tv_version = (TextView) findViewById(R.id.tv_version);
    }

    @Override
    public void initData() {
        tv_version.setText("版本号：V" + AppUtils.getVersionName(this));
    }

    @Override
    public void initListener() {
    }
}
