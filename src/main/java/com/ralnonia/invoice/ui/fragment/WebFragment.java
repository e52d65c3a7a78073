/*
 * Builds a fragment whose only content is a WebView that loads one URL passed in through the
 * fragment arguments. newInstance stores the URL under the "url" key, and onCreateView reads it
 * back with that key after inflating the layout and turning on JavaScript, then hands the view and
 * URL to WebViewActivity.loadPage.
 */
package com.ralnonia.invoice.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseFragment;
import com.ralnonia.invoice.ui.activity.WebViewActivity;

/**
 * 票面信息: shows the page at the given URL.
 */
public class WebFragment extends BaseFragment {

    public static WebFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        WebView wv_content = (WebView) view.findViewById(R.id.wv_content);
        wv_content.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        wv_content.setWebViewClient(new WebViewClient());
        WebViewActivity.loadPage(wv_content, getArguments().getString("url"));
        return view;
    }
}
