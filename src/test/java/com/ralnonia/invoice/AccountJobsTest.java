/*
 * Drives the account screens end to end through the UI against the test server. Each test starts
 * from a fresh member, opens screens with start or next, types into fields, clicks, and waits for
 * list loads and toasts, because network answers arrive on other threads. Helpers shared with
 * OrderJobsTest seed data and read list rows. The steps within each test must run in order, since
 * later edits and deletes act on rows that earlier steps saved.
 */
package com.ralnonia.invoice;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.ralnonia.invoice.ui.activity.home.CompanyAccoutActivity;
import com.ralnonia.invoice.ui.activity.home.OtherPayAccoutActivity;
import com.ralnonia.invoice.ui.activity.home.OtherSet2Activity;
import com.ralnonia.invoice.ui.activity.home.SureBillDetailActivity;
import com.ralnonia.invoice.ui.activity.mine.BankAccountActivity;
import com.ralnonia.invoice.ui.activity.mine.HisAccountDetailActivity;
import com.ralnonia.invoice.ui.activity.mine.OtherpayDetailActivity;
import com.ralnonia.invoice.ui.fragment.EnterAccountFragment;
import com.ralnonia.invoice.ui.fragment.MyAccountFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.ralnonia.invoice.OrderJobsTest.card;
import static com.ralnonia.invoice.OrderJobsTest.clickIn;
import static com.ralnonia.invoice.OrderJobsTest.fragment;
import static com.ralnonia.invoice.OrderJobsTest.freshMember;
import static com.ralnonia.invoice.OrderJobsTest.fromMine;
import static com.ralnonia.invoice.OrderJobsTest.priced;
import static com.ralnonia.invoice.OrderJobsTest.row;
import static com.ralnonia.invoice.OrderJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal bank cards, company accounts, and the other payees of an order. */
public class AccountJobsTest extends AppTest {

    /** Waits until the list's load is answered (its spinner stops). */
    private static void loaded(View page) {
        // The page's SwipeRefreshLayout spins while a load is in flight, so its stopping marks
        // that the answer has arrived, whether the list is empty or not.
        final SwipeRefreshLayout refresh = page.findViewById(R.id.refresh);
        waitFor(() -> !refresh.isRefreshing());
    }

    private static String clip() {
        // Reads the first item of the primary clip as text; this fails if nothing has been copied
        // yet, so call it only after a copy action.
        return ((ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Confirms the open TwoChooseDialog. */
    private static void confirm() {
        // Uses the most recently shown dialog, so confirm must follow the click that opened it;
        // idling lets the work posted by the click run.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    /** Hands the result a finished screen set back to the screen that started it for one. */
    private static void deliver(Activity from, Activity to) {
        // A result is delivered only once the screen has finished, as the system would do after
        // finish().
        assertTrue(from.isFinishing());
        // Robolectric finds the request code from the intent that started from, then calls to's
        // onActivityResult with from's result code and data.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private static void fill(Activity a, String name, String bank, String no) {
        // These are the name, bank and account number fields that the personal and company forms
        // share.
        type(a, R.id.et_hisName2, name);
        type(a, R.id.et_hisBank, bank);
        type(a, R.id.et_hisBankId2, no);
    }

    @Test
    public void personalBankCardsListCopyDeleteAddAndEdit() {
        // The asserts that follow expect this member to have no saved accounts, so the empty view
        // shows first.
        freshMember();
        BankAccountActivity bank = fromMine(R.id.ll_account, BankAccountActivity.class);
        assertEquals("个人账户", ((TabLayout) bank.findViewById(R.id.tl_tabs)).getTabAt(0).getText().toString());
        MyAccountFragment mine = fragment(bank, MyAccountFragment.class);
        final View page = mine.getView();
        final View list = page.findViewById(R.id.newsRecycler);
        loaded(page);
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_root).getVisibility());
        assertEquals("还未添加过账户", OrderJobsTest.text(page, R.id.tv_emptyTitle));

        // Adding opens the form in its add mode, which the title check below confirms.
        clickIn(page, R.id.ll_addAccount);
        OtherpayDetailActivity add = next(bank, OtherpayDetailActivity.class);
        assertEquals("新增账户", text(add, R.id.tv_headTitle));
        fill(add, "李四", "招商银行深圳分行", "6225880000001234");
        click(add, R.id.bt_confirm);
        waitForToast("保存成功");
        // The form closes itself after saving, but the list does not reload on its own here, so
        // onRefresh is called before waiting for the new row.
        assertTrue(add.isFinishing());
        mine.onRefresh();
        waitFor(() -> rows(list) == 1);
        assertEquals("李四", OrderJobsTest.text(row(list, 0), R.id.tv_myName2));
        assertEquals("6225880000001234", OrderJobsTest.text(row(list, 0), R.id.tv_myBankId2));

        clickIn(row(list, 0), R.id.ll_copy);
        assertEquals("复制成功", toast());
        // The copied text is the name, the bank, and then a label with a tab before the number,
        // each line ending in a newline.
        assertEquals("李四\n招商银行深圳分行\n银行账号\t6225880000001234\n", clip());

        // Editing reopens the same form, and only the bank field is changed.
        clickIn(row(list, 0), R.id.ll_edit);
        OtherpayDetailActivity edit = next(bank, OtherpayDetailActivity.class);
        assertEquals("编辑账户", text(edit, R.id.tv_headTitle));
        type(edit, R.id.et_hisBank, "招商银行深圳南山支行");
        click(edit, R.id.bt_confirm);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        mine.onRefresh();
        // Waits on the text rather than the row count, because the count stays at 1 through an
        // edit.
        waitFor(() -> "招商银行深圳南山支行".equals(OrderJobsTest.text(row(list, 0), R.id.tv_myBank2)));

        // Delete asks for confirmation first; once the success toast shows, the list is empty
        // without a refresh.
        clickIn(row(list, 0), R.id.ll_delete);
        confirm();
        waitForToast("删除成功");
        assertEquals(0, rows(list));
    }

    @Test
    public void companyAccountsListCopyDeleteAddEditAndTheChoiceForAnOrder() {
        freshMember();
        BankAccountActivity bank = fromMine(R.id.ll_account, BankAccountActivity.class);
        TabLayout tabs = bank.findViewById(R.id.tl_tabs);
        assertEquals("企业账户", tabs.getTabAt(1).getText().toString());
        // Selecting tab 1 swaps in EnterAccountFragment, and idling lets that fragment transaction
        // run before the fragment is looked up.
        tabs.getTabAt(1).select();
        idle();
        EnterAccountFragment ent = fragment(bank, EnterAccountFragment.class);
        final View page = ent.getView();
        final View list = page.findViewById(R.id.newsRecycler);
        loaded(page);
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_root).getVisibility());
        assertEquals("还未添加过账户", OrderJobsTest.text(page, R.id.tv_emptyTitle));

        clickIn(page, R.id.ll_addAccount);
        final HisAccountDetailActivity add = next(bank, HisAccountDetailActivity.class);
        fill(add, "深圳甲贸易有限公司", "中国工商银行深圳分行", "755000111222333");
        // Company accounts also take a 12-digit bank number, which is then shown on the row.
        type(add, R.id.et_hisBankNo, "102100099996");
        // This form saves from its header's right button and no toast is asserted, so the test
        // waits for the screen to finish.
        click(add, R.id.tv_headRight);
        waitFor(add::isFinishing);
        ent.onRefresh();
        waitFor(() -> rows(list) == 1);
        assertEquals("深圳甲贸易有限公司", OrderJobsTest.text(row(list, 0), R.id.tv_myName2));
        assertEquals("102100099996", OrderJobsTest.text(row(list, 0), R.id.tv_myBankNo2));

        clickIn(row(list, 0), R.id.ll_copy);
        assertEquals("复制成功", toast());
        // Only the end of the copied text is checked: the account number line and the bank number
        // line, each tab-separated.
        assertTrue(clip().endsWith("银行账号\t755000111222333\n联行号\t102100099996\n"));

        clickIn(row(list, 0), R.id.ll_edit);
        HisAccountDetailActivity edit = next(bank, HisAccountDetailActivity.class);
        assertEquals("编辑账户", text(edit, R.id.tv_headTitle));
        // The edit form opens already filled from the chosen row.
        assertEquals("755000111222333", text(edit, R.id.et_hisBankId2));
        type(edit, R.id.et_hisBank, "中国工商银行深圳福田支行");
        click(edit, R.id.tv_headRight);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());

        // choosing the account for an order
        SureBillDetailActivity sure = start(SureBillDetailActivity.class,
                new Intent(context(), SureBillDetailActivity.class).putExtra("intent_key_data", priced()));
        // On a priced order, this field opens the company account chooser.
        click(sure, R.id.tv_set1);
        CompanyAccoutActivity choose = next(sure, CompanyAccoutActivity.class);
        final View choices = choose.findViewById(R.id.newsRecycler);
        waitFor(() -> rows(choices) == 1);
        clickIn(row(choices, 0), R.id.cl_content);
        // Choosing a row finishes the chooser at once.
        assertTrue(choose.isFinishing());
        // The order shows the name, then the bank and the last four digits of the account in
        // parentheses: 2333 from 755000111222333. The bank shown is the edited one.
        assertEquals("深圳甲贸易有限公司 (中国工商银行深圳福田支行-尾号2333)", text(sure, R.id.tv_companyaccount));

        // The list is refreshed so the edited bank shows; deleting then leaves the member with no
        // company accounts.
        ent.onRefresh();
        waitFor(() -> "中国工商银行深圳福田支行".equals(OrderJobsTest.text(row(list, 0), R.id.tv_myBank2)));
        clickIn(row(list, 0), R.id.ll_delete);
        confirm();
        waitForToast("删除成功");
        assertEquals(0, rows(list));
    }

    @Test
    public void otherPayeesChosenGoBackToTheOrderWithTheirTotal() {
        freshMember();
        // Two personal cards are seeded so that the picker lists two rows.
        card("李四", "6225880000001234");
        card("王五", "6216610000005678");
        SureBillDetailActivity sure = start(SureBillDetailActivity.class,
                new Intent(context(), SureBillDetailActivity.class).putExtra("intent_key_data", priced()));
        click(sure, R.id.tv_set);
        OtherSet2Activity set = next(sure, OtherSet2Activity.class);
        // Each pass adds one payee: pass 0 picks the first row and pass 1 the second, and deliver
        // hands the picker's result back to the set screen.
        for (int i = 0; i < 2; i++) {
            click(set, R.id.tv_add);
            OtherPayAccoutActivity pick = next(set, OtherPayAccoutActivity.class);
            final View list = pick.findViewById(R.id.newsRecycler);
            waitFor(() -> rows(list) == 2);
            clickIn(row(list, i), R.id.cl_content);
            deliver(pick, set);
        }
        // The first payee fills the first slot, and the second fills the slot whose ids end in 1.
        assertEquals("李四", text(set, R.id.tv_name));
        assertEquals("6216610000005678", text(set, R.id.tv_banknum1));
        click(set, R.id.bt_commit);
        // With no amounts entered, the commit is refused with a toast.
        assertEquals("请输入该收款金额", toast());
        type(set, R.id.et_money, "1000");
        click(set, R.id.bt_commit);
        assertFalse(set.isFinishing());   // the second amount is still empty
        type(set, R.id.et_money1, "500");
        // The total field follows the two amounts: 1000 + 500 = 1500.
        assertEquals("1500", text(set, R.id.et_otherpay));
        // Idles before committing so that work posted by the typing has run.
        idle();
        click(set, R.id.bt_commit);
        // The commit finishes the set screen with its result, and deliver passes that result to
        // the order.
        deliver(set, sure);
        assertEquals("1500元", text(sure, R.id.tv_otherpay));
        // Each payee line shows the name, the bank, the last four digits and the amount.
        assertEquals("李四 (招商银行深圳分行-尾号1234),金额1000元", text(sure, R.id.tv_account1));
        assertEquals("王五 (招商银行深圳分行-尾号5678),金额500元", text(sure, R.id.tv_account2));
    }

    // ------------------------------------------------------------------ the checks

    @Test
    public void checksShowTheirToasts() {
        freshMember();
        HisAccountDetailActivity his = start(HisAccountDetailActivity.class,
                new Intent(context(), HisAccountDetailActivity.class).putExtra("intent_key_data2", 1));
        fill(his, "深圳乙科技有限公司", "中国银行深圳分行", "755000999888777");
        // An 11-digit bank number fails the 12-digit check with a toast, and the form stays open.
        type(his, R.id.et_hisBankNo, "10410000000");
        click(his, R.id.tv_headRight);
        assertEquals("大额行号为12为定长数字", toast());
        assertFalse(his.isFinishing());
        type(his, R.id.et_hisBankNo, "1041-0000-0004-99");   // digits only, at most 12
        // Only digits are kept, and the 14 digits 10410000000499 are cut to their first twelve.
        assertEquals("104100000004", text(his, R.id.et_hisBankNo));
        click(his, R.id.bt_confirm);   // the button under the form saves as the header does
        waitFor(his::isFinishing);

        OtherSet2Activity set = start(OtherSet2Activity.class);
        // Committing with no payee chosen is refused, and the screen stays open.
        click(set, R.id.bt_commit);
        assertEquals("请选择其他应付收款户", toast());
        assertFalse(set.isFinishing());

        // A card is seeded so that the next form tries to save a duplicate of it.
        card("李四", "6225880000001234");
        OtherpayDetailActivity twice = start(OtherpayDetailActivity.class,
                new Intent(context(), OtherpayDetailActivity.class).putExtra("intent_key_data2", 1));
        fill(twice, "李四", "招商银行深圳分行", "6225880000001234");
        click(twice, R.id.bt_confirm);
        // The duplicate is reported by a toast, and the form still closes.
        waitForToast("该账户已添加");
        assertTrue(twice.isFinishing());
    }
}
