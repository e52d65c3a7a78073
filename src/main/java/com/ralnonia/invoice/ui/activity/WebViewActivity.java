/*
 * Opens one screen of web content. After the header is set up, it shows the title from the
 * "intent_key_data1" extra and then loads the main intent string, either as a page or as inline
 * HTML. showTitle is the hook that WebView2Activity overrides, and it always runs before loading
 * starts.
 */
package com.ralnonia.invoice.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;

/**
 * 网页: "intent_key_data" is a URL or HTML content, "intent_key_data1" the title.
 */
public class WebViewActivity extends BaseActivity {

    protected WebView wv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initHeader();
        iv_headLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wv_content = (WebView) findViewById(R.id.wv_content);
        wv_content.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        wv_content.setWebViewClient(new WebViewClient());
        showTitle(getIntent().getStringExtra("intent_key_data1"));
        loadPage(wv_content, getIntentString());
    }

    protected void showTitle(String title) {
        tv_headTitle.setText(title);
    }

    /**
     * Text starting with http is opened as a page, anything else is shown as HTML.
     */
    public static void loadPage(WebView webView, String data) {
        // Any text beginning with "http", https included, goes to loadUrl. Null or any other text,
        // such as "<p>Hi</p>", is rendered as UTF-8 HTML with no base URL.
        if (data != null && data.startsWith("http")) {
            webView.loadUrl(data);
        } else {
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }
}
