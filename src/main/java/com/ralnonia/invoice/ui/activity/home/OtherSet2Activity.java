/*
 * Lets the user pick up to two payee bank accounts, enter an amount for each, and hands the list
 * back to the calling screen as the activity result. Accounts arrive from OtherPayAccoutActivity
 * under request 1001 and are edited through OtherpayDetailActivity under request 1002. Edits come
 * back either through onActivityResult or through the BankcardInfo subscription, and both write
 * into the slot named by persition. mlist is the shared state: every add, delete or edit changes
 * it and then calls refreshData to redraw the one or two rows. The amount fields feed calculate,
 * which keeps otherpay and the total view in step.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.entity.doc.bankCard.BankcardInfo;
import com.ralnonia.invoice.ui.activity.mine.OtherpayDetailActivity;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.StringUtil;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OtherSet2Activity extends BaseActivity {
    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.et_otherpay)
    TextView etOtherpay;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.tv_banknum)
    TextView tvBanknum;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.ll_layout)
    RelativeLayout llLayout;
    @BindView(R.id.ll_layout1)
    RelativeLayout llLayout1;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_bankname1)
    TextView tvBankname1;
    @BindView(R.id.tv_banknum1)
    TextView tvBanknum1;
    @BindView(R.id.et_money1)
    EditText etMoney1;
    @BindView(R.id.iv_delete1)
    ImageView ivDelete1;
    @BindView(R.id.iv_edit1)
    ImageView ivEdit1;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Payees in display order: index 0 drives the first row and index 1 the second. The add link
     * is hidden once there are two, so the screen works with at most two entries.
     */
    List<BankcardInfo> mlist;
    String str = "";
    long sum = 0;
    int editcode = 1;
    private Boolean flag = false;
    /**
     * Latest total from calculate as a plain decimal string. It stays empty until an amount
     * changes or a row is deleted, and it is returned to the caller as intent_key_data1.
     */
    String otherpay = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_set1);
        ButterKnife.bind(this);
        tvHeadTitle.setText("打款给个人");
        mlist = new ArrayList<>();
        initView();

        // Subscribes through BaseActivity.doSubscribe to BankcardInfo events. An event with
        // persition 1 or 2 overwrites the name, bank name and card of that slot if the slot
        // exists. Any other event leaves the list alone but still redraws it.
        doSubscribe(BankcardInfo.class, new Consumer<BankcardInfo>() {
            @Override
            public void accept(BankcardInfo o) throws Exception {
                if (o.getPersition() != null && (o.getPersition() == 1 || o.getPersition() == 2)) {

                    if (mlist.size() > 0 && o.getPersition() == 1) {
                        mlist.get(0).setBankAcctName(o.getBankAcctName());
                        mlist.get(0).setOpenBankName(o.getOpenBankName());
                        mlist.get(0).setBankcard(o.getBankcard());
                    } else if (mlist.size() > 1 && o.getPersition() == 2) {
                        mlist.get(1).setBankAcctName(o.getBankAcctName());
                        mlist.get(1).setOpenBankName(o.getOpenBankName());
                        mlist.get(1).setBankcard(o.getBankcard());
                    }
                }

                refreshData(mlist);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    private void initView() {

        // The total starts at 0, so a single-payee commit has a value even before any amount is
        // typed.
        etOtherpay.setText("0");
        // Both amount fields share one watcher, so a change to either one recomputes the sum.
        etMoney.addTextChangedListener(collectWatcher);
        etMoney1.addTextChangedListener(collectWatcher);


    }


    /**
     * Clicks on et_money and et_money1 reach this handler but match no case, so they do nothing
     * here.
     */
    @SingleClick
    @OnClick({R.id.bt_commit, R.id.tv_add, R.id.iv_delete, R.id.iv_delete1, R.id.iv_edit, R.id.iv_edit1, R.id.iv_headLeft, R.id.et_money, R.id.et_money1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                // With two payees, both amounts are checked before commit. With no payee,
                // commit is refused.
                if (mlist.size() == 2) {
                    if (etMoney.getText().toString().length() == 0 || etMoney1.getText().toString().length() == 0) {
                        showToast("请输入该收款金额");
                        break;
                    }
                } else if (mlist.size() == 0) {
                    showToast("请选择其他应付收款户");
                    break;
                }
                // With one payee, its amount is the total shown in etOtherpay, which is the sum of
                // both fields; the second field is usually empty. With two payees, each takes its
                // own field.
                if (mlist.size() == 1) {

                    mlist.get(0).setMoney(etOtherpay.getText().toString());
                } else if (mlist.size() >= 2) {
                    mlist.get(0).setMoney(etMoney.getText().toString());
                    mlist.get(1).setMoney(etMoney1.getText().toString());
                }


                // The intent is only handed back through setResult, so the class set on it starts
                // nothing. The caller reads the serialized list and the otherpay string.
                Intent intent = new Intent(mContext, SureBillDetailActivity.class);
                intent.putExtra("intent_key_data", JsonUtils.serialize(mlist));
                intent.putExtra("intent_key_data1", otherpay);
                setResult(RESULT_OK, intent);
                finish();


                break;
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.tv_add:
                Intent intent2 = new Intent(mContext, OtherPayAccoutActivity.class);
                startActivityForResult(intent2, 1001);
                break;

            case R.id.iv_delete:
                if (mlist.size() > 0) {
                    mlist.remove(0);
                    // Removing index 0 moves the second payee up. Its amount is moved into the
                    // first field and the second field is cleared, so the amounts stay lined up
                    // with the rows.
                    etMoney.setText(etMoney1.getText().toString());
                    etMoney1.setText("");
                    refreshData(mlist);
                    calculate();
                }

                break;
            case R.id.iv_delete1:
                if (mlist.size() > 0) {
                    mlist.remove(1);
                    // The second field is cleared before recalculating, so the total reflects only
                    // the remaining payee.
                    etMoney1.setText("");
                    refreshData(mlist);
                    calculate();
                }
                break;
            case R.id.iv_edit:
                if (mlist.size() > 0) {
                    Bundle bundle = new Bundle();
                    // persition marks which slot the edited copy belongs to. The result handler
                    // and the subscription use it to write the changes back into index 0.
                    mlist.get(0).setPersition(1);
                    bundle.putString("intent_key_data", JsonUtils.serialize(mlist.get(0)));
                    bundle.putInt("intent_key_data2", 1);

                    Intent intent4 = new Intent(mContext, OtherpayDetailActivity.class);
                    intent4.putExtras(bundle);
                    startActivityForResult(intent4, 1002);

                }
                break;
            case R.id.iv_edit1:
                if (mlist.size() > 1) {
                    Bundle bundle = new Bundle();
                    // Same as the first row but tagged 2, so the edits land in index 1.
                    mlist.get(1).setPersition(2);
                    bundle.putString("intent_key_data", JsonUtils.serialize(mlist.get(1)));
                    bundle.putInt("intent_key_data2", 1);

                    Intent intent4 = new Intent(mContext, OtherpayDetailActivity.class);
                    intent4.putExtras(bundle);
                    startActivityForResult(intent4, 1002);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Both request codes return a BankcardInfo as JSON under intent_key_data.
            BankcardInfo bankcardInfo = JsonUtils.deserialize(data.getStringExtra("intent_key_data"), BankcardInfo.class);
            if (requestCode == 1001) {
                if (bankcardInfo != null) {
                    mlist.add(bankcardInfo);
                    if (mlist.size() == 2) {
                        // If the added card's getBankcardNo matches the existing one, the older
                        // entry is dropped and only the new one remains. For example, picking the
                        // same account twice yields one row, not two.
                        if (mlist.get(0).getBankcardNo().equals(mlist.get(1).getBankcardNo())) {
                            mlist.remove(0);
                        }
                    }
                    refreshData(mlist);
                }
            } else {
                // Any request code other than 1001 is treated as an edit result. persition 1
                // updates index 0, and persition 2 updates index 1 only when it exists.
                if (bankcardInfo.getPersition() != null && bankcardInfo.getPersition() == 1) {
                    mlist.get(0).setBankAcctName(bankcardInfo.getBankAcctName());
                    mlist.get(0).setOpenBankName(bankcardInfo.getOpenBankName());
                    mlist.get(0).setBankcard(bankcardInfo.getBankcard());
                } else if (bankcardInfo.getPersition() != null && mlist.size() > 1 && bankcardInfo.getPersition() == 2) {
                    mlist.get(1).setBankAcctName(bankcardInfo.getBankAcctName());
                    mlist.get(1).setOpenBankName(bankcardInfo.getOpenBankName());
                    mlist.get(1).setBankcard(bankcardInfo.getBankcard());
                }
            }
            refreshData(mlist);
        }
    }

    /**
     * Redraws the rows from the list size. One entry shows the first row and keeps the add link.
     * Two entries show both rows with a divider and hide the add link. An empty or null list hides
     * both rows and shows the add link. Other sizes leave the views as they were.
     */
    private void refreshData(List<BankcardInfo> mlist) {
        if (mlist != null && mlist.size() > 0) {
            if (mlist.size() == 1) {
                llLayout.setVisibility(View.VISIBLE);
                etMoney.setVisibility(View.VISIBLE);
                llLayout1.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                tvAdd.setVisibility(View.VISIBLE);
                BankcardInfo info = mlist.get(0);
                tvName.setText(info.getBankAcctName());
                tvBankname.setText(info.getOpenBankName());
                tvBanknum.setText(info.getBankcard());
            } else if (mlist.size() == 2) {
                llLayout.setVisibility(View.VISIBLE);
                etMoney.setVisibility(View.VISIBLE);
                llLayout1.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                tvAdd.setVisibility(View.GONE);
                BankcardInfo info = mlist.get(0);
                BankcardInfo info1 = mlist.get(1);
                tvName.setText(info.getBankAcctName());
                tvBankname.setText(info.getOpenBankName());
                tvBanknum.setText(info.getBankcard());
                tvName1.setText(info1.getBankAcctName());
                tvBankname1.setText(info1.getOpenBankName());
                tvBanknum1.setText(info1.getBankcard());

            }

        } else {

            llLayout.setVisibility(View.GONE);
            llLayout1.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            tvAdd.setVisibility(View.VISIBLE);
        }


    }


    //输入框监听事件
    private TextWatcher collectWatcher = new TextWatcher() {
        // Text of the field before the edit, used to skip recalculation when the change leaves the
        // text the same.
        private String beforeChange = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeChange = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Exceptions are swallowed here. Text that BigDecimal cannot parse, such as a lone
            // ".", throws before any view is set, so the previous total stays in place.
            try {
                if (!s.toString().equals(beforeChange)) {
                    calculate();
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Adds the two amount fields as BigDecimal, treating empty as zero, and writes the sum to both
     * otherpay and etOtherpay. Addition keeps the larger scale: "0.1" and "0.20" give "0.30", and
     * "12.5" with an empty second field gives "12.5".
     */
    private void calculate() {
        String edit1 = etMoney.getText().toString();
        String edit2 = etMoney1.getText().toString();

        BigDecimal etdecimal1;
        if (StringUtil.isEmpty(edit1)) {
            etdecimal1 = new BigDecimal(0);
        } else {
            etdecimal1 = new BigDecimal(edit1);
        }

        BigDecimal etdecimal2;
        if (StringUtil.isEmpty(edit2)) {
            etdecimal2 = new BigDecimal(0);
        } else {
            etdecimal2 = new BigDecimal(edit2);
        }
        BigDecimal result = etdecimal1.add(etdecimal2);
        otherpay = result.toPlainString();
        etOtherpay.setText(result.toPlainString());

    }
}
