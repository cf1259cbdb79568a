package com.bradetor.blackbears.ui;

import com.bradetor.blackbears.WebViewActivity;

/**
 * Opens a stream or trailer page from the live screen: the "url" extra in a web view, titled with
 * the page's own title, as WebViewActivity shows it.
 */
public class NormalWebviewActivity extends WebViewActivity {
}
