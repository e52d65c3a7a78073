/*
 * Each test drives a real HttpMethods call through call(), which subscribes a MyObserver and
 * blocks in waitFor until a value or an ApiException lands in a one-slot array. login() then saves
 * both tokens in HttpConfigUtil so later calls are authenticated. The tests cover a parsed
 * success, a server error surfacing with its message, and a token refresh after StubServer expires
 * the token.
 */
package com.ralnonia.invoice;

import android.os.Looper;

import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.login.LoginData;
import com.ralnonia.invoice.entity.bean.login.LoginRData;
import com.ralnonia.invoice.entity.bean.login.WebMemberBaseInfoVO;
import com.ralnonia.invoice.entity.doc.PersonalDoc;
import com.ralnonia.invoice.network.HttpConfigUtil;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.stub.StubServer;

import org.junit.Test;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The network layer: envelope out, signed and encrypted answer back, errors and the token refresh. */
public class NetworkTest extends AppTest {

    /** Subscribes as the screens do and waits for the answer: the value, or the ApiException. */
    static Object call(Observable<?> observable) {
        // One-element arrays let the anonymous observer hand results back to this method; got[0]
        // turning non-null is the only signal that the call has finished.
        final Object[] got = new Object[1];
        final boolean[] onMain = new boolean[1];
        observable.subscribe(new MyObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                // The thread is recorded only on success, so the check below exempts errors.
                onMain[0] = Looper.myLooper() == Looper.getMainLooper();
                got[0] = o;
            }

            @Override
            protected void onError(ApiException e) {
                got[0] = e;
            }

            @Override
            public void onComplete() {
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return got[0] != null;
            }
        });
        assertTrue("delivered on the main thread", got[0] instanceof ApiException || onMain[0]);
        return got[0];
    }

    static LoginRData login(String mobile, String password) {
        LoginRData r = (LoginRData) call(HttpMethods.getInstance()
                .login(new LoginData().setMobile(mobile).setPassword(password).setFalg("1")));
        // Both tokens are kept, because the refresh test needs the saved refresh token once
        // StubServer expires the access token.
        HttpConfigUtil.saveRefreshToken(r.getRefreshToken());
        HttpConfigUtil.saveToken(r.getToken());
        return r;
    }

    @Test
    public void callComesBackParsedOnTheMainThread() {
        LoginRData r = login("13800000001", "abc123");
        assertEquals("13800000001", r.getTxAppMemberBaseInfoVO().getMobile());
        assertTrue(r.getToken().length() > 0);
    }

    @Test
    public void serverErrorReachesOnErrorWithItsDesc() {
        Object r = call(HttpMethods.getInstance()
                .login(new LoginData().setMobile("13800000001").setPassword("wrong1").setFalg("1")));
        // A successful login here would fail with a ClassCastException rather than an assertion.
        assertEquals("手机号或密码错误", ((ApiException) r).getShowMsg());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() {
        String before = login("13800000002", "abc123").getToken();
        StubServer.expireToken("13800000002");
        Object r = call(HttpMethods.getInstance().getPersonal(new PersonalDoc()));
        assertEquals("13800000002", ((WebMemberBaseInfoVO) r).getMobile());
        // The saved token must differ afterwards, which shows the refresh rewrote HttpConfigUtil
        // before getPersonal was retried.
        assertNotEquals(before, HttpConfigUtil.getToken());
    }
}
