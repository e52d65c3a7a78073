/*
 * Builds a titled page fragment, with a header text view above a WebView that has JavaScript
 * enabled. newInstance stores the URL and title under the "url" and "title" argument keys, and
 * onCreateView must read them back with the same keys. The page itself is loaded through
 * WebViewActivity.loadPage, as in WebFragment.
 */
package com.ralnonia.invoice.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseFragment;
import com.ralnonia.invoice.ui.activity.WebViewActivity;

/**
 * Main page tab showing an H5 page under a title.
 */
public class WebviewFragment extends BaseFragment {

    /**
     * Arguments survive fragment recreation, so the title and URL come back from the same Bundle
     * after a configuration change.
     */
    public static WebviewFragment newInstance(String url, String title) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        WebviewFragment fragment = new WebviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        ((TextView) view.findViewById(R.id.tv_headTitle)).setText(getArguments().getString("title"));
        WebView wv_content = (WebView) view.findViewById(R.id.wv_content);
        wv_content.getSettings().setJavaScriptEnabled(true);
        wv_content.setWebViewClient(new WebViewClient());
        WebViewActivity.loadPage(wv_content, getArguments().getString("url"));
        return view;
    }
}
