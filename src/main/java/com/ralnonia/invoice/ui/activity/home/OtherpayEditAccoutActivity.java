/*
 * Lets the user add or edit a payer account of the "other" type, made of an account full name, an
 * opening bank name and a bank card number. initHeader reads a JSON HisAccount from the intent,
 * where null means add mode. It can also lock the name field to a passed value, and it attaches
 * one TextWatcher that reruns checkEnable on every edit. Saving from the header or the button
 * first calls prepareBeforeSave to snapshot the fields into beforeSave, then calls saveHisAccount
 * (add) or updateHisAccount (edit). On success the account is posted on RxBus unless
 * intent_key_data4 is true, and the screen finishes.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.doc.bankCard.AddOtherBankDoc;
import com.ralnonia.invoice.entity.doc.hisaccount.HisAccount;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.RxBus;
import com.ralnonia.invoice.util.StringUtil;

import io.reactivex.disposables.Disposable;

/**
 * 其他类型付款人详情，添加和编辑的地方
 */

public class OtherpayEditAccoutActivity extends BaseActivity {

    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.et_hisName2)
    EditText etHisName2;
    @BindView(R.id.ll_hisName)
    LinearLayout llHisName;
    @BindView(R.id.et_hisBankId2)
    EditText etHisBankId2;
    @BindView(R.id.ll_hisBankId)
    LinearLayout llHisBankId;
    @BindView(R.id.et_hisBank)
    EditText etHisBank;
    @BindView(R.id.ll_hisBank)
    LinearLayout llHisBank;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * The account being edited, or null in add mode. After an add it is replaced by the server's
     * result, and after an edit by beforeSave.
     */
    private HisAccount hisAccount;
    @Override
    protected void initHeader() {
        super.initHeader();
        // A null result here selects add mode both in init and in onClick.
        hisAccount = JsonUtils.deserialize(getIntentString(), HisAccount.class);
        // True only when intent_key_data2 is 1; the default of 0 gives false. It only decides
        // whether a success toast appears after an add.
        isFromList = getIntent().getIntExtra("intent_key_data2",0) == 1;


        // The passed name is set before the watchers are attached, so this setText does not run
        // checkEnable.
        if (getIntent().getStringExtra("intent_key_data3") != null){
            etHisName2.setText(getIntent().getStringExtra("intent_key_data3"));
            etHisName2.setEnabled(false);
        }

        // The watchers are attached before init fills the fields, so every setText in init reruns
        // checkEnable.
        etHisName2.addTextChangedListener(textWatcher);
        etHisBank.addTextChangedListener(textWatcher);
        etHisBankId2.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_pay_edit_accout);
        ButterKnife.bind(this);
        // ButterKnife must bind first so the view fields are non-null, and initHeader must run
        // before init because init reads hisAccount.
        initHeader();
        init();
    }

    private void init() {

        // init also runs again after a successful save or update, reloading the fields from the
        // new hisAccount just before finish.
        if (hisAccount == null) {
            tvHeadTitle.setText("新增账户");
            tvHeadRight.setText("保存");
        } else {
            tvHeadTitle.setText("编辑账户");
            etHisName2.setText(hisAccount.getAccountFullName());
            etHisBank.setText(hisAccount.getOpenBankName());
            etHisBankId2.setText(hisAccount.getBankcard());
            tvHeadRight.setText("保存");
        }
        // checkEnable runs explicitly here because in add mode no setText may have fired the
        // watcher.
        tvHeadRight.setVisibility(View.VISIBLE);
        checkEnable();
        String lastEndorse = getIntent().getStringExtra("intent_key_data3");
        // The locked name is reapplied after the stored account was loaded, so a passed name
        // overrides the account's own name.
        if (!StringUtil.isNull(lastEndorse)){
            etHisName2.setText(lastEndorse);
            etHisName2.setEnabled(false);
        }

    }

    /**
     * bt_confirm is enabled when all three fields are non-empty and, when editing, at least one
     * differs from the stored account.
     */
    private void checkEnable() {
        boolean enable = true;
        // Example: when editing an account with name A, bank B and card C, unchanged fields leave
        // the button disabled. Changing the card to C2 enables it, and clearing any one field
        // disables it again.
        if (StringUtil.isNull(etHisName2) || StringUtil.isNull(etHisBank) || StringUtil.isNull(etHisBankId2))
            enable = false;
        if (hisAccount != null && etHisName2.getText().toString().equals(hisAccount.getAccountFullName()) &&
                etHisBank.getText().toString().equals(hisAccount.getOpenBankName()) &&
                etHisBankId2.getText().toString().equals(hisAccount.getBankcard()))
            enable = false;
        btConfirm.setEnabled(enable);
    }


    private void saveHisAccount() {
        // The request is built from the beforeSave snapshot, not from the live fields. Here the
        // member id comes from ConfigUtil.getMemberId(), while the update path reads it through
        // the member info.
        AddOtherBankDoc addOtherBankDoc = new AddOtherBankDoc();
        addOtherBankDoc.setAccountFullName(beforeSave.getAccountFullName());
        addOtherBankDoc.setBankcard(beforeSave.getBankcard());
        addOtherBankDoc.setOpenBankName(beforeSave.getOpenBankName());//bank name
        addOtherBankDoc.setMemberId(ConfigUtil.getMemberId());

        HttpMethods.getInstance().addBankCard1(addOtherBankDoc).subscribe(new MyObserver<HisAccount>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is registered with addDisposable before the progress bar is
                // shown.
                addDisposable(d);
                showProgressBar();
            }

            @Override
            public void onNext(final HisAccount rHisAccount) {
                hideProgressBar();
                if (isFromList)
                    showToast("保存成功");
                // The server-returned account becomes hisAccount, so postHisAccount broadcasts the
                // server's version rather than the local snapshot.
                hisAccount = rHisAccount;
                postHisAccount();
                init();
                finish();
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onError(ApiException ex) {
                hideProgressBar();
                showToast(ex.getShowMsg());
                // A failed add shows the message and still closes the screen, while a failed
                // update keeps it open.
                finish();
            }
        });
    }

    private void updateHisAccount() {
        // This local variable shadows the field, so the field keeps the old account until
        // afterEdit replaces it.
        HisAccount hisAccount = new HisAccount();
        hisAccount.setAccountFullName(beforeSave.getAccountFullName());
        hisAccount.setBankcard(beforeSave.getBankcard());
        hisAccount.setOpenBankName(beforeSave.getOpenBankName());//bank name
        hisAccount.setOpenBankNumber(beforeSave.getOpenBankNumber());
        hisAccount.setMemberId(ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getMemberId());
        HttpMethods.getInstance().updateOtherBankCard1(hisAccount).subscribe(new MyObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                showProgressBar();
            }

            @Override
            public void onNext(String s) {
                hideProgressBar();
                afterEdit();
                postHisAccount();
                finish();
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void onError(ApiException ex) {
                hideProgressBar();
                // An ApiException whose isSuccess() is true is handled like onNext: the edit is
                // applied, posted and the screen closes.
                if (ex.isSuccess()) {
                    afterEdit();
                    postHisAccount();
                    finish();
                } else {
                    showToast(ex.getShowMsg());
                }
            }
        });
    }


    /**
     * Set once in initHeader and read only in saveHisAccount's success path.
     */
    private boolean isFromList = false;
    private void afterEdit() {
        showToast("修改成功");
        // The snapshot becomes the current account, so RxBus receives the edited values. The init
        // that follows leaves the fields equal to it, which disables the button.
        hisAccount = beforeSave;
        init();
    }

    /**
     * Null until the first save tap, and rebuilt on every tap by prepareBeforeSave.
     */
    private HisAccount beforeSave = null;

    /*保存前收集更改的数据*/
    private void prepareBeforeSave() {
        // The setters return the HisAccount itself, which allows this chain.
        beforeSave = new HisAccount()
                .setMemberId(ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getMemberId())
                .setAccountFullName(etHisName2.getText().toString())
                .setOpenBankName(etHisBank.getText().toString())
                .setBankcard(etHisBankId2.getText().toString());
    }

    @SingleClick
    @OnClick({R.id.bt_confirm, R.id.tv_headRight, R.id.iv_headLeft})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_headLeft:
                finish();
                break;
            // The header save text and the confirm button share one path.
            case R.id.tv_headRight:        //保存
            case R.id.bt_confirm:
                prepareBeforeSave();
                if (hisAccount == null) {               //新增
                    saveHisAccount();
                } else {
                    // The open bank number cannot be edited on this screen, so it is carried over
                    // from the stored account into the update request.
                    beforeSave.setOpenBankNumber(hisAccount.getOpenBankNumber());
                    updateHisAccount();
                }
                break;

        }
    }

    private TextWatcher textWatcher =  new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any change in the three watched fields re-evaluates whether the button is enabled.
            checkEnable();

        }
    };

    private void postHisAccount() {
        Logger.e("==postHisAccount==" + getIntent().getBooleanExtra("intent_key_data4",false));
        // The extra defaults to false, so the account is broadcast unless the caller explicitly
        // passes true.
        boolean IsFromApply = getIntent().getBooleanExtra("intent_key_data4",false);
        if (!IsFromApply)
            RxBus.getInstance().post(hisAccount);
    }

    /**
     * For the back arrow the binding calls this after onClick; the header save is handled by
     * onClick only.
     */
    @SingleClick
    @OnClick({R.id.iv_headLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headLeft:
                break;
            case R.id.tv_headRight:
                prepareBeforeSave();
                if (hisAccount == null){
                    saveHisAccount();
                }
                else {
                    beforeSave.setOpenBankNumber(hisAccount.getOpenBankNumber());
                    updateHisAccount();
                }
                break;
        }
    }

}
