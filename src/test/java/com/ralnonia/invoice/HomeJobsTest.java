/*
 * Drives MainActivity's home tab, the news lists, the member's messages and the funder screens
 * under Robolectric against the local test server. Each test first seeds or reads data through
 * HttpMethods with NetworkTest, then opens the UI with main() and asserts on text, colours and the
 * activities that taps start. Because answers arrive asynchronously, settle() keeps advancing the
 * main looper in 20 ms frames until a condition over the views holds. startedExtra() takes the
 * next started intent off the activity's queue, and so does next() as used here, so each tap that
 * starts a screen is checked right after it, before the next tap.
 */
package com.ralnonia.invoice;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnonia.invoice.adapter.BillListAdapter;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.network.HttpConfigUtil;
import com.ralnonia.invoice.entity.bean.HomeBillBean;
import com.ralnonia.invoice.entity.bean.miaotie.SaveBillTieBean;
import com.ralnonia.invoice.entity.bean.login.LoginData;
import com.ralnonia.invoice.entity.bean.login.LoginRData;
import com.ralnonia.invoice.entity.doc.PriceCommitDoc;
import com.ralnonia.invoice.entity.doc.SendSms;
import com.ralnonia.invoice.entity.doc.home.HomeBeanerDoc;
import com.ralnonia.invoice.entity.doc.miaotie.SaveBilltie1Doc;
import com.ralnonia.invoice.entity.doc.miaotie.SaveBilltieDoc;
import com.ralnonia.invoice.ui.activity.MainActivity;
import com.ralnonia.invoice.ui.activity.PicViewActivity;
import com.ralnonia.invoice.ui.activity.WebView1Activity;
import com.ralnonia.invoice.ui.activity.WebView2Activity;
import com.ralnonia.invoice.ui.activity.WebViewActivity;
import com.ralnonia.invoice.ui.activity.home.MyMessageActivity;
import com.ralnonia.invoice.ui.activity.home.NewslistActivity;
import com.ralnonia.invoice.ui.activity.home.ZifangListActivity;
import com.ralnonia.invoice.ui.activity.home.ZifangListDetailActivity;
import com.ralnonia.invoice.ui.activity.home.tie.OpenAccountDetailActivity;
import com.ralnonia.invoice.ui.activity.login.LoginActivity;
import com.ralnonia.invoice.ui.fragment.FirstHomeFragment;
import com.ralnonia.invoice.ui.fragment.MineFragment;
import com.ralnonia.invoice.views.recycler.MagicRecyclerView;
import com.ralnonia.stub.StubServer;

import org.junit.Test;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, news by category, my messages and the partner funders, from MainActivity. */
public class HomeJobsTest extends AppTest {

    @Test
    public void homeShowsBannersEstimatesChannelsAndNews() {
        // a quote given today, as the price enquiry screens ask for it
        NetworkTest.login("13800000001", "abc123");
        // LocalDate.toString gives the ISO yyyy-MM-dd form, and that exact string is compared with
        // the due-date cell of the newest row below.
        String due = LocalDate.now().plusDays(90).toString();
        // 8_000_000 fen is 80,000 yuan, which is 8 in units of 万元; that is why the amount cell is
        // expected to read "8万".
        NetworkTest.call(HttpMethods.getInstance().priceCommit(new PriceCommitDoc().setBillMoney(8_000_000L)
                .setBankcode("102100099996").setDutDate(due)));
        // The today and history figures are read straight from the server, so the asserts below
        // need no fixed numbers for the member count or the sum.
        HomeBillBean today = (HomeBillBean) NetworkTest.call(HttpMethods.getInstance().billOrder(new HomeBeanerDoc()));
        HomeBillBean history = (HomeBillBean) NetworkTest.call(HttpMethods.getInstance().billOrderHistory(new HomeBeanerDoc()));

        MainActivity main = main();
        final View home = fragment(main, FirstHomeFragment.class).getView();
        // The banner widget wraps its ViewPager as its first child, and the pages inside it are
        // what the taps below reach.
        final ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        final RecyclerView rows = home.findViewById(R.id.rv_list);
        final RecyclerView grid = home.findViewById(R.id.rv_img);
        final RecyclerView news = home.findViewById(R.id.rv_counsel);
        // Every list fills asynchronously, so the test waits until all four are laid out: exactly
        // 2 channel cells and 4 news rows.
        settle(() -> banner.getChildCount() > 0 && rows.getChildCount() > 0 && grid.getChildCount() == 2
                && news.getChildCount() == 4);

        // today's estimates: the member count and the sum in 万元, the newest quote first in the rows
        assertEquals(today.getCompanyNum() + "", text(home, R.id.tv_companynum));
        // wan() recomputes the displayed sum from the fen string, so the check also covers the
        // rounding and the thousands grouping.
        assertEquals(wan(today.getBillSumAmount()), text(home, R.id.tv_moneySum));
        // Cell 1 of the top row holds the amount and cell 2 the due date; the top row is the quote
        // committed at the start.
        assertEquals("8万", cell(rows, 1));
        assertEquals(due, cell(rows, 2));
        // history's estimates after the tap on its tab
        home.findViewById(R.id.tv_right).performClick();
        // One frame lets the tab switch rebind the two figures before they are read.
        frame();
        assertEquals(history.getCompanyNum() + "", text(home, R.id.tv_companynum));
        assertEquals(wan(history.getBillSumAmount()), text(home, R.id.tv_moneySum));

        // banners: a tap on the picture opens the web page (hrefType 1) or the content page (2), as ImageHolder binds it
        banner.getChildAt(0).findViewById(R.id.iv_img).performClick();
        // startedExtra() fails unless the intent targets the expected class, and then it returns
        // the title extra.
        assertEquals("票据贴现新客福利", startedExtra(main, WebViewActivity.class, "intent_key_data1"));
        banner.getChildAt(1).findViewById(R.id.iv_img).performClick();
        assertEquals("贴现指南", startedExtra(main, WebView1Activity.class, "intent_key_data1"));

        // the channel grid opens the funder's introduction
        grid.getChildAt(0).findViewById(R.id.iv_img).performClick();
        // The first cell of the channel grid opens the detail screen of the first funder.
        assertEquals("重庆富民银行", text(next(main, ZifangListDetailActivity.class), R.id.tv_title));

        // the first four news, newest first; a tap opens the article
        assertEquals("商票与银票的区别", text(news.getChildAt(0), R.id.tv_title));
        // tv_status shows the category label of the article.
        assertEquals("大咖分享", text(news.getChildAt(0), R.id.tv_status));
        news.getChildAt(0).findViewById(R.id.ll_item).performClick();
        assertEquals("商票与银票的区别", text(next(main, WebView2Activity.class), R.id.tv_newsTitle));
    }

    @Test
    public void newsLinksOpenTheirCategory() {
        MainActivity main = main();
        // The tv_status2 link opens the news list with category page 2 already selected, and the
        // next line asserts that page.
        click(fragment(main, FirstHomeFragment.class).getView(), R.id.tv_status2);
        NewslistActivity list = next(main, NewslistActivity.class);
        assertEquals(2, ((ViewPager) list.findViewById(R.id.vp_list)).getCurrentItem());
        // The list belongs to the fragment of page 2; its adapter is attached later, hence the
        // null check in the wait.
        final RecyclerView rv = newsList(list, 2);
        settle(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        // All three rows carry the same category label, which shows the list is filtered by the
        // chosen category.
        for (int i = 0; i < 3; i++) {
            assertEquals("票据知识", text(row(rv, i), R.id.tv_status));
        }
        assertEquals("春节期间业务安排公告", text(row(rv, 0), R.id.tv_title));
        // row() scrolls the row into view first, so its view holder exists before it is clicked.
        row(rv, 0).findViewById(R.id.ll_item).performClick();
        assertEquals("春节期间业务安排公告", text(next(list, WebView2Activity.class), R.id.tv_newsTitle));
    }

    @Test
    public void newsPagesWhileThereIsANextPageAndRefreshes() {
        MainActivity main = main();
        // tv_seemore1 opens the news list on page 0, which holds all categories.
        click(fragment(main, FirstHomeFragment.class).getView(), R.id.tv_seemore1);
        NewslistActivity list = next(main, NewslistActivity.class);
        final MagicRecyclerView all = newsList(list, 0);
        final BillListAdapter adapter = waitForAdapter(all);
        // 12 news, 10 a page: the footer offers the second page, which is appended, then goes
        settle(() -> adapter.getmDatas().size() == 10 && adapter.isShowFooter());
        all.getFooterView().performClick();
        settle(() -> adapter.getmDatas().size() == 12 && !adapter.isShowFooter());
        // pulling down reloads the first page
        ((SwipeRefreshLayout.OnRefreshListener) pagerFragment(list, 0)).onRefresh();
        settle(() -> adapter.getmDatas().size() == 10 && adapter.isShowFooter());

        // a category without news shows the empty text
        View empty = pagerFragment(list, 4).getView();
        settle(() -> empty.findViewById(R.id.empty_root).getVisibility() == View.VISIBLE);
        assertEquals("暂无相关订单", text(empty, R.id.tv_emptyTitle));
    }

    @Test
    public void messagesShowTheAccountRequestAndOpenIt() {
        // an account request sent for review and reviewed gives the member messages 113 and 114
        NetworkTest.login("13800000001", "abc123");
        // Stage 1 creates the account request; its returned sdAccountId ties the stage-2 call
        // below to the same request.
        SaveBillTieBean saved = (SaveBillTieBean) NetworkTest.call(HttpMethods.getInstance().SavebillTiedate(new SaveBilltieDoc()
                .setProcessStage(1).setSdChannelCode(2).setEnterpriseName("北京华信商贸有限公司")
                .setCertId("91110105MA01A1B2CU").setContactName("张三").setMobile("13800000001")));
        SaveBilltie1Doc.AccountManagerRequestsBean person = new SaveBilltie1Doc.AccountManagerRequestsBean()
                .setCustomerName("张三").setCertType("Ind01").setCertId("11010519491231002X").setCustomerType(1);
        // Stage 2 sends two manager entries, here the same person twice.
        NetworkTest.call(HttpMethods.getInstance().SavebillTiedate1(new SaveBilltie1Doc().setProcessStage(2)
                .setSdChannelCode(2).setSdAccountId(saved.getSdAccountId()).setAccountManagerRequests(Arrays.asList(person, person))));
        // The server then reviews the request, which produces the review message shown first
        // below.
        StubServer.reviewAccounts();

        // 我的 -> messages asks for a login first
        MainActivity main = main();
        // Nobody is logged in yet, so the tap on messages opens LoginActivity instead of the
        // messages screen.
        tapMessages(main);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "abc123");
        click(login, R.id.bt_login);
        // A successful login finishes LoginActivity, which starts a fresh MainActivity; the new
        // instance is the one tapped next.
        waitFor(login::isFinishing);
        main = next(login, MainActivity.class);
        tapMessages(main);
        MyMessageActivity messages = next(main, MyMessageActivity.class);
        final RecyclerView rv = messages.findViewById(R.id.newsRecycler);
        // At least two rows are awaited, the submission and the review.
        settle(() -> rv.getChildCount() >= 2);

        // newest first: the review's answer, then the submission; both unread
        View answer = rv.getChildAt(0);
        assertTrue(text(answer, R.id.tv_content).startsWith("浙江网商银行开户申请未通过"));
        assertEquals("您的浙江网商银行开户申请已提交，请等待银行审核", text(rv.getChildAt(1), R.id.tv_content));
        // Unread messages are drawn in colour 999999.
        assertEquals(color(messages, R.color.black_999999), color(answer, R.id.tv_content));
        // once listed they are read: the reloaded list shows them grey
        messages.onRefresh();
        settle(() -> color(rv.getChildAt(0), R.id.tv_content) == color(messages, R.color.black_AAAAAA));
        // The reload rebinds the rows, so the child view is fetched again before the click.
        answer = rv.getChildAt(0);
        answer.findViewById(R.id.ll_item).performClick();
        OpenAccountDetailActivity detail = next(messages, OpenAccountDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_campanyname).equals("北京华信商贸有限公司"));
        assertTrue(text(detail, R.id.tv_status).startsWith("失败("));
    }

    @Test
    public void noMessagesShowTheEmptyText() {
        // a member just signed up by SMS code, as LoginPhoneActivity does, has no messages yet
        String mobile = "139" + (10_000_000 + new Random().nextInt(89_999_999));
        // Type 1 requests a sign-in code; the login below uses flag "2" with the code that
        // StubServer recorded for this number.
        NetworkTest.call(HttpMethods.getInstance().sendSms(new SendSms().setMobile(mobile).setType(1)));
        LoginRData r = (LoginRData) NetworkTest.call(HttpMethods.getInstance().login(new LoginData()
                .setMobile(mobile).setFalg("2").setMsgCode(StubServer.lastSmsCode(mobile))));
        // Storing both tokens, the member and the login flag matches what a sign-in leaves behind,
        // so MainActivity opens already logged in.
        HttpConfigUtil.saveRefreshToken(r.getRefreshToken());
        HttpConfigUtil.saveToken(r.getToken());
        ConfigUtil.setMemberInfo(r);
        ConfigUtil.setIsLogin(true);
        MainActivity main = main();
        tapMessages(main);
        MyMessageActivity empty = next(main, MyMessageActivity.class);
        settle(() -> empty.findViewById(R.id.empty_root).getVisibility() == View.VISIBLE);
        assertEquals("还没有收到消息", text(empty, R.id.tv_emptyTitle));
        assertEquals("您收到的消息都会在这里哦~~", text(empty, R.id.tv_emptySubtitle));
    }

    @Test
    public void partnerFundersListDetailPicturesAndNext() {
        MainActivity main = main();
        click(fragment(main, FirstHomeFragment.class).getView(), R.id.tv_seemore);
        ZifangListActivity list = next(main, ZifangListActivity.class);
        final RecyclerView rv = list.findViewById(R.id.newsRecycler);
        // Exactly two funders are listed; the second is checked by its title.
        settle(() -> rv.getChildCount() == 2);
        assertEquals("浙江网商银行", text(rv.getChildAt(1), R.id.tv_title));
        rv.getChildAt(0).findViewById(R.id.ll_content).performClick();
        ZifangListDetailActivity detail = next(list, ZifangListDetailActivity.class);
        assertEquals("重庆富民银行", text(detail, R.id.tv_title));
        assertEquals("线上极速贴现，最快10分钟到账", text(detail, R.id.tv_content));
        click(detail, R.id.iv_img1);
        // iv_img1 opens the picture viewer with a PNG path, and iv_img3 with an address served by
        // the test server.
        assertTrue(startedExtra(detail, PicViewActivity.class, "intent_key_data").endsWith(".png"));
        click(detail, R.id.iv_img3);
        assertTrue(startedExtra(detail, PicViewActivity.class, "intent_key_data").startsWith(server.url()));
        // tv_next on the list screen opens a fixed web page in WebViewActivity.
        click(list, R.id.tv_next);
        assertEquals("https://www.partner-site.example/publicize/appNeedH5.html",
                startedExtra(list, WebViewActivity.class, "intent_key_data"));
    }

    // ------------------------------------------------------------------ helpers

    /** The app's main screen, past the consent screen a first run opens over it. */
    private static MainActivity main() {
        // start() hands back the activity; a first run also opens the consent screen over it.
        MainActivity main = start(MainActivity.class);
        // That consent intent is discarded so later startedExtra/next checks see only what the
        // test's taps start.
        shadowOf(main).getNextStartedActivity();
        return main;
    }

    /** Tab 我的, the message icon. */
    private static void tapMessages(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tab_bottom)).getTabAt(2).select();
        click(fragment(main, MineFragment.class).getView(), R.id.iv_msg);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        // Returns the first attached fragment of the class and throws AssertionError if there is
        // none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static Fragment pagerFragment(NewslistActivity a, int i) {
        // The page fragment comes from the pager's adapter by position.
        return ((FragmentStatePagerAdapter) ((ViewPager) a.findViewById(R.id.vp_list)).getAdapter()).getItem(i);
    }

    private static MagicRecyclerView newsList(NewslistActivity a, int tab) {
        // The page fragment must already have a view, otherwise getView() returns null.
        return pagerFragment(a, tab).getView().findViewById(R.id.newsRecycler);
    }

    private static BillListAdapter waitForAdapter(final RecyclerView rv) {
        settle(() -> rv.getAdapter() != null);
        return (BillListAdapter) rv.getAdapter();
    }

    /** Lets frames run (layout of lists) while the network answers, until the condition holds. */
    private static void settle(final Callable<Boolean> condition) {
        // Each poll advances the main looper one frame before testing, so posted callbacks and
        // list layout run between checks.
        waitFor(() -> {
            frame();
            return condition.call();
        });
    }

    private static void frame() {
        // idleFor runs the tasks due within the next 20 ms of the paused main looper.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // idle() flushes the work the click posted.
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of the list's row at this position, scrolled into view. */
    private static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        frame();
        // findViewHolderForAdapterPosition returns null until the position is laid out, which is
        // why the scroll and the frame come first.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The text of a cell of the first estimate row. */
    private static String cell(RecyclerView rows, int i) {
        // The first child is the top row, the newest estimate.
        return ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(i)).getText().toString();
    }

    private static int color(Activity a, int colorId) {
        return a.getResources().getColor(colorId);
    }

    private static int color(View root, int id) {
        // Used with color(Activity, int) to compare a row's current text colour with a resource
        // colour.
        return ((TextView) root.findViewById(id)).getCurrentTextColor();
    }

    private static String startedExtra(Activity from, Class<?> cls, String key) {
        // The call fails if no activity was started (null intent) or if the started class differs
        // from cls.
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(key);
    }

    /** Fen as 万元, rounded, grouped by thousands. */
    private static String wan(String fen) {
        // Moving the point 6 places turns fen into 万元 (100 fen a yuan, 10,000 yuan a 万); for
        // example "12345678900" becomes 12345.6789, rounds half up to 12346 and formats as
        // "12,346".
        return new DecimalFormat("#,##0").format(new BigDecimal(fen).movePointLeft(6).setScale(0, RoundingMode.HALF_UP));
    }
}
