package com.ralnonia.invoice.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.entity.bean.NewsListBean;
import com.ralnonia.invoice.util.JsonUtils;

/**
 * 资讯详情: "intent_key_data" is the HTML content; "intent_key_data1" is either a plain title
 * (home banner) or the news item's NewsCentreManagerBean as JSON (news lists).
 */
public class WebView2Activity extends WebViewActivity {

    @Override
    protected void showTitle(String title) {
        if (title != null && title.startsWith("{")) {
            NewsListBean.NewsCentreManagerBean news = JsonUtils.deserialize(title, NewsListBean.NewsCentreManagerBean.class);
            tv_headTitle.setText("资讯详情");
            findViewById(R.id.ll_news).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_newsTitle)).setText(news.getTitle());
            ((TextView) findViewById(R.id.tv_newsTime)).setText(news.getPublishTime());
        } else {
            super.showTitle(title);
        }
    }
}
