// Stand-in for XRefreshView's XScrollView (com.andview.refreshview), which no registry serves here.
// Written from the app's use only: a plain ScrollView inflated from layout XML.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class XScrollView extends ScrollView {

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
