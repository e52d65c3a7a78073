/*
 * Collects a real name and an ID card number, checks them locally, and submits them through
 * HttpMethods as a person-audit request. A click on the submit button or on the header's right
 * text runs the same checks before binIdCard sends the request. A result of 1 copies the submitted
 * name and number into the cached member info from ConfigUtil, opens MainActivity and closes this
 * screen. Any other result shows the server's remark.
 */
package com.ralnonia.invoice.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.QueryPersonAuditRequest;
import com.ralnonia.invoice.entity.bean.QueryPersonAuditResponse;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.MainActivity;
import com.ralnonia.invoice.util.StringUtil;

import io.reactivex.disposables.Disposable;

public class PersonAuditActivity extends BaseActivity {
    @BindView(R.id.tv_headRight)
    TextView tv_headRight;
    @BindView(R.id.et_idCardNum)
    TextView et_idCardNum;
    @BindView(R.id.bt_bind)
    Button bt_bind;
    @BindView(R.id.et_name)
    TextView et_name;

    /**
     * One request object lives as long as the activity; each submit overwrites its name and ID
     * card fields before sending, so the success handler reads back the values of the latest
     * submit.
     */
    QueryPersonAuditRequest request = new QueryPersonAuditRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_audit);
        ButterKnife.bind(this);
        initHeader();
    }

    @Override
    protected void initHeader() {
        super.initHeader();
        tv_headTitle.setText("身份认证");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Fills the shared request and subscribes to the audit call. The progress bar shown on
     * subscribe is hidden again by onNext, onComplete or onError, and the disposable is handed to
     * the base class through addDisposable.
     */
    private void binIdCard(String name, String idCardNum) {
        request.setRealName(name);
        request.setIdcard(idCardNum);
        HttpMethods.getInstance().queryPersonAudit(request).subscribe(new MyObserver<QueryPersonAuditResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                showProgressBar();
            }
            @Override
            public void onNext(QueryPersonAuditResponse loginRData) {
                hideProgressBar();
                if (loginRData.getResult() == 1) {
                    showToast("认证成功！");
                    // The cached member info is updated from the request, not from the response,
                    // so it holds exactly what the user typed; the verification flag is then set
                    // to 2.
                    ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().setRealName(request.getRealName());
                    ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().setIdCard(request.getIdcard());
                    ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().setRealNameVrfy(2);
                    toNewActivity(MainActivity.class);
                    finish();
                } else {
                    showToast(loginRData.getRemark());
                }
            }
            @Override
            public void onComplete() {
                hideProgressBar();
            }

            @Override
            protected void onError(ApiException ex) {
                hideProgressBar();
                if (ex.equals("000000")) {
                    finish();
                } else {
                    showToast(ex.getShowMsg());
                }
            }
        });
    }

    @SingleClick
    @OnClick({R.id.iv_headLeft, R.id.bt_bind, R.id.tv_headRight,})
    public void onClick(View v) {
        switch (v.getId()) {
            // The header's back arrow just closes the screen without sending anything.
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.tv_headRight:
            case R.id.bt_bind:
                // Checks run in order: an empty name is reported first, and only then is the ID
                // card checked. Any ID card text under 15 characters fails, e.g. 14 characters
                // shows the length toast while 15 or 18 go on to binIdCard.
                String name = et_name.getText().toString();
                String idCard = et_idCardNum.getText().toString();
                if (StringUtil.isEmpty(name)) {
                    showToast("请输入姓名");
                } else if (StringUtil.isEmpty(idCard) || idCard.length() < 15) {
                    showToast("身份证位数不对");
                } else {
                    binIdCard(name, idCard);
                }
                break;
            default:
                break;
        }
    }
}
