/*
 * Starts the app at SplashingActivity and checks that MainActivity follows with three bottom tabs,
 * 首页 first and 我的 last, and that a first run then starts FirstXieyiActivity over it.
 */
package com.ralnonia.invoice;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.ralnonia.invoice.ui.activity.FirstXieyiActivity;
import com.ralnonia.invoice.ui.activity.MainActivity;
import com.ralnonia.invoice.ui.activity.SplashingActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void splashOpensMainWithItsTabs() {
        SplashingActivity splash = start(SplashingActivity.class);
        // Moves the paused main looper two seconds ahead so the splash's posted work runs and
        // starts MainActivity.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = next(splash, MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tab_bottom);
        assertEquals(3, tabs.getTabCount());
        // Tab labels sit in each tab's custom view under tv_tabItem.
        assertEquals("首页", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tabItem)).getText());
        assertEquals("我的", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tv_tabItem)).getText());
        // first run: the consent screen opens over it
        assertEquals(FirstXieyiActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
