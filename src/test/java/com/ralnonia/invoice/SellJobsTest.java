/*
 * Robolectric tests that carry a bill from a quote to its endorsement: uploading the front and
 * back pictures, the OCR check, the sale details with company account and other payees, and the
 * endorsement screen. They also cover the validation toasts of those screens. quote() reuses
 * QuoteJobsTest's helpers to reach RealTimeQuotationActivity from the first offer. accounts()
 * seeds bank accounts through the network and needs a signed-in member. Screens that answer
 * through startActivityForResult are chained by hand: forResult takes the launch, the callee is
 * started with that intent, and its result code and intent are handed back with receiveResult.
 * field() reads private state of a screen by reflection.
 */
package com.ralnonia.invoice;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.*;
import com.ralnonia.invoice.entity.doc.bankCard.AddOtherBankBankCardRequest;
import com.ralnonia.invoice.entity.doc.bankCard.BankcardInfo;
import com.ralnonia.invoice.entity.doc.hisaccount.HisAccount;
import com.ralnonia.invoice.entity.doc.home.*;
import com.ralnonia.invoice.entity.doc.wxlogin.PriceCalculateDoc;
import com.ralnonia.invoice.entity.doc.*;
import com.ralnonia.invoice.ui.activity.*;
import com.ralnonia.invoice.ui.activity.home.*;
import com.ralnonia.invoice.ui.activity.home.tie.*;
import com.ralnonia.invoice.ui.activity.mine.*;
import com.ralnonia.invoice.util.BillUtil;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.RxBus;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static com.ralnonia.invoice.QuoteJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A quote from an offer, and selling the bill to it. */
@Config(qualifiers = "h3000dp")
public class SellJobsTest extends AppTest {

    /** From the app's start: signed in, a typed bill on the form, its enquiry, the first offer's quote. */
    static RealTimeQuotationActivity quote(String mobile) {
        // Same enquiry as the first QuoteJobsTest case, with 100万元 and a due date 90 days ahead.
        // The first offer row in the default order then opens its quote.
        MainActivity main = openMain();
        View form = form(main);
        tap(form, R.id.tv_searchprice);
        signIn(main, mobile);
        type(main, R.id.et_billmoney, "100");
        chooseBank(main, "工商");
        tap(form, R.id.ll_selecttime);
        pickDate(LocalDate.now().plusDays(90));
        tap(form, R.id.tv_searchprice);
        BillTieCalculateResultActivity result = next(main, BillTieCalculateResultActivity.class);
        RecyclerView offers = result.findViewById(R.id.rv_list2);
        column(offers, R.id.tv_bankname, null);
        offers.getChildAt(0).findViewById(R.id.ll_item).performClick();
        idle();
        return next(result, RealTimeQuotationActivity.class);
    }

    /**
     * Presses tv_confirm in the most recently shown dialog, then idles so its action has run.
     */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    /**
     * Reads the first item of the primary clip. It throws NullPointerException if nothing was
     * copied yet.
     */
    static String clipboard() {
        return ((ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString();
    }

    @Test
    public void quoteShowsTheOfferItsTransfereeAndSendsTheUnverifiedToAudit() {
        RealTimeQuotationActivity quote = quote("13800000002");
        // substring(4) drops the four-character prefix 受让方：, leaving the transferee's name for the
        // profile check.
        String name = text(quote, R.id.tv_transferee).substring(4);
        assertEquals("受让方：东方商业银行股份有限公司票据中心", text(quote, R.id.tv_transferee));
        // received money and interest make up the 100万元 face; 90 days (plus the weekend shift)
        assertEquals(1_000_000.0, yuan(text(quote, R.id.tv_billmoney).substring(1)) + yuan(text(quote, R.id.tv_paymoney)), 0.001);
        // At least 90 days; the count may be larger because of the weekend shift.
        assertTrue(Integer.parseInt(text(quote, R.id.tv_jiday)) >= 90);
        assertTrue(yuan(text(quote, R.id.tv_tendeduction)) > 0);

        // The profile loads asynchronously, so the test waits until it shows the same name as the
        // quote.
        click(quote, R.id.ll_topcontent);
        TransfereeActivity profile = next(quote, TransfereeActivity.class);
        waitFor(() -> name.equals(text(profile, R.id.tv_campanyname)));
        click(quote, R.id.tv_seexiaci);
        next(quote, XiaciActivity.class);
        // The quote-sharing dialog copies the link only after it is confirmed, which then shows
        // the 复制成功 toast.
        click(quote, R.id.tv_myquotate);
        confirm();
        assertEquals("复制成功", toast());
        assertEquals("www.billportal.example", clipboard());
        // a member not verified is asked to verify first
        click(quote, R.id.bt_commit);
        assertEquals("请先去实名认证", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_subTitle)).getText());
        confirm();
        next(quote, PersonAuditActivity.class);
    }

    /**
     * getDeclaredField looks only at the runtime class itself, not its superclasses. A name
     * declared in a parent throws NoSuchFieldException.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The member's company account and a personal card for other payees, added as their screens would. */
    static void accounts() {
        // Both calls read ConfigUtil's member id, so they must run after signing in. The company
        // account's card ends in 0123, which shows in the chosen account's label later.
        NetworkTest.call(HttpMethods.getInstance().saveHisAccount(new HisAccount().setMemberId(ConfigUtil.getMemberId())
                .setAccountFullName("北京华信商贸有限公司").setOpenBankName("中国工商银行北京分行")
                .setOpenBankNumber("102100099996").setBankcard("0200001234567890123")));
        NetworkTest.call(HttpMethods.getInstance().addBankCard(new AddOtherBankBankCardRequest().setMemberId(ConfigUtil.getMemberId())
                .setBankAcctName("张三").setOpenBankName("中国农业银行北京分行").setBankcard("6228480010001234567")
                .setCnapsCode("103100000026")));
    }

    /**
     * Full sale path. The upload, the check, the sale details and the endorsement each hand on to
     * the next screen, and the order list is checked at the end.
     */
    @Test
    public void sellTheBillFromTheQuoteToTheEndorsement() throws Exception {
        RealTimeQuotationActivity quote = quote("13800000001");
        // Seeded after quote() has signed in, which the member id needs, and before the sale
        // screens list the accounts.
        accounts();
        click(quote, R.id.bt_commit);
        MyDialogUpPicActivity up = next(quote, MyDialogUpPicActivity.class);
        // Commit stays disabled until the uploads have finished. The front preview stays hidden
        // until a front picture is chosen.
        assertFalse(up.findViewById(R.id.tv_commit).isEnabled());   // nothing uploaded yet
        assertEquals(View.GONE, up.findViewById(R.id.rl_front).getVisibility());
        // the front picture (recognised as a 农商 bill, the enquiry was for 工商), then two back pictures
        click(up, R.id.iv_billfrontadd);
        // The front picker allows one picture and the back picker up to ten, as the
        // EXTRA_SELECT_COUNT values show.
        ShadowActivity.IntentForResult pick = forResult(up);
        assertEquals(1, pick.intent.getIntExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 0));
        shadowOf(up).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(Arrays.asList(picture("front", Color.rgb(250, 230, 200)).getPath()))));
        click(up, R.id.iv_billbackadd);
        pick = forResult(up);
        assertEquals(10, pick.intent.getIntExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 0));
        String back1 = picture("back1", Color.rgb(200, 220, 250)).getPath();
        String back2 = picture("back2", Color.rgb(210, 250, 210)).getPath();
        String back3 = picture("back3", Color.rgb(250, 210, 210)).getPath();
        shadowOf(up).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(Arrays.asList(back1, back2, back3))));
        // Right after the pictures are handed back, the uploads are still running, so commit only
        // becomes enabled later.
        assertFalse(up.findViewById(R.id.tv_commit).isEnabled());   // the pictures are still uploading
        waitFor(() -> up.findViewById(R.id.tv_commit).isEnabled());
        // mUrls gets one uploaded link per back picture, and infoUrl the front's link.
        waitFor(() -> ((List<?>) field(up, "mUrls")).size() == 3 && ((String) field(up, "infoUrl")).startsWith("http"));
        // the third back picture is wrong: open it and delete it
        RecyclerView backs = up.findViewById(R.id.rv_list);
        // Tapping a back image opens the viewer with that file's path. Deleting there removes it
        // from the paths list and from the adapter.
        row(backs, 2).findViewById(R.id.iv_img).performClick();
        PicView1Activity view = next(up, PicView1Activity.class);
        assertEquals(back3, view.getIntent().getStringExtra("intent_key_data"));
        click(view, R.id.iv_delete);
        assertEquals(Arrays.asList(back1, back2), field(up, "paths"));
        assertEquals(2, backs.getAdapter().getItemCount());

        // the check: front recognised, backs read, no flaw; after the countdown the price
        click(up, R.id.tv_commit);
        // The check runs asynchronously; 检测通过 is followed by a 3-second countdown shown in the
        // text.
        MyDialogOrcReusltActivity check = next(up, MyDialogOrcReusltActivity.class);
        waitFor(() -> "检测通过".equals(text(check, R.id.tv_status)));
        assertEquals("即将进入交易环节(3)", text(check, R.id.tv_content));
        // Moving the main looper's clock on by 3 seconds ends the countdown, which then starts
        // SureBillDetailActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SureBillDetailActivity sure = await(check, SureBillDetailActivity.class);
        String billNo = text(sure, R.id.tv_billnum);
        assertEquals(30, billNo.length());
        // The amount is in 万元, and 1万元 is 10^6 fen, so "100" becomes 100,000,000 fen.
        // longValueExact throws if a fraction of a fen remains.
        long fen = new BigDecimal(text(sure, R.id.et_billmoney).replace("万元", "")).movePointRight(6).longValueExact();
        // The received amount is converted from yuan to fen with rounding.
        long received = Math.round(yuan(text(sure, R.id.tv_tiemoney)) * 100);
        assertTrue(received > 0 && received < fen);

        // the company account
        click(sure, R.id.tv_set1);
        // Choosing the first account row fills the sale screen with name, bank and the last four
        // digits of the card.
        CompanyAccoutActivity company = next(sure, CompanyAccoutActivity.class);
        row(company.findViewById(R.id.newsRecycler), 0).findViewById(R.id.cl_content).performClick();
        idle();
        assertEquals("北京华信商贸有限公司 (中国工商银行北京分行-尾号0123)", text(sure, R.id.tv_companyaccount));
        // another payee takes 1000元 of the money
        click(sure, R.id.tv_set);
        // The payee screen is reached by hand: it is started with the captured intent and, once it
        // finishes, its result is fed back to the sale screen.
        ShadowActivity.IntentForResult toSet = forResult(sure);
        OtherSet2Activity set = start(OtherSet2Activity.class, toSet.intent);
        click(set, R.id.tv_add);
        ShadowActivity.IntentForResult toCards = forResult(set);
        OtherPayAccoutActivity cards = start(OtherPayAccoutActivity.class, toCards.intent);
        row(cards.findViewById(R.id.newsRecycler), 0).findViewById(R.id.cl_content).performClick();
        idle();
        // The card list's selection is handed back to the payee screen the same way, which then
        // shows the card number.
        shadowOf(set).receiveResult(toCards.intent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("6228480010001234567", text(set, R.id.tv_banknum));
        type(set, R.id.et_money, "1000");
        click(set, R.id.bt_commit);
        shadowOf(sure).receiveResult(toSet.intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertEquals("1000元", text(sure, R.id.tv_otherpay));
        // The company account keeps what the other payee does not take: 1000元 is 100,000 fen.
        long pub = received - 100000;
        assertEquals(BillUtil.fenToYuanStr(pub) + "元", text(sure, R.id.tv_payfee));
        // The figure shown in tv_ziding is the amount not paid to the company account per 10^7 fen
        // of face, rounded half up. With a face of 100,000,000 fen and a company share of
        // 99,000,000, that is 1,000,000 × 10^7 / 10^8 = 100,000 fen.
        long perTen = BigDecimal.valueOf(fen - pub).multiply(BigDecimal.valueOf(10_000_000))
                .divide(BigDecimal.valueOf(fen), 0, RoundingMode.HALF_UP).longValue();
        assertEquals(BillUtil.fenToYuanStr(perTen) + "元", text(sure, R.id.tv_ziding));

        // the order, then the account to endorse to, copied, and the endorsement confirmed
        click(sure, R.id.bt_commit);
        // Submitting the order leads to the endorsement screen, which shows the same bill number.
        EndorseNetActivity endorse = await(sure, EndorseNetActivity.class);
        assertEquals(billNo, text(endorse, R.id.tv_billnum));
        String endorsee = text(endorse, R.id.tv_company);
        assertTrue(endorsee.length() > 0);
        click(endorse, R.id.tv_copy);
        assertEquals("复制成功", toast());
        // The copied text starts with the endorsee, a comma, the card number and another comma.
        assertTrue(clipboard().startsWith(endorsee + "," + text(endorse, R.id.tv_bankcard_num) + ","));
        click(endorse, R.id.tv_trade);
        confirm();
        // Confirming the endorsement returns to MainActivity and finishes the endorsement screen.
        await(endorse, MainActivity.class);
        assertTrue(endorse.isFinishing());
        // The order list filtered by state "2" must have this bill first, with the received amount
        // in fen as its discount amount.
        PageInfo<?> endorsed = (PageInfo<?>) NetworkTest.call(HttpMethods.getInstance().getOrderList(
                new OrderListDoc().setPageNum("1").setPageSize("10").setState("2")));
        assertEquals(billNo, ((OrderListBean) endorsed.getList().get(0)).getBillNo());
        assertEquals(received, (long) ((OrderListBean) endorsed.getList().get(0)).getDiscountAmount());   // as confirmed
    }

    /**
     * Validation of the sale screen, the other-payees screen, the upload screen and the check
     * screen, each started directly with a prepared bean.
     */
    @Test
    public void sellChecksShowTheirToasts() throws Exception {
        NetworkTest.login("13800000001", "abc123");
        // the bill and its price as the check screen hands them on
        HomeBillRecognizeBean bill = recognized("bill9", Color.rgb(90, 30, 120));
        // The bean is built the way the check screen passes it on: priceCommit for the bill, then
        // priceCalculate with the returned price id, then both attached.
        PricecommitBean bean = (PricecommitBean) NetworkTest.call(HttpMethods.getInstance().priceCommit(new PriceCommitDoc()
                .setBillMoney(bill.getBillMoney1()).setBankcode(bill.getBankCode()).setDutDate(bill.getExpiryDate())));
        bean.setBilldetail(bill).setBillprice((CalculatePriceBean) NetworkTest.call(HttpMethods.getInstance().priceCalculate(
                new PriceCalculateDoc().setAutoApplyPriceId(bean.getAutoApplyPriceId()).setExpiryDate(bill.getExpiryDate())
                        .setDraftAmount(bill.getBillMoney1()))));
        SureBillDetailActivity sure = start(SureBillDetailActivity.class, new Intent(context(), SureBillDetailActivity.class)
                .putExtra("intent_key_data", JsonUtils.serialize(bean)));
        // The order of checks is: empty bill number, a number one character short, then no company
        // account.
        type(sure, R.id.tv_billnum, "");
        click(sure, R.id.bt_commit);
        assertEquals("请输入票号", toast());
        type(sure, R.id.tv_billnum, bill.getBillNo().substring(1));
        click(sure, R.id.bt_commit);
        assertEquals("请输入正确的票号", toast());
        type(sure, R.id.tv_billnum, bill.getBillNo());
        click(sure, R.id.bt_commit);
        assertEquals("请选择企业账户", toast());
        // Posting an account on RxBus is taken by the screen as the chosen company account, so the
        // next commit gets past that check.
        RxBus.getInstance().post(new HisAccount().setAccountFullName("北京华信商贸有限公司").setOpenBankName("中国工商银行北京分行")
                .setBankcard("0200001234567890123"));
        // other payees taking all the money leave nothing for the company account
        click(sure, R.id.tv_set);
        // The whole discount amount is given to one other payee, so commit is refused with
        // 对公金额不能小于0 and nothing is started.
        String all = BillUtil.fenToYuanStr1(bean.getBillprice().getDiscountAmount());
        BankcardInfo card = new BankcardInfo().setBankcardNo("BC1").setBankcard("6228480010001234567").setMoney(all);
        shadowOf(sure).receiveResult(forResult(sure).intent, Activity.RESULT_OK, new Intent()
                .putExtra("intent_key_data", JsonUtils.serialize(Arrays.asList(card))).putExtra("intent_key_data1", all));
        click(sure, R.id.bt_commit);
        assertEquals("对公金额不能小于0", toast());
        assertNull(shadowOf(sure).getNextStartedActivity());

        // the other payees' screen: none chosen, then two chosen without the first amount
        OtherSet2Activity set = start(OtherSet2Activity.class);
        // Started without an intent, the payee screen shows no payee rows. Its first commit asks
        // for a payee.
        assertEquals(View.GONE, set.findViewById(R.id.ll_layout).getVisibility());   // no payee rows before one is picked
        assertEquals(View.GONE, set.findViewById(R.id.ll_layout1).getVisibility());
        click(set, R.id.bt_commit);
        assertEquals("请选择其他应付收款户", toast());
        // Two cards are added without amounts, so commit asks for an amount and the screen stays
        // open.
        for (String no : new String[]{"BC1", "BC2"}) {
            click(set, R.id.tv_add);
            shadowOf(set).receiveResult(forResult(set).intent, Activity.RESULT_OK, new Intent()
                    .putExtra("intent_key_data", JsonUtils.serialize(new BankcardInfo().setBankcardNo(no).setBankcard("62284800" + no))));
        }
        click(set, R.id.bt_commit);
        assertEquals("请输入该收款金额", toast());
        assertFalse(set.isFinishing());

        // the upload screen: a back picture removed by its ✕ leaves none, so commit is off again
        MyDialogUpPicActivity up = start(MyDialogUpPicActivity.class, new Intent(context(), MyDialogUpPicActivity.class)
                .putExtra("intent_key_data", JsonUtils.serialize(bean)));
        // Removing the only back picture with its delete icon disables commit again.
        click(up, R.id.iv_billbackadd);
        shadowOf(up).receiveResult(forResult(up).intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(Arrays.asList(picture("back9", Color.WHITE).getPath()))));
        waitFor(() -> up.findViewById(R.id.tv_commit).isEnabled());
        row(up.findViewById(R.id.rv_list), 0).findViewById(R.id.iv_del).performClick();
        assertFalse(up.findViewById(R.id.tv_commit).isEnabled());
        // the check of a front without back pictures fails, and its retry goes back to the upload screen
        MyDialogOrcReusltActivity check = start(MyDialogOrcReusltActivity.class, new Intent(context(), MyDialogOrcReusltActivity.class)
                .putExtra("intent_key_data", JsonUtils.serialize(bean.setZhengUrl(bill.getUrlLink()).setMUrls(new ArrayList<>()))));
        // A front link with an empty back list fails the check. Its retry opens the upload screen
        // again.
        waitFor(() -> "识别失败".equals(text(check, R.id.tv_status)));
        click(check, R.id.tv_ageen);
        next(check, MyDialogUpPicActivity.class);
    }
}
