/*
 * Shows one auto-apply order detail, fetched by the id passed in the launching intent, and lets
 * the user confirm its endorsement. onCreate binds views, sets up the header and calls init, which
 * requests billDetailV; a successful response goes to onBillDetailGet, which stores billDetailInfo
 * and fills the status, countdown, account, bill and money fields, then the other-payee list. The
 * confirm button calls sureOrderEndorse, and on success the detail is requested again, so the
 * screen is always redrawn from the server's reply rather than patched locally. When the
 * endorsement countdown ends, init runs again and causes the same refetch, and a scroll listener
 * copies the status into the header title once the status line scrolls away.
 */
package com.ralnonia.invoice.ui.activity.mine.order;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.CommonAdapter;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.BillDetailVO;
import com.ralnonia.invoice.entity.bean.OrderDetailBean;
import com.ralnonia.invoice.entity.bean.SureOrderEndorseBean;
import com.ralnonia.invoice.entity.bean.bill.DraftBackInfo;
import com.ralnonia.invoice.entity.doc.SureOrderEndorseDoc;
import com.ralnonia.invoice.entity.doc.order.AppWorkFlow;
import com.ralnonia.invoice.entity.doc.order.ZYDraftOrderApplyDTO;
import com.ralnonia.invoice.entity.doc.order.ZYDraftOrderDetailVO;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.ListPicViewActivity;
import com.ralnonia.invoice.ui.activity.PicViewActivity;
import com.ralnonia.invoice.util.BillFlawUtil;
import com.ralnonia.invoice.util.BillUtil;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.SpanUtil;
import com.ralnonia.invoice.util.StringUtil;
import com.ralnonia.invoice.util.TimeUtil;
import com.ralnonia.invoice.util.ViewUtil;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.function.Function3;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BillDetail2Activity extends BaseActivity {
    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_orderNo1)
    TextView tvOrderNo1;
    @BindView(R.id.tv_orderNo2)
    TextView tvOrderNo2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_myName)
    TextView tvMyName;
    @BindView(R.id.tv_myBank2)
    TextView tvMyBank2;
    @BindView(R.id.tv_myBankId2)
    TextView tvMyBankId2;
    @BindView(R.id.tv_myBankNo2)
    TextView tvMyBankNo2;
    @BindView(R.id.rv_otherPay)
    RecyclerView rvOtherPay;
    @BindView(R.id.tv_ticketNum)
    TextView tvTicketNum;
    @BindView(R.id.tv_billMoney)
    TextView tvBillMoney;
    @BindView(R.id.tv_endDay)
    TextView tvEndDay;
    @BindView(R.id.tv_acceptor_open_bank_name)
    TextView tvAcceptorOpenBankName;
    @BindView(R.id.tv_endorse_name)
    TextView tvEndorseName;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_year_percent)
    TextView tvYearPercent;
    @BindView(R.id.tv_startDay)
    TextView tvStartDay;
    @BindView(R.id.tv_adjustDay)
    TextView tvAdjustDay;
    @BindView(R.id.tv_feeMoney)
    TextView tvFeeMoney;
    @BindView(R.id.tv_shiwanInterest)
    TextView tvShiwanInterest;
    @BindView(R.id.tv_tiexianMoney)
    TextView tvTiexianMoney;
    @BindView(R.id.tv_shiwanDefine)
    TextView tvShiwanDefine;
    @BindView(R.id.tv_publicPay)
    TextView tvPublicPay;
    @BindView(R.id.tv_otherPay)
    TextView tvOtherPay;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_next)
    TextView tv_next;
    /**
     * The scroll listener's own scrollY parameter shadows this field, so the listener always reads
     * the live offset and never this value.
     */
    private int scrollY = 0;
    @BindView(R.id.ll_year_percent)
    LinearLayout llYearPercent;
    @BindView(R.id.ll_adjustDay)
    LinearLayout llAdjustDay;
    @BindView(R.id.ll_feeMoney)
    LinearLayout llFeeMoney;
    @BindView(R.id.ll_shiwanInterest)
    LinearLayout llShiwanInterest;
    @BindView(R.id.ll_tiexianMoney)
    LinearLayout llTiexianMoney;
    @BindView(R.id.iv_mark)
    ImageView ivMark;
    @BindView(R.id.tv_downtime)
    CountdownView tvDowntime;
    @BindView(R.id.ll_timedown)
    LinearLayout llTimedown;
    @BindView(R.id.tv_timetile)
    TextView tvTimeTitle;
    private CommonAdapter adapter;
    /**
     * Latest detail response; null until the first request succeeds and replaced on every refetch,
     * since refreshOtherPay and the tv_check click read it.
     */
    private OrderDetailBean billDetailInfo;
    @BindView(R.id.cl_item)
    LinearLayout clItem;
    @BindView(R.id.tv_failstatus)
    TextView tvFailstatus;
    @BindView(R.id.ll_flaw)
    LinearLayout llFlaw;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_flowCount)
    TextView tvFlowCount;
    @BindView(R.id.ll_changePrice)
    LinearLayout llChangePrice;
    /**
     * Read from the intent in init and reused by sureendorse and by the refetch after a
     * confirmation, so both requests target the same order detail.
     */
    String orderId = "";
    Long sumBillMoney = 0L;
    long sumTiexian = 0L;
    long sumOtherPay = 0L;
    long sumPublicPay = 0L;
    int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail2);
        // Binding must come before initHeader and init, because both write to bound views and
        // init's network callbacks fill the rest of them.
        ButterKnife.bind(this);
        initHeader();
        init();
        // View.setOnScrollChangeListener only exists from API 23, so on older devices the header
        // title stays hidden for the whole visit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            svContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int h1 = tvStatus.getMeasuredHeight();
                    // The status line's laid-out height is the threshold; for a 120 px line,
                    // scrolling to 121 shows the title and scrolling back to 120 hides it.
                    int h2 = tvStatus.getHeight();
                    // show the status as the header title once it is scrolled out of view
                    if (scrollY > h2) {
                        if (scrollY > h2) {
                            tv_headTitle.setVisibility(View.VISIBLE);
                            tv_headTitle.setText(tvStatus.getText().toString());
                        }
                    } else {
                        tv_headTitle.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }


    @Override
    protected void initHeader() {
        super.initHeader();
        // The text is only a placeholder while hidden; the scroll listener replaces it with the
        // current status when it becomes visible.
        tv_headTitle.setText("流程详情");
        tv_headTitle.setVisibility(View.INVISIBLE);
    }

    private void init() {
        // The id is taken from the launching intent through the base class helper and becomes the
        // key for every request on this screen.
        orderId = getIntentString();
        billDetail(orderId);
    }

    private void onBillDetailGet(OrderDetailBean o) {
        billDetailInfo = o;
        // The confirm bar needs all three at once: order type 2, endorse flag 2 and status 1; any
        // refetch re-evaluates this, so the bar disappears once the status leaves 1.
        if (o.getOrderType() == 2 && o.getEndorseFlag() == 2 && o.getAutoApplyOrderDetailStatus() == 1) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
        String status;
        // Status 1 waits for endorsement and runs a countdown, 2 and 3 map to fixed texts, and any
        // other value falls to the last branch; only 2 and that last branch may show a failure
        // reason.
        int state = billDetailInfo.getAutoApplyOrderDetailStatus();
        if (state == 1) {
            status = "待背书";
            long time = 0;
            String data = TimeUtil.getTime();
            String data1 = billDetailInfo.getFailureTime();
            // A null failure time gives com1 = 0, so it takes the same path as an expiry already
            // reached and no countdown is shown.
            int com1 = data1 != null ? data1.compareTo(data) : 0;
            if (data1 != null && com1 > 0) {
                // The gap between now and the failure time, as computed by subtraction1 with the
                // pattern below, becomes the countdown's starting duration.
                time = TimeUtil.subtraction1(data, data1, "yyyy-MM-dd HH:mm:ss");
                llTimedown.setVisibility(View.VISIBLE);
            } else {
                // When the failure time is missing or not in the future, time stays 0, the
                // countdown row is hidden and start(0) below has nothing to count.
                llTimedown.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
                tvTimeTitle.setVisibility(View.VISIBLE);
            }

            // At zero the countdown rows are hidden and init requests the detail again, so the
            // next status comes from the server instead of being guessed here.
            tvDowntime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    llTimedown.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.GONE);
                    init();
                }
            });
            // The anonymous listener can only capture an effectively final local, and time is
            // reassigned above, so this copy holds its final value.
            long finalTime = time;
            tvDowntime.setOnCountdownIntervalListener(time, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    tvDowntime.start(finalTime);

                }
            });
            tvDowntime.start(time);
        } else if (state == 2) {
            status = "时间失效";
            // The reason row is made visible only when the server sent a non-empty reason;
            // otherwise it keeps whatever visibility it already had.
            if (o.getMatchFailReason().length() > 0) {
                tvFailstatus.setText(o.getMatchFailReason());
                tvFailstatus.setVisibility(View.VISIBLE);
            }
        } else if (state == 3) {
            status = "已制单";
        } else {
            status = "匹配不对";
            if (o.getMatchFailReason().length() > 0) {
                tvFailstatus.setText(o.getMatchFailReason());
                tvFailstatus.setVisibility(View.VISIBLE);
            }
        }
        // Every branch ends here, so the status text is always set black and visible, which
        // overrides the GONE set in the expired-countdown branch.
        tvStatus.setText(status);
        tvStatus.setTextColor(getResources().getColor(R.color.black));
        tvStatus.setVisibility(View.VISIBLE);

        tvOrderNo2.setText(billDetailInfo.getAutoApplyOrderDetailId());
        tvTime2.setText(billDetailInfo.getCreateTime());
        tvMyName.setText(billDetailInfo.getEndorseName());
        tvMyBank2.setText(billDetailInfo.getOpenEndorseBank());
        tvMyBankId2.setText(billDetailInfo.getEndorseNo());
        tvMyBankNo2.setText(billDetailInfo.getOpenEndorseBankNo());
        // Must run after billDetailInfo is assigned at the top of this method, because
        // refreshOtherPay reads the list from that field.
        refreshOtherPay();
        tvTicketNum.setText(SpanUtil.formatBillNo(o.getBillNo(), this));
        // Money values go through BillUtil converters; only the bill amount gets the unit suffix
        // appended here, the others show the converter output as is.
        tvBillMoney.setText(BillUtil.fenToWanStr(Long.valueOf(o.getBillMoney())) + "万元");
        tvEndDay.setText(o.getDutDate());
        tvAcceptorOpenBankName.setText(o.getAcceptorOpenBankName());
        tvEndorseName.setText(o.getEndorseName());
        // The view link appears only when a front image URL exists, and the tv_check click opens
        // that same URL.
        if (billDetailInfo.getBillFrontUrl().length() > 0) {
            tvCheck.setVisibility(View.VISIBLE);
        } else {
            tvCheck.setVisibility(View.GONE);
        }
        tvYearPercent.setText(BillUtil.getRateYear(o.getRateYear()));
        // Takes the first ten characters of the creation time as the start date; a value shorter
        // than ten characters throws StringIndexOutOfBoundsException.
        String startime = o.getCreateTime().substring(0, 10);
        tvStartDay.setText(startime);
        // Concatenating with an empty string yields a CharSequence, so setText cannot treat the
        // number as a string resource id.
        tvAdjustDay.setText("" + o.getAdjustDays());
        tvFeeMoney.setText(BillUtil.fenToYuanStr(o.getFeePerTen()));
        tvShiwanInterest.setText(BillUtil.fenToYuanStr(o.getDiscountTen()));
        tvTiexianMoney.setText(BillUtil.fenToYuanStr(o.getDiscountAmount()));
        tvShiwanDefine.setText(BillUtil.fenToYuanStr(o.getDiscountTenDefine()));
        tvPublicPay.setText(BillUtil.fenToYuanStr(o.getPayAmont()));
        tvOtherPay.setText(BillUtil.fenToYuanStr(o.getOtherPayAmont()));
        ivMark.setVisibility(View.GONE);

    }

    /**
     * With a null or empty list the RecyclerView's visibility is left untouched; otherwise each
     * call installs a fresh layout manager and adapter, so a refetch replaces the rows.
     */
    private void refreshOtherPay() {
        if (billDetailInfo.getZyDraftOtherPays() != null && billDetailInfo.getZyDraftOtherPays().size() > 0) {
            rvOtherPay.setLayoutManager(new LinearLayoutManager(this));
            rvOtherPay.setVisibility(View.VISIBLE);
            // The adapter is configured by chaining: the Function supplies the item layout id and
            // the Function3 binds each row to its payee.
            CommonAdapter otherPayAdapter = new CommonAdapter(BillDetail2Activity.this).setFunction(new Function<Void, Integer>() {
                @Override
                public Integer apply(Void aVoid) {
                    return R.layout.item_order_other_pay;
                }
            }).setFunction3(otherPayBindFunction);
            otherPayAdapter.setData(billDetailInfo.getZyDraftOtherPays());
            rvOtherPay.setAdapter(otherPayAdapter);
        }
    }

    /**
     * 详情
     */
    private void billDetail(String orderNo) {
        // The request carries only the order detail id; the response object is what
        // onBillDetailGet renders.
        ZYDraftOrderApplyDTO zyDraftOrderApplyDTO = new ZYDraftOrderApplyDTO();
        zyDraftOrderApplyDTO.setAutoApplyOrderDetailId(orderNo);
        HttpMethods.getInstance().billDetailV(zyDraftOrderApplyDTO).subscribe(new MyObserver<OrderDetailBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                showProgressBar();
                // The subscription is handed to addDisposable so the base activity can manage it
                // alongside the progress bar shown here.
                addDisposable(d);
            }

            @Override
            public void onNext(OrderDetailBean billDetailRData) {
                hideProgressBar();
                onBillDetailGet(billDetailRData);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onError(ApiException ex) {
                hideProgressBar();
                showToast(ex.getShowMsg());
                // With no detail to show, a failed load shows the server's message and closes the
                // screen.
                finish();
            }
        });
    }

    /**
     * Sends the endorsement confirmation for orderId; success refetches the detail so the new
     * status, not a local guess, decides what is shown.
     */
    private void sureendorse() {
        SureOrderEndorseDoc doc = new SureOrderEndorseDoc();
        doc.setAutoApplyOrderDetailId(orderId);
        HttpMethods.getInstance().sureOrderEndorse(doc).subscribe(new MyObserver<SureOrderEndorseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                showProgressBar();
                addDisposable(d);
            }

            @Override
            public void onNext(SureOrderEndorseBean billDetailRData) {
                hideProgressBar();
                // The refetch runs onBillDetailGet again, which decides afresh whether the confirm
                // bar should be visible.
                billDetail(orderId);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onError(ApiException ex) {
                // On failure the progress bar is hidden and the message shown. The confirm bar,
                // hidden on click, is shown again so the user can retry.
                hideProgressBar();
                showToast(ex.getShowMsg());
                ll_bottom.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Routes the three clickable views bound by ButterKnife: view image, confirm endorsement and
     * back.
     */
    @SingleClick
    @OnClick({R.id.tv_check, R.id.tv_next, R.id.iv_headLeft})
    public void onClick(View v) {
        switch (v.getId()) {
            //查看
            case R.id.tv_check:
                toPicView(billDetailInfo.getBillFrontUrl());
                break;
            case R.id.tv_next:
                sureendorse();
                // The bar is hidden as soon as the request starts so it cannot be pressed twice;
                // the error callback shows it again.
                ll_bottom.setVisibility(View.GONE);
                break;
            case R.id.iv_headLeft:
                finish();
                break;
        }
    }

    private void toPicView(String picPath) {
        // Only a path that StringUtil.isNull rejects as null opens the viewer; otherwise the user
        // gets a toast instead.
        if (!StringUtil.isNull(picPath)) {
            toNewActivity(PicViewActivity.class, picPath);
        } else {
            showToast("暂无截图");
        }
    }

    /**
     * Binds one other-payee row; pos is zero-based, so the first row has no top divider and an
     * unnumbered heading, and pos 1 gets the heading with suffix 2.
     */
    private Function3 otherPayBindFunction = new Function3<OrderDetailBean.ZyDraftOtherPaysBean, View, Integer, Void>() {
        @Override
        public Void apply(OrderDetailBean.ZyDraftOtherPaysBean returnBillVo, View v, Integer pos) {
            if (pos == 0) {
                ViewUtil.findView(v, R.id.v_topDivider).setVisibility(View.GONE);
            } else {
                ViewUtil.findView(v, R.id.v_topDivider).setVisibility(View.VISIBLE);
            }
            // The heading is set once unconditionally and then overwritten by the branch below
            // with or without the number.
            ViewUtil.findTextView(v, R.id.tv_otherPayHead).setText("其他应付账户");
            if (pos == 0) {
                ViewUtil.findTextView(v, R.id.tv_otherPayHead).setText("其他应付账户");

            } else {
                ViewUtil.findTextView(v, R.id.tv_otherPayHead).setText("其他应付账户" + (pos + 1));

            }
            ViewUtil.findTextView(v, R.id.tv_name).setText(returnBillVo.getPayeeFullName());
            ViewUtil.findTextView(v, R.id.tv_bankName).setText(returnBillVo.getPayeeOpenBankName());
            ViewUtil.findTextView(v, R.id.tv_bankCardId).setText(returnBillVo.getPayeeBankcardAccount());
            return null;
        }
    };

    /**
     * Binds one draft row: its 1-based position, amount, expiry, endorsement count, flaw section,
     * rate and money fields, and the signer mark.
     */
    private Function3 bindFunction = new Function3<ZYDraftOrderDetailVO, View, Integer, Void>() {
        @Override
        public Void apply(ZYDraftOrderDetailVO returnBillVo, View v, Integer pos) {
            ViewUtil.findView(v, R.id.fl_more).setVisibility(View.VISIBLE);
            ViewUtil.findView(v, R.id.ll_flaw).setVisibility(View.VISIBLE);
            ViewUtil.findView(v, R.id.view_line).setVisibility(View.VISIBLE);
            ViewUtil.findTextView(v, R.id.tv_pos).setText(String.valueOf(pos + 1));
            ViewUtil.findTextView(v, R.id.tv_ticketNum).setText(returnBillVo.getDraftNo());
            ViewUtil.findTextView(v, R.id.tv_billMoney).setText(BillUtil.fenToWanStr(Long.valueOf(returnBillVo.getDraftAmount())) + "万元");
            ViewUtil.findTextView(v, R.id.tv_endDay).setText(returnBillVo.getExpiryDate());
            // The flow count is the number of entries in the draft's back-info list, turned into
            // text by concatenation.
            ViewUtil.findTextView(v, R.id.tv_flowCount).setText(returnBillVo.getDraftDetailInfo().getDraftBackInfoList().size() + "");
            ViewUtil.findTextView(v, R.id.tv_acceptor_open_bank_name).setText(returnBillVo.getDraftDetailInfo().getFrontBillInfo().getAcceptorName());
            // The last back-info entry supplies the endorser name; an empty list makes get(size -
            // 1) throw, which is caught and printed, leaving the field unchanged.
            try {
                ViewUtil.findTextView(v, R.id.tv_endorse_name).setText(((DraftBackInfo) returnBillVo.getDraftDetailInfo().getDraftBackInfoList().get(returnBillVo.getDraftDetailInfo().getDraftBackInfoList().size() - 1)).getField2());

            } catch (Exception e) {
                e.printStackTrace();
            }
            // prepareFlaw returns an array whose first list decides whether flaws exist; both
            // lists are serialized and passed to CheckBillFrontActivity, and the final array lets
            // the listeners capture it.
            final List<BillDetailVO>[] lists = BillFlawUtil.prepareFlaw(returnBillVo.getDraftDetailInfo());
            // Shown at the top of this method and hidden here, so the flaw section always ends up
            // hidden after binding.
            ViewUtil.findView(v, R.id.ll_flaw).setVisibility(View.GONE);
            if (lists[0].size() > 0) {
                ViewUtil.findTextView(v, R.id.tv_flaw).setVisibility(View.GONE);
                ViewUtil.findView(v, R.id.rv_flaw).setVisibility(View.GONE);
                ViewUtil.findView(v, R.id.ll_flawData).setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        CheckBillFrontActivity.toCheckBillFrontActivity(BillDetail2Activity.this, false, ConfigUtil.getBillPage("", returnBillVo.getDraftNo()), JsonUtils.serialize(lists[0]), JsonUtils.serialize(lists[1]));
                    }
                });
                BillFlawUtil.showFlaws2(BillDetail2Activity.this, (RecyclerView) ViewUtil.findView(v, R.id.rv_flaw), lists[0]);
                ViewUtil.findImageView(v, R.id.iv_flawData).setImageResource(R.mipmap.grime_no);
            } else {
                // Clearing the listener stops a recycled row from keeping the flaw click of an
                // earlier draft that had flaws.
                ViewUtil.findView(v, R.id.ll_flawData).setOnClickListener(null);
                ViewUtil.findTextView(v, R.id.tv_flaw).setVisibility(View.VISIBLE);
                ViewUtil.findView(v, R.id.rv_flaw).setVisibility(View.GONE);
                ViewUtil.findImageView(v, R.id.iv_flawData).setImageResource(R.mipmap.grime_yes);
            }
            // The image resource is chosen above, but the image itself is then hidden in both
            // cases.
            ViewUtil.findImageView(v, R.id.iv_flawData).setVisibility(View.GONE);
            ViewUtil.findView(v, R.id.tv_check).setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    // This click opens the front image page by the draft's front change id, while
                    // the flaw-data click above opens it by draft number.
                    CheckBillFrontActivity.toCheckBillFrontActivity(BillDetail2Activity.this, false, ConfigUtil.getBillPage(returnBillVo.getBillFrontChangeId(), ""), JsonUtils.serialize(lists[0]), JsonUtils.serialize(lists[1]));
                }
            });

            ViewUtil.findTextView(v, R.id.tv_year_percent).setText(BillUtil.getRateYear(returnBillVo.getRateYear()));
            ViewUtil.findTextView(v, R.id.tv_adjustDay).setText(returnBillVo.getAdjustDays() + "");
            ViewUtil.findTextView(v, R.id.tv_feeMoney).setText(BillUtil.fenToYuanStr(returnBillVo.getFeePerTen()));
            ViewUtil.findTextView(v, R.id.tv_shiwanInterest).setText(BillUtil.fenToYuanStr(returnBillVo.getDiscountTen()));
            ViewUtil.findTextView(v, R.id.tv_tiexianMoney).setText(BillUtil.fenToYuanStr(returnBillVo.getDiscountAmount()));
            ViewUtil.findTextView(v, R.id.tv_shiwanDefine).setText(BillUtil.fenToYuanStr(returnBillVo.getDiscountTenDefine()));
            ViewUtil.findTextView(v, R.id.tv_publicPay).setText(BillUtil.fenToYuanStr(returnBillVo.getPayAmount()));
            ViewUtil.findTextView(v, R.id.tv_otherPay).setText(BillUtil.fenToYuanStr(returnBillVo.getOtherPayAmount()));

            // State 1 shows the received mark, 3 the not-received mark and 2 hides it; any other
            // value leaves the mark as a recycled row last had it.
            if (returnBillVo.getSignerState() == 1) {
                ViewUtil.findImageView(v, R.id.iv_mark).setVisibility(View.VISIBLE);
                ViewUtil.findImageView(v, R.id.iv_mark).setImageResource(R.mipmap.mark_received);
            } else if (returnBillVo.getSignerState() == 2) {
                ViewUtil.findImageView(v, R.id.iv_mark).setVisibility(View.GONE);
            } else if (returnBillVo.getSignerState() == 3) {
                ViewUtil.findImageView(v, R.id.iv_mark).setVisibility(View.VISIBLE);
                ViewUtil.findImageView(v, R.id.iv_mark).setImageResource(R.mipmap.mark_noreceive);
            }

            return null;
        }
    };


    /**
     * Binds one workflow log row: time, node name styled in grey at 14sp, auditor, optional
     * remark, a waiting icon and an optional picture link.
     */
    private Function3 function3 = new Function3<AppWorkFlow, View, Integer, Void>() {
        @Override
        public Void apply(AppWorkFlow auditWorkflowLogVo, View view, Integer pos) {
            ViewUtil.findTextView(view, R.id.tv_flowTime).setText(auditWorkflowLogVo.getAuditTime());
            // The remark is cleared first so a recycled row does not keep an earlier remark when
            // this entry has none.
            ViewUtil.findTextView(view, R.id.tv_auditDetail).setText("");
            ViewUtil.findTextView(view, R.id.tv_flow).setText(auditWorkflowLogVo.getAuditNodeName());
            ViewUtil.findTextView(view, R.id.tv_flow).setTextColor(getResources().getColor(R.color.black_666666));
            ViewUtil.findTextView(view, R.id.tv_flow).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            ViewUtil.findTextView(view, R.id.tv_auditName).setText(String.format("%s", auditWorkflowLogVo.getAuditor()));
            if (!StringUtil.isNull(auditWorkflowLogVo.getAuditRemark())) {
                ViewUtil.findTextView(view, R.id.tv_auditDetail).setText(String.format("%s ", auditWorkflowLogVo.getAuditRemark()));
            }
            ViewUtil.findView(view, R.id.v_greyDot).setVisibility(View.INVISIBLE);
            ViewUtil.findImageView(view, R.id.iv_flow).setVisibility(View.VISIBLE);
            ViewUtil.findImageView(view, R.id.iv_flow).setImageResource(R.mipmap.flow_waiting);
            // The picture link is shown only when a file path exists; its click passes the
            // serialized list of picture URLs to ListPicViewActivity.
            if (!StringUtil.isEmpty(auditWorkflowLogVo.getAuditFilePath())) {
                ViewUtil.findTextView(view, R.id.tv_show).setVisibility(View.VISIBLE);
                ViewUtil.findTextView(view, R.id.tv_show).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SingleClick
                    public void onClick(View v) {
                        toNewActivity(ListPicViewActivity.class, JsonUtils.serialize(auditWorkflowLogVo.getPicUrls()));
                    }
                });
            } else {
                ViewUtil.findTextView(view, R.id.tv_show).setVisibility(View.GONE);
            }
            //控制显示顶部分割线
            if (pos == 0) {
                // Unlike the other-payee rows, only the first workflow row shows the top divider
                // and later rows hide it.
                ViewUtil.findView(view, R.id.v_topDivider).setVisibility(View.VISIBLE);
            } else {
                ViewUtil.findView(view, R.id.v_topDivider).setVisibility(View.GONE);
            }
            return null;
        }
    };

}
