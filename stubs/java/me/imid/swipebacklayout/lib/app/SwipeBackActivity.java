// Stand-in for the SwipeBackLayout library's SwipeBackActivity (me.imid.swipebacklayout.lib.app), which no
// registry serves here. Written from the app's calls only: an AppCompatActivity whose content is wrapped in
// a SwipeBackLayout once it is created.
package me.imid.swipebacklayout.lib.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The views set by setContentView move into the swipe layout, which takes their place.
        ViewGroup content = findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            swipeBackLayout.addView(child, child.getLayoutParams());
        }
        content.addView(swipeBackLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackLayout.setEnabled(enable);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
