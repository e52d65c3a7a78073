/*
 * Form screen for adding or editing another party's bank account. Edits to the name, opening bank
 * and card number fields run checkEnable, which enables the confirm button only when all three are
 * filled and, when editing, differ from the loaded account. A click copies the fields into
 * beforeSave, then sends an add request, or an update request carrying the loaded account's
 * bankcardNo when an account was passed in. On success hisAccount is replaced and init re-runs,
 * and postHisAccount hands the account back unless the intent flags an apply flow.
 */
package com.ralnonia.invoice.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.doc.bankCard.AddOtherBankBankCardRequest;
import com.ralnonia.invoice.entity.doc.bankCard.BankcardInfo;
import com.ralnonia.invoice.entity.doc.bankCard.UpdateOtherBankCardRequest;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.RxBus;
import com.ralnonia.invoice.util.StringUtil;

import io.reactivex.disposables.Disposable;

public class OtherpayDetailActivity extends BaseActivity {

    @BindView(R.id.et_hisName2)
    EditText et_hisName2;
    @BindView(R.id.et_hisBank)
    EditText et_hisBank;
    @BindView(R.id.et_hisBankId2)
    EditText et_hisBankId2;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;

    /**
     * Account being edited, parsed from the intent's JSON; null means add mode. It is replaced by
     * the server result after an add, or by beforeSave after an edit, which switches init to edit
     * mode.
     */
    private BankcardInfo hisAccount;

    /**
     * Snapshot of the form built by prepareBeforeSave on each confirm click. Both request builders
     * read from it, so it must be set before saveHisAccount or updateHisAccount runs.
     */
    private BankcardInfo beforeSave = null;


    /**
     * Set when intent extra intent_key_data2 equals 1; it only decides whether a toast follows a
     * successful add.
     */
    private boolean isFromList = false;//是否从列表的点击+号进入
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_pay_detail);
        ButterKnife.bind(this);
        initHeader();
        init();

    }
    @Override
    protected void initHeader() {
        super.initHeader();
        hisAccount = JsonUtils.deserialize(getIntentString(), BankcardInfo.class);
        isFromList = getIntent().getIntExtra("intent_key_data2", 0) == 1;
        if (getIntent().getStringExtra("intent_key_data3") != null) {
            et_hisName2.setText(getIntent().getStringExtra("intent_key_data3"));
            et_hisName2.setEnabled(false);
        }
        et_hisName2.addTextChangedListener(textWatcher);
        et_hisBank.addTextChangedListener(textWatcher);
        et_hisBankId2.addTextChangedListener(textWatcher);

    }
    /**
     * Called again after each successful save, so re-running it must only relabel and refill the
     * screen; after an add it switches the screen to edit mode.
     */
    private void init(){
        tv_headRight.setTextColor(getResources().getColor(R.color.app_color));
        if (hisAccount == null) {
            tv_headTitle.setText("新增账户");
            bt_confirm.setText("确认并添加");
            tv_headRight.setText("保存");
            tv_headRight.setVisibility(View.VISIBLE);
        } else {
            tv_headTitle.setText("编辑账户");
            et_hisName2.setText(hisAccount.getBankAcctName());
            et_hisBank.setText(hisAccount.getOpenBankName());
            et_hisBankId2.setText(hisAccount.getBankcard());
            tv_headRight.setText("保存");
            tv_headRight.setVisibility(View.VISIBLE);
        }
        checkEnable();
        // Applied after the edit-mode fill, so an intent_key_data3 name overrides the account's
        // stored name and keeps the field disabled.
        String lastEndorse = getIntent().getStringExtra("intent_key_data3");
        if (!StringUtil.isNull(lastEndorse)) {
            et_hisName2.setText(lastEndorse);
            et_hisName2.setEnabled(false);
        }
    }
    /**
     * Example: editing an account and changing only the card number makes the last equals false,
     * so the button is enabled; typing the old number back disables it again.
     */
    private void checkEnable() {
        if (StringUtil.isNull(et_hisName2) || StringUtil.isNull(et_hisBank) || StringUtil.isNull(et_hisBankId2)){
            bt_confirm.setEnabled(false);
        }else if (hisAccount == null){
            bt_confirm.setEnabled(true);
        }else{
            if (et_hisName2.getText().toString().equals(hisAccount.getBankAcctName())
                    &&et_hisBank.getText().toString().equals(hisAccount.getOpenBankName())
                    &&et_hisBankId2.getText().toString().equals(hisAccount.getBankcard())){
                bt_confirm.setEnabled(false);
            }else {
                bt_confirm.setEnabled(true);
            }
        }
    }

    /**
     * Sends beforeSave plus the logged-in member id. On success the returned account becomes
     * hisAccount and postHisAccount may close the screen; on error the message is shown and the
     * screen is closed.
     */
    private void saveHisAccount() {
        AddOtherBankBankCardRequest addOtherBankBankCardRequest = new AddOtherBankBankCardRequest();
        addOtherBankBankCardRequest.setBankAcctName(beforeSave.getBankAcctName());
        addOtherBankBankCardRequest.setBankcard(beforeSave.getBankcard());
        addOtherBankBankCardRequest.setOpenBankName(beforeSave.getOpenBankName());
        addOtherBankBankCardRequest.setMemberId(ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getMemberId());
        HttpMethods.getInstance().addBankCard(addOtherBankBankCardRequest).subscribe(
                new MyObserver<BankcardInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        showProgressBar();
                    }
                    @Override
                    public void onNext(BankcardInfo rHisAccount) {
                        hideProgressBar();
                        if (isFromList) {
                            showToast("保存成功");
                        }
                        hisAccount = rHisAccount;
                        init();
                        postHisAccount();
                    }
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        hideProgressBar();
                        showToast(ex.getShowMsg());
                        finish();
                    }
                }
        );
    }


    /**
     * The response carries no account, so afterEdit adopts the local beforeSave snapshot;
     * bankcardNo from the loaded account identifies the record. Failures other than isSuccess
     * leave the screen open for another try.
     */
    private void updateHisAccount() {
        UpdateOtherBankCardRequest updateOtherBankCardRequest = new UpdateOtherBankCardRequest();
        updateOtherBankCardRequest.setBankAcctName(beforeSave.getBankAcctName());
        updateOtherBankCardRequest.setBankcard(beforeSave.getBankcard());
        updateOtherBankCardRequest.setBankcardNo(hisAccount.getBankcardNo());
        updateOtherBankCardRequest.setOpenBankName(beforeSave.getOpenBankName());
        updateOtherBankCardRequest.setMemberId(ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getMemberId());
        HttpMethods.getInstance().updateOtherBankCard(updateOtherBankCardRequest).subscribe(
                new MyObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        showProgressBar();
                    }
                    @Override
                    public void onNext(String s) {
                        hideProgressBar();
                        // Publishes the edited account, sets the result and closes, like the
                        // success path in onError.
                        afterEdit();
                        postHisAccount();
                    }
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        hideProgressBar();
                        // An ApiException reporting isSuccess() is treated as a completed update.
                        // This path also publishes the edited account.
                        if (ex.isSuccess()) {
                            afterEdit();
                            postHisAccount();
                        } else {
                            showToast(ex.getShowMsg());
                        }
                    }
                }
        );
    }
    /**
     * Making beforeSave the new baseline means checkEnable disables the button until a field
     * changes again.
     */
    private void afterEdit() {
        showToast("修改成功");
        hisAccount = beforeSave;
        init();
    }
    private void prepareBeforeSave() {
        beforeSave = new BankcardInfo()
                .setMemberId(ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getMemberId())
                .setBankAcctName(et_hisName2.getText().toString())
                .setOpenBankName(et_hisBank.getText().toString())
                .setBankcard(et_hisBankId2.getText().toString());
    }
    /**
     * The header save text and the confirm button share one path gated on the button's enabled
     * state, so the header action does nothing while checkEnable keeps the button disabled.
     */
    @SingleClick
    @OnClick({R.id.iv_headLeft, R.id.bt_confirm, R.id.tv_headRight})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.tv_headRight:
            case R.id.bt_confirm:
                if (!bt_confirm.isEnabled()) {
                    break;
                }
                prepareBeforeSave();
                if (hisAccount == null) {
                    saveHisAccount();
                } else {
                    // The form snapshot has neither position nor record number, so both are copied
                    // from the loaded account before afterEdit makes this snapshot the new
                    // hisAccount.
                    if (hisAccount.getPersition() != null) {
                        beforeSave.setPersition(hisAccount.getPersition());
                    }
                    beforeSave.setBankcardNo(hisAccount.getBankcardNo());
                    updateHisAccount();
                }
                break;
        }
    }
    /**
     * Shared by all three fields; only afterTextChanged acts, re-running checkEnable on every
     * edit.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkEnable();
        }
    };
    /**
     * When intent_key_data4 is true the screen stays open and nothing is published or returned.
     * Otherwise the account goes to RxBus subscribers and, as JSON under intent_key_data, back to
     * the caller before finishing.
     */
    private void postHisAccount() {
        Logger.e("==postHisAccount=="+getIntent().getBooleanExtra("intent_key_data4",false));
        boolean IsFromApply = getIntent().getBooleanExtra("intent_key_data4",false);
        if (!IsFromApply){
            RxBus.getInstance().post(hisAccount);
            Intent intent = new Intent();
            intent.putExtra("intent_key_data", JsonUtils.serialize(hisAccount));
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
