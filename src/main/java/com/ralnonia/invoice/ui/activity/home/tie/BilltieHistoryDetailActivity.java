/*
 * Shows the details of one history record fetched from the server, keyed by the string passed in
 * the launching intent. onCreate binds the views, then init calls billDetail, whose observer shows
 * a progress bar and on success hands the response to bindData to fill the title and every detail
 * field. On error it shows the message and closes the screen. A scroll listener mirrors the title
 * into the header once the content scrolls past it, and the back icon closes the activity.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.miaotie.BillTieHistoryDetailBean;
import com.ralnonia.invoice.entity.doc.miaotie.BilltieDetailDoc;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.util.TimeUtil;

import io.reactivex.disposables.Disposable;

public class BilltieHistoryDetailActivity extends BaseActivity {

    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_invalidate)
    TextView tvInvalidate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_billno)
    TextView tvBillno;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.tv_billMoney)
    TextView tvBillMoney;
    @BindView(R.id.tv_tiedate)
    TextView tvTiedate;
    @BindView(R.id.tv_outbilldate)
    TextView tvOutbilldate;
    @BindView(R.id.tv_enddate)
    TextView tvEnddate;
    @BindView(R.id.tv_tierate)
    TextView tvTierate;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_out_name)
    TextView tvOutName;
    @BindView(R.id.tv_outnumber)
    TextView tvOutnumber;
    @BindView(R.id.tv_out_banknumber)
    TextView tvOutBanknumber;
    @BindView(R.id.tv_income_name)
    TextView tvIncomeName;
    @BindView(R.id.tv_income_number)
    TextView tvIncomeNumber;
    @BindView(R.id.tv_income_banknumber)
    TextView tvIncomeBanknumber;
    @BindView(R.id.sv_content)
    ScrollView svContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billtie_history_detail);
        // Views must be bound before init and before the listener below, since both touch the
        // bound fields.
        ButterKnife.bind(this);
        init();

        // View.OnScrollChangeListener exists only from API 23; on older devices this code never
        // toggles the header title, so it keeps whatever visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            svContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    int measuredHeight = tvTitle.getMeasuredHeight();
                    int height = tvTitle.getHeight();

                    // The header title appears once the scroll offset exceeds the title's height.
                    // With a 120 px title, scrollY 121 shows it and 120 hides it again. INVISIBLE
                    // keeps the header's layout space, so the bar does not shift.
                    if (scrollY > height) {

                        if (scrollY > height) {
                            tvHeadTitle.setVisibility(View.VISIBLE);
                            // The text is copied on every scroll event, so it follows whatever
                            // bindData last set in the title.
                            tvHeadTitle.setText(tvTitle.getText().toString());

                        }
                    } else {
                        tvHeadTitle.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

    }

    private void init() {
        // getIntentString supplies the bill number that is sent as the request key.
        billDetail(getIntentString());
    }


    private void billDetail(String orderNo) {

        HttpMethods.getInstance().billTieHistoryDetail(new BilltieDetailDoc().setBillNo(orderNo)).subscribe(new MyObserver<BillTieHistoryDetailBean>() {


            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is registered with the activity so the request can be disposed
                // with it, and progress shows before any result arrives.
                showProgressBar();
                addDisposable(d);
            }

            @Override
            public void onNext(BillTieHistoryDetailBean billDetailRData) {
                Logger.e("==TicketReturnParamDTO===" + billDetailRData);

                // The progress bar is hidden here because onComplete does nothing.
                hideProgressBar();
                // 数据绑定
                bindData(billDetailRData);

            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onError(ApiException ex) {
                // Any failure closes the screen after the toast, so an unfilled detail page is
                // never left open.
                hideProgressBar();
                showToast(ex.getShowMsg());
                finish();
            }
        });
    }

    private void bindData(BillTieHistoryDetailBean info) {

        // Only two result codes are mapped. "000000" gives the success text, and "000001" gives
        // the failure text and reveals tvInvalidate with the server's description. Any other code
        // leaves the title empty and tvInvalidate untouched. The code must be non-null, because
        // equals is called on it.
        String status = "";
        if (info.getTradeResultCode().equals("000000")) {
            status = "签收成功";
        } else if (info.getTradeResultCode().equals("000001")) {
            status = "签收失败";
            tvInvalidate.setVisibility(View.VISIBLE);
            tvInvalidate.setText(info.getTradeResultDes());
        }
        tvTitle.setText(status);
        tvTime.setText(info.getCreateTime());
        tvBillno.setText(info.getBillNo());
        tvBankname.setText(info.getAcceptorName());
        tvBillMoney.setText(info.getBillMoney());
        // These three dates go through TimeUtil.getDayAndWeek for display; the other fields are
        // shown as received.
        tvTiedate.setText(TimeUtil.getDayAndWeek(info.getApplyDate()));
        tvOutbilldate.setText(TimeUtil.getDayAndWeek(info.getAcptDt()));
        tvEnddate.setText(TimeUtil.getDayAndWeek(info.getDueDt()));
        tvTierate.setText(info.getDisRate());
        tvPayMoney.setText(info.getRealMoney());

        tvOutName.setText(info.getReqName());
        tvOutnumber.setText(info.getReqNo());
        tvOutBanknumber.setText(info.getReqBankNo());
        tvIncomeName.setText(info.getRcvName());
        tvIncomeNumber.setText(info.getRcvNo());
        tvIncomeBanknumber.setText(info.getRcvBankNo());
    }


    @OnClick(R.id.iv_headLeft)
    public void onViewClicked() {
        finish();
    }
}
