/*
 * Edits or creates a bank account record. An account passed in the intent switches the form to
 * edit mode and prefills it; otherwise the form adds a new one. Every field change reruns
 * checkEnable, which enables confirm only when all four fields are filled and, in edit mode, at
 * least one differs from the loaded record. The bank-number field is filtered to at most 12
 * digits, and submitting requires exactly 12. The form is then copied into beforeSave and sent to
 * the save or update call, and on success the resulting account is posted on RxBus and the screen
 * closes.
 */
package com.ralnonia.invoice.ui.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.doc.hisaccount.HisAccount;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.util.RxBus;
import com.ralnonia.invoice.util.StringUtil;

import io.reactivex.disposables.Disposable;

//他的户
public class HisAccountDetailActivity extends BaseActivity {

	@BindView(R.id.et_hisName2)
	EditText et_hisName2;
	@BindView(R.id.et_hisBank)
	EditText et_hisBank;
	@BindView(R.id.et_hisBankId2)
	EditText et_hisBankId2;
	@BindView(R.id.et_hisBankNo)
	EditText et_hisBankNo;
	@BindView(R.id.bt_confirm)
	Button bt_confirm;

	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.tv_title1)
	TextView tv_title1;
	@BindView(R.id.line)
	View line;
	@BindView(R.id.line1)
	View line1;
	@BindView(R.id.ll_title)
	LinearLayout ll_title;

	@BindView(R.id.ll_title1)
	LinearLayout ll_title1;

	private HisAccount hisAccount;//传入的对象，新增或修改
	private HisAccount beforeSave = null;//传出的对象，与hisAccount对比变化，做网络通信
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_account_detail);
        ButterKnife.bind(this);
        initHeader();
        init();
    }

    /**
     * True only when the "intent_key_data2" int extra equals 1; its only effect is whether
     * saveHisAccount shows its success toast.
     */
    private boolean isFromList=false;
	@Override
	protected void initHeader(){
		super.initHeader();
		// initHeader runs before init, so hisAccount is already loaded when init chooses between
		// add and edit mode.
		hisAccount=(HisAccount) getIntentSerializable();
		isFromList = (getIntent().getIntExtra("intent_key_data2",0) == 1)?true:false;
		// A non-null "intent_key_data3" fixes the account name and locks the field. init applies
		// it again after prefilling, so the fixed name overrides the loaded record's name.
		if(getIntent().getStringExtra("intent_key_data3") != null){
			et_hisName2.setText(getIntent().getStringExtra("intent_key_data3"));
			et_hisName2.setEnabled(false);
		}
		// Listeners are attached before init prefills the fields, so each setText there also
		// triggers checkEnable.
		et_hisName2.addTextChangedListener(textWatcher);
		et_hisBank.addTextChangedListener(textWatcher);
		et_hisBankId2.addTextChangedListener(textWatcher);
		et_hisBankNo.addTextChangedListener(bankNoWatcher);
		// init overwrites this title in both of its branches.
		tv_headTitle.setText("新增银行账户");
		tv_headRight.setVisibility(View.VISIBLE);
		tv_headRight.setText("保存");
		tv_headRight.setTextColor(getResources().getColor(R.color.app_color));
	}

    private void init() {
		if(hisAccount==null){
			tv_headTitle.setText("新增他的户");
			bt_confirm.setText("确认并添加");
		}else{
			tv_headTitle.setText("编辑账户");
			et_hisName2.setText(hisAccount.getAccountFullName());
			et_hisBank.setText(hisAccount.getOpenBankName());
			et_hisBankId2.setText(hisAccount.getBankcard());
			et_hisBankNo.setText(hisAccount.getOpenBankNumber());
			bt_confirm.setText("保存");
		}
		// In edit mode the prefilled values equal the record, so the button starts disabled.
		checkEnable();
		
		String lastEndorse=getIntent().getStringExtra("intent_key_data3");
		if(!StringUtil.isNull(lastEndorse)){
			et_hisName2.setText(lastEndorse);
			et_hisName2.setEnabled(false);
		}
	}
    
    private TextWatcher textWatcher = new TextWatcher() {
   	 	@Override
   	 	public void beforeTextChanged(CharSequence s, int start, int count,
   				int after) {
   	 	}
   	 	@Override
   	 	public void onTextChanged(CharSequence s, int start, int before,
   				int count) {
   	 	}
   	 	@Override
   	 	public void afterTextChanged(Editable s) {
   	 		checkEnable();
   	 	}
   	};
   	
	private TextWatcher bankNoWatcher = new TextWatcher() {
		
		// Filled in beforeTextChanged with the old text length and the edit start, and used after
		// the change to place the cursor.
		int startE=0;
		int lengthE=0;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			lengthE=s.length();
			startE=start;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Removed while the text is rewritten so setText does not re-enter this watcher; it is
			// re-added at the end.
			et_hisBankNo.removeTextChangedListener(this);
			String contents = s.toString();
			StringBuilder digitsBuilder = new StringBuilder();
		    for (int i = 0; i < contents.length(); i++) {
		    	if( contents.charAt(i) >= '0' && contents.charAt(i) <= '9') { 
		    		digitsBuilder.append(contents.charAt(i));
		    	}
		    } 
		    
		    // Non-digits are dropped and the result is cut to 12 digits; for example, pasting
		    // "1234-5678" leaves "12345678".
		    int len = Math.min(digitsBuilder.length(), 12);

			et_hisBankNo.setText(digitsBuilder.substring(0, len));
            //判断光标的位置发生相应的变化
			int a=len-lengthE;
            // Typing "4" at start 3 into "123" gives len 4 and a=1, so the index is 4, after the
            // new digit. Deleting at start 2 of "1234" gives a=-1, so the index is 2-1+1=2, where
            // the removed digit was.
            int index = Math.max(0,a>=0?startE+a:startE+a+1);

			et_hisBankNo.setSelection(index);
			
			et_hisBankNo.addTextChangedListener(this);
			checkEnable();
		}
	};
   	
   	private void checkEnable() {
   		// Any empty field disables confirm; in add mode, having all four fields filled is enough
   		// to enable it.
   		if(StringUtil.isNull(et_hisName2)||StringUtil.isNull(et_hisBank)||StringUtil.isNull(et_hisBankId2)||StringUtil.isNull(et_hisBankNo)){
   			bt_confirm.setEnabled(false);
   		}else{
   			if(hisAccount==null){
   				bt_confirm.setEnabled(true);
   			}else{
   				// In edit mode, confirm is enabled only when at least one field differs from the
   				// loaded record, so an unchanged form cannot be submitted.
   				if(et_hisName2.getText().toString().equals(hisAccount.getAccountFullName())&&et_hisBank.getText().toString().equals(hisAccount.getOpenBankName())
   						&&et_hisBankId2.getText().toString().equals(hisAccount.getBankcard())&&et_hisBankNo.getText().toString().equals(hisAccount.getOpenBankNumber())){
   					bt_confirm.setEnabled(false);
   				}else{
   					bt_confirm.setEnabled(true);
   				}
   			}
   		}
	}

	private void saveHisAccount() {
		// beforeSave must already be filled by prepareBeforeSave; the call returns the stored
		// account.
		HttpMethods.getInstance().saveHisAccount(beforeSave).subscribe(new MyObserver<HisAccount>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
				showProgressBar();
			}
			@Override
			public void onNext(HisAccount t) {
				hideProgressBar();
				if(isFromList)
				showToast("保存成功");
				// The returned account becomes hisAccount and is broadcast; init then reruns in
				// edit mode before finish closes the screen.
				hisAccount=t;
				RxBus.getInstance().post(hisAccount);
				HisAccountDetailActivity.this.init();
				HisAccountDetailActivity.this.finish();
			}
			@Override
			public void onComplete() {
				
			}
			@Override
			protected void onError(ApiException ex) {
				hideProgressBar();
				showToast(ex.getShowMsg());
				// A failed save shows the message and still closes the screen, so the entered
				// values are not kept.
				HisAccountDetailActivity.this.finish();
			}
		});
		
	}
	
	private void updateHisAccount() {
		// The update returns only a String, so the account that is posted comes from afterEdit
		// copying beforeSave into hisAccount.
		HttpMethods.getInstance().updateHisAccount(beforeSave).subscribe(new MyObserver<String>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
				showProgressBar();
			}
			@Override
			public void onNext(String t) {
				hideProgressBar();
				// afterEdit must run before the post so the broadcast hisAccount holds the edited
				// values.
				afterEdit();
				RxBus.getInstance().post(hisAccount);
				finish();
			}
			@Override
			public void onComplete() {
			}
			@Override
			protected void onError(ApiException ex) {
				hideProgressBar();
				// An error flagged isSuccess is treated as a successful edit.
				if(ex.isSuccess()){
					afterEdit();
					RxBus.getInstance().post(hisAccount);
					finish();
				}else{
					// Unlike a failed save, a failed update keeps the screen open with the entered
					// values.
					showToast(ex.getShowMsg());
				}
			}
		});
		
	}
	
	private void afterEdit(){
		showToast("修改成功");
		// beforeSave carries the id copied in onClick, so the replaced hisAccount keeps the
		// record's id.
		hisAccount=beforeSave;
		init();
	}
	
	private void prepareBeforeSave() {
		beforeSave=new HisAccount();
		// memberId comes from the logged-in member info. The other fields are copied as typed,
		// with the bank number already reduced to digits by bankNoWatcher.
		beforeSave.setMemberId(ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getMemberId())
		.setAccountFullName(et_hisName2.getText().toString()).setOpenBankName(et_hisBank.getText().toString())
		.setBankcard(et_hisBankId2.getText().toString()).setOpenBankNumber(et_hisBankNo.getText().toString());
	}
	
	@SingleClick
	@OnClick({R.id.iv_headLeft,R.id.bt_confirm,R.id.tv_headRight,R.id.ll_title,R.id.ll_title1})
	public void onClick(View view) {
	    switch (view.getId()) {
	        case R.id.iv_headLeft:
	            finish();
	            break;
			// The two title rows toggle as a pair: the chosen one gets app_color and its
			// underline, while the other turns grey and hides its underline. Nothing else in the
			// form changes.
			case R.id.ll_title:
				tv_title.setTextColor(getResources().getColor(R.color.app_color));
				tv_title1.setTextColor(getResources().getColor(R.color.black_666666));
				line.setVisibility(View.VISIBLE);
				line1.setVisibility(View.INVISIBLE);
				break;
			case R.id.ll_title1:
				tv_title1.setTextColor(getResources().getColor(R.color.app_color));
				tv_title.setTextColor(getResources().getColor(R.color.black_666666));
				line1.setVisibility(View.VISIBLE);
				line.setVisibility(View.INVISIBLE);
				break;
			// The confirm button and the header's save text submit the form in the same way.
			case R.id.bt_confirm:
			case R.id.tv_headRight:
				// The watcher caps the number at 12 digits, so this check rejects only shorter
				// input; for example, 11 digits shows the toast.
				if(et_hisBankNo.getText().length() == 12){
					prepareBeforeSave();
					if(hisAccount==null){
						saveHisAccount();
					}else{
						// Copying the loaded id tells the update call which record to change.
						beforeSave.setId(hisAccount.getId());
						updateHisAccount();
					}
				}
				else{
					showToast("大额行号为12为定长数字");
				}

				break;
	        default:
	            break;

	    }
	}
}
