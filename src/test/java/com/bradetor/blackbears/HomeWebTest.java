/*
 * Checks the two web-page activities. One is given HTML under the "url" extra and shows its title.
 * The other is given an address and loads that address.
 */
package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bradetor.blackbears.ui.NormalWebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeWebTest extends AppTest {

    @Test
    public void webPageShowsTheAddressOrTheHtmlItIsGiven() throws Exception {
        // The "url" extra holds markup here, not an address, so the check reads the data of the
        // last loadDataWithBaseURL call instead of the last loaded URL.
        WebViewActivity rules = Robolectric.buildActivity(WebViewActivity.class, new Intent()
                .putExtra("url", "<p>猜中胜者得双倍金币</p>").putExtra("title", "竞猜规则")).setup().get();
        assertEquals("竞猜规则", ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("<p>猜中胜者得双倍金币</p>",
                shadowOf((WebView) rules.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);

        // Built with only a "url" extra and no title, so only the loaded address is checked.
        NormalWebviewActivity stream = Robolectric.buildActivity(NormalWebviewActivity.class, new Intent()
                .putExtra("url", "http://127.0.0.1/live/stream1")).setup().get();
        assertEquals("http://127.0.0.1/live/stream1", shadowOf((WebView) stream.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
