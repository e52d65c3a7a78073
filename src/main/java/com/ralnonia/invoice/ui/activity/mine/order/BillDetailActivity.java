/*
 * Shows the details of one draft order application, fetched from the server by the apply number
 * carried in the launching intent. billDetail sends the request, and onBillDetailGet stores the
 * reply in billDetailInfo and fills in the header and account text. It then calls refreshFlow,
 * initBillList and refreshOtherPay to fill three RecyclerViews, whose rows are bound by the three
 * Function3 fields. The totals block takes its figures from one of two sources chosen by apply
 * status. Every rendering step and the later click handlers read billDetailInfo, so the server
 * reply must arrive before any of them can do useful work.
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
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.BillDetailVO;
import com.ralnonia.invoice.entity.doc.order.AppWorkFlow;
import com.ralnonia.invoice.entity.doc.order.ZYDraftOrderApplyDTO;
import com.ralnonia.invoice.entity.doc.order.ZYDraftOrderApplyVO;
import com.ralnonia.invoice.entity.doc.order.ZYDraftOrderDetailVO;
import com.ralnonia.invoice.entity.doc.order.ZYDraftOtherPay;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.ListPicViewActivity;
import com.ralnonia.invoice.ui.activity.PicViewActivity;
import com.ralnonia.invoice.util.ApplyStatusCode;
import com.ralnonia.invoice.util.BillFlawUtil;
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

//票据列表里的详情
public class BillDetailActivity extends BaseActivity {

	@BindView(R.id.rv_billList)
	RecyclerView rv_billList;
	@BindView(R.id.cl_flow)
	ConstraintLayout cl_flow;
	@BindView(R.id.rv_otherPay)
	RecyclerView rv_otherPay;
	@BindView(R.id.ll_s)
	CardView ll_s;
	@BindView(R.id.rv_flow)
	RecyclerView rv_flow;
	@BindView(R.id.sv_content)
	ScrollView sv_content;
	@BindView(R.id.tv_status)
	TextView tv_status;
	@BindView(R.id.tv_orderNo2)
	TextView tv_orderNo2;
	@BindView(R.id.tv_time2)
	TextView tv_time2;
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
	@BindView(R.id.tv_billNum2)
	TextView tv_billNum2;
	@BindView(R.id.tv_billSumMoney2)
	TextView tv_billSumMoney2;
	@BindView(R.id.tv_billSumdiscountMoney2)
	TextView tv_billSumdiscountMoney2;
	@BindView(R.id.tv_billSumPublicMoney2)
	TextView tv_billSumPublicMoney2;
	@BindView(R.id.tv_billSumOtherMoney2)
	TextView tv_billSumOtherMoney2;
	@BindView(R.id.cb_fullMoney)
	CheckBox cb_fullMoney;
	@BindView(R.id.tv_fullMoneyDetail)
	TextView tv_fullMoneyDetail;
	@BindView(R.id.tv_billNum)
	TextView tv_billNum;
	@BindView(R.id.tv_type)
	TextView tv_type;
	@BindView(R.id.tv_billSumMoney)
	TextView tv_billSumMoney;
	@BindView(R.id.tv_billSumPublicMoney)
	TextView tv_billSumPublicMoney;
	@BindView(R.id.tv_billSumOtherMoney)
	TextView tv_billSumOtherMoney;
	@BindView(R.id.tv_billSumdiscountMoney)
	TextView tv_billSumdiscountMoney;
	@BindView(R.id.ll_payfull)
	LinearLayout ll_payfull;
	@BindView(R.id.ll_signResult)
	LinearLayout ll_signResult;

	/**
	 * Adapter for the draft list, built once and then reused; later calls to initBillList only
	 * swap its data.
	 */
	private CommonAdapter adapter;
	/**
	 * Filled only in onBillDetailGet. The tv_type and tv_fullMoneyDetail click handlers read it
	 * afterwards, so it stays null until the server reply arrives.
	 */
	private ZYDraftOrderApplyVO billDetailInfo;

	private int scrollY = 0;
	/**
	 * Running totals in fen plus a row count, written by initBillInfo. That method zeroes them
	 * first, so calling it twice does not double the sums.
	 */
	Long sumBillMoney = 0L;
	long sumTiexian = 0L;
	long sumOtherPay = 0L;
	long sumPublicPay = 0L;
	int num = 0;

	/**
	 * Binds one row of the other-payee list. The position decides the divider and the header
	 * number: row 0 hides its top divider and shows the plain header, while row 2 shows the
	 * divider and the header with "3" appended.
	 */
	private Function3 otherPayBindFunction = new Function3<ZYDraftOtherPay, View, Integer, Void>() {
		@Override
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
//			收款账户姓名:
			ViewUtil.findTextView(v,R.id.tv_name).setText(returnBillVo.getPayeeFullName());
// 开户银行      payee_open_bank_name;
			ViewUtil.findTextView(v,R.id.tv_bankName).setText(returnBillVo.getPayeeOpenBankName());
// 银行账号    payee_bankcard_account
			ViewUtil.findTextView(v,R.id.tv_bankCardId).setText(returnBillVo.getPayeeBankcardAccount());
//金额
			if (returnBillVo.getPaySuccAmount()!=null){
				// The amount actually paid wins. When it is null the planned payee amount is
				// shown, and a null planned amount is turned into 0 before the fen-to-yuan
				// conversion.
				ViewUtil.findTextView(v,R.id.tv_money).setText(BillUtil.fenToYuanStr(returnBillVo.getPaySuccAmount())+"元");
			}else{
				ViewUtil.findTextView(v,R.id.tv_money).setText(BillUtil.fenToYuanStr(returnBillVo.getPayeeAmount()==null?0:returnBillVo.getPayeeAmount())+"元");
			}
			return null;
		}
	};

	/**
	 * Binds one draft row of rv_billList: number, amount in ten-thousand yuan, expiry, how many
	 * times the draft has been passed on, acceptor, flaw summary, discount figures and signing
	 * mark. It reads getDraftDetailInfo() and its nested lists directly, so each row needs that
	 * detail object filled in.
	 */
	private Function3 bindFunction = new Function3<ZYDraftOrderDetailVO, View, Integer, Void>() {
		@Override
		public Void apply(final ZYDraftOrderDetailVO returnBillVo, final View v, Integer pos) {
			ViewUtil.findView(v, R.id.fl_more).setVisibility(View.VISIBLE);
			ViewUtil.findView(v, R.id.ll_flaw).setVisibility(View.VISIBLE);
			ViewUtil.findView(v, R.id.view_line).setVisibility(View.VISIBLE);

			// The row number starts at 1, so position 0 shows "1".
			ViewUtil.findTextView(v, R.id.tv_pos).setText(String.valueOf(pos + 1));
			ViewUtil.findTextView(v, R.id.tv_ticketNum).setText(SpanUtil.formatBillNo(returnBillVo.getDraftNo(), BillDetailActivity.this));

			//金额 	draft_amount	BigInt
			ViewUtil.findTextView(v, R.id.tv_billMoney).setText(BillUtil.fenToWanStr(returnBillVo.getDraftAmount()) + "万元");
			//到期日 	expiry_date	String(09)
			ViewUtil.findTextView(v, R.id.tv_endDay).setText(returnBillVo.getExpiryDate());
			//流转次数  draftDetailInfo.draftBackInfoList--->count
			ViewUtil.findTextView(v, R.id.tv_flowCount).setText("" + returnBillVo.getDraftDetailInfo().getDraftBackInfoList().size());
			//承兑人名称
			ViewUtil.findTextView(v, R.id.tv_acceptor_open_bank_name).setText(returnBillVo.getDraftDetailInfo().getFrontBillInfo().getAcceptorName());

			// prepareFlaw returns an array of lists. lists[0] holds the flaw entries that decide
			// whether the flaw section is shown. Both lists are serialized to JSON and handed to
			// CheckBillFrontActivity. The array is final because the click listeners below capture
			// it.
			final List<BillDetailVO> lists[] = BillFlawUtil.prepareFlaw(returnBillVo.getDraftDetailInfo());
			if (lists[0].size() > 0) {
				//有瑕疵
				ViewUtil.findView(v, R.id.rv_flaw).setVisibility(View.VISIBLE);
				// Tapping the flaw area opens the front-of-bill page, built from the draft number.
				ViewUtil.findView(v, R.id.ll_flawData).setOnClickListener(new View.OnClickListener() {
					@SingleClick
					@Override
					public void onClick(View v) {
						CheckBillFrontActivity.toCheckBillFrontActivity(BillDetailActivity.this, false, ConfigUtil.getBillPage("", returnBillVo.getDraftNo()),JsonUtils.serialize(lists[0]),JsonUtils.serialize(lists[1]));
					}
				});
				BillFlawUtil.showFlaws2(BillDetailActivity.this, (RecyclerView) ViewUtil.findView(v, R.id.rv_flaw), lists[0]);

				ViewUtil.findTextView(v, R.id.tv_flaw).setText("瑕疵情况");
				ViewUtil.findImageView(v, R.id.iv_flawData).setImageResource(R.mipmap.grime_no);
			} else {
				// Rows are recycled, so the listener is cleared here. Otherwise a view that
				// earlier showed a flawed draft would keep that draft's click handler.
				ViewUtil.findView(v, R.id.ll_flawData).setOnClickListener(null);
				ViewUtil.findTextView(v, R.id.tv_flaw).setText("无瑕疵");
				ViewUtil.findView(v, R.id.rv_flaw).setVisibility(View.GONE);
				ViewUtil.findImageView(v, R.id.iv_flawData).setImageResource(R.mipmap.grime_yes);
			}

			// Unlike the flaw area, this link builds the page from the bill front change id and
			// passes an empty draft number.
			ViewUtil.findView(v, R.id.tv_check).setOnClickListener(new View.OnClickListener() {
				@SingleClick
				@Override
				public void onClick(View v) {
					CheckBillFrontActivity.toCheckBillFrontActivity(BillDetailActivity.this, false,ConfigUtil.getBillPage1(returnBillVo.getBillFrontChangeId(),""),JsonUtils.serialize(lists[0]),JsonUtils.serialize(lists[1]));

				}
			});

			//---贴现---
			//开始日 	discount_date	String(10)
			ViewUtil.findTextView(v, R.id.tv_startDay).setText(returnBillVo.getDiscountDate());
			//年利率 	rate_year	Integer (10)	String
			ViewUtil.findTextView(v, R.id.tv_year_percent).setText(BillUtil.getRateYear(returnBillVo.getRateYear()));
			//加计天数 	adjust_days	Integer (10)
			ViewUtil.findTextView(v, R.id.tv_adjustDay).setText("" + returnBillVo.getAdjustDays());
			//手续费/万 	fee_per_ten	BigInt
			ViewUtil.findTextView(v, R.id.tv_feeMoney).setText(BillUtil.fenToYuanStr(returnBillVo.getFeePerTen()));
			//贴现利息/万 	discount_ten	BigInt
			ViewUtil.findTextView(v, R.id.tv_shiwanInterest).setText(BillUtil.fenToYuanStr(returnBillVo.getDiscountTen()));
			//贴现金额 	discount_amount	BigInt
			ViewUtil.findTextView(v, R.id.tv_tiexianMoney).setText(BillUtil.fenToYuanStr(returnBillVo.getDiscountAmount()));
			//客服确认利息 	discount_ten_define	BigInt
			ViewUtil.findTextView(v, R.id.tv_shiwanDefine).setText(BillUtil.fenToYuanStr(returnBillVo.getDiscountTenDefine()));
			//对私 	pay_amount	BigInt
			ViewUtil.findTextView(v, R.id.tv_publicPay).setText(BillUtil.fenToYuanStr(returnBillVo.getPayAmount()));
			//其他 	other_pay_amount	BigInt
			ViewUtil.findTextView(v, R.id.tv_otherPay).setText(BillUtil.fenToYuanStr(returnBillVo.getOtherPayAmount()));
//签收标志
			if (returnBillVo.getSignerState() == 1) {
				// Signer state 1 shows the received mark, 3 shows the not-received mark and 2
				// hides the mark. Any other value leaves the image as the recycled view last had
				// it.
				ViewUtil.findImageView(v, R.id.iv_mark).setVisibility(View.VISIBLE);
				ViewUtil.findImageView(v, R.id.iv_mark).setImageResource(R.mipmap.mark_received);
			} else if (returnBillVo.getSignerState() == 2) {
				ViewUtil.findImageView(v, R.id.iv_mark).setVisibility(View.GONE);
			}else if (returnBillVo.getSignerState() == 3) {
				ViewUtil.findImageView(v, R.id.iv_mark).setVisibility(View.VISIBLE);
				ViewUtil.findImageView(v, R.id.iv_mark).setImageResource(R.mipmap.mark_noreceive);
			}

			return null;
		}
	};
	/**
	 * Binds one audit workflow row: time, node name, auditor and an optional remark. Every node
	 * gets the waiting icon in place of the grey dot.
	 */
	private Function3 function3 = new Function3<AppWorkFlow, View, Integer, Void>() {
		@Override
		public Void apply(final AppWorkFlow auditWorkflowLogVo, View view, Integer pos) {
			ViewUtil.findTextView(view, R.id.tv_flowTime).setText(auditWorkflowLogVo.getAuditTime());
			// The remark text is cleared first so a recycled row does not keep the previous node's
			// remark when this node has none.
			ViewUtil.findTextView(view, R.id.tv_auditDetail).setText("");
			ViewUtil.findTextView(view, R.id.tv_flow).setText(auditWorkflowLogVo.getAuditNodeName());
			ViewUtil.findTextView(view, R.id.tv_flow).setTextColor(getResources().getColor(R.color.black_666666));
			ViewUtil.findTextView(view, R.id.tv_flow).setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
			ViewUtil.findTextView(view, R.id.tv_auditName).setText(String.format("%s", auditWorkflowLogVo.getAuditor()));
			if (!StringUtil.isNull(auditWorkflowLogVo.getAuditRemark())) {
				ViewUtil.findTextView(view, R.id.tv_auditDetail).setText(String.format("%s ", auditWorkflowLogVo.getAuditRemark()));
			}

			ViewUtil.findView(view, R.id.v_greyDot).setVisibility(View.INVISIBLE);
			ViewUtil.findImageView(view, R.id.iv_flow).setVisibility(View.VISIBLE);
			ViewUtil.findImageView(view, R.id.iv_flow).setImageResource(R.mipmap.flow_waiting);

			// The file path only decides whether the link is shown. The click itself passes
			// getPicUrls, serialized to JSON, to the list picture viewer.
			if (!StringUtil.isEmpty(auditWorkflowLogVo.getAuditFilePath())) {
				ViewUtil.findTextView(view, R.id.tv_show).setVisibility(View.VISIBLE);
				ViewUtil.findTextView(view, R.id.tv_show).setOnClickListener(new View.OnClickListener() {
					@SingleClick
					@Override
					public void onClick(View v) {
						toNewActivity(ListPicViewActivity.class, JsonUtils.serialize(auditWorkflowLogVo.getPicUrls()));
					}
				});
			} else {
				ViewUtil.findTextView(view, R.id.tv_show).setVisibility(View.GONE);
			}

			// Here only the first row shows its top divider, which is the reverse of the
			// other-payee rows.
			if (pos == 0) {
				ViewUtil.findView(view, R.id.v_topDivider).setVisibility(View.VISIBLE);
			} else {
				ViewUtil.findView(view, R.id.v_topDivider).setVisibility(View.GONE);
			}
			return null;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// ButterKnife must bind before initHeader and init, because both write to bound views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill_detail);
		ButterKnife.bind(this);
		initHeader();
		init();
		// View.setOnScrollChangeListener exists only from API 23. On older devices the title
		// simply stays hidden, as initHeader left it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			sv_content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
				@Override
				public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
					// The scroll offset is compared with the status view's height. With a height
					// of 120 px, scrollY 130 shows the title filled with the status text, and
					// scrollY 100 hides it again.
					int headerHeight = tv_status.getMeasuredHeight();
					headerHeight = tv_status.getHeight();
					// 状态栏滚出屏幕后在标题栏显示状态
					if (scrollY > headerHeight && scrollY > headerHeight) {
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
		// The title text set here is hidden at first. Once the scroll listener reveals the title,
		// it overwrites this text with the status text.
		tv_headTitle.setText("流程详情");
		tv_headTitle.setVisibility(View.INVISIBLE);
	}

	private void init() {
		// The apply number comes from the intent string and is sent straight to the detail
		// request.
		billDetail(getIntentString());
	}


	private void onBillDetailGet(ZYDraftOrderApplyVO detailVO) {
		billDetailInfo = detailVO;


		// Maps apply status codes 1 to 8 to labels; any other code leaves the label empty. For
		// codes above 3 other than 7, this text is replaced further down by the ApplyStatusCode
		// lookup, which also takes the cancel-order value into account.
		int state = billDetailInfo.getApplyStatus();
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
		tv_orderNo2.setText(billDetailInfo.getApplyNo());
		tv_time2.setText(billDetailInfo.getCreateTime());

		// The "his" fields come from the out-account data of the reply, and the "my" fields come
		// from its payee data.
		tv_hisName.setText(billDetailInfo.getOutAcctName());
		tv_hisBank2.setText(billDetailInfo.getOutAcctBankName());

		tv_hisBankId2.setText(billDetailInfo.getOutAcctNo());
		tv_hisBankNo2.setText(billDetailInfo.getOutAcctBankNo());


		tv_myName.setText(billDetailInfo.getPayeeFullName());
		tv_myBank2.setText(billDetailInfo.getPayeeOpenBankName());

		tv_myBankId2.setText(billDetailInfo.getPayeeBankcardAccount());
		tv_myBankNo2.setText(billDetailInfo.getPayeeOpenBankNumber());


		// The workflow list is built before the status branch, so it appears whatever the status
		// is.
		refreshFlow();

		// Codes 4, 5, 6 and 8, and anything above 8, take this branch; codes 1, 2, 3 and 7 take
		// the else branch. For example, status 5 shows the server totals in the "2" views and has
		// initBillInfo recompute the plain views from signed rows, while status 7 shows the server
		// totals in the plain views.
		if ((billDetailInfo.getApplyStatus() > 3) && (billDetailInfo.getApplyStatus() != 7)) {
			ll_s.setVisibility(View.GONE);
			// The count here is the server's count of successfully signed drafts, not the total
			// draft count used in the else branch.
			tv_billNum2.setText("" + billDetailInfo.getSignerSuccNum());
			//票面总额 	bill_sum_amount	BigInt
			tv_billSumMoney2.setText(BillUtil.fenToWanStr(billDetailInfo.getBillSumAmount()) + "万元");
			//对私入账 	pay_amount	BigInt
			tv_billSumPublicMoney2.setText(BillUtil.fenToYuanStr(billDetailInfo.getPayAmount()) + "元");
			//贴现金额 	bill_sum_succ_discount_amount	BigInt
			tv_billSumdiscountMoney2.setText(BillUtil.fenToYuanStr(billDetailInfo.getBillSumSuccDiscountAmount()) + "元");
			//其他应付  other_pay_amount	BigInt
			tv_billSumOtherMoney2.setText(BillUtil.fenToYuanStr(billDetailInfo.getOtherPayAmount()) + "元");

			if (billDetailInfo.getPayWay()!=1){
				tv_billSumOtherMoney2.setText(BillUtil.fenToYuanStr(billDetailInfo.getOtherPayAmount()) + "元");
			}
			// This overwrites the label chosen above with the ApplyStatusCode text for the same
			// status and cancel-order value.
			tv_status.setText(ApplyStatusCode.getApplyStatusCode(billDetailInfo.getApplyStatus(),billDetailInfo.getCancelOrder()).getApplyStatus());
			tv_status.setTextColor(getResources().getColor(R.color.black));
			tv_status.setVisibility(View.VISIBLE);
			tv_orderNo2.setText(billDetailInfo.getApplyNo());
			tv_time2.setText(billDetailInfo.getCreateTime());
			//---信息方面---

			initBillInfo();


		} else {
			ll_s.setVisibility(View.GONE);
			// Server totals are shown as they are: bill, discount and private amounts in
			// ten-thousand yuan, and the other payable amount in yuan via fenToYuanStr2.
			tv_billNum.setText("" + billDetailInfo.getDraftTotalNum());

			Logger.e("=getPayWay="+billDetailInfo.getPayWay());
			boolean type = billDetailInfo.getPayWay() == 1;
			tv_type.setText(type ? "凭证" : "否");
			if (type) {
				tv_type.setTextColor(getResources().getColor(R.color.app_color));
				tv_type.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			} else {
				tv_type.setTextColor(getResources().getColor(R.color.black));
				tv_type.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			}
			tv_billSumMoney.setText(BillUtil.fenToWanStr(billDetailInfo.getBillSumAmount()) + "万元");
			tv_billSumdiscountMoney.setText(BillUtil.fenToWanStr(billDetailInfo.getBillSumDiscountAmount()) + "万元");
			tv_billSumOtherMoney.setText(BillUtil.fenToYuanStr2(billDetailInfo.getOtherPayAmount()) + "元");
			tv_billSumPublicMoney.setText(BillUtil.fenToWanStr(billDetailInfo.getPayAmount()) + "万元");
		}

		// tv_type is set again after either branch. Only pay way 1 gets the styled text and a
		// click handler that opens the full-payment credential in the list picture viewer.
		tv_type.setText(billDetailInfo.getPayWay()==1 ? "凭证" : "否");
		if (billDetailInfo.getPayWay()==1) {
			tv_type.setTextColor(getResources().getColor(R.color.app_color));
			tv_type.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			tv_type.setOnClickListener(new View.OnClickListener() {
				@SingleClick
				@Override
				public void onClick(View v) {
					toNewActivity(ListPicViewActivity.class, billDetailInfo.getFullPaymentCredential());
				}
			});
		} else {
			tv_type.setTextColor(getResources().getColor(R.color.black));
			tv_type.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}

		// The draft list is filled after the totals, so every status shows all draft rows.
		initBillList();
		// The full-payment checkbox is always disabled, so the user cannot change it. It is
		// checked only for pay way 1, and only then is the detail link shown, which opens the
		// credential through toPicView.
		if (billDetailInfo.getPayWay()==1) {
			ll_payfull.setVisibility(View.GONE);
			tv_fullMoneyDetail.setVisibility(View.VISIBLE);
			cb_fullMoney.setChecked(true);
			cb_fullMoney.setEnabled(false);
		} else {
			ll_payfull.setVisibility(View.GONE);
			tv_fullMoneyDetail.setVisibility(View.GONE);
			cb_fullMoney.setEnabled(false);
		}
		// Other payees are drawn last; when the list is null or empty their section is left
		// untouched.
		refreshOtherPay();

	}



	/**
	 * Recomputes the totals from draft rows whose signer state is 1 and skips all others. For
	 * example, rows with states 1, 3 and 1 and amounts of 100000 and 200000 fen on the two signed
	 * rows give a count of 2 and a bill total of 300000 fen. The bill total is shown in
	 * ten-thousand yuan, the other totals in yuan.
	 */
	private void initBillInfo() {
		sumBillMoney = 0L;
		sumTiexian = 0L;
		sumOtherPay = 0L;
		sumPublicPay = 0L;
		num = 0;
		for(ZYDraftOrderDetailVO zydodvo:billDetailInfo.getZyDraftOrderDetails()){
			if(zydodvo.getSignerState()==1){
				num++;
				sumBillMoney += (zydodvo.getDraftAmount());
				sumTiexian += (zydodvo.getDiscountAmount());
				sumOtherPay += (zydodvo.getOtherPayAmount());
				sumPublicPay += (zydodvo.getPayAmount());
			}
		}
		tv_billNum.setText("" + num);
		//票面总额 	bill_sum_amount	BigInt
		tv_billSumMoney.setText(BillUtil.fenToWanStr(sumBillMoney) + "万元");
		//贴现金额 	bill_sum_discount_amount	BigInt
		tv_billSumdiscountMoney.setText(BillUtil.fenToYuanStr(sumTiexian) + "元");
		//其他应付　　other_pay_amount
		tv_billSumOtherMoney.setText(BillUtil.fenToYuanStr(sumOtherPay) + "元");
		//对私金额　　payAmount
		tv_billSumPublicMoney.setText(BillUtil.fenToYuanStr(sumPublicPay) + "元");
	}
	private void initBillInfo2() {
		tv_billNum.setText("" + billDetailInfo.getDraftTotalNum());

		Logger.e("=getPayWay="+billDetailInfo.getPayWay());
		boolean type = billDetailInfo.getPayWay() == 1;
		tv_type.setText(billDetailInfo.getPayWay()==1? "凭证" : "否");
		if (type) {
			tv_type.setTextColor(getResources().getColor(R.color.app_color));
			tv_type.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			tv_type.setOnClickListener(new View.OnClickListener() {
				@SingleClick
				@Override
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
	 * Creates the adapter once, with the item_bill_in_order layout and bindFunction. Every call
	 * sets new data and assigns a fresh LinearLayoutManager and the adapter.
	 */
	private void initBillList() {
		if (adapter == null) {
			adapter = new CommonAdapter(this).setFunction(new Function<Void, Integer>() {
				@Override
				public Integer apply(Void aVoid) {
					return R.layout.item_bill_in_order;
				}
			})
					.setFunction3(bindFunction);
		}
		adapter.setData(billDetailInfo.getZyDraftOrderDetails());
		LinearLayoutManager manager = new LinearLayoutManager(this);
		rv_billList.setLayoutManager(manager);
		rv_billList.setAdapter(adapter);
	}

	/**
	 * Hides the workflow section when there are no nodes. Otherwise it builds a new adapter each
	 * call and inserts every node at index 0, which reverses the order: nodes A, B, C are shown as
	 * C, B, A.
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
			ArrayList<BaseItem> baseItems = new ArrayList<>();
			// 倒序显示流程节点
			for (AppWorkFlow vo : billDetailInfo.getAppWorkFlows()) {
				baseItems.add(0, new BaseItem().setData(vo));
			}
			billListAdapter.setBaseDatas(baseItems);
			rv_flow.setAdapter(billListAdapter);
		}
	}
	private void refreshOtherPay() {
		// Checks for null before size, so a missing list and an empty list both skip setup and
		// keep the layout's own visibility.
		if(billDetailInfo.getZyDraftOtherPays()!=null&&billDetailInfo.getZyDraftOtherPays().size()>0){
			rv_otherPay.setLayoutManager(new LinearLayoutManager(this));
			rv_otherPay.setVisibility(View.VISIBLE);
			CommonAdapter otherPayAdapter = new CommonAdapter(this).setFunction(new Function<Void, Integer>() {
				@Override
				public Integer apply(Void aVoid) {
					return R.layout.item_order_other_pay;
				}
			}).setFunction3(otherPayBindFunction);
			otherPayAdapter.setData(billDetailInfo.getZyDraftOtherPays());
			rv_otherPay.setAdapter(otherPayAdapter);
		}
	}

	/**
	 * Wraps the apply number in a request DTO. onSubscribe shows the progress bar and hands the
	 * Disposable to the base class, and onNext hides the bar and renders the reply.
	 */
	private void billDetail(String orderNo) {
		ZYDraftOrderApplyDTO zyDraftOrderApplyDTO = new ZYDraftOrderApplyDTO();
		zyDraftOrderApplyDTO.setApplyNo(orderNo);
		HttpMethods.getInstance().billDetailV3(zyDraftOrderApplyDTO)
				.subscribe(new MyObserver<ZYDraftOrderApplyVO>() {
					@Override
					public void onSubscribe(Disposable d) {
						showProgressBar();
						addDisposable(d);
					}

					@Override
					public void onNext(ZYDraftOrderApplyVO billDetailRData) {
						hideProgressBar();
						onBillDetailGet(billDetailRData);
					}

					@Override
					public void onComplete() {
					}

					@Override
					protected void onError(ApiException ex) {
						// On failure the server message is shown as a toast and the screen is
						// closed, since there is no detail to display.
						hideProgressBar();
						showToast(ex.getShowMsg());
						finish();
					}
				});
	}

	@SingleClick
	@OnClick({R.id.iv_headLeft,R.id.tv_fullMoneyDetail})
	public void onClick(View v) {
		// The back arrow closes the screen, and the full-payment detail link opens the credential
		// through toPicView.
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
	 * A blank credential path shows a toast saying no screenshot is available instead of opening
	 * the single-picture viewer.
	 */
	private void toPicView(String picPath) {
		if (!StringUtil.isNull(picPath)) {
			toNewActivity(PicViewActivity.class, picPath);
		} else {
			showToast("暂无截图");
		}
	}

}
