package com.ralnonia.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnonia.invoice.config.Config;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.Constants;
import com.ralnonia.invoice.network.HttpConfigUtil;
import com.ralnonia.invoice.ui.activity.MainActivity;
import com.ralnonia.invoice.ui.activity.login.LoginActivity;
import com.ralnonia.stub.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs under Robolectric against the server stand-in, started once
 * in-process and reached only through the "IpUrls" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;
    private static Class<?> serverFor;

    @Before
    public void pointAtStandIn() {
        if (server == null) {
            server = StubServer.start(0);
        } else if (serverFor != getClass()) {
            // each test class gets a stand-in in its first state, on the port the app already uses
            int port = server.port();
            server.stop();
            server = StubServer.start(port);
        }
        serverFor = getClass();
        context().getSharedPreferences(Config.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(Constants.IpUrl, "http://127.0.0.1:" + server.port()).commit();
        // The app caches these in statics, which outlive one test's preferences.
        ConfigUtil.setIsLogin(false);
        HttpConfigUtil.saveToken("");
        HttpConfigUtil.saveRefreshToken("");
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(context(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return start(expected, intent);
    }

    /** Logs in through LoginActivity as the user does (seeded password); returns the main screen it opens. */
    protected static MainActivity loggedInAs(String mobile) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, "abc123");
        click(login, R.id.bt_login);
        waitForToast("登陆成功！");
        return next(login, MainActivity.class);
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds, while the network answers on its own threads. */
    protected static void waitFor(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 1000; i++) {
                idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** The text of the latest toast, also of the app's own toast view. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        View v = t.getView();
        if (v == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) v.findViewById(R.id.tv_toastMsg)).getText().toString().trim();
    }

    protected static void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(toast());
            }
        });
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Statics that outlive one test: RxBus would still deliver to earlier tests' screens (never destroyed),
     * FileProvider keeps the roots of the first test's data directory.
     */
    @Before
    public void resetLongLivedStatics() throws Exception {
        java.lang.reflect.Field bus = com.ralnonia.invoice.util.RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }
}
