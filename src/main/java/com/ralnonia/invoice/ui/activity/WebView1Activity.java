package com.ralnonia.invoice.ui.activity;

/**
 * 轮播内容页 (banner href type 2): same extras as WebViewActivity.
 */
public class WebView1Activity extends WebViewActivity {
}
