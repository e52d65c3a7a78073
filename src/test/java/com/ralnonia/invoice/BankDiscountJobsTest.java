/*
 * Bank discount screens are driven end to end under Robolectric: each test logs in or starts a
 * screen, taps views, and follows every launched intent with next() or waitNext(), which start the
 * activity the previous screen asked for. Network answers come from the StubServer on other
 * threads, so checks poll with waitFor() while the main looper runs. Dialog helpers act on the
 * newest showing dialog that is not the progress bar, picture() feeds camera or album results back
 * into a screen, and refusedRequest() seeds requests through the app's own HttpMethods calls.
 * AppTest restarts the server only when the test class changes, so data one test here writes stays
 * on the server for later tests in this class.
 */
package com.ralnonia.invoice;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.ralnonia.invoice.adapter.BillListAdapter;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.dialog.ProgressbarDialog;
import com.ralnonia.invoice.entity.bean.file.*;
import com.ralnonia.invoice.entity.bean.miaotie.SaveBillTieBean;
import com.ralnonia.invoice.entity.doc.miaotie.*;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.MainActivity;
import com.ralnonia.invoice.ui.activity.home.tie.*;
import com.ralnonia.invoice.ui.activity.login.LoginActivity;
import com.ralnonia.invoice.ui.activity.mine.PersonAuditActivity;
import com.ralnonia.invoice.ui.fragment.MineFragment;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.views.HorizontalListView;
import com.ralnonia.stub.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.*;
import java.time.Duration;
import java.util.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bank discount channels and rates, opening a bank account, the signed banks and the bank
 * discount orders, each run from its entry screen against the server stand-in.
 */
public class BankDiscountJobsTest extends AppTest {

    /**
     * Mobile numbers used as logins: M1 is the member whose real name the server treats as
     * verified, M2 the one that gets the unverified dialog in checksAndTheirToasts.
     */
    private static final String M1 = "13800000001", M2 = "13800000002";

    /** The empty order list leads to the channels, their rate tabs and table, the bank-type grid. */
    @Test
    public void channelsAndRatesFromTheEmptyOrderList() {
        final BillTieListHistoryActivity orders = mine(loggedInAs(M2), R.id.ll_orderlist, BillTieListHistoryActivity.class);
        // The list loads over the network, so the empty view only appears after the answer reaches
        // the main looper.
        waitFor(() -> orders.findViewById(R.id.empty_root).getVisibility() == View.VISIBLE);
        assertEquals("没有开通票据秒贴的账户", text(orders, R.id.tv_emptyTitle));
        click(orders, R.id.tv_go_to_collect);
        final BillTieActivity tie = next(orders, BillTieActivity.class);
        final HorizontalListView tabs = tie.findViewById(R.id.hlv_title);
        // Four tabs appear once the channel's rate data has arrived; until then the adapter count
        // is lower.
        waitFor(() -> tabs.getAdapter().getCount() == 4);
        assertEquals("重庆富民银行", text(tie, R.id.tv_companyname));
        assertEquals(Arrays.asList("国股", "城商", "农商", "商票"), items(tabs));
        // first tab: due-date columns, amount rows; 国股 1.65 plus the amount and due-date steps
        List<String> table = texts(tie.findViewById(R.id.vht_table));
        assertEquals("票面金额(元)", table.get(0));
        // texts() flattens the table in layout order, so containsAll checks that each amount label
        // and rate is present, not where it sits.
        assertTrue(table.toString(), table.containsAll(Arrays.asList("10万以内", "2.15", "10-100万", "1.95", "100-1000万", "1.65")));
        GridView grid = tie.findViewById(R.id.gv_list);
        assertEquals("国股类型", text(tie, R.id.tv_bankstatus));
        // The first tab lays its bank types out in one column; the second tab below uses two.
        assertEquals(1, grid.getNumColumns());
        assertEquals("工商银行", grid.getAdapter().getItem(0));
        // another tab: its rates, its bank types in two columns; the commercial bills' tab has no grid
        tabs.performItemClick(null, 1, 1);
        frame();
        assertTrue(texts(tie.findViewById(R.id.vht_table)).contains("2.55"));
        assertEquals("城商类型", text(tie, R.id.tv_bankstatus));
        assertEquals(2, grid.getNumColumns());
        tabs.performItemClick(null, 3, 3);
        assertTrue(texts(tie.findViewById(R.id.vht_table)).contains("5.30"));
        // The last tab has no bank-type grid, so it is hidden rather than emptied.
        assertEquals(View.GONE, grid.getVisibility());
        // another channel reloads all of it
        click(tie, R.id.tv_changebank);
        // The change-bank button opens a list dialog; row 1 is the second channel.
        pickRow(1);
        // The reload is asynchronous, so the wait covers the new name, the tab count and a rate
        // that only the new channel has, all at once.
        waitFor(() -> "浙江网商银行".equals(text(tie, R.id.tv_companyname)) && tabs.getAdapter().getCount() == 4
                && texts(tie.findViewById(R.id.vht_table)).contains("2.22"));
        // Reloading another channel shows the grid again even though the last tab had hidden it.
        assertEquals(View.VISIBLE, grid.getVisibility());
    }

    /** A verified member opens an account with channel 1 through all steps, back to the main screen. */
    @Test
    public void openABankAccountThroughAllSteps() {
        // The returned main screen is not needed; the login only sets the session statics that
        // later screens read.
        loggedInAs(M1);
        final BillTieActivity tie = start(BillTieActivity.class);
        // The next button needs the channels, so the test waits for the tabs before tapping it.
        waitFor(() -> ((AdapterView<?>) tie.findViewById(R.id.hlv_title)).getAdapter().getCount() == 4);
        click(tie, R.id.tv_next);
        // Row 0 is the channel whose code is 1, the one opened in the app rather than on the web.
        pickRow(0);
        clickInDialog(R.id.tv_confirm);
        OpenApplicationActivity open = next(tie, OpenApplicationActivity.class);
        click(open, R.id.tv_next);
        // 1/3: licence, signed agreement page, ID; each checked in turn, each uploaded
        BillTieApplication3Activity pics = next(open, BillTieApplication3Activity.class);
        // Both permissions are granted up front so tapping a slot goes straight to the camera or
        // album choice.
        shadowOf(pics.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(pics, R.id.tv_next);
        // Each tap of next without the required picture names the first empty slot, so the slots
        // are filled in order and each toast is checked after the previous slot is filled.
        assertEquals("请上传营业执照", toast());
        picture(pics, R.id.iv_uppic1, true, Color.BLUE);
        click(pics, R.id.tv_next);
        assertEquals("请上协议签署页", toast());
        // Slot 2 goes through the album path, slots 1 and 3 through the camera path.
        picture(pics, R.id.iv_uppic2, false, Color.RED);
        click(pics, R.id.tv_next);
        assertEquals("法定代表人身份证", toast());
        picture(pics, R.id.iv_uppic3, true, Color.GREEN);
        click(pics, R.id.tv_next);
        // 2/3: the enterprise, recognised from the licence
        BillTieApplication1Activity ent = next(pics, BillTieApplication1Activity.class);
        // The recognised values are checked by shape only: a name ending in the company suffix, an
        // 18-character code and a yyyy/MM/dd date.
        assertTrue(text(ent, R.id.et_enterpriseName).endsWith("公司"));
        assertEquals(18, text(ent, R.id.et_certId).length());
        assertTrue(text(ent, R.id.tv_regDate).matches("\\d{4}/\\d{2}/\\d{2}"));
        assertEquals("长期", text(ent, R.id.tv_idExpiry));
        click(ent, R.id.tv_idExpiry);
        pickDate(2030, 1, 1);
        assertEquals("2030/01/01", text(ent, R.id.tv_idExpiry));
        // Choosing a date and then tapping long-term resets the field to the long-term text.
        click(ent, R.id.tv_longTerm);
        assertEquals("长期", text(ent, R.id.tv_idExpiry));
        click(ent, R.id.tv_orgNature);
        // tv3 is the third option of the choice dialog the field opens.
        clickInDialog(R.id.tv3);
        click(ent, R.id.tv_ownerShipType);
        clickInDialog(R.id.tv3);
        type(ent, R.id.et_paiclupCapital, "3000万元");
        type(ent, R.id.et_employeeNumber, "120");
        type(ent, R.id.et_sellSum, "20000万元");
        type(ent, R.id.et_totalAssets, "15000万元");
        click(ent, R.id.tv_city);
        // confirmPicker() leaves each column on its first entry, which gives the first city in the
        // list.
        confirmPicker();
        assertEquals("北京市北京市东城区", text(ent, R.id.tv_city));
        type(ent, R.id.et_contactName, "张三");
        type(ent, R.id.et_mobile, M1);
        type(ent, R.id.et_contactId, "11010519491231002X");
        click(ent, R.id.tv_next);
        // 3/3: both persons
        final BillTieApplication2Activity persons = waitNext(ent, BillTieApplication2Activity.class);
        // isLoaded is a private field of the screen, read by reflection; the form is filled only
        // after it turns true.
        waitFor(() -> (Boolean) field(persons, "isLoaded"));
        type(persons, R.id.et_name, "王建国");
        click(persons, R.id.tv_position);
        clickInDialog(R.id.tv1);
        click(persons, R.id.tv_idstatus);
        clickInDialog(R.id.tv2);
        type(persons, R.id.et_idCardNum, "110101198503152019");
        click(persons, R.id.tv_startDay);
        pickDate(2015, 3, 12);
        click(persons, R.id.ll_layout);
        click(persons, R.id.tv_city);
        confirmPicker();
        type(persons, R.id.et_name1, "张三");
        click(persons, R.id.tv_incomestatus);
        clickInDialog(R.id.tv1);
        type(persons, R.id.et_ratio, "60");
        click(persons, R.id.tv_idstatus1);
        clickInDialog(R.id.tv2);
        type(persons, R.id.et_idCardNum1, "11010519491231002X");
        click(persons, R.id.tv_startDay1);
        pickDate(2016, 7, 8);
        click(persons, R.id.tv_endDay1);
        pickDate(2036, 7, 8);
        // The first person's end date keeps its long-term default while the second person's is set
        // explicitly.
        assertEquals("长期", text(persons, R.id.tv_endDay));
        assertEquals("2036/07/08", text(persons, R.id.tv_endDay1));
        click(persons, R.id.tv_city1);
        confirmPicker();
        assertEquals("北京市北京市东城区", text(persons, R.id.tv_city1));
        click(persons, R.id.tv_next);
        BillTieApplication4Activity done = waitNext(persons, BillTieApplication4Activity.class);
        assertEquals("开户申请", text(done, R.id.tv_headTitle));
        // The right header button goes back to the main screen and finishes this one.
        click(done, R.id.tv_headRight);
        next(done, MainActivity.class);
        assertTrue(done.isFinishing());
    }

    /** The signed banks from 我的, page by page; a refused request's detail, started again prefilled. */
    @Test
    public void signedBanksAndAnotherTryAtARefusedRequest() {
        final BillTieListActivity banks = mine(loggedInAs(M2), R.id.ll_banklist, BillTieListActivity.class);
        waitFor(() -> banks.findViewById(R.id.empty_root).getVisibility() == View.VISIBLE);
        assertEquals("您还没有签约银行", text(banks, R.id.tv_emptyTitle));
        // 21 requests the bank refuses (a credit code of no known enterprise); the newest has pictures
        for (int i = 0; i < 20; i++) {
            refusedRequest("");
        }
        // The request with pictures is seeded last, so it is the newest and shows as row 0.
        refusedRequest(upload());
        // The screen loaded before the seeding, so it is refreshed by hand to see the new
        // requests.
        banks.onRefresh();
        final RecyclerView rv = banks.findViewById(R.id.newsRecycler);
        waitFor(() -> rv.getAdapter() != null && rv.getVisibility() == View.VISIBLE);
        final BillListAdapter rows = (BillListAdapter) rv.getAdapter();
        assertEquals(20, rows.getmDatas().size());
        // A full first page keeps the load-more footer showing.
        assertTrue(rows.isShowFooter());
        View first = row(rv, 0);
        assertEquals("签约失败", ((TextView) first.findViewById(R.id.tv_localstate)).getText().toString());
        assertEquals("北京华信商贸有限公司", ((TextView) first.findViewById(R.id.tv_campany)).getText().toString());
        assertEquals("重庆富民银行", ((TextView) first.findViewById(R.id.tv_bankname)).getText().toString());
        // scrolling to the end loads the next page
        rv.smoothScrollBy(0, 500);
        waitFor(() -> rows.getmDatas().size() == 21 && !rows.isShowFooter());
        // the newest request's detail: its state with the reason, the managers, the pictures
        row(rv, 0).findViewById(R.id.ll_item_content).performClick();
        final OpenAccountDetailActivity detail = next(banks, OpenAccountDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_status).startsWith("失败"));
        // The status combines the failed state and the refusal reason in brackets.
        assertEquals("失败(统一社会信用代码与企业名称不符)", text(detail, R.id.tv_status));
        assertEquals("北京华信商贸有限公司", text(detail, R.id.tv_campanyname));
        assertEquals("王建国", text(detail, R.id.tv_name));
        assertEquals("法人代表", text(detail, R.id.tv_relationship));
        assertEquals("长期", text(detail, R.id.tv_enddate));
        // The city code seeded in refusedRequest comes back as three names separated by spaces.
        assertEquals("北京市 北京市 东城区", text(detail, R.id.tv_certcity));
        assertEquals("李四", text(detail, R.id.tv_name1));
        assertEquals("2036/07/08", text(detail, R.id.tv_enddate1));
        // Both image views show because the request carried picture links.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_img).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_img2).getVisibility());
        // started again: every step comes prefilled
        assertEquals("重新发起申请", text(detail, R.id.tv_commit1));
        click(detail, R.id.tv_commit1);
        BillTieApplication3Activity pics = next(detail, BillTieApplication3Activity.class);
        // The pictures come prefilled from the refused request, so next passes without choosing
        // any.
        click(pics, R.id.tv_next);
        BillTieApplication1Activity ent = next(pics, BillTieApplication1Activity.class);
        assertEquals("北京华信商贸有限公司", text(ent, R.id.et_enterpriseName));
        // The organisation nature seeded as "3" comes back as its label.
        assertEquals("私营企业", text(ent, R.id.tv_orgNature));
        assertEquals("长期", text(ent, R.id.tv_idExpiry));
        assertEquals("北京市 北京市 东城区", text(ent, R.id.tv_city));
        click(ent, R.id.tv_next);
        BillTieApplication2Activity persons = waitNext(ent, BillTieApplication2Activity.class);
        assertEquals("王建国", text(persons, R.id.et_name));
        assertEquals("法人代表", text(persons, R.id.tv_position));
        assertEquals("长期", text(persons, R.id.tv_endDay));
        assertEquals("资金", text(persons, R.id.tv_incomestatus));
        // The investment share seeded for the second manager is prefilled unchanged.
        assertEquals("60", text(persons, R.id.et_ratio));
        assertEquals("2036/07/08", text(persons, R.id.tv_endDay1));
    }

    /** The bank discount orders from 我的 with their result colours, and a row's detail. */
    @Test
    public void bankDiscountOrdersAndTheirDetail() {
        final BillTieListHistoryActivity orders = mine(loggedInAs(M1), R.id.ll_orderlist, BillTieListHistoryActivity.class);
        final RecyclerView rv = orders.findViewById(R.id.newsRecycler);
        waitFor(() -> rv.getAdapter() != null);
        // one page of three, newest first, no footer
        assertEquals(3, rv.getAdapter().getItemCount());
        int red = ContextCompat.getColor(orders, R.color.red_FA2A44);
        int green = ContextCompat.getColor(orders, R.color.green_52C41A);
        // Failed orders are coloured red and successful ones green, row by row.
        String[] states = {"交易失败", "交易失败", "交易成功"};
        int[] colours = {red, red, green};
        for (int i = 0; i < 3; i++) {
            TextView state = row(rv, i).findViewById(R.id.tv_localstate);
            assertEquals(states[i], state.getText().toString());
            assertEquals(colours[i], state.getCurrentTextColor());
        }
        assertEquals("申请日期 2024-03-05", ((TextView) row(rv, 2).findViewById(R.id.tv_date)).getText().toString());
        // Row 2 is the oldest order and the only successful one.
        row(rv, 2).findViewById(R.id.ll_item_content).performClick();
        final BilltieHistoryDetailActivity signed = next(orders, BilltieHistoryDetailActivity.class);
        // The detail fills in after its network answer, so the title is polled until it has text.
        waitFor(() -> text(signed, R.id.tv_title).length() > 0);
        assertEquals("签收成功", text(signed, R.id.tv_title));
        // A successful order hides the refusal reason view.
        assertEquals(View.GONE, signed.findViewById(R.id.tv_invalidate).getVisibility());
        assertEquals("110210009999620240301123456789", text(signed, R.id.tv_billno));
        assertEquals("102100099996", text(signed, R.id.tv_out_banknumber));
        assertEquals("重庆富民银行股份有限公司", text(signed, R.id.tv_income_name));
        assertEquals("3100000001", text(signed, R.id.tv_income_number));
        // the payee's bank number is the payee's (rcvBankNo), not the applicant's
        assertEquals("323653010015", text(signed, R.id.tv_income_banknumber));
        // Row 1 is a failed order, whose detail shows the reason.
        row(rv, 1).findViewById(R.id.ll_item_content).performClick();
        final BilltieHistoryDetailActivity refused = next(orders, BilltieHistoryDetailActivity.class);
        waitFor(() -> text(refused, R.id.tv_title).length() > 0);
        assertEquals("签收失败", text(refused, R.id.tv_title));
        assertEquals("背书不连续，银行拒绝签收", text(refused, R.id.tv_invalidate));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.tv_invalidate).getVisibility());
    }

    /** The checks on the way: channel choice, login and real name, the first empty fields, the ratio cap. */
    @Test
    public void checksAndTheirToasts() {
        // AppTest resets the login statics before each test, so this screen starts logged out.
        final BillTieActivity tie = start(BillTieActivity.class);
        waitFor(() -> ((AdapterView<?>) tie.findViewById(R.id.hlv_title)).getAdapter().getCount() == 4);
        click(tie, R.id.tv_next);
        clickInDialog(R.id.tv_confirm);
        // Confirming without picking a channel only toasts; no screen starts.
        assertEquals("请选择开户银行", toast());
        // a channel whose code is not 1 is opened on the web
        pickRow(1);
        clickInDialog(R.id.tv_confirm);
        assertEquals("请前往电脑端进行开户操作www.billportal.example", ((TextView) dialog().findViewById(R.id.tv_subTitle)).getText().toString());
        clickInDialog(R.id.tv_confirm);
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("www.billportal.example", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // opening an account needs a login, then a verified real name
        Intent channel = new Intent(context(), OpenApplicationActivity.class).putExtra("intent_key_data", 1)
                .putExtra("intent_key_data2", "重庆富民银行");
        // The extras carry the channel code 1 and the channel name that the tie screen would pass.
        OpenApplicationActivity open = start(OpenApplicationActivity.class, channel);
        click(open, R.id.tv_next);
        // Logged out, the next button leads to the login screen.
        next(open, LoginActivity.class);
        loggedInAs(M2);
        // loggedInAs() runs its own login screen, so the open screen is started again to see the
        // logged-in path.
        open = start(OpenApplicationActivity.class, channel);
        click(open, R.id.tv_next);
        // M2 has no verified real name, so a dialog offers the verification screen.
        assertEquals("未实名认证，请认证！", ((TextView) dialog().findViewById(R.id.tv_subTitle)).getText().toString());
        clickInDialog(R.id.tv_confirm);
        next(open, PersonAuditActivity.class);
        // the forms report their first empty field
        BillTieApplication1Activity ent = start(BillTieApplication1Activity.class, new Intent(context(), BillTieApplication1Activity.class)
                .putExtra("intent_key_data2", "2").putExtra("intent_key_data", JsonUtils.serialize(new SaveBilltieDoc().setSdCode(1))));
        // With every field empty, next reports the enterprise name, the first field checked.
        click(ent, R.id.tv_next);
        assertEquals("请输入企业名称", toast());
        BillTieApplication2Activity persons = start(BillTieApplication2Activity.class,
                new Intent(context(), BillTieApplication2Activity.class).putExtra("intent_key_data", "SA1"));
        // The persons form also checks in order: the name first, then the position once a name is
        // typed.
        click(persons, R.id.tv_next);
        assertEquals("请输入姓名", toast());
        type(persons, R.id.et_name, "王建国");
        click(persons, R.id.tv_next);
        assertEquals("请选择职务", toast());
        // a share of 100 or more is capped
        type(persons, R.id.et_ratio, "150");
        assertEquals("99.99", text(persons, R.id.et_ratio));
    }

    // ------------------------------------------------------------------ helpers

    /** A request saved through the app's own calls, both stages, for an enterprise the bank won't find; then refused. */
    private static void refusedRequest(String picture) {
        // NetworkTest.call runs the app's request and returns its answer; stage 1 saves the
        // enterprise with the same picture link in three file slots.
        SaveBillTieBean saved = (SaveBillTieBean) ok(NetworkTest.call(HttpMethods.getInstance().SavebillTiedate(new SaveBilltieDoc()
                .setProcessStage(1).setSdChannelCode(1).setEnterpriseName("北京华信商贸有限公司").setCertId("91110105MA01A1B2C0")
                .setOrgNature("3").setOrgOwnerShipType("3").setRegisterCapital("5000万元").setPaiclupCapital("3000万元")
                .setEnmployeeNumber("80").setSellSum("9000万元").setTotalAssets("12000万元").setContactName("李四").setMobile(M2)
                .setContactId("310115198001011238").setRegDate("2015/03/12").setIdExpiry("9999/12/31").setCnIdRegCity("110101")
                .setFileUrl1(picture).setFileUrl2(picture).setFileUrl4(picture))));
        // Two account managers, customer types 1 and 2; only the second carries an investment
        // share, which later shows prefilled as 60.
        List<SaveBilltie1Doc.AccountManagerRequestsBean> persons = Arrays.asList(
                new SaveBilltie1Doc.AccountManagerRequestsBean().setCustomerType(1).setCustomerName("王建国").setCertType("Ind01")
                        .setCertId("110101198503152019").setRegDate("2015/03/12").setIdExpiry("9999/12/31")
                        .setCnIdRegCity("110101").setRelationShip("0100"),
                new SaveBilltie1Doc.AccountManagerRequestsBean().setCustomerType(2).setCustomerName("李四").setCertType("Ind01")
                        .setCertId("310115198001011238").setRegDate("2016/07/08").setIdExpiry("2036/07/08")
                        .setCnIdRegCity("110101").setRelationShip("5201").setInvestmentProp("60"));
        // Stage 2 needs the account id returned by stage 1, so it must follow it.
        ok(NetworkTest.call(HttpMethods.getInstance().SavebillTiedate1(new SaveBilltie1Doc().setProcessStage(2)
                .setSdAccountId(saved.getSdAccountId()).setAccountManagerRequests(persons))));
        // The server reviews the saved accounts; the doc comment above says this one is refused.
        StubServer.reviewAccounts();
    }

    /**
     * NetworkTest.call hands back either the answer or an ApiException; the latter fails the test
     * at the seeding step with the server's message.
     */
    private static Object ok(Object answer) {
        if (answer instanceof ApiException) {
            throw new AssertionError(((ApiException) answer).getShowMsg());
        }
        return answer;
    }

    /** Uploads a small picture as the screens do; returns its link. */
    private static String upload() {
        // The same cache file is overwritten on each call.
        File f = new File(context().getCacheDir(), "licence.png");
        try (OutputStream os = new FileOutputStream(f)) {
            // A blank 32 by 32 bitmap is enough for the upload to return a link.
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return ((FileUploadRData) ok(NetworkTest.call(HttpMethods.getInstance().memberIconUpload(
                new FileUploadData(null, new FileUploadData.FileEntry("image/png", f)))))).getFileLink();
    }

    /** Opens the 我的 tab and taps the given entry; returns the screen it starts. */
    private static <T extends Activity> T mine(MainActivity main, int id, Class<T> cls) {
        TabLayout tabs = main.findViewById(R.id.tab_bottom);
        // The last bottom tab is the one that holds MineFragment.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        idle();
        // Only the MineFragment's view holds the entry id, so the click is made there and the
        // looper idled for the launch.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                f.getView().findViewById(id).performClick();
                idle();
            }
        }
        return next(main, cls);
    }

    /** Waits for the network answer that makes the screen start the next one. */
    private static <T extends Activity> T waitNext(final Activity from, final Class<T> cls) {
        // peekNextStartedActivity leaves the intent queued, so next() can still consume and start
        // it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null
                && cls.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
        return next(from, cls);
    }

    /**
     * Fills a picture slot as the system would: the camera writes into the screen's EXTRA_OUTPUT uri,
     * the album hands back a file uri. Waits for the upload's answer to reach the slot.
     */
    private static void picture(Activity a, int slot, boolean camera, int color) {
        final ImageView view = a.findViewById(slot);
        // The current drawable is kept so the wait at the end can tell when the upload answer has
        // replaced it.
        final Object before = view.getDrawable();
        click(a, slot);
        clickInDialog(camera ? R.id.tv_camera : R.id.tv_album);
        // The slot's chooser starts the camera or album for a result; that request holds the
        // intent to answer.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // The same launch is also drained from the plain started-activity queue so a later next()
        // sees the screen it expects.
        shadowOf(a).getNextStartedActivity();
        // A 64 by 48 bitmap filled with one colour, different per slot.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try {
            if (camera) {
                // the file the screen shares through its FileProvider uri
                Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                try (OutputStream os = new FileOutputStream(new File(a.getExternalCacheDir(), out.getLastPathSegment()))) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
                // A camera result carries no data intent; the screen reads its own output file.
                shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, null);
            } else {
                // The album path must be a pick action, and its result returns a file uri in the
                // data intent.
                assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
                // The colour is in the file name, so each slot gets its own file.
                File f = new File(context().getCacheDir(), "pick" + color + ".png");
                try (OutputStream os = new FileOutputStream(f)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                }
                shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The drawable is compared by identity, so any new drawable set by the upload answer ends
        // the wait.
        waitFor(() -> view.getDrawable() != before);
    }

    /** The latest dialog still up, other than the progress bar. */
    private static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Shown dialogs are kept oldest first, so the search runs from the end and skips dismissed
        // dialogs and the progress bar.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && !(shown.get(i) instanceof ProgressbarDialog)) {
                return shown.get(i);
            }
        }
        // With no dialog up, callers that chain on the result fail with a NullPointerException.
        return null;
    }

    /** Lets a frame pass, so the views lay out. */
    private static void frame() {
        // Advancing the main looper's clock by 100 ms also runs posted delayed work such as layout
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void clickInDialog(int id) {
        dialog().findViewById(id).performClick();
        idle();
    }

    /** Taps row i of the list in the latest dialog. */
    private static void pickRow(int i) {
        AdapterView<?> list = dialog().findViewById(R.id.lv_item);
        list.performItemClick(null, i, i);
        idle();
    }

    /** 确定 on the latest picker (each picker column stays on its first entry unless set). */
    private static void confirmPicker() {
        // The first view reading 确定 anywhere in the dialog's window is tapped; if none is found,
        // nothing happens.
        for (View v : views(dialog().getWindow().getDecorView())) {
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
                v.performClick();
                idle();
                return;
            }
        }
    }

    private static void pickDate(int y, int m, int d) {
        for (View v : views(dialog().getWindow().getDecorView())) {
            if (v instanceof DatePicker) {
                ((DatePicker) v).updateDate(y, m - 1, d);
            }
        }
        confirmPicker();
    }

    private static List<String> items(AdapterView<?> v) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < v.getAdapter().getCount(); i++) {
            l.add(String.valueOf(v.getAdapter().getItem(i)));
        }
        return l;
    }

    /** v and all the views under it, in layout order. */
    private static List<View> views(View v) {
        List<View> l = new ArrayList<>();
        l.add(v);
        // The instanceof test in the loop condition makes a leaf view add only itself, giving a
        // depth-first pre-order list.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            l.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return l;
    }

    /** The texts of the TextViews under v, in layout order. */
    private static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        for (View t : views(v)) {
            // Subclasses of TextView such as buttons and edit fields are included too.
            if (t instanceof TextView) {
                l.add(((TextView) t).getText().toString());
            }
        }
        return l;
    }

    /** Row pos of a list, laid out as on a tall screen. */
    private static View row(RecyclerView rv, int pos) {
        // Measuring at an exact 1080 by 20000 lays out every row, so
        // findViewHolderForAdapterPosition has a holder for any loaded position instead of null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the runtime class, not its superclasses; any failure
            // becomes an AssertionError.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
