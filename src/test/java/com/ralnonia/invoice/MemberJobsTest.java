/*
 * Tests the app's start, consent and every sign-in path end to end: the splash into MainActivity,
 * password, SMS, registration, the forgotten-password screens, WeChat and invite codes. The
 * helpers fill and tap these screens, and StubServer supplies SMS codes, expires tokens and
 * refuses refreshes on demand. Members come either from the UI or straight from HttpMethods
 * through newMember(), and newMobile() gives each one a fresh number so accounts from earlier
 * tests do not collide. The is_guide_first preference decides whether the consent screen appears.
 * The 我的 tab is the hub: mine() selects it, settled() waits out its own background calls, and its
 * entries are checked against the activities and extras they start.
 */
package com.ralnonia.invoice;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ralnonia.invoice.config.Config;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.PersenalNumBean;
import com.ralnonia.invoice.entity.bean.login.LoginData;
import com.ralnonia.invoice.entity.bean.login.LoginRData;
import com.ralnonia.invoice.entity.doc.PersenalNumDoc;
import com.ralnonia.invoice.entity.doc.SendSms;
import com.ralnonia.invoice.entity.doc.wxlogin.RegisterBean;
import com.ralnonia.invoice.network.HttpConfigUtil;
import com.ralnonia.invoice.ui.activity.FirstXieyiActivity;
import com.ralnonia.invoice.ui.activity.MainActivity;
import com.ralnonia.invoice.ui.activity.SplashingActivity;
import com.ralnonia.invoice.ui.activity.home.MyMessageActivity;
import com.ralnonia.invoice.ui.activity.home.tie.BillTieListActivity;
import com.ralnonia.invoice.ui.activity.home.tie.BillTieListHistoryActivity;
import com.ralnonia.invoice.ui.activity.login.BoundPhoneActiivty;
import com.ralnonia.invoice.ui.activity.login.ForgetPsd1Actiivty;
import com.ralnonia.invoice.ui.activity.login.ForgetPsd2Actiivty;
import com.ralnonia.invoice.ui.activity.login.ForgetPsdActiivty;
import com.ralnonia.invoice.ui.activity.login.InvateCodeActiivty;
import com.ralnonia.invoice.ui.activity.login.LoginActivity;
import com.ralnonia.invoice.ui.activity.login.LoginPhoneActivity;
import com.ralnonia.invoice.ui.activity.login.RegisterActivity;
import com.ralnonia.invoice.ui.activity.login.SetPsdActiivty;
import com.ralnonia.invoice.ui.activity.mine.BankAccountActivity;
import com.ralnonia.invoice.ui.activity.mine.PersonActivity;
import com.ralnonia.invoice.ui.activity.mine.PersonAuditActivity;
import com.ralnonia.invoice.ui.activity.mine.SettingActivity;
import com.ralnonia.invoice.ui.activity.mine.order.TicketlistActivity;
import com.ralnonia.invoice.ui.fragment.MineFragment;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.SPUtils;
import com.ralnonia.invoice.wxapi.WXEntryActivity;
import com.ralnonia.stub.StubServer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, consent, sign-in in all its forms, the 我的 tab, session expiry (the profile and settings are in SettingsJobsTest). */
public class MemberJobsTest extends AppTest {

    // ------------------------------------------------------------------ helpers

    /** The app's start: splash, 2 s, MainActivity (a returning user unless firstRun). */
    static MainActivity openApp(boolean firstRun) {
        // Setting is_guide_first to 1 before the splash starts skips the consent screen; with
        // firstRun the stored value is left unchanged.
        if (!firstRun) {
            SPUtils.putIntValue("is_guide_first", 1);
        }
        SplashingActivity splash = start(SplashingActivity.class);
        // Two seconds of looper time run out the splash delay so it starts MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(splash, MainActivity.class);
    }

    /** Selects the 我的 tab and returns its view. */
    static View mine(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tab_bottom);
        // The last tab is chosen whatever the tab count, since the tab row can include the extra
        // web tab.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // idle() attaches the tab's fragment before the fragment list is searched.
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no 我的 tab");
    }

    /** Lets the calls the 我的 tab makes on its own come back, so their late answers cannot cross the ones a test waits for. */
    static View settled(View mine) {
        // The wait ends only after at least 1 s of wall-clock time and once tv_beishu has text, so
        // neither condition alone is enough.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until && !text(mine, R.id.tv_beishu).isEmpty());
        return mine;
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static LoginActivity loginScreen() {
        MainActivity main = openApp(false);
        // Logged out, tv_go_to_collect is the sign-in button of the tab's empty view.
        tap(mine(main), R.id.tv_go_to_collect);
        return next(main, LoginActivity.class);
    }

    /** Logs in through LoginActivity; returns the MainActivity it opens. */
    static MainActivity loginAs(String mobile, String password) {
        LoginActivity login = loginScreen();
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.bt_login);
        // The success toast comes after the network answer, and only then has LoginActivity
        // started MainActivity.
        waitForToast("登陆成功！");
        return next(login, MainActivity.class);
    }

    /** Waits until the activity has started another one, then starts it. */
    static <T extends Activity> T waitForNext(final Activity from, Class<T> expected) {
        // peekNextStartedActivity leaves the intent queued, so next() can still take it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    /**
     * Keeps two calls within the same 10 ms from producing the same number.
     */
    static int seq;

    static String newMobile() {
        // For example, currentTimeMillis/10 = 123456789012 with seq 3 gives 123456789015 %
        // 100000000 = 56789015, so "13956789015"; %08d keeps leading zeros at 8 digits.
        return String.format("139%08d", (System.currentTimeMillis() / 10 + seq++) % 100000000);
    }

    /** A member with password abc123, made through the network layer (SMS sign-in, then the password). */
    static LoginRData newMember(String mobile) {
        // The code sign-in returns the memberId and token that setPsdregister needs; the response
        // of that last call is what the caller gets.
        NetworkTest.call(HttpMethods.getInstance().sendSms(new SendSms().setMobile(mobile).setType(1)));
        LoginRData r = (LoginRData) NetworkTest.call(HttpMethods.getInstance().login(new LoginData()
                .setMobile(mobile).setMsgCode(StubServer.lastSmsCode(mobile)).setFalg("2")));
        r = (LoginRData) NetworkTest.call(HttpMethods.getInstance().setPsdregister(new RegisterBean()
                .setMemberId(r.getTxAppMemberBaseInfoVO().getMemberId()).setPassword("abc123")
                .setVerifyPassword("abc123").setToken(r.getToken())));
        return r;
    }

    /** Gets an SMS code on a screen with et_phone / bt_getCheckCode and types it into et_checkCode. */
    static void smsCode(Activity a, String mobile) {
        type(a, R.id.et_phone, mobile);
        click(a, R.id.bt_getCheckCode);
        // The code is typed only after the send toast, once the server has recorded it.
        waitForToast("验证码已发送");
        type(a, R.id.et_checkCode, StubServer.lastSmsCode(mobile));
    }

    /** Types the two password fields (et_psd, et_psd1) and presses bt_login. */
    static void passwords(Activity a, String psd, String psd1) {
        type(a, R.id.et_psd, psd);
        type(a, R.id.et_psd1, psd1);
        click(a, R.id.bt_login);
    }

    /**
     * WeChat's sign-in reply, delivered to wxapi.WXEntryActivity the way WeChat delivers it: the SendAuth.Resp
     * bundle plus the message extras whose token and checksum (the SDK's own) handleIntent checks.
     */
    static void wechatReplies(String code) {
        // toBundle writes the response fields, including the code, into the extras WXEntryActivity
        // reads.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle reply = new Bundle();
        resp.toBundle(reply);
        // The content string carries the app's WeChat id, and the checksum below is computed over
        // this string, the SDK version and the package.
        String content = "weixin://sendresp?appid=" + Config.wechatId;
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(context(), WXEntryActivity.class).putExtras(reply)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        // The entry activity finishes itself once it has handled the reply.
        assertTrue(start(WXEntryActivity.class, intent).isFinishing());
    }

    // ------------------------------------------------------------------ start and consent

    @Test
    public void firstRunConsentThenTheTjsTab() {
        String url = server.url() + "/tjs/index.html";
        // Points the tjs address at a page of the test server; the finally block clears it so
        // later tests start without it.
        StubServer.setTjsUrl(url);
        try {
            MainActivity main = openApp(true);
            FirstXieyiActivity consent = next(main, FirstXieyiActivity.class);
            // The consent screen is the first thing started over MainActivity on a first run.
            assertTrue(text(consent, R.id.tv_xieyi).contains("手机号"));
            click(consent, R.id.tv_disagree);
            // Declining shows a dialog; confirming it keeps the consent screen open rather than
            // finishing it.
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("您阅读并同意《用户协议和隐私政策》后，方可使用本软件", ((TextView) d.findViewById(R.id.tv_subTitle)).getText().toString());
            d.findViewById(R.id.tv_confirm).performClick();
            assertFalse(consent.isFinishing());
            click(consent, R.id.tv_agree);
            assertTrue(consent.isFinishing());
            // Agreeing stores 1, the same value openApp(false) writes.
            assertEquals(1, SPUtils.getIntValue("is_guide_first", 0));
            // MainActivity asked the stand-in for the "tjs" address; the next start shows the web tab
            waitFor(() -> SPUtils.getStringValue("tjs_h5Page", "").equals(url));
            TabLayout tabs = openApp(false).findViewById(R.id.tab_bottom);
            String titles = "";
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // Each title is followed by a space, which gives the trailing space in the
                // expected string.
                titles += text(tabs.getTabAt(i).getCustomView(), R.id.tv_tabItem) + " ";
            }
            assertEquals("首页 询价融资 天津所 我的 ", titles);
        } finally {
            StubServer.setTjsUrl("");
        }
    }

    // ------------------------------------------------------------------ signing in

    @Test
    public void logInWithPassword() {
        MainActivity main = openApp(false);
        View mine = mine(main);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.empty_root).getVisibility());
        assertEquals("注册账号", text(mine, R.id.tv_emptyTitle));
        assertEquals("立即登录", text(mine, R.id.tv_go_to_collect));
        tap(mine, R.id.tv_go_to_collect);
        LoginActivity login = next(main, LoginActivity.class);
        // A 7-digit number is rejected locally before any request is made.
        type(login, R.id.et_phone, "1380000");
        click(login, R.id.bt_login);
        assertEquals("请输入正确的手机号码!", toast());
        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.bt_login);
        // An empty password gives a toast whose text equals the field's hint.
        assertEquals(((TextView) login.findViewById(R.id.et_password)).getHint().toString(), toast());
        type(login, R.id.et_password, "wrong1");
        click(login, R.id.bt_login);
        // A wrong password is refused by the server, so that toast arrives asynchronously.
        waitForToast("手机号或密码错误");
        type(login, R.id.et_password, "abc123");
        click(login, R.id.bt_login);
        waitForToast("登陆成功！");
        // Both tokens are stored once the sign-in succeeds.
        assertTrue(HttpConfigUtil.getToken().length() > 0);
        assertTrue(HttpConfigUtil.getRefreshToken().length() > 0);
        assertEquals("13800000001", ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getMobile());
        MainActivity home = next(login, MainActivity.class);
        assertEquals("张三", text(mine(home), R.id.tv_name));
    }

    @Test
    public void logInWithSmsCode() {
        LoginActivity login = loginScreen();
        click(login, R.id.iv_more);
        LoginPhoneActivity phone = next(login, LoginPhoneActivity.class);
        smsCode(phone, "13800000002");
        TextView button = phone.findViewById(R.id.bt_getCheckCode);
        // During the countdown the button shows seconds such as "59s" and cannot be clicked.
        assertTrue(button.getText().toString().matches("\\d+s"));
        assertFalse(button.isClickable());
        click(phone, R.id.bt_login);
        waitForToast("登陆成功！");
        assertEquals("13800000002", ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getMobile());
        next(phone, MainActivity.class);
        // Sixty seconds of looper time end the countdown, and the button offers to resend.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", button.getText().toString());
    }

    @Test
    public void registerThenSetThePassword() {
        MainActivity main = openApp(false);
        tap(mine(main), R.id.tv_emptyTitle);
        RegisterActivity register = next(main, RegisterActivity.class);
        String mobile = newMobile();
        smsCode(register, mobile);
        click(register, R.id.bt_login);
        SetPsdActiivty setPsd = waitForNext(register, SetPsdActiivty.class);
        // Each row is password, repeat and expected toast: a mismatch, only 5 characters, and
        // letters only.
        String[][] checks = {{"abc123", "abc124", "两次密码不一致"}, {"abc12", "abc12", "密码长度不少于6位"},
                {"abcdef", "abcdef", "密码应包含数字或大小字母组合"}};
        for (String[] c : checks) {
            passwords(setPsd, c[0], c[1]);
            assertEquals(c[2], toast());
        }
        passwords(setPsd, "abc123", "abc123");
        waitForToast("设置密码成功");
        assertTrue(ConfigUtil.isLogin());
        assertFalse(HttpConfigUtil.getRefreshToken().isEmpty());   // kept, as every sign-in keeps it
        // The new member has no name yet, so the tab shows the mobile number.
        assertEquals(mobile, text(mine(next(setPsd, MainActivity.class)), R.id.tv_name));
    }

    @Test
    public void forgottenPassword() {
        String mobile = newMobile();
        newMember(mobile);
        LoginActivity login = loginScreen();
        click(login, R.id.tv_forget_pwd);
        ForgetPsdActiivty forget = next(login, ForgetPsdActiivty.class);
        smsCode(forget, mobile);
        String code = text(forget, R.id.et_checkCode);
        // Picks a wrong code that is certain to differ from the real one: 111111 when the real one
        // is 000000, otherwise 000000.
        type(forget, R.id.et_checkCode, code.equals("000000") ? "111111" : "000000");
        click(forget, R.id.bt_login);
        waitForToast("验证码错误或已失效");
        type(forget, R.id.et_checkCode, code);
        click(forget, R.id.bt_login);
        // The right code leads to the screen for the new password; after it, LoginActivity is
        // opened again.
        ForgetPsd2Actiivty forget2 = waitForNext(forget, ForgetPsd2Actiivty.class);
        passwords(forget2, "xyz789", "xyz789");
        waitForToast("密码修改成功");
        LoginActivity again = next(forget2, LoginActivity.class);
        type(again, R.id.et_phone, mobile);
        type(again, R.id.et_password, "xyz789");
        click(again, R.id.bt_login);
        waitForToast("登陆成功！");
        next(again, MainActivity.class);

        // ForgetPsd1Actiivty, started with the extras it reads: a real-name member also gives the ID's last six
        ForgetPsd1Actiivty forget1 = start(ForgetPsd1Actiivty.class, new Intent(context(), ForgetPsd1Actiivty.class)
                .putExtra("intent_key_data", "13800000001").putExtra("intent_key_data2", 2));
        click(forget1, R.id.bt_login);
        assertEquals("请输入身份证后六位验证", toast());
        click(forget1, R.id.bt_getCheckCode);
        waitForToast("验证码已发送");
        // The last six characters of the member's ID number, whose masked form is checked in the
        // 我的 test.
        type(forget1, R.id.et_number, "31002X");
        type(forget1, R.id.et_checkCode, StubServer.lastSmsCode("13800000001"));
        click(forget1, R.id.bt_login);
        assertEquals("13800000001", waitForNext(forget1, ForgetPsd2Actiivty.class).getIntent().getStringExtra("intent_key_data"));
    }

    @Test
    public void wechatAbsentThenABoundIdentityLogsIn() {
        LoginActivity login = loginScreen();
        click(login, R.id.iv_wechat);
        // No WeChat app is installed in the test environment, so the tap only shows the toast; the
        // reply is then delivered directly.
        assertEquals("请先安装微信应用", toast());
        // For this code the server returns an identity already bound to 13800000001, so sign-in
        // completes without further screens.
        wechatReplies("wx-code-bound");
        waitForNext(login, MainActivity.class);
        assertTrue(ConfigUtil.isLogin());
        assertEquals("13800000001", ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getMobile());
    }

    @Test
    public void wechatNewIdentityBindsAPhone() {
        LoginActivity login = loginScreen();
        // For this code the server returns an identity with no phone, so BoundPhoneActiivty asks
        // for one.
        wechatReplies("wx-code-new");
        BoundPhoneActiivty bound = waitForNext(login, BoundPhoneActiivty.class);
        String mobile = newMobile();
        smsCode(bound, mobile);
        click(bound, R.id.bt_login);
        waitForToast("登陆成功！");
        // a new member has no password yet
        SetPsdActiivty setPsd = next(bound, SetPsdActiivty.class);
        passwords(setPsd, "abc123", "abc123");
        waitForToast("设置密码成功");
        assertEquals("微信新用户", ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getWxNickName());
        assertEquals(mobile, ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getMobile());
    }

    @Test
    public void inviteCode() {
        LoginRData member = newMember(newMobile());
        // The stored tokens authorise the invite call; the screen reads the member from its JSON
        // extra.
        HttpConfigUtil.saveToken(member.getToken());
        HttpConfigUtil.saveRefreshToken(member.getRefreshToken());
        InvateCodeActiivty invite = start(InvateCodeActiivty.class, new Intent(context(), InvateCodeActiivty.class)
                .putExtra("intent_key_data", JsonUtils.serialize(member)));
        click(invite, R.id.bt_commit);
        assertEquals("请输入邀请码!", toast());
        type(invite, R.id.et_invitecode, "NOSUCH");
        click(invite, R.id.bt_commit);
        // An unknown code is refused by the server; an accepted one signs in and sets
        // extensionCodeUseFlag to 1.
        waitForToast("邀请码不存在");
        type(invite, R.id.et_invitecode, "YQ8888");
        click(invite, R.id.bt_commit);
        waitForToast("登陆成功！");
        assertEquals(1, ConfigUtil.getMemberInfo().getExtensionCodeUseFlag());
        next(invite, MainActivity.class);
    }

    // ------------------------------------------------------------------ the 我的 tab

    @Test
    public void mineTabShowsTheMemberAndOpensItsEntries() {
        final View mine = mine(loginAs("13800000001", "abc123"));
        MainActivity main = (MainActivity) mine.getContext();
        assertEquals("张三", text(mine, R.id.tv_name));
        // tv_changeEnt is hidden for this member.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_changeEnt).getVisibility());
        // The counts are read directly from the server, and the wait below lasts until the tab
        // shows the same three numbers.
        PersenalNumBean n = (PersenalNumBean) NetworkTest.call(HttpMethods.getInstance()
                .personalNum(new PersenalNumDoc().setCreateMemberId(ConfigUtil.getMemberId())));
        waitFor(() -> text(mine, R.id.tv_beishu).equals("" + n.getWaitEndorsementNum())
                && text(mine, R.id.tv_transact).equals("" + n.getWaitReceivableNum())
                && text(mine, R.id.tv_refund).equals("" + n.getReceivableNum()));
        // Each row is the view to tap, the activity it must open and the expected int extra, or
        // null when no extra is checked.
        Object[][] entries = {
                {R.id.civ_member, PersonActivity.class, null},
                {R.id.tv_name, PersonActivity.class, null},
                {R.id.iv_msg, MyMessageActivity.class, null},
                {R.id.ll_account, BankAccountActivity.class, null},
                {R.id.ll_banklist, BillTieListActivity.class, null},
                {R.id.ll_bieshu, TicketlistActivity.class, 1},
                {R.id.ll_transact, TicketlistActivity.class, 2},
                {R.id.ll_refund, TicketlistActivity.class, 3},
                {R.id.tv_seeall, TicketlistActivity.class, null},
                {R.id.ll_orderlist, BillTieListHistoryActivity.class, null},
                {R.id.ll_setting, SettingActivity.class, null},
        };
        for (Object[] e : entries) {
            tap(mine, (Integer) e[0]);
            @SuppressWarnings("unchecked")
            Activity opened = next(main, (Class<? extends Activity>) e[1]);
            if (e[2] != null) {
                assertEquals(e[2], opened.getIntent().getIntExtra("intent_key_data", 0));
            }
            // The verified member's profile hides the verify button and masks the ID number down
            // to its first and last four characters.
            if (opened instanceof PersonActivity) {   // verified: no 实名认证, the ID number masked
                assertEquals(View.GONE, opened.findViewById(R.id.bt_identify).getVisibility());
                assertEquals("1101****002X", text(opened, R.id.tv_idCardNum));
            }
        }
    }

    // ------------------------------------------------------------------ session expiry

    @Test
    public void expiredTokenIsRefreshedThenARefusedRefreshSendsToLogin() {
        String mobile = newMobile();
        newMember(mobile);
        // settled() makes sure the tab's own calls have come back before the token is expired.
        final View mine = settled(mine(loginAs(mobile, "abc123")));
        MainActivity main = (MainActivity) mine.getContext();
        final String before = HttpConfigUtil.getToken();
        StubServer.expireToken(mobile);
        // For this new member tv_changeEnt opens the identity check screen.
        tap(mine, R.id.tv_changeEnt);
        PersonAuditActivity audit = next(main, PersonAuditActivity.class);
        type(audit, R.id.et_name, "王五");
        type(audit, R.id.et_idCardNum, "110105194912310021");
        click(audit, R.id.bt_bind);
        // The call went out with the expired token; the app refreshed it and the retry got the
        // server's answer, hence the new token checked next.
        waitForToast("身份证号码校验失败");
        assertNotEquals(before, HttpConfigUtil.getToken());

        StubServer.expireToken(mobile);
        // This time the refresh is refused too, so the request cannot be retried and the session
        // ends.
        StubServer.refuseRefresh(mobile);
        click(audit, R.id.bt_bind);
        waitForToast("长时间未操作App，请重新登陆");
        // the app (MyApp.reLogin) opens LoginActivity half a second later
        waitFor(() -> shadowOf((Application) context()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf((Application) context()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ConfigUtil.isLogin());
        // the 我的 tab still shows; its entries that need a login now open LoginActivity
        tap(mine, R.id.ll_setting);
        next(main, LoginActivity.class);
    }
}
