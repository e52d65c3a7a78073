/*
 * Runs three end-to-end scenarios for a freshly registered member who is logged in and starts on
 * the 我的 tab: changing the profile picture through the album and cropper, real-name verification
 * with its input checks, and the settings screen from WeChat binding to logging out. Each test
 * moves between screens by tapping views and taking the activity started next with next. It plays
 * the system activities itself through shadowOf(...).receiveResult. Where the outcome arrives
 * later, it waits on a toast or polls a condition. Member setup and tab access come from
 * MemberJobsTest, and the rest of the helpers and the server come from AppTest.
 */
package com.ralnonia.invoice;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.network.HttpConfigUtil;
import com.ralnonia.invoice.ui.activity.MainActivity;
import com.ralnonia.invoice.ui.activity.WebViewActivity;
import com.ralnonia.invoice.ui.activity.mine.AboutActivity;
import com.ralnonia.invoice.ui.activity.mine.PersonActivity;
import com.ralnonia.invoice.ui.activity.mine.PersonAuditActivity;
import com.ralnonia.invoice.ui.activity.mine.SettingActivity;
import com.ralnonia.invoice.ui.activity.mine.UserXieyiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.ralnonia.invoice.MemberJobsTest.loginAs;
import static com.ralnonia.invoice.MemberJobsTest.mine;
import static com.ralnonia.invoice.MemberJobsTest.newMember;
import static com.ralnonia.invoice.MemberJobsTest.newMobile;
import static com.ralnonia.invoice.MemberJobsTest.openApp;
import static com.ralnonia.invoice.MemberJobsTest.settled;
import static com.ralnonia.invoice.MemberJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile picture, real-name verification, settings. */
public class SettingsJobsTest extends AppTest {

    /** A fresh member (password abc123), logged in through LoginActivity; returns the 我的 tab. */
    static View newMemberOnMine() {
        // A new mobile number each time gives every test its own member, so runs do not share an
        // account.
        String mobile = newMobile();
        newMember(mobile);
        return settled(mine(loginAs(mobile, "abc123")));
    }

    /**
     * Writes a 64×64 bitmap filled with one colour to f as a PNG and returns f so it can be built
     * inline. Android ignores the quality value of 100 for PNG, which is lossless.
     */
    static File picture(File f, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void avatarFromTheAlbum() throws Exception {
        View mine = newMemberOnMine();
        MainActivity main = (MainActivity) mine.getContext();
        // Glide keeps its Request as the view's tag, so completion of that request shows whether a
        // picture was loaded.
        assertFalse(((Request) mine.findViewById(R.id.civ_member).getTag()).isComplete());   // no picture yet
        tap(mine, R.id.civ_member);
        PersonActivity person = next(main, PersonActivity.class);
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(person, R.id.ll_photo);
        // The album entry of the photo dialog, and idle runs the main looper so the pick intent
        // has been started before it is read below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        idle();
        // the album answers with the picked picture, the cropper writes where it was asked to
        Intent pick = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = picture(new File(context().getCacheDir(), "picked.png"), Color.RED);
        // Delivers the picked file's Uri to PersonActivity as if the album had returned it, which
        // makes the activity start the cropper.
        shadowOf(person).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Acts as the cropper by writing a blue picture at the EXTRA_OUTPUT path the activity
        // chose. The result below carries no data, so the activity can only find the crop at that
        // path.
        picture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), Color.BLUE);
        shadowOf(person).receiveResult(crop, Activity.RESULT_OK, null);
        waitForToast("修改成功");
        String link = ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getProfilePath();
        // The stored profile path must point at the test server, and the link is the assertion
        // message so a failure shows it.
        assertTrue(link, link.startsWith(server.url()));
        // the 我的 tab loads the new picture: Glide's request for it completes (a failed load would not)
        final ImageView avatar = mine(openApp(false)).findViewById(R.id.civ_member);
        // openApp(false) builds a new 我的 tab, and the poll waits until Glide's request on its
        // avatar has completed.
        waitFor(() -> avatar.getTag() instanceof Request && ((Request) avatar.getTag()).isComplete());
    }

    @Test
    public void realNameVerification() {
        View mine = newMemberOnMine();
        MainActivity main = (MainActivity) mine.getContext();
        tap(mine, R.id.tv_changeEnt);
        PersonAuditActivity audit = next(main, PersonAuditActivity.class);
        click(audit, R.id.bt_bind);
        // The empty name is checked before the ID number.
        assertEquals("请输入姓名", toast());
        type(audit, R.id.et_name, "王五");
        // Thirteen characters fail the length check, while the 18-character number ending in X
        // below is accepted.
        type(audit, R.id.et_idCardNum, "1101051949123");
        click(audit, R.id.bt_bind);
        assertEquals("身份证位数不对", toast());
        type(audit, R.id.et_idCardNum, "11010519491231002X");
        click(audit, R.id.bt_bind);
        waitForToast("认证成功！");
        // After success the audit screen opens MainActivity, whose 我的 tab must show the verified
        // name and hide the verification entry.
        View after = mine(next(audit, MainActivity.class));
        assertEquals("王五", MemberJobsTest.text(after, R.id.tv_name));
        assertEquals(View.GONE, after.findViewById(R.id.tv_changeEnt).getVisibility());
    }

    @Test
    public void settings() throws Exception {
        // A 200×1024 = 204800-byte file of zeros in the cache directory, written before settings
        // open, is about 0.2 MB, which fits the 0.x M pattern awaited below.
        try (FileOutputStream out = new FileOutputStream(new File(context().getCacheDir(), "share.png"))) {
            out.write(new byte[200 * 1024]);
        }
        View mine = newMemberOnMine();
        MainActivity main = (MainActivity) mine.getContext();
        tap(mine, R.id.ll_setting);
        final SettingActivity settings = next(main, SettingActivity.class);
        // WeChat
        assertEquals("未绑定", text(settings, R.id.tv_weChatData));
        click(settings, R.id.ll_weChat);
        // With no WeChat app present, the first tap only shows this toast.
        assertEquals("请先安装微信应用", toast());
        // Answers the pending WeChat login with a code made unique by the member id, which
        // completes the binding.
        MemberJobsTest.wechatReplies("wx-code-settings-" + ConfigUtil.getMemberId());
        waitForToast("绑定成功");
        assertTrue(text(settings, R.id.tv_weChatData).startsWith("微信用户"));
        click(settings, R.id.ll_weChat);
        // Once bound, a second tap reports the binding instead of starting again.
        assertEquals("已绑定微信!", toast());
        // cache size and clearing
        waitFor(() -> text(settings, R.id.tv_cacheSize).matches("0\\.[1-9]\\d*M"));
        click(settings, R.id.ll_clearCache);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> text(settings, R.id.tv_cacheSize).equals("0M"));
        // about, agreement, privacy
        click(settings, R.id.tv_aboutUs);
        assertTrue(text(next(settings, AboutActivity.class), R.id.tv_version).startsWith("Version "));
        click(settings, R.id.tv_userXieyi);
        assertTrue(text(next(settings, UserXieyiActivity.class), R.id.tv_xieyi).contains("票据照片"));
        click(settings, R.id.tv_hideXieyi);
        // The privacy agreement opens in WebViewActivity with its title passed as the
        // intent_key_data1 extra.
        assertEquals("隐私协议", next(settings, WebViewActivity.class).getIntent().getStringExtra("intent_key_data1"));
        // log out
        click(settings, R.id.tv_logOut);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Runs the work posted by the confirm click before the logged-out state is checked.
        idle();
        assertTrue(settings.isFinishing());
        assertFalse(ConfigUtil.isLogin());
        // Logout leaves the token as an empty string, not null.
        assertEquals("", HttpConfigUtil.getToken());
        // A newly opened 我的 tab shows its empty_root view once no one is logged in.
        assertEquals(View.VISIBLE, mine(openApp(false)).findViewById(R.id.empty_root).getVisibility());
    }
}
