/*
 * Shows one order's details as fetched from the server. onCreate binds the views and calls init,
 * which sends the intent string as the order id to HttpMethods.billDetailV4. When the response
 * arrives, onBillDetailGet stores it in billDetailInfo and fills the status, order, account,
 * summary and payment-credential views. It then builds three lists through adapter row-binding
 * callbacks: the bills, the workflow log shown newest-first, and the other-payee rows. Every
 * rendering method and click handler reads billDetailInfo, so they depend on the response having
 * been stored, and a request error closes the screen.
 */
package com.ralnonia.invoice.ui.activity.mine.order;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.BillListAdapter;
import com.ralnonia.invoice.adapter.CommonAdapter;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.doc.order.AppWorkFlow;
import com.ralnonia.invoice.entity.doc.order.ZYDraftOrderApply;
import com.ralnonia.invoice.entity.doc.order.ZYDraftOrderApplyDTO;
import com.ralnonia.invoice.entity.doc.order.ZYDraftOrderApplyVO;
import com.ralnonia.invoice.entity.doc.order.ZYDraftOrderDetailVO;
import com.ralnonia.invoice.entity.doc.order.ZYDraftOtherPay;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.ListPicViewActivity;
import com.ralnonia.invoice.ui.activity.PicViewActivity;
import com.ralnonia.invoice.util.ApplyStatusCode;
import com.ralnonia.invoice.util.BillUtil;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.SpanUtil;
import com.ralnonia.invoice.util.StringUtil;
import com.ralnonia.invoice.util.ViewUtil;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.function.Function3;
import com.torroria.pandaqlib.magicrecyclerView.BaseItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BillDetail1Activity extends BaseActivity {


    @BindView(R.id.tv_orderNo2)
    TextView tv_orderNo2;


    @BindView(R.id.tv_time2)
    TextView tv_time2;


    @BindView(R.id.tv_status)
    TextView tv_status;


    @BindView(R.id.tv_hisName)
    TextView tv_hisName;

    @BindView(R.id.tv_hisBank2)
    TextView tv_hisBank2;
    @BindView(R.id.tv_hisBankId2)
    TextView tv_hisBankId2;


    @BindView(R.id.tv_hisBankNo2)
    TextView tv_hisBankNo2;

    @BindView(R.id.tv_myName)
    TextView tv_myName;


    @BindView(R.id.tv_myBank2)
    TextView tv_myBank2;


    @BindView(R.id.tv_myBankId2)
    TextView tv_myBankId2;


    @BindView(R.id.tv_myBankNo2)
    TextView tv_myBankNo2;


    @BindView(R.id.sv_content)
    ScrollView sv_content;

    @BindView(R.id.rv_billList)
    RecyclerView rv_billList;

    @BindView(R.id.cb_fullMoney)
    CheckBox cb_fullMoney;

    @BindView(R.id.ll_payfull)
    LinearLayout ll_payfull;

    @BindView(R.id.tv_fullMoneyDetail)
    TextView tv_fullMoneyDetail;


    @BindView(R.id.tv_type)
    TextView tv_type;


    @BindView(R.id.tv_billNum)
    TextView tv_billNum;


    @BindView(R.id.tv_billSumMoney)
    TextView tv_billSumMoney;

    @BindView(R.id.tv_billSumdiscountMoney)
    TextView tv_billSumdiscountMoney;

    @BindView(R.id.tv_billSumOtherMoney)
    TextView tv_billSumOtherMoney;

    @BindView(R.id.tv_billSumPublicMoney)
    TextView tv_billSumPublicMoney;
    @BindView(R.id.ll_signResult)
    LinearLayout ll_signResult;

    @BindView(R.id.tv_billNum2)
    TextView tv_billNum2;


    @BindView(R.id.tv_billSumMoney2)
    TextView tv_billSumMoney2;

    @BindView(R.id.tv_billSumdiscountMoney2)
    TextView tv_billSumdiscountMoney2;

    @BindView(R.id.tv_billSumOtherMoney2)
    TextView tv_billSumOtherMoney2;

    @BindView(R.id.tv_billSumPublicMoney2)
    TextView tv_billSumPublicMoney2;
    private int scrollY = 0;
    /**
     * Holds the last billDetailV4 response. It is null until onBillDetailGet runs, and the render
     * methods and click handlers below read it without a null check.
     */
    private ZYDraftOrderApplyVO billDetailInfo;

    /**
     * The bill-list adapter is created on the first initBillList call and reused after that; later
     * calls only replace its data.
     */
    private CommonAdapter adapter;


    @BindView(R.id.cl_flow)
    ConstraintLayout cl_flow;
    @BindView(R.id.rv_flow)
    RecyclerView rv_flow;

    @BindView(R.id.rv_otherPay)
    RecyclerView rv_otherPay;
    @BindView(R.id.ll_s)
    CardView ll_s;



    /**
     * These are totals over bills whose signer state is 1, and num counts those bills.
     * initBillInfo recomputes them from zero on each call.
     */
    Long sumBillMoney = 0L;
    long sumTiexian = 0;
    long sumOtherPay = 0;
    long sumPublicPay = 0;
    int num = 0;



    /**
     * Binds one other-payee row, where pos is the row's index in the adapter list. The first row
     * hides its top divider and gets the plain heading. Later rows show the divider and a heading
     * numbered from 2, so pos 2 gets the suffix 3.
     */
    private Function3 otherPayBindFunction = new Function3<ZYDraftOtherPay, View, Integer, Void>() {
        public Void apply(ZYDraftOtherPay returnBillVo, View v, Integer pos) {
            if (pos == 0) {
                ViewUtil.findView(v, R.id.v_topDivider).setVisibility(View.GONE);
            } else {
                ViewUtil.findView(v, R.id.v_topDivider).setVisibility(View.VISIBLE);
            }
            ViewUtil.findTextView(v, R.id.tv_otherPayHead).setText("其他应付账户");
            if (pos == 0) {
                ViewUtil.findTextView(v, R.id.tv_otherPayHead).setText("其他应付账户");
            } else {
                ViewUtil.findTextView(v, R.id.tv_otherPayHead).setText("其他应付账户" + (pos + 1));
            }
            ViewUtil.findTextView(v, R.id.tv_name).setText(returnBillVo.getPayeeFullName());
            ViewUtil.findTextView(v, R.id.tv_bankName).setText(returnBillVo.getPayeeOpenBankName());
            ViewUtil.findTextView(v, R.id.tv_bankCardId).setText(returnBillVo.getPayeeBankcardAccount());
            // A recorded paid amount takes priority over the requested payee amount. If the paid
            // amount is null, the requested amount is shown, and a null requested amount is shown
            // as 0.
            if (returnBillVo.getPaySuccAmount() != null) {
                ViewUtil.findTextView(v, R.id.tv_money).setText(BillUtil.fenToYuanStr(returnBillVo.getPaySuccAmount()) + "元");

            }else {
                ViewUtil.findTextView(v, R.id.tv_money).setText(BillUtil.fenToYuanStr(returnBillVo.getPayeeAmount() == null ? 0L : returnBillVo.getPayeeAmount()) + "元");

            }
            return null;
        }
    };

    /**
     * Binds one bill row of rv_billList. The more, flaw and line sections are made visible on
     * every bind, so a recycled row never keeps them hidden.
     */
    private Function3 bindFunction = new Function3<ZYDraftOrderDetailVO, View, Integer, Void>() {
        public Void apply(ZYDraftOrderDetailVO returnBillVo, View v, Integer pos) {

            ViewUtil.findView(v, R.id.fl_more).setVisibility(View.VISIBLE);
            ViewUtil.findView(v, R.id.ll_flaw).setVisibility(View.VISIBLE);
            ViewUtil.findView(v, R.id.view_line).setVisibility(View.VISIBLE);

            // Positions are shown 1-based, so the first row reads 1.
            ViewUtil.findTextView(v, R.id.tv_pos).setText(String.valueOf(pos + 1));
            ViewUtil.findTextView(v, R.id.tv_ticketNum).setText(SpanUtil.formatBillNo(returnBillVo.getDraftNo(), BillDetail1Activity.this));
            ViewUtil.findTextView(v, R.id.tv_billMoney).setText(BillUtil.fenToWanStr(Long.valueOf(returnBillVo.getDraftAmount())) + "万元");
            ViewUtil.findTextView(v, R.id.tv_endDay).setText(returnBillVo.getExpiryDate());
            ViewUtil.findTextView(v, R.id.tv_acceptor_open_bank_name).setText(returnBillVo.getAcceptorFullName());
            // The check button collects whichever front and back image URLs are non-null and
            // non-empty, and opens ListPicViewActivity with the list serialized as JSON. If there
            // are none, it only shows a toast.
            ViewUtil.findView(v, R.id.tv_check).setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    List<String> mPicUrl = new ArrayList<>();

                    if (returnBillVo.getBillFrontUrl() != null && !returnBillVo.getBillFrontUrl().equals("")) {
                        mPicUrl.add(returnBillVo.getBillFrontUrl());
                    }
                    if (returnBillVo.getBillBackUrl() != null && !returnBillVo.getBillBackUrl().equals("")) {
                        mPicUrl.add(returnBillVo.getBillBackUrl());
                    }
                    if (mPicUrl.size() > 0) {
                        toNewActivity(ListPicViewActivity.class, JsonUtils.serialize(mPicUrl));
                    } else {
                        showToast("该票据未上传票面");
                    }
                }
            });

            ViewUtil.findTextView(v, R.id.tv_startDay).setText(returnBillVo.getDiscountDate());
            ViewUtil.findTextView(v, R.id.tv_year_percent).setText(BillUtil.getRateYear(returnBillVo.getRateYear()));
            ViewUtil.findTextView(v, R.id.tv_adjustDay).setText(returnBillVo.getAdjustDays() + "");
            ViewUtil.findTextView(v, R.id.tv_feeMoney).setText(BillUtil.fenToYuanStr(returnBillVo.getFeePerTen()));
            ViewUtil.findTextView(v, R.id.tv_shiwanInterest).setText(BillUtil.fenToYuanStr(returnBillVo.getDiscountTen()));
            ViewUtil.findTextView(v, R.id.tv_tiexianMoney).setText(BillUtil.fenToYuanStr(returnBillVo.getDiscountAmount()));
            ViewUtil.findTextView(v, R.id.tv_shiwanDefine).setText(BillUtil.fenToYuanStr(returnBillVo.getDiscountTenDefine()));
            ViewUtil.findTextView(v, R.id.tv_publicPay).setText(BillUtil.fenToYuanStr(returnBillVo.getPayAmount()));
            ViewUtil.findTextView(v, R.id.tv_otherPay).setText(BillUtil.fenToYuanStr(returnBillVo.getOtherPayAmount()));

            // Signer state 1 shows the received mark, 3 shows the not-received mark and 2 hides
            // the mark. Any other state leaves the mark view as it already was.
            if (returnBillVo.getSignerState() == 1) {
                ViewUtil.findImageView(v, R.id.iv_mark).setVisibility(View.VISIBLE);
                ViewUtil. findImageView(v, R.id.iv_mark).setImageResource(R.mipmap.mark_received);
            } else if (returnBillVo.getSignerState() == 2) {
                ViewUtil. findImageView(v, R.id.iv_mark).setVisibility(View.GONE);
            } else if (returnBillVo.getSignerState() == 3) {
                ViewUtil.findImageView(v, R.id.iv_mark).setVisibility(View.VISIBLE);
                ViewUtil.findImageView(v, R.id.iv_mark).setImageResource(R.mipmap.mark_noreceive);
            }


            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters here. The layout must be set before ButterKnife.bind so the fields
        // resolve, and binding must happen before initHeader and init because both use the bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        ButterKnife.bind(this);
        initHeader();
        init();

        // View.setOnScrollChangeListener exists only from API 23 on. On older devices the header
        // title stays hidden as initHeader left it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sv_content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    tv_status.getMeasuredHeight();
                    // For example, if tv_status is 60 px high, scrolling to y 61 copies the status
                    // text into the header title. Scrolling back to 60 or less hides the title
                    // again.
                    int h2 = tv_status.getHeight();
                    // Show the status as header title once it has scrolled out of view
                    if (scrollY > h2 && scrollY > h2) {
                        tv_headTitle.setVisibility(View.VISIBLE);
                        tv_headTitle.setText(tv_status.getText().toString());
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
        // The title starts invisible, and only the scroll listener reveals it.
        tv_headTitle.setText("流程详情");
        tv_headTitle.setVisibility(View.INVISIBLE);
    }

    private void init() {
        // Nothing else is drawn here; all remaining setup happens in the response callback of
        // billDetail.
        billDetail(getIntentString());
    }

    /**
     * Renders a received detail. It stores the detail first because refreshFlow, initBillList,
     * initBillInfo and refreshOtherPay all read billDetailInfo rather than taking a parameter.
     */
    private void onBillDetailGet(ZYDraftOrderApplyVO detail) {
        billDetailInfo = detail;
        ZYDraftOrderApply info = billDetailInfo.getZyDraftOrderApply();
        // Codes 1 to 8 map to fixed labels, and any other code leaves the label empty. In the
        // second branch below, the label is replaced by ApplyStatusCode, which also takes the
        // cancel flag into account.
        int state = info.getApplyStatus();
        String status = "";
        if (state == 1) {
            status = "待签收审核";
        } else if (state == 2) {
            status = "签收审核未通过";
        } else if (state == 3) {
            status = "待签收";
        } else if (state == 4) {
            status = "出款审核";
        } else if (state == 5) {
            status = "待出款";
        } else if (state == 6) {
            status = "交易成功";
        } else if (state == 7) {
            status = "交易失败";
        } else if (state == 8) {
            status = "出款中";
        }
        tv_status.setText(status);
        tv_status.setTextColor(getResources().getColor(R.color.black));
        tv_status.setVisibility(View.VISIBLE);
        tv_orderNo2.setText(info.getApplyNo());
        tv_time2.setText(info.getCreateTime());

        tv_hisName.setText(info.getOutAcctName());
        tv_hisBank2.setText(info.getOutAcctBankName());
        tv_hisBankId2.setText(info.getOutAcctNo());
        tv_hisBankNo2.setText(info.getOutAcctBankNo());

        tv_myName.setText(info.getPayeeFullName());
        tv_myBank2.setText(info.getPayeeOpenBankName());
        tv_myBankId2.setText(info.getPayeeBankcardAccount());
        tv_myBankNo2.setText(info.getPayeeOpenBankNumber());

        // refreshFlow reads billDetailInfo, so it must come after the assignment at the top of
        // this method.
        refreshFlow();
        // Statuses 1 to 3 and 7 show the server's totals over all drafts. Other statuses fill the
        // second summary group from the server's success figures and then let initBillInfo
        // overwrite the first group with sums over received bills only.
        if (info.getApplyStatus() <= 3 || info.getApplyStatus() == 7) {
            ll_s.setVisibility(View.GONE);
            tv_billNum.setText("" + info.getDraftTotalNum());
            Logger.e("=getPayWay=" + info.getPayWay());

            // With pay way 1, tv_type shows the credential text in the app color at normal weight.
            // Any other pay way shows the alternative text in black bold.
            boolean type = info.getPayWay() == 1 ? true : false;
            tv_type.setText(info.getPayWay() == 1 ? "凭证" : "否");
            if (type) {
                tv_type.setTextColor(getResources().getColor(R.color.app_color));
                tv_type.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                tv_type.setTextColor(getResources().getColor(R.color.black));
                tv_type.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            tv_billSumMoney.setText(BillUtil.fenToWanStr(info.getBillSumAmount()) + "万元");
            tv_billSumdiscountMoney.setText(BillUtil.fenToWanStr(info.getBillSumDiscountAmount()) + "万元");
            tv_billSumOtherMoney.setText(BillUtil.fenToYuanStr2(info.getOtherPayAmount()) + "元");
            tv_billSumPublicMoney.setText(BillUtil.fenToWanStr(info.getPayAmount()) + "万元");
        } else {

            ll_s.setVisibility(View.GONE);
            tv_billNum2.setText("" + info.getSignerSuccNum());
            tv_billSumMoney2.setText(BillUtil.fenToWanStr(info.getBillSumAmount()) + "万元");
            tv_billSumPublicMoney2.setText(BillUtil.fenToYuanStr(info.getPayAmount()) + "元");
            tv_billSumdiscountMoney2.setText(BillUtil.fenToYuanStr(info.getBillSumSuccDiscountAmount()) + "元");


            tv_billSumOtherMoney2.setText(BillUtil.fenToYuanStr(info.getOtherPayAmount()) + "元");


            if (info.getPayWay() != 1) {
                tv_billSumOtherMoney2.setText(BillUtil.fenToYuanStr(info.getOtherPayAmount()) + "元");

            }


            tv_status.setText(ApplyStatusCode.getApplyStatusCode(info.getApplyStatus(), info.getCancelOrder()).getApplyStatus());
            tv_status.setTextColor(getResources().getColor(R.color.black));
            tv_status.setVisibility(View.VISIBLE);
            tv_orderNo2.setText(info.getApplyNo());
            tv_time2.setText(info.getCreateTime());
            // This runs after the status and order fields are set, and it resets and recomputes
            // the received-bill totals each time, so repeated responses do not add up.
            initBillInfo();

        }


        // tv_type is styled again after both branches so that, for pay way 1 and whatever the
        // status, tapping it opens ListPicViewActivity with the full-payment credential string.
        tv_type.setText(info.getPayWay() == 1 ? "凭证" : "否");
        if (info.getPayWay() == 1) {
            tv_type.setTextColor(getResources().getColor(R.color.app_color));
            tv_type.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_type.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    toNewActivity(ListPicViewActivity.class, info.getFullPaymentCredential());

                }
            });
        } else {
            tv_type.setTextColor(getResources().getColor(R.color.black));
            tv_type.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        }




        // This needs billDetailInfo's detail list, so it can only run once the detail has been
        // stored.
        initBillList();

        // The checkbox is disabled in both cases, so it only displays the pay way: it is checked
        // for pay way 1 and not changed otherwise. The full-money link is visible only for pay way
        // 1, and ll_payfull is hidden either way.
        if (billDetailInfo.getPayWay() == 1) {
            ll_payfull.setVisibility(View.GONE);
            tv_fullMoneyDetail.setVisibility(View.VISIBLE);
            cb_fullMoney.setChecked(true);
            cb_fullMoney.setEnabled(false);
        } else {
            ll_payfull.setVisibility(View.GONE);
            tv_fullMoneyDetail.setVisibility(View.GONE);
            cb_fullMoney.setEnabled(false);

        }

        // Other-payee rows are built last, from the same stored detail.
        refreshOtherPay();

    }


    /**
     * Sums the bills that were signed as received and writes the results into the first summary
     * group. For example, details with signer states 1, 2 and 1 and draft amounts 100, 200 and 300
     * give num 2 and sumBillMoney 400, because the state-2 bill is skipped.
     */
    private void initBillInfo() {

        // The fields are reset first so a second call does not add onto totals from an earlier
        // response.
        sumBillMoney = 0L;
        sumTiexian = 0;
        sumOtherPay = 0;
        sumPublicPay = 0;
        num = 0;


        // Sum up only the bills that were received
        for (ZYDraftOrderDetailVO zydodvo : billDetailInfo.getZyDraftOrderDetails()) {
            if (zydodvo.getSignerState() == 1) {
                num += 1;
                sumBillMoney += zydodvo.getDraftAmount();
                sumTiexian += zydodvo.getDiscountAmount();
                sumOtherPay += zydodvo.getOtherPayAmount();
                sumPublicPay += zydodvo.getPayAmount();

            }
        }


        tv_billNum.setText("" + num);
        tv_billSumMoney.setText(BillUtil.fenToWanStr(sumBillMoney) + "万元");
        tv_billSumdiscountMoney.setText(BillUtil.fenToYuanStr(sumTiexian) + "元");
        tv_billSumOtherMoney.setText(BillUtil.fenToYuanStr(sumOtherPay) + "元");
        tv_billSumPublicMoney.setText(BillUtil.fenToYuanStr(sumPublicPay) + "元");
    }


    /**
     * Fills the first summary group from the server's totals over all drafts, the same figures
     * that the status 1 to 3 and 7 branch of onBillDetailGet writes. For pay way 1 it also makes
     * tv_type open the full-payment credential.
     */
    private void initBillInfo2() {
        tv_billNum.setText("" + billDetailInfo.getDraftTotalNum());
        Logger.e("=getPayWay=" + billDetailInfo.getPayWay());
        boolean type = billDetailInfo.getPayWay() == 1 ? true : false;
        tv_type.setText(billDetailInfo.getPayWay() == 1 ? "凭证" : "否");
        if (type) {
            tv_type.setTextColor(getResources().getColor(R.color.app_color));
            tv_type.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_type.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    toNewActivity(PicViewActivity.class, billDetailInfo.getFullPaymentCredential());
                    toPicView(billDetailInfo.getFullPaymentCredential());
                }
            });
        } else {
            tv_type.setTextColor(getResources().getColor(R.color.black));
            tv_type.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        }

        tv_billSumMoney.setText(BillUtil.fenToWanStr(billDetailInfo.getBillSumAmount()) + "万元");
        tv_billSumdiscountMoney.setText(BillUtil.fenToWanStr(billDetailInfo.getBillSumDiscountAmount()) + "万元");
        tv_billSumOtherMoney.setText(BillUtil.fenToYuanStr2(billDetailInfo.getOtherPayAmount()) + "元");
        tv_billSumPublicMoney.setText(BillUtil.fenToWanStr(billDetailInfo.getPayAmount()) + "万元");
    }

    /**
     * Puts billDetailInfo's detail list into rv_billList, with each row inflated from
     * item_bill_in_order1 and filled by bindFunction.
     */
    private void initBillList() {


        // The adapter is built only once, and a later call swaps only its data. A fresh layout
        // manager and the adapter are still attached on every call.
        if (adapter == null) {

            adapter = new CommonAdapter(this).setFunction(new Function<Void, Integer>() {
                @Override
                public Integer apply(Void aVoid) {
                    return R.layout.item_bill_in_order1;
                }
            }).setFunction3(bindFunction);
        }
        adapter.setData(billDetailInfo.getZyDraftOrderDetails());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_billList.setLayoutManager(manager);
        rv_billList.setAdapter(adapter);

    }


    /**
     * Shows the workflow log. An empty list hides the whole flow section; otherwise a new
     * BillListAdapter is built that uses the item_bill_flow layout and binds rows with function3.
     */
    private void refreshFlow() {

        if (billDetailInfo.getAppWorkFlows().size() == 0) {
            cl_flow.setVisibility(View.GONE);
        } else {
            cl_flow.setVisibility(View.VISIBLE);

            LinearLayoutManager manager = new LinearLayoutManager(this);
            rv_flow.setLayoutManager(manager);


            BillListAdapter billListAdapter = new BillListAdapter(this).setFunction(new Function<Void, Integer>() {
                @Override
                public Integer apply(Void aVoid) {
                    return R.layout.item_bill_flow;
                }
            }).setFunction3(function3);


            // Flow entries are shown in reverse order
            ArrayList<BaseItem> baseItems = new ArrayList<>();
            // Inserting each entry at index 0 reverses the order. Flows A, B, C become C, B, A, so
            // the last entry in the response is shown first.
            for (AppWorkFlow workFlow : billDetailInfo.getAppWorkFlows()) {
                baseItems.add(0, new BaseItem().setData(workFlow));
            }
            billListAdapter.setBaseDatas(baseItems);
            rv_flow.setAdapter(billListAdapter);
        }

    }


    /**
     * If the other-payee list is null or empty, rv_otherPay is left as the layout defines it.
     * Otherwise a new adapter is built on each call, with rows bound by otherPayBindFunction.
     */
    private void refreshOtherPay() {

        if (billDetailInfo.getZyDraftOtherPays() != null && billDetailInfo.getZyDraftOtherPays().size() > 0) {
            rv_otherPay.setLayoutManager(new LinearLayoutManager(this));
            rv_otherPay.setVisibility(View.VISIBLE);
            CommonAdapter otherPayAdapter = new CommonAdapter(this).setFunction(new Function<Void, Integer>() {
                public Integer apply(Void aVoid) {
                    return R.layout.item_order_other_pay;
                }
            }).setFunction3(otherPayBindFunction);
            otherPayAdapter.setData(billDetailInfo.getZyDraftOtherPays());
            rv_otherPay.setAdapter(otherPayAdapter);
        }
    }

    /**
     * Binds one workflow row with the audit time, node name, auditor and optional remark. The
     * status image always shows the waiting icon and the grey dot is hidden, whatever state the
     * entry is in.
     */
    private Function3 function3 = new Function3<AppWorkFlow, View, Integer, Void>() {
        public Void apply(AppWorkFlow auditWorkflowLogVo, View view, Integer pos) {
            ViewUtil.findTextView(view, R.id.tv_flowTime).setText(auditWorkflowLogVo.getAuditTime());
            // The remark is cleared first so that a recycled row does not keep an earlier entry's
            // remark when this entry has none.
            ViewUtil.findTextView(view, R.id.tv_auditDetail).setText("");
            ViewUtil.findTextView(view, R.id.tv_flow).setText(auditWorkflowLogVo.getAuditNodeName());
            ViewUtil.findTextView(view, R.id.tv_flow).setTextColor(getResources().getColor(R.color.black_666666));
            ViewUtil.findTextView(view, R.id.tv_flow).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            ViewUtil.findTextView(view, R.id.tv_auditName).setText(String.format("%s", auditWorkflowLogVo.getAuditor()));
            if (!StringUtil.isNull(auditWorkflowLogVo.getAuditRemark()))
                ViewUtil.findTextView(view, R.id.tv_auditDetail).setText(String.format("%s ", auditWorkflowLogVo.getAuditRemark()));
            ViewUtil.findView(view, R.id.v_greyDot).setVisibility(View.INVISIBLE);
            ViewUtil.findImageView(view, R.id.iv_flow).setVisibility(View.VISIBLE);
            ViewUtil.findImageView(view, R.id.iv_flow).setImageResource(R.mipmap.flow_waiting);
            // The file path only decides whether the show link appears. The link itself opens
            // getPicUrls, serialized as JSON, in ListPicViewActivity.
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
            // Only position 0, which is the newest entry after the reversal in refreshFlow, shows
            // the top divider. This is the opposite of the other-payee rows, where position 0
            // hides it.
            if (pos == 0) {
                ViewUtil.findView(view, R.id.v_topDivider).setVisibility(View.VISIBLE);
            } else {
                ViewUtil.findView(view, R.id.v_topDivider).setVisibility(View.GONE);
            }

            return null;
        }
    };


    /**
     * The back arrow closes the screen. The full-money link opens the credential through
     * toPicView, which reads billDetailInfo, so that link relies on the detail having been loaded.
     */
    @OnClick({R.id.iv_headLeft, R.id.tv_fullMoneyDetail})
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.tv_fullMoneyDetail:
                toPicView(billDetailInfo.getFullPaymentCredential());
                break;
        }
    }

    /**
     * Opens PicViewActivity with the path unless StringUtil.isNull reports it, in which case a
     * toast is shown instead.
     */
    private void toPicView(String picPath) {
        if (!StringUtil.isNull(picPath))
            toNewActivity(PicViewActivity.class, picPath);
        else
            showToast("暂无截图");
    }

    /**
     * Requests the order detail, with the intent string as the order id. Rendering happens only in
     * onNext, and an error ends the activity.
     */
    private void billDetail(String orderNo) {
        ZYDraftOrderApplyDTO zyDraftOrderApplyDTO = new ZYDraftOrderApplyDTO();
        zyDraftOrderApplyDTO.setOrderId(orderNo);
        HttpMethods.getInstance().billDetailV4(zyDraftOrderApplyDTO).subscribe(new MyObserver<ZYDraftOrderApplyVO>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The progress bar is shown on subscribe, and the disposable is passed to
                // addDisposable in the base class.
                showProgressBar();
                addDisposable(d);
            }
            @Override
            public void onNext(ZYDraftOrderApplyVO billDetailRData) {
                hideProgressBar();
                // The progress bar is hidden before rendering, and all view filling is left to
                // onBillDetailGet.
                onBillDetailGet(billDetailRData);
            }
            @Override
            public void onComplete() {

            }

            @Override
            protected void onError(ApiException ex) {
                // On an API error the server's message is toasted and the screen closes, since
                // nothing can be shown without a detail.
                hideProgressBar();
                showToast(ex.getShowMsg());
                finish();
            }
        });
    }

}
