/*
 * Robolectric tests that drive the price-enquiry tab of MainActivity and the screens it leads to:
 * the bank selector, the date picker dialog, the trial result list, bill photo recognition, and
 * the recognition-result and typed-bill forms. Each test asserts on shown text, toasts and the
 * intents each screen starts. The static helpers here are shared with SellJobsTest by static
 * import, and they build on inherited helpers such as start, next, type, click, waitFor, idle and
 * toast. The usual order is openMain, then a first tap on a guarded control that queues
 * LoginActivity, then signIn, then filling and submitting the form, then taking the started screen
 * with next or await. Some tests first seed server state through NetworkTest calls signed in as a
 * given mobile number.
 */
package com.ralnonia.invoice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.file.*;
import com.ralnonia.invoice.entity.doc.*;
import com.ralnonia.invoice.entity.doc.home.*;
import com.ralnonia.invoice.entity.doc.miaotie.*;
import com.ralnonia.invoice.entity.bean.miaotie.SaveBillTieBean;
import com.ralnonia.invoice.ui.activity.*;
import com.ralnonia.invoice.ui.activity.home.*;
import com.ralnonia.invoice.ui.activity.home.tie.*;
import com.ralnonia.invoice.ui.activity.login.LoginActivity;
import com.ralnonia.invoice.ui.fragment.CalculateFragment;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.SPUtils;
import com.ralnonia.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The price enquiry on the 询价融资 tab, recognising a bill's photo, the two unlinked bill forms. */
@Config(qualifiers = "h3000dp")
public class QuoteJobsTest extends AppTest {

    // ------------------------------------------------------------------ helpers (also used by SellJobsTest)

    /** MainActivity (consent given before) with the 询价融资 tab selected. */
    static MainActivity openMain() {
        // The flag is stored before start so that it is already in place when MainActivity is
        // created.
        SPUtils.putIntValue("is_guide_first", 1);
        MainActivity main = start(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_bottom)).getTabAt(1).select();
        // Tab index 1 is the second tab. Idling runs the fragment switch so that form() can then
        // find the CalculateFragment.
        idle();
        return main;
    }

    /**
     * Returns the root view of the first CalculateFragment attached to the activity. If none is
     * attached yet, for example because the tab switch has not been idled, it fails the test with
     * an AssertionError.
     */
    static View form(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CalculateFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no CalculateFragment");
    }

    /**
     * Clicks, then idles, so that dialogs, toasts and started activities posted by the click exist
     * before the caller checks them.
     */
    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * The cast covers TextView and its subclasses such as EditText. Any other view type throws
     * ClassCastException, and an id missing from root gives a NullPointerException.
     */
    static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Strips thousands separators, "元" and "¥" before parsing, so "¥1,234.50元" becomes 1234.5. Any
     * other leftover text, such as "万元", makes parseDouble throw NumberFormatException.
     */
    static double yuan(String text) {
        return Double.parseDouble(text.replace(",", "").replace("元", "").replace("¥", ""));
    }

    /** Waits until the activity has started the given one, then starts it as the system would. */
    static <T extends Activity> T await(Activity from, Class<T> cls) {
        // Peeks rather than takes, so the intent stays queued for next() to consume. The null
        // checks skip intents without a component before the class names are compared. If another
        // activity sits at the head of the queue, the wait never matches.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity()
                .getComponent() != null && cls.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
        return next(from, cls);
    }

    /** The activity started for a result last, also taken off the list of started ones. */
    static ShadowActivity.IntentForResult forResult(Activity from) {
        // Robolectric records a startActivityForResult launch both in the plain started list and
        // in the for-result list. The first call drops the plain entry so a later
        // getNextStartedActivity on the same activity does not return it again. The second call
        // removes and returns the for-result entry.
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /** Signs in on the LoginActivity the given screen opened. */
    static void signIn(Activity from, String mobile) {
        // Needs a LoginActivity already queued on from, normally by a guarded tap. Every test
        // account uses the same password.
        LoginActivity login = next(from, LoginActivity.class);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, "abc123");
        click(login, R.id.bt_login);
        // The login answer arrives asynchronously, so the success toast is the signal that it is
        // done.
        waitFor(() -> "登陆成功！".equals(toast()));
        // Clears what the login screen itself started after success. The queue of from is left as
        // it is.
        shadowOf(login).getNextStartedActivity();
    }

    /** Picks the day in the date picker dialog showing now and confirms it (the picker stand-in's 确定). */
    static void pickDate(LocalDate day) {
        // Walks the dialog as content frame, then its first child, then that child's first child,
        // which holds the bar at index 0 and the DatePicker at index 1. DatePicker months are
        // zero-based, so March (month value 3) is passed as 2. The bar's child at index 2 is the
        // confirm button.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup container = (ViewGroup) root.getChildAt(0);       // the bar (取消, title, 确定), then the picker
        ((DatePicker) container.getChildAt(1)).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        ((ViewGroup) container.getChildAt(0)).getChildAt(2).performClick();
        idle();
    }

    /** Row i of a RecyclerView, once the stand-in's answer has filled it. */
    static View row(RecyclerView rv, int i) {
        // getChildAt counts laid-out rows, not adapter positions, so i must be a row that is on
        // screen. The class's h3000dp qualifier gives a tall screen for this.
        waitFor(() -> rv.getChildCount() > i);
        return rv.getChildAt(i);
    }

    /** Chooses the acceptor bank on BankSelectAccountActivity by a keyword of its name. */
    static String chooseBank(MainActivity main, String keyword) {
        // The bank selector filters its list by the typed keyword. Clicking the first row's
        // container hands the choice back and must finish the selector, which the assertion
        // checks. The returned name lets callers compare it with what the form shows.
        tap(form(main), R.id.ll_selectbank);
        BankSelectAccountActivity banks = next(main, BankSelectAccountActivity.class);
        type(banks, R.id.et_input, keyword);
        View row = row(banks.findViewById(R.id.newsRecycler), 0);
        String name = textOf(row, R.id.tv_bankname);
        row.findViewById(R.id.ll_container).performClick();
        idle();
        assertTrue(banks.isFinishing());
        return name;
    }

    /** A real small JPEG in the app's cache dir. */
    static File picture(String name, int color) throws Exception {
        // Fills a 64×40 bitmap with one colour and writes it as a JPEG at quality 90, overwriting
        // any cache file with the same name. The size check catches an empty or failed compress.
        Bitmap b = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(context().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertTrue(f.length() > 64);
        return f;
    }

    /** The texts of one view in each shown row, once they equal what is expected. */
    static List<String> column(RecyclerView rv, int id, List<String> expected) {
        // The lambda can only use an effectively final list, so the list is cleared and refilled
        // on each poll. With expected null the wait ends at the first non-empty read. Otherwise it
        // ends when the texts match exactly and in order. The last read is returned.
        List<String> got = new ArrayList<>();
        waitFor(() -> {
            got.clear();
            for (int i = 0; i < rv.getChildCount(); i++) {
                got.add(textOf(rv.getChildAt(i), id));
            }
            return expected == null ? !got.isEmpty() : got.equals(expected);
        });
        return got;
    }

    /**
     * Full enquiry path: sign in, fill amount, acceptor bank and due date, read the result screen,
     * then reset and restore the form.
     */
    @Test
    public void priceEnquiryShowsTheTrialPerChannelAndTheOffers() throws Exception {
        MainActivity main = openMain();
        View form = form(main);
        tap(form, R.id.tv_searchprice);          // logged out: the login screen
        signIn(main, "13800000001");

        // type is given the activity, whose findViewById also reaches the fragment's amount field.
        type(main, R.id.et_billmoney, "100");
        String bank = chooseBank(main, "工商");
        assertEquals(bank, textOf(form, R.id.et_bankname));
        tap(form, R.id.ll_selecttime);
        // 120 days ahead clears the rule, checked in enquiryChecksShowTheirToasts, that the due
        // date must be later than today.
        LocalDate due = LocalDate.now().plusDays(120);
        pickDate(due);
        // The form shows the date in the same yyyy-MM-dd form that LocalDate.toString gives.
        assertEquals(due.toString(), textOf(form, R.id.tv_endtime));

        tap(form, R.id.tv_searchprice);
        BillTieCalculateResultActivity result = next(main, BillTieCalculateResultActivity.class);
        RecyclerView channels = result.findViewById(R.id.rv_list);
        RecyclerView offers = result.findViewById(R.id.rv_list2);
        // each bank channel: its rate for a 国股 acceptor, the money received, 在线签约 while no account is open
        assertEquals(Arrays.asList("重庆富民银行", "浙江网商银行"), column(channels, R.id.tv_bankname, null));
        // 1.65 against 1.60 is the 5bp gap, that is 0.05 percentage point. The fields ending in 1
        // hold the higher rate, and so the smaller received amount.
        View first = channels.getChildAt(0);     // with its 5bp activity: both rates, both amounts
        assertEquals("1.65", textOf(first, R.id.tv_tie_rate1));
        assertEquals("1.60", textOf(first, R.id.tv_tie_rate));
        assertTrue(yuan(textOf(first, R.id.tv_tie_money)) > yuan(textOf(first, R.id.tv_tie_money1)));
        assertEquals(Arrays.asList("在线签约", "在线签约"), column(channels, R.id.tv_open, null));
        // the offers, most money first
        List<String> names = column(offers, R.id.tv_bankname, null);
        assertEquals(4, names.size());
        List<String> money = column(offers, R.id.tv_tie_money, null);
        // Only the pairs (0,1) and (2,3) are compared; the order between rows 1 and 2 is not
        // checked.
        assertTrue(yuan(money.get(0)) >= yuan(money.get(1)) && yuan(money.get(2)) >= yuan(money.get(3)));
        // the other order
        click(result, R.id.iv_sort);
        // iv_sort opens the sort choices, and tv_right2 is the opposite order. The expected list
        // is the default order exactly reversed.
        click(result, R.id.tv_right2);
        List<String> reversed = new ArrayList<>(names);
        Collections.reverse(reversed);
        column(offers, R.id.tv_bankname, reversed);
        // financial institutions only, then enterprises only (no bank channels), then by company name
        click(result, R.id.tv_jigou);
        // tv_jigou opens the filter choice. tv_left1 and tv_left2 pick the two groups checked
        // after each.
        click(result, R.id.tv_left1);
        column(offers, R.id.tv_bankname, Arrays.asList("西部信托有限公司", "东方商业银行股份有限公司票据中心"));
        click(result, R.id.tv_jigou);
        click(result, R.id.tv_left2);
        column(offers, R.id.tv_bankname, Arrays.asList("金鼎保理有限公司", "华融票据服务(深圳)有限公司"));
        // With the enterprise filter the bank channel list is hidden. The filter label changes to
        // the chosen group.
        assertEquals(View.GONE, channels.getVisibility());
        assertEquals("非金企业", text(result, R.id.tv_jigou));
        EditText company = result.findViewById(R.id.et_campany);
        company.setText("华融");
        company.requestFocus();
        // The company search fires on the IME search action, not on typing, which is why the field
        // gets focus and the editor action is sent.
        company.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        column(offers, R.id.tv_bankname, Arrays.asList("华融票据服务(深圳)有限公司"));

        // reset empties the form, a second press puts it back
        tap(form, R.id.tv_reset);
        // The form in MainActivity is still alive behind the result screen. The first reset press
        // empties all three fields and relabels the button 恢复. The second press refills the saved
        // values and relabels it 重置.
        assertEquals("恢复", textOf(form, R.id.tv_reset));
        assertEquals("", textOf(form, R.id.et_billmoney) + textOf(form, R.id.et_bankname) + textOf(form, R.id.tv_endtime));
        tap(form, R.id.tv_reset);
        assertEquals("重置", textOf(form, R.id.tv_reset));
        assertEquals("100", textOf(form, R.id.et_billmoney));
        assertEquals(bank, textOf(form, R.id.et_bankname));
        assertEquals(due.toString(), textOf(form, R.id.tv_endtime));
    }

    /**
     * Seeds an account request through the network and has the server approve it, so the enquiry
     * shows the channel as open.
     */
    @Test
    public void openChannelShowsGoDiscountAndOpensIt() throws Exception {
        // an account on 重庆富民银行 requested in the app's three stages for a known enterprise, with pictures, then passed
        NetworkTest.login("13800000002", "abc123");
        // Stage 1 returns the sdAccountId that stage 2 must carry. Stage 2 lists the same person
        // object twice.
        SaveBillTieBean saved = (SaveBillTieBean) NetworkTest.call(HttpMethods.getInstance().SavebillTiedate(new SaveBilltieDoc()
                .setProcessStage(1).setSdChannelCode(1).setEnterpriseName("北京华信商贸有限公司")
                .setCertId("91110105MA01A1B2CU").setContactName("张三").setMobile("13800000002")));
        SaveBilltie1Doc.AccountManagerRequestsBean person = new SaveBilltie1Doc.AccountManagerRequestsBean()
                .setCustomerName("张三").setCertType("Ind01").setCertId("11010519491231002X").setCustomerType(1);
        NetworkTest.call(HttpMethods.getInstance().SavebillTiedate1(new SaveBilltie1Doc().setProcessStage(2)
                .setSdAccountId(saved.getSdAccountId()).setAccountManagerRequests(Arrays.asList(person, person))));
        // A single uploaded picture's link is reused for the three file fields of the last stage.
        String link = ((FileUploadRData) NetworkTest.call(HttpMethods.getInstance().memberIconUpload(new FileUploadData(null,
                new FileUploadData.FileEntry("image/jpeg", picture("licence", Color.RED)))))).getFileLink();
        NetworkTest.call(HttpMethods.getInstance().SavebillTiedate2(new SaveBilltie2Doc().setFileUrl1(link).setFileUrl2(link).setFileUrl4(link)));
        // Runs the server's review of the saved account requests before the app asks for channels.
        StubServer.reviewAccounts();

        MainActivity main = openMain();
        View form = form(main);
        tap(form, R.id.tv_searchprice);
        signIn(main, "13800000002");
        type(main, R.id.et_billmoney, "100");
        chooseBank(main, "工商");
        tap(form, R.id.ll_selecttime);
        pickDate(LocalDate.now().plusDays(90));
        tap(form, R.id.tv_searchprice);
        BillTieCalculateResultActivity result = next(main, BillTieCalculateResultActivity.class);
        RecyclerView channels = result.findViewById(R.id.rv_list);
        // Only the first channel, whose account was approved, switches its button to 去贴现.
        column(channels, R.id.tv_open, Arrays.asList("去贴现", "在线签约"));
        assertEquals("重庆富民银行", textOf(channels.getChildAt(0), R.id.tv_bankname));
        // the open channel 1 goes to its discount screen
        channels.getChildAt(0).findViewById(R.id.tv_open).performClick();
        // Idle lets the click start the discount screen before next takes it from the result
        // screen's queue.
        idle();
        FumingActivity fuming = next(result, FumingActivity.class);
        // The channel code 1 passed on matches setSdChannelCode(1) used when the account was
        // saved.
        assertEquals(1, fuming.getIntent().getIntExtra("intent_key_data", 0));
        assertEquals("重庆富民银行", fuming.getIntent().getStringExtra("intent_key_data2"));
    }

    /**
     * The checks run in a fixed order: empty amount, zero amount, bank, due date, then a due date
     * not later than today. Each failure shows only a toast.
     */
    @Test
    public void enquiryChecksShowTheirToasts() {
        MainActivity main = openMain();
        View form = form(main);
        tap(form, R.id.ll_selectbank);           // logged out: the login screen
        signIn(main, "13800000001");
        tap(form, R.id.tv_searchprice);
        assertEquals("请输入票面金额", toast());
        type(main, R.id.et_billmoney, "0");
        tap(form, R.id.tv_searchprice);
        assertEquals("请检查输入的票面金额是否正确", toast());
        type(main, R.id.et_billmoney, "50");
        tap(form, R.id.tv_searchprice);
        assertEquals("请选择承兑行", toast());
        chooseBank(main, "招商");
        tap(form, R.id.tv_searchprice);
        assertEquals("请选择到期日", toast());
        tap(form, R.id.ll_selecttime);
        pickDate(LocalDate.now());
        tap(form, R.id.tv_searchprice);
        assertEquals("到期日必须大于当前时间", toast());
        // No enquiry screen was started by any of the failed submits.
        assertNull(shadowOf(main).getNextStartedActivity());

        // a branch search that finds nothing says so
        tap(form, R.id.ll_selectbank);
        // A keyword that matches no branch shows the empty view with its title instead of rows.
        BankSelectAccountActivity banks = next(main, BankSelectAccountActivity.class);
        type(banks, R.id.et_input, "火星银行");
        waitFor(() -> banks.findViewById(R.id.empty_root).getVisibility() == View.VISIBLE);
        assertEquals("没有查询到结果呢", text(banks, R.id.tv_emptyTitle));
    }

    /** Opens the picture choice on the form and takes the album (0) or camera (1) entry. */
    static BillRecognizeActivity recognizeFrom(MainActivity main, int viewId) {
        // Both permissions are granted first so that tapping the picture opens the source dialog
        // directly. viewId is the dialog entry, tv_album or tv_camera. The entry's click leads to
        // BillRecognizeActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(form(main), R.id.iv_pic);
        ShadowDialog.getLatestDialog().findViewById(viewId).performClick();
        idle();
        return next(main, BillRecognizeActivity.class);
    }

    /**
     * Camera path: the photo is written where the capture intent asked, recognition fills the
     * form, and the enquiry carries the recognised bill.
     */
    @Test
    public void photoOfABillFillsTheForm() throws Exception {
        MainActivity main = openMain();
        View form = form(main);
        tap(form, R.id.iv_pic);                  // logged out: the login screen
        signIn(main, "13800000001");
        BillRecognizeActivity rec = recognizeFrom(main, R.id.tv_camera);
        // the camera writes its photo where the screen asked, then answers OK
        ShadowActivity.IntentForResult shot = forResult(rec);
        // The capture intent names its output Uri. The first 16 characters of that path are the
        // FileProvider root for the external cache.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri target = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("/external_cache/", target.getPath().substring(0, 16));  // the FileProvider's path
        // The file is copied into the external cache under the Uri's last segment, which is where
        // the activity looks once RESULT_OK arrives.
        Files.copy(picture("bill1", Color.rgb(200, 180, 40)).toPath(),
                new File(context().getExternalCacheDir(), target.getLastPathSegment()).toPath(), REPLACE_EXISTING);
        shadowOf(rec).receiveResult(shot.intent, Activity.RESULT_OK, null);
        waitFor(() -> rec.isFinishing());
        TextView bank = form.findViewById(R.id.et_bankname);
        // Recognition answers asynchronously. The bank name is the last field checked, so the test
        // waits on it.
        waitFor(() -> bank.getText().length() > 0);
        // number, amount (万元), due date and the acceptor bank found by the 12-digit code in the bill number
        String billNo = textOf(form, R.id.et_billno);
        // Bill numbers are 30 characters. The bill number row becomes visible only once a number
        // is filled.
        assertEquals(30, billNo.length());
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_billno).getVisibility());
        assertTrue(Double.parseDouble(textOf(form, R.id.et_billmoney)) >= 1);
        assertTrue(LocalDate.parse(textOf(form, R.id.tv_endtime)).isAfter(LocalDate.now()));
        String bankName = bank.getText().toString();

        // reset and restore keep the photo's link: the enquiry still carries it
        tap(form, R.id.tv_reset);
        // Two presses (reset, then restore) bring back the recognised values together with the
        // photo link.
        tap(form, R.id.tv_reset);
        assertEquals(bankName, bank.getText().toString());
        tap(form, R.id.tv_searchprice);
        Intent enquiry = shadowOf(main).getNextStartedActivity();
        // intent_key_data2 is 1 on this enquiry, and intent_key_data holds the recognition as
        // JSON.
        assertEquals(1, enquiry.getIntExtra("intent_key_data2", 0));
        HomeBillRecognizeBean sent = JsonUtils.deserialize(enquiry.getStringExtra("intent_key_data"), HomeBillRecognizeBean.class);
        // The uploaded link points at the local test server's port.
        assertTrue(sent.getUrlLink().startsWith("http://127.0.0.1:" + server.port() + "/"));
        assertEquals(billNo, sent.getBillNo());
        // The bank code is characters 1 to 12 of the bill number, skipping the first. A number
        // starting 1102100099996 gives 102100099996.
        assertEquals(billNo.substring(1, 13), sent.getBankCode());
    }

    /**
     * Album path with a file that cannot be decoded: recognition fails, retry fails again, and
     * cancel leaves the form untouched.
     */
    @Test
    public void damagedPictureShowsRecognitionFailedWithRetry() throws Exception {
        MainActivity main = openMain();
        tap(form(main), R.id.iv_pic);
        signIn(main, "13800000002");
        BillRecognizeActivity rec = recognizeFrom(main, R.id.tv_album);
        // the album hands back a file of 3 KB that is no picture
        ShadowActivity.IntentForResult pick = forResult(rec);
        // The album intent is ACTION_PICK. The reply carries the chosen file as a file Uri in its
        // data.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File cut = new File(context().getCacheDir(), "cut.jpg");
        byte[] junk = new byte[3 * 1024];
        // Seed 3 makes the 3 KB of junk the same on every run.
        new Random(3).nextBytes(junk);
        Files.write(cut.toPath(), junk);
        shadowOf(rec).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cut)));
        waitForToast("ocr识别失败");
        assertEquals("识别失败", text(rec, R.id.tv_status));
        assertEquals(View.VISIBLE, rec.findViewById(R.id.tv_ageen).getVisibility());
        // retry: scanning again, then failed again
        click(rec, R.id.tv_ageen);
        // The retry sets the scanning status at once, before the failing answer comes back.
        assertEquals("票面上传识别中", text(rec, R.id.tv_status));
        waitFor(() -> "识别失败".equals(text(rec, R.id.tv_status)));
        click(rec, R.id.tv_cancel);
        assertTrue(rec.isFinishing());
        // A failed recognition leaves the form's amount empty.
        assertEquals("", textOf(form(main), R.id.et_billmoney));
    }

    /** The stand-in's recognition of a real picture, as BillRecognizeActivity receives it. */
    static HomeBillRecognizeBean recognized(String name, int color) throws Exception {
        // Needs a signed-in member, because the upload carries ConfigUtil's member id. The
        // upload's link feeds homeRecognize and is then set on the bean as its urlLink.
        FileUploadRData up = (FileUploadRData) NetworkTest.call(HttpMethods.getInstance().memberIconUpload(
                new FileUploadData(null, new FileUploadData.FileEntry("image/png", picture(name, color)))
                        .setData(new FileUploadData.FileUploadDataBind().setMemberId(ConfigUtil.getMemberId()))));
        HomeBillRecognizeBean bean = (HomeBillRecognizeBean) NetworkTest.call(HttpMethods.getInstance()
                .homeRecognize(new HomeRecognizeDoc().setImageUrl(up.getFileLink())));
        return bean.setUrlLink(up.getFileLink());
    }

    /**
     * Two ways to a quote: the recognition-result screen with a capital code, and the typed-bill
     * screen through the trial list.
     */
    @Test
    public void recognizeResultAndInputScreensGiveAQuote() throws Exception {
        NetworkTest.login("13800000001", "abc123");
        // the checked recognition with a capital code: that capital's quote
        HomeBillRecognizeBean bill = recognized("bill5", Color.rgb(30, 90, 160));
        // The screen reads the recognition as JSON from intent_key_data, as seen in the bill
        // number and bank code it shows.
        RecognizeResultActivity checked = start(RecognizeResultActivity.class, new Intent(context(), RecognizeResultActivity.class)
                .putExtra("intent_key_data", JsonUtils.serialize(bill)));
        assertEquals(bill.getBillNo(), text(checked, R.id.tv_billnum));
        assertEquals(bill.getBankCode(), text(checked, R.id.et_bankid));
        type(checked, R.id.et_zinumber, "ZF002");
        click(checked, R.id.bt_commit);
        RealTimeQuotationActivity quote = await(checked, RealTimeQuotationActivity.class);
        assertEquals("受让方：华融票据服务(深圳)有限公司", text(quote, R.id.tv_transferee));

        // the typed bill without a capital code: the trial screen with the bill, whose offers open a quote
        InputBillDataActivity typed = start(InputBillDataActivity.class);
        // The amount is in 万元, so 200 stands for 2,000,000 yuan.
        type(typed, R.id.et_billmoney, "200");
        type(typed, R.id.et_campany, "中国农业银行股份有限公司北京市分行");
        type(typed, R.id.et_bankid, "103100000026");
        click(typed, R.id.ll_time);
        pickDate(LocalDate.now().plusDays(60));
        click(typed, R.id.bt_commit);
        BillTieCalculateResultActivity trial = await(typed, BillTieCalculateResultActivity.class);
        RecyclerView offers = trial.findViewById(R.id.rv_list2);
        column(offers, R.id.tv_bankname, null);
        // More than 1,900,000 yuan received means the discount on 2,000,000 is under 5%.
        assertTrue(yuan(textOf(offers.getChildAt(0), R.id.tv_tie_money)) > 1_900_000);   // priced on 200万元
        offers.getChildAt(0).findViewById(R.id.ll_item).performClick();
        idle();
        // The quote is started by the trial screen, so it is taken from trial's queue.
        quote = next(trial, RealTimeQuotationActivity.class);
        assertEquals("受让方：" + textOf(offers.getChildAt(0), R.id.tv_bankname), text(quote, R.id.tv_transferee));
    }

    /**
     * Validation order of both bill forms. Each submit that should fail must show its toast and
     * start nothing.
     */
    @Test
    public void recognizeResultAndInputChecksShowTheirToasts() throws Exception {
        RecognizeResultActivity checked = start(RecognizeResultActivity.class, new Intent(context(), RecognizeResultActivity.class)
                .putExtra("intent_key_data", JsonUtils.serialize(new HomeBillRecognizeBean().setBillNo("").setExpiryDate("")
                        .setBillMoney(0.0).setFullName("").setBankCode(""))));
        // The amount is cleared so the empty-amount toast comes up, whatever the seeded 0.0 is
        // shown as.
        type(checked, R.id.et_billmoney, "");
        // A 4-character bill number is rejected and a 30-character one passes. An 11-digit bank
        // code is rejected as not 12 digits. The date steps are days from today, where 0 fails the
        // later-than-today rule.
        run(checked, new String[][]{{"", "请输入票号"}, {"tv_billnum", "1102"}, {"", "请输入正确的票号"},
                {"tv_billnum", "110210009999620250101000000001"}, {"", "请输入票面金额"}, {"et_billmoney", "10"},
                {"", "请输入承兑人"}, {"et_campany", "中国工商银行"}, {"", "请选择到期日"}, {"date", "0"},
                {"", "到期日必须大于当前时间"}, {"date", "30"}, {"", "请输入联行号"}, {"et_bankid", "10210009999"},
                {"", "请输入12位联行号"}});
        InputBillDataActivity typed = start(InputBillDataActivity.class);
        // The typed-bill form has no bill number, so its checks start at the amount.
        run(typed, new String[][]{{"", "请输入票面金额"}, {"et_billmoney", "10"}, {"", "请输入承兑人"},
                {"et_campany", "中国工商银行"}, {"", "请选择到期日"}, {"date", "30"}, {"", "请输入联行号"},
                {"et_bankid", "1021"}, {"", "请输入12位联行号"}});
    }

    /** Each step types into a field (or picks a date so many days ahead), or submits and expects a toast. */
    private static void run(Activity a, String[][] steps) {
        // An empty first element submits and expects the toast with no started activity. "date"
        // picks a date that many days ahead. Any other value is a view id name, resolved at run
        // time with getIdentifier, which returns 0 for an unknown name.
        for (String[] step : steps) {
            if (step[0].isEmpty()) {
                click(a, R.id.bt_commit);
                assertEquals(step[1], toast());
                assertNull(shadowOf(a).getNextStartedActivity());
            } else if (step[0].equals("date")) {
                click(a, R.id.ll_time);
                pickDate(LocalDate.now().plusDays(Integer.parseInt(step[1])));
            } else {
                type(a, a.getResources().getIdentifier(step[0], "id", a.getPackageName()), step[1]);
            }
        }
    }
}
