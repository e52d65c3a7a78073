/*
 * Shows the about screen: after the shared header is set up, it fills in the app version and
 * renders the about text from a string resource, wrapping the first occurrence of a fixed
 * three-character name in a colored font tag so Html.fromHtml draws it highlighted. Tapping the
 * header's left icon closes the screen.
 */
package com.ralnonia.invoice.ui.activity.mine;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.util.AppUtil;

//关于
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tv_version;

    @BindView(R.id.tv_aboutUs)
    TextView tv_aboutUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        initHeader();

        tv_headTitle.setText("关于我们");
        tv_version.setText(String.format("Version %s", AppUtil.getAppVersionName(getApplicationContext())));

        StringBuilder sb = new StringBuilder(getString(R.string.txt_about_us));
        int start = sb.indexOf("融易行");
        sb.insert(start, "<font color=\"#FAC04D\">");
        // End is looked up again after the opening tag has been inserted, so indexOf finds the
        // name just past the tag, and adding 3 (the name's length) lands right after it. For
        // example, a name at 10 shifts to 32 after the 22-character tag, giving end 35.
        int end = sb.indexOf("融易行") + 3;
        sb.insert(end ,"</font>");
        String txtStr = sb.toString();
        tv_aboutUs.setText(Html.fromHtml(txtStr));
    }

    /**
    * 功能描述：点击事件处理
    */
    @SingleClick
    @OnClick({R.id.iv_headLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
        }
    }
}
