package com.bradetor.blackbears;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bradetor.common.customview.ProgressWebView;

/**
 * Shows a web page under a title bar. The "url" extra is an address, or a page's HTML as the
 * rules and help texts arrive from the server; the "title" extra is the title, and without one the
 * page's own title shows. Back goes back in the page history before it closes the screen.
 */
public class WebViewActivity extends BaseActivity {
    private TextView tvTitle;
    private ProgressWebView webView;
    private boolean hasTitle;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (ProgressWebView) findViewById(R.id.webview);
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        hasTitle = !TextUtils.isEmpty(title);
        tvTitle.setText(hasTitle ? title : "");
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String lower = url.trim().toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file:")
                || lower.startsWith("about:") || lower.startsWith("data:")) {
            webView.loadUrl(url.trim());
        } else {
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    @Override
    public void initListener() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!hasTitle && view.getTitle() != null) {
                    tvTitle.setText(view.getTitle());
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        webView.onStop();
        super.onDestroy();
    }
}
