/*
 * Helpers log in a fresh member by SMS, upload files, request quotes and commit orders against
 * StubServer through NetworkTest.call. The order tests then open the 我的 tab of MainActivity, read
 * the tabs of TicketlistActivity and click through to the detail screens. The remaining tests
 * start screens and services directly: the other-pay settings, the account editor, the transferee
 * page, DownloadService with its RxBus progress events, and TimeService's new-day notice.
 * freshMember must run first, because upload, card and account read the member id it stores in
 * ConfigUtil.
 */
package com.ralnonia.invoice;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralnonia.invoice.adapter.BillListAdapter;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.CalculatePriceBean;
import com.ralnonia.invoice.entity.bean.CommitOrderBean;
import com.ralnonia.invoice.entity.bean.MessageNotify;
import com.ralnonia.invoice.entity.bean.OrderListBean;
import com.ralnonia.invoice.entity.bean.PricecommitBean;
import com.ralnonia.invoice.network.DownloadProgress;
import com.ralnonia.invoice.entity.bean.file.FileUploadData;
import com.ralnonia.invoice.entity.bean.file.FileUploadRData;
import com.ralnonia.invoice.entity.bean.login.LoginData;
import com.ralnonia.invoice.entity.bean.login.LoginRData;
import com.ralnonia.invoice.entity.doc.PriceCommitDoc;
import com.ralnonia.invoice.entity.doc.SendSms;
import com.ralnonia.invoice.entity.doc.SureOrderEndorseDoc;
import com.ralnonia.invoice.entity.doc.bankCard.AddOtherBankBankCardRequest;
import com.ralnonia.invoice.entity.doc.bankCard.BankcardInfo;
import com.ralnonia.invoice.entity.doc.hisaccount.HisAccount;
import com.ralnonia.invoice.entity.doc.home.HomeBillRecognizeBean;
import com.ralnonia.invoice.entity.doc.order.CommitOrderDoc;
import com.ralnonia.invoice.entity.doc.wxlogin.PriceCalculateDoc;
import com.ralnonia.invoice.network.HttpConfigUtil;
import com.ralnonia.invoice.service.DownloadService;
import com.ralnonia.invoice.service.TimeService;
import com.ralnonia.invoice.ui.activity.ListPicViewActivity;
import com.ralnonia.invoice.ui.activity.MainActivity;
import com.ralnonia.invoice.ui.activity.PicViewActivity;
import com.ralnonia.invoice.ui.activity.home.OtherSet2Activity;
import com.ralnonia.invoice.ui.activity.home.OtherSetActivity;
import com.ralnonia.invoice.ui.activity.home.OtherpayEditAccoutActivity;
import com.ralnonia.invoice.ui.activity.home.TransfereeJianActivity;
import com.ralnonia.invoice.ui.activity.mine.order.BillDetail1Activity;
import com.ralnonia.invoice.ui.activity.mine.order.BillDetail2Activity;
import com.ralnonia.invoice.ui.activity.mine.order.BillDetailActivity;
import com.ralnonia.invoice.ui.activity.mine.order.CheckBillFrontActivity;
import com.ralnonia.invoice.ui.activity.mine.order.TicketlistActivity;
import com.ralnonia.invoice.ui.fragment.MineFragment;
import com.ralnonia.invoice.ui.fragment.TicketFragment;
import com.ralnonia.invoice.ui.fragment.WebFragment;
import com.ralnonia.invoice.ui.fragment.bill.VerifyDetailFragment;
import com.ralnonia.invoice.util.BillUtil;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.RxBus;
import com.ralnonia.invoice.views.recycler.MagicRecyclerView;
import com.ralnonia.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import cn.iwgang.countdownview.CountdownView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's orders from 我的, their details, and the screens and services no code starts. */
public class OrderJobsTest extends AppTest {
    /**
     * This is a due date 90 days ahead, formatted as yyyy-MM-dd by LocalDate.toString.
     */
    static final String DUE = LocalDate.now().plusDays(90).toString();
    /**
     * The bank code is also embedded in every billNo.
     */
    static final String BANK = "102100099996";
    /**
     * The random start below 80,000,000 keeps the "%08d" part of a mobile at eight digits. Every
     * helper increments seq, so mobiles, file names and bill numbers never repeat within a run.
     */
    private static int seq = new Random().nextInt(80_000_000);

    // ------------------------------------------------------------------ shared helpers

    /** Logs in a member new to the stand-in with an SMS code, keeping the login as LoginActivity does. */
    static LoginRData freshMember() {
        // The result is an 11-digit number; for example, seq 1234 gives 13900001234.
        String mobile = "139" + String.format("%08d", ++seq);
        // The SMS must be requested first so that StubServer has a code for this mobile to hand
        // back.
        NetworkTest.call(HttpMethods.getInstance().sendSms(new SendSms().setMobile(mobile).setType(1)));
        // Falg "2" logs in with the SMS code, whereas NetworkTest uses "1" with a password.
        LoginRData r = (LoginRData) NetworkTest.call(HttpMethods.getInstance().login(new LoginData().setMobile(mobile)
                .setMsgCode(StubServer.lastSmsCode(mobile)).setFalg("2")));
        HttpConfigUtil.saveRefreshToken(r.getRefreshToken());
        HttpConfigUtil.saveToken(r.getToken());
        // The login flag and member info let the screens treat the member as logged in, and
        // getMemberId reads from them.
        ConfigUtil.setIsLogin(true);
        ConfigUtil.setMemberInfo(r);
        return r;
    }

    /** MainActivity on its 我的 tab: clicks the view of MineFragment and returns the screen it opens. */
    static <T extends Activity> T fromMine(int id, Class<T> cls) {
        MainActivity main = start(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tab_bottom);
        // The last tab is selected, which is 我的.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        idle();
        // Drains every queued started activity, so that next() sees only the one the click below
        // opens.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the consent screen of a first run
        }
        // fragment() throws an AssertionError if MineFragment is not attached after the tab
        // switch.
        fragment(main, MineFragment.class).getView().findViewById(id).performClick();
        idle();
        return next(main, cls);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(Activity a, Class<F> cls) {
        // Returns the first attached fragment of the class, or fails naming both the fragment and
        // the activity.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not in " + a.getClass().getSimpleName());
    }

    /** The row at the position, laid out (the list is given room for all its rows). */
    static View row(View list, int pos) {
        RecyclerView rv = (RecyclerView) list;
        // Rows are bound only once laid out, so the list is measured 1080 by 30000 exactly.
        // Otherwise findViewHolderForAdapterPosition returns null for rows off screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static int rows(View list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) list).getAdapter();
        // A missing adapter counts as zero rows, so waitFor can poll before the fragment sets its
        // adapter.
        return a == null ? 0 : a.getItemCount();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void clickIn(View v, int id) {
        v.findViewById(id).performClick();
        idle();
    }

    /** Uploads a real PNG (or the given bytes) as the screens do; returns its link on the stand-in. */
    static String upload(byte[] bytes) throws Exception {
        // The seq number makes each file name unique within the cache directory.
        File f = new File(context().getCacheDir(), "up" + (++seq) + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (bytes == null) {
                // With no bytes given, a 40 by 30 PNG is generated; given bytes are written as
                // they are, though still labelled image/png.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(bytes);
            }
        }
        // The member id comes from ConfigUtil, so a member must be logged in first.
        FileUploadData data = new FileUploadData(null, new FileUploadData.FileEntry("image/png", f))
                .setData(new FileUploadData.FileUploadDataBind().setMemberId(ConfigUtil.getMemberId()));
        // The returned link is used later as a picture URL and as a download URL.
        return ((FileUploadRData) NetworkTest.call(HttpMethods.getInstance().memberIconUpload(data))).getFileLink();
    }

    /** A quote from the transferee of this capital code, as RecognizeResultActivity asks it. */
    static PricecommitBean quote(String capital) {
        // The same amount, due date and bank code are used in order(), so the quote matches the
        // committed orders.
        return (PricecommitBean) NetworkTest.call(HttpMethods.getInstance().priceCommit(new PriceCommitDoc()
                .setBillMoney(100_000_000L).setDutDate(DUE).setBankcode(BANK).setAppointCapitalerCode(capital)));
    }

    /** The quote with its bill and price, as the screens hand it to SureBillDetailActivity. */
    static String priced() {
        PricecommitBean q = quote("ZF001");
        // The bill detail and price are filled in because OtherSetActivity reads them from the
        // serialised quote.
        q.setBilldetail(new HomeBillRecognizeBean().setBillNo(billNo()).setBillMoney(10000.0).setBillMoney1(100_000_000L)
                .setExpiryDate(DUE).setFullName("中国工商银行股份有限公司北京市分行营业部").setBankCode(BANK));
        q.setBillprice((CalculatePriceBean) NetworkTest.call(HttpMethods.getInstance().priceCalculate(new PriceCalculateDoc()
                .setAutoApplyPriceId(q.getAutoApplyPriceId()).setExpiryDate(DUE).setDraftAmount(100_000_000L))));
        return JsonUtils.serialize(q);
    }

    static String billNo() {
        // The result is "1" plus the 12-digit bank code, an 8-digit date three months back and a
        // 9-digit seq: 30 digits in all.
        return "1" + BANK + LocalDate.now().minusMonths(3).toString().replace("-", "") + String.format("%09d", ++seq);
    }

    /** The order SureBillDetailActivity builds for this quote. */
    static CommitOrderDoc order(PricecommitBean q) {
        // Each call takes a new billNo, so repeated commits of one quote become distinct orders.
        return new CommitOrderDoc().setBillNo(billNo()).setCompanyId(q.getTransfereeEntMemberId())
                .setAutoApplyPriceId(q.getAutoApplyPriceId()).setBillMoney(100_000_000L).setDutDate(DUE)
                .setAcceptorOpenBankName("中国工商银行股份有限公司北京市分行营业部").setAcceptorOpenBankNode(BANK)
                .setEndorseInfoId(q.getTransferEndorseInfo().getId()).setDiscountTenDefine(String.valueOf(q.getDiscountTen()));
    }

    static String commit(CommitOrderDoc doc) {
        return ((CommitOrderBean) NetworkTest.call(HttpMethods.getInstance().commitOrder(doc))).getAutoApplyOrderDetailId();
    }

    static BankcardInfo card(String name, String no) {
        return (BankcardInfo) NetworkTest.call(HttpMethods.getInstance().addBankCard(new AddOtherBankBankCardRequest()
                .setBankAcctName(name).setOpenBankName("招商银行深圳分行").setBankcard(no).setMemberId(ConfigUtil.getMemberId())));
    }

    static HisAccount account(String name, String no) {
        return (HisAccount) NetworkTest.call(HttpMethods.getInstance().saveHisAccount(new HisAccount().setAccountFullName(name)
                .setOpenBankName("中国工商银行股份有限公司北京市分行营业部").setBankcard(no).setOpenBankNumber(BANK)
                .setMemberId(ConfigUtil.getMemberId())));
    }

    static TicketFragment tab(TicketlistActivity list, int i) {
        ViewPager pager = list.findViewById(R.id.vp_list);
        // The fragment's view is read, so this relies on getItem returning the instance the pager
        // shows.
        return (TicketFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
    }

    @Test
    public void myOrdersByStateWithPagingCountdownAndEndorsement() {
        freshMember();
        PricecommitBean q = quote("ZF002");   // 华融: order type 2, endorsed from the list
        // Eleven orders are one more than the ten rows of a page, so the first page ends in a
        // footer.
        for (int i = 0; i < 11; i++) {
            commit(order(q));
        }
        TicketlistActivity list = fromMine(R.id.ll_bieshu, TicketlistActivity.class);
        // Opening from ll_bieshu lands on tab 1.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.vp_list)).getCurrentItem());
        final View waiting = tab(list, 1).getView().findViewById(R.id.newsRecycler);
        waitFor(() -> rows(waiting) == 11);   // ten rows and the footer
        View first = row(waiting, 0);
        assertEquals("待背书", text(first, R.id.tv_orderStatus));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_timedown).getVisibility());
        long left = ((CountdownView) first.findViewById(R.id.tv_downtime)).getRemainTime();
        // A remaining time just under 30 minutes allows for the time spent since the commit.
        assertTrue(left > 29 * 60_000L && left <= 30 * 60_000L);

        ((MagicRecyclerView) waiting).getFooterView().performClick();   // the next page
        // After page two loads, the count is still 11 (ten rows plus the eleventh order), with the
        // footer gone.
        waitFor(() -> rows(waiting) == 11 && !((BillListAdapter) ((RecyclerView) waiting).getAdapter()).isShowFooter());

        View endorse = row(waiting, 0).findViewById(R.id.ll_bottom);
        assertEquals(View.VISIBLE, endorse.getVisibility());
        assertEquals("确认背书", text(endorse, R.id.tv_sureendorse));
        clickIn(endorse, R.id.tv_sureendorse);   // moves it on and reloads
        // One order has moved on, so ten remain waiting.
        waitFor(() -> rows(waiting) == 10);

        TicketFragment doing = tab(list, 2);
        final View doingRows = doing.getView().findViewById(R.id.newsRecycler);
        doing.onRefresh();   // pull to refresh
        // The endorsed order now shows in tab 2 after a refresh.
        waitFor(() -> rows(doingRows) == 1);
        assertEquals("交易处理中", text(row(doingRows, 0), R.id.tv_orderStatus));

        TicketFragment failed = tab(list, 4);
        failed.onRefresh();
        // The test waits for the refresh to end before checking that tab 4 shows its empty view.
        waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) failed.getView().findViewById(R.id.refresh)).isRefreshing());
        assertEquals(View.VISIBLE, failed.getView().findViewById(R.id.empty_root).getVisibility());
        assertEquals("暂无相关订单", text(failed.getView(), R.id.tv_emptyTitle));
    }

    @Test
    public void orderDetailsOpenAsTheListChoosesWithPicturesAndBillReports() throws Exception {
        freshMember();
        String pic = upload(null);
        HisAccount account = account("深圳甲贸易有限公司", "755000111222333");
        BankcardInfo payee = card("李四", "6225880000001234");
        // Order A carries six pictures, a public account and one payee of 100,000, which the
        // screens show as "1,000".
        final String idA = commit(order(quote("ZF001")).setBillFrontUrl(pic).setImageUrls(Collections.nCopies(6, pic))
                .setPublicAccountId(account.getId()).setBankCardInfoList(Collections.singletonList(
                        new CommitOrderDoc.ZYBankCardInfo().setBankCardNo(payee.getBankcardNo()).setPayeeAmount(100_000L)
                                .setOtherPayPercent("100"))));
        commit(order(quote("ZF002")).setBillFrontUrl(pic).setImageUrls(Collections.singletonList(pic)));

        TicketlistActivity list = fromMine(R.id.tv_seeall, TicketlistActivity.class);
        assertEquals(0, ((ViewPager) list.findViewById(R.id.vp_list)).getCurrentItem());
        TicketFragment all = tab(list, 0);
        final View rows = all.getView().findViewById(R.id.newsRecycler);
        waitFor(() -> rows(rows) == 2);

        // not yet endorsed: BillDetail2Activity by the detail id; the type 2 order is endorsed from there
        clickIn(row(rows, 1), R.id.ll_item_content);
        final BillDetail2Activity a2 = next(list, BillDetail2Activity.class);
        waitFor(() -> idA.equals(text(a2, R.id.tv_orderNo2)));
        assertEquals("待背书", text(a2, R.id.tv_status));
        assertEquals("李四", text(row(a2.findViewById(R.id.rv_otherPay), 0), R.id.tv_name));
        assertEquals("1,000", text(a2, R.id.tv_otherPay));
        click(a2, R.id.tv_check);
        // The picture viewer receives the uploaded link as its extra.
        assertEquals(pic, next(a2, PicViewActivity.class).getIntent().getStringExtra("intent_key_data"));
        // Order A is endorsed through the API rather than its screen.
        NetworkTest.call(HttpMethods.getInstance().sureOrderEndorse(new SureOrderEndorseDoc().setAutoApplyOrderDetailId(idA)));

        clickIn(row(rows, 0), R.id.ll_item_content);
        final BillDetail2Activity b2 = next(list, BillDetail2Activity.class);
        waitFor(() -> b2.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        click(b2, R.id.tv_next);
        // The type 2 order is endorsed from its own detail screen, and its status becomes 已制单.
        waitFor(() -> "已制单".equals(text(b2, R.id.tv_status)));

        all.onRefresh();
        // Once row 1 has an apply order id, the endorsed rows open the apply-order detail screens
        // instead of BillDetail2Activity.
        waitFor(() -> !((OrderListBean) ((BillListAdapter) ((RecyclerView) rows).getAdapter()).getmDatas().get(1).getData())
                .getApplyOrderId().isEmpty());

        // endorsed, type 1: BillDetailActivity reads the apply order flat
        clickIn(row(rows, 1), R.id.ll_item_content);
        final BillDetailActivity a = next(list, BillDetailActivity.class);
        waitFor(() -> text(a, R.id.tv_orderNo2).startsWith("ZY"));
        assertEquals("待签收", text(a, R.id.tv_status));
        assertEquals("金鼎保理有限公司", text(a, R.id.tv_hisName));
        assertEquals("深圳甲贸易有限公司", text(a, R.id.tv_myName));
        assertEquals("755000111222333", text(a, R.id.tv_myBankId2));
        assertEquals("李四", text(row(a.findViewById(R.id.rv_otherPay), 0), R.id.tv_name));
        assertEquals("1,000元", text(row(a.findViewById(R.id.rv_otherPay), 0), R.id.tv_money));   // planned, not yet paid
        assertEquals("确认背书", text(row(a.findViewById(R.id.rv_flow), 0), R.id.tv_flow));
        View bill = row(a.findViewById(R.id.rv_billList), 0);
        assertEquals("瑕疵情况", text(bill, R.id.tv_flaw));
        clickIn(bill, R.id.ll_flawData);
        CheckBillFrontActivity report = next(a, CheckBillFrontActivity.class);
        // The flaw report is passed in the second extra, which mentions 回头票.
        assertTrue(report.getIntent().getStringExtra("intent_key_data2").contains("回头票"));
        TabLayout tabs = report.findViewById(R.id.tl_tabs);
        assertEquals("验票报告", tabs.getTabAt(0).getText().toString());
        assertEquals("票面信息", tabs.getTabAt(1).getText().toString());
        fragment(report, VerifyDetailFragment.class);
        fragment(report, WebFragment.class);
        assertEquals("查看", text(bill, R.id.tv_check));
        clickIn(bill, R.id.tv_check);
        // The check link carries the detail id of order A.
        assertTrue(next(a, CheckBillFrontActivity.class).getIntent().getStringExtra("intent_key_data")
                .contains("draftFrontChangeInfoId=" + idA));

        // endorsed, type 2: BillDetail1Activity reads the nested apply order
        clickIn(row(rows, 0), R.id.ll_item_content);
        final BillDetail1Activity b = next(list, BillDetail1Activity.class);
        waitFor(() -> text(b, R.id.tv_orderNo2).startsWith("LB"));
        assertEquals("待签收", text(b, R.id.tv_status));
        clickIn(row(b.findViewById(R.id.rv_billList), 0), R.id.tv_check);
        // The picture list for the type 2 order is expected to hold the uploaded link twice.
        assertEquals(JsonUtils.serialize(Arrays.asList(pic, pic)),
                next(b, ListPicViewActivity.class).getIntent().getStringExtra("intent_key_data"));
    }

    @Test
    public void screensNoCodeStartsDoTheirWork() {
        freshMember();
        // OtherSetActivity: the custom discount above the quoted one gives the other pay, then OtherSet2Activity
        OtherSetActivity set = start(OtherSetActivity.class, new Intent(context(), OtherSetActivity.class)
                .putExtra("intent_key_data", priced()));
        click(set, R.id.bt_commit);
        // Committing with no custom discount is refused.
        assertEquals("请设置每十万自定义贴息", toast());
        type(set, R.id.et_zidingpay, "1");
        idle();
        click(set, R.id.bt_commit);
        // A custom value of 1 is below the quoted discount per hundred thousand, so it is
        // rejected.
        assertEquals("若设置其他应付，需要每十万自定义大于每十万贴息", toast());
        type(set, R.id.et_zidingpay, "2000");
        idle();
        click(set, R.id.bt_commit);
        OtherSet2Activity set2 = next(set, OtherSet2Activity.class);   // with the other pay shown
        // The extra carries the other pay in fen, converted here to the yuan string shown on the
        // first screen.
        assertEquals(text(set, R.id.et_otherpay), BillUtil.fenToYuanStr(set2.getIntent().getStringExtra("intent_key_data")));

        // OtherpayEditAccoutActivity: add, then edit the account added
        OtherpayEditAccoutActivity add = start(OtherpayEditAccoutActivity.class,
                new Intent(context(), OtherpayEditAccoutActivity.class).putExtra("intent_key_data2", 1));
        type(add, R.id.et_hisName2, "王五");
        type(add, R.id.et_hisBank, "中国银行北京分行");
        assertFalse(add.findViewById(R.id.bt_confirm).isEnabled());   // the card number is missing
        type(add, R.id.et_hisBankId2, "6216610000005678");
        click(add, R.id.bt_confirm);
        waitForToast("保存成功");
        // A successful save closes the screen.
        assertTrue(add.isFinishing());
        HisAccount added = new HisAccount().setAccountFullName("王五").setOpenBankName("中国银行北京分行").setBankcard("6216610000005678");
        // Passing a serialised account as the first extra opens the screen in edit mode.
        OtherpayEditAccoutActivity edit = start(OtherpayEditAccoutActivity.class, new Intent(context(),
                OtherpayEditAccoutActivity.class).putExtra("intent_key_data", JsonUtils.serialize(added)));
        assertEquals("编辑账户", text(edit, R.id.tv_headTitle));
        assertFalse(edit.findViewById(R.id.bt_confirm).isEnabled());   // nothing changed yet
        type(edit, R.id.et_hisBankId2, "6216610000009999");
        // Changing the card number enables confirm.
        assertTrue(edit.findViewById(R.id.bt_confirm).isEnabled());
        click(edit, R.id.bt_confirm);
        waitForToast("修改成功");

        // TransfereeJianActivity: the transferee's introduction, closed by its back arrow
        TransfereeJianActivity jian = start(TransfereeJianActivity.class);
        assertEquals("受让方简介", text(jian, R.id.tv_headTitle));
        assertEquals(2131230761, R.id.bt_commit);   // the id its @OnClick names
        click(jian, R.id.iv_headLeft);
        // The back arrow finishes the screen.
        assertTrue(jian.isFinishing());
    }

    @Test
    public void downloadServiceFetchesTheFileInPartsWithProgress() throws Exception {
        freshMember();
        byte[] bytes = new byte[50_003];
        // A fixed seed makes the 50,003 bytes the same on every run.
        new Random(7).nextBytes(bytes);
        String url = upload(bytes);
        final List<Object> events = Collections.synchronizedList(new ArrayList<>());
        // The subscription is keyed by this test and removed once the file arrives.
        RxBus.getInstance().doSubscribe(this, DownloadProgress.class, events::add, e -> { });
        DownloadService service = Robolectric.buildService(DownloadService.class, new Intent()
                .putExtra("intent_key_data", url).putExtra("intent_key_data2", "票据管家2.0")).create().startCommand(0, 1).get();
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel(DownloadService.CHANNEL_1));   // made by MyApp
        // At the start, notification 18 shows 0% progress.
        assertEquals("进度: 0%", shadowOf(shadowOf(nm).getNotification(18)).getContentText().toString());
        // The test waits until the latest event carries the finished file.
        waitFor(() -> events.size() > 0 && ((DownloadProgress) events.get(events.size() - 1)).getFile() != null);
        RxBus.getInstance().unSubscribe(this);
        File file = ((DownloadProgress) events.get(events.size() - 1)).getFile();
        // The file name is the second extra plus ".apk".
        assertEquals("票据管家2.0.apk", file.getName());
        // The downloaded bytes must match the upload exactly.
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        // The event before the final one reports 100 percent.
        assertEquals(100, ((DownloadProgress) events.get(events.size() - 2)).getProgress());
        assertEquals(0, shadowOf(nm).size());   // the progress notification is gone once done
        service.onDestroy();
    }

    @Test
    public void timeServiceTellsOfANewDayWhileBound() throws Exception {
        final List<Object> notes = new ArrayList<>();
        RxBus.getInstance().doSubscribe(this, MessageNotify.class, notes::add, e -> { });
        TimeService service = Robolectric.buildService(TimeService.class).create().get();
        TimeService.MyBinder binder = (TimeService.MyBinder) service.onBind(new Intent(context(), TimeService.class));
        assertEquals(service, binder.getService());
        // A tick on the same day must post nothing.
        context().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertTrue(notes.isEmpty());   // same day
        // Setting timeStr to yesterday through reflection makes the next tick see a new day.
        java.lang.reflect.Field day = TimeService.class.getDeclaredField("timeStr");
        day.setAccessible(true);
        day.set(service, LocalDate.now().minusDays(1).toString());   // the day the service saw last was yesterday
        context().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        // Exactly one MessageNotify is posted for the day change.
        assertEquals(1, notes.size());
        // After unbinding, a further tick adds no note.
        service.onUnbind(new Intent());
        context().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        RxBus.getInstance().unSubscribe(this);
        assertEquals(1, notes.size());
    }
}
