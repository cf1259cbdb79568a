/*
 * Template for screens without a title bar. onCreate loads the layout a subclass names, then calls
 * its view, data and listener hooks in that order and wires an optional back button. Every click
 * reaches onClick, which closes the screen for the back button and then hands the click on to
 * onInnerClick.
 */
package com.bradetor.blackbears;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Layout resource to load as the content view
     */

    public abstract int getLayoutResID();

    /**
     * Initialize subview
     */
    public abstract void initView();

    /**
     * The data is loaded and bundled
     */
    public abstract void initData();

    /**
     * Event listener
     */
    public abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        initView();
        initData();
        initListener();
        registerCommonBtn();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
        // This runs for the back button too, after finish() was called.
        onInnerClick(v);
    }

    public void registerCommonBtn() {
        View backView = findViewById(R.id.title_back);
        if (backView != null)
            backView.setOnClickListener(this);
    }

    /**
     * The child class implements this method to handle other click events
     */
    public void onInnerClick(View v) {
    }

    public void toast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
