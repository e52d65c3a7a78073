/*
 * First step of setting an other payable amount. It reads a PricecommitBean from the launching
 * intent, shows its DiscountTen value, and recomputes a payable amount as the user types a custom
 * rate into etZidingpay. Commit opens OtherSet2Activity with that amount. When a payee list comes
 * back, the list and the typed rate are passed straight to this screen's caller and the screen
 * closes. sumPrice carries the computed amount between the watcher, calculate and the commit
 * check.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.entity.bean.PricecommitBean;
import com.ralnonia.invoice.entity.doc.bankCard.BankcardInfo;
import com.ralnonia.invoice.util.BillUtil;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class OtherSetActivity extends BaseActivity {


    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.tv_tendiscount)
    TextView tvTendiscount;
    @BindView(R.id.et_zidingpay)
    EditText etZidingpay;
    @BindView(R.id.et_otherpay)
    TextView etOtherpay;
    @BindView(R.id.bt_commit)
    Button btCommit;

    /**
     * Holds getDiscountTen. A typed rate that does not exceed it yields no payable amount.
     */
    long teixi = 0;
    PricecommitBean info;
    /**
     * Computed amount as a plain string. The value "0" blocks commit.
     */
    String sumPrice = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_set);
        ButterKnife.bind(this);
        tvHeadTitle.setText("其他应付设置(1/2)");

        initView();

    }

    private void initView() {
        // Expects the launching intent to carry a PricecommitBean as JSON. Its billprice and
        // billdetail are read here and in calculate.
        info = JsonUtils.deserialize(this.getIntentString(), PricecommitBean.class);
        tvTendiscount.setText(BillUtil.fenToYuanStr(info.getBillprice().getDiscountTen()));
        teixi = info.getBillprice().getDiscountTen();
        etZidingpay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = s.toString();

                if (!StringUtil.isEmpty(txt)) {
                    // The typed text is converted with BillUtil.yuanStrToFen so it can be compared
                    // with teixi in the same unit.
                    long edit = BillUtil.yuanStrToFen(txt);

                    // When the rate is not above teixi, the result is forced to "0". Clearing the
                    // field runs neither branch, so sumPrice keeps its previous value.
                    if (teixi >= edit) {
                        etOtherpay.setText("0");
                        etZidingpay.setSelection(etZidingpay.getText().toString().length());
                        sumPrice = "0";
                    } else {
                        // The watcher is detached while the amount is recomputed and the cursor is
                        // moved to the end, then reattached.
                        etZidingpay.removeTextChangedListener(this);
                        calculate(edit);
                        etZidingpay.setSelection(etZidingpay.getText().toString().length());
                        etZidingpay.addTextChangedListener(this);
                    }
                }
            }
        });
    }


    /**
     * Computes DiscountAmount minus (BillMoney1 minus et times BillMoney1 divided by 10,000,000,
     * rounded half up to a whole number). For example, with BillMoney1 1,000,000 and et 1,234:
     * 1,234,000,000 / 10,000,000 = 123.4, which rounds to 123, so duigong is 999,877. With
     * DiscountAmount 1,000,000 the result is 123.
     */
    private void calculate(long et) {
        BigDecimal billmoney = new BigDecimal(info.getBilldetail().getBillMoney1());
        BigDecimal wanDecimal = new BigDecimal(10000000);
        BigDecimal etdecimal = new BigDecimal(et);
        BigDecimal tiedecimal = new BigDecimal(info.getBillprice().getDiscountAmount());
        BigDecimal duigong = billmoney.subtract((etdecimal.multiply(billmoney).divide(wanDecimal, 0, RoundingMode.HALF_UP)));

        BigDecimal result = tiedecimal.subtract(duigong);

        etOtherpay.setText(BillUtil.fenToYuanStr(result.toPlainString()));
        sumPrice = result.toPlainString();

    }


    @SingleClick
    @OnClick({R.id.bt_commit, R.id.iv_headLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                // Commit requires a typed rate and a computed amount other than "0".
                if (etZidingpay.getText().toString().length() == 0) {
                    showToast("请设置每十万自定义贴息");
                    break;
                } else if (sumPrice.equals("0")) {
                    showToast("若设置其他应付，需要每十万自定义大于每十万贴息");
                    break;
                }
                Intent intent = new Intent(mContext, OtherSet2Activity.class);
                intent.putExtra("intent_key_data", sumPrice);
                startActivityForResult(intent, 1001);
                break;
            case R.id.iv_headLeft:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // Any RESULT_OK is taken as the payee list from OtherSet2Activity. Its
            // intent_key_data1 total is not forwarded; only the list and the typed rate are.
            List<BankcardInfo> mlist = (List<BankcardInfo>) JsonUtils.deserialize(data.getStringExtra("intent_key_data"), new TypeToken<List<BankcardInfo>>() {
            }.getType());
            Intent intent = new Intent();
            intent.putExtra("intent_key_data", JsonUtils.serialize(mlist));
            intent.putExtra("intent_key_data2", etZidingpay.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
