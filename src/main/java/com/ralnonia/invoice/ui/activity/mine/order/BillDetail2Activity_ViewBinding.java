/*
 * Connects BillDetail2Activity to its layout. It looks up each required view under a root view,
 * checks the view's class, and stores it in the matching activity field. Clicks on three views are
 * routed to the activity's onClick. Those three views are also held in this object's own fields so
 * that unbind can later detach their listeners. Binding happens once, in the constructor. unbind
 * may be called only once, and after it every bound field on the activity is null.
 */
package com.ralnonia.invoice.ui.activity.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ralnonia.invoice.R;

public class BillDetail2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private BillDetail2Activity target;

  /**
   * Kept only so unbind can remove the click listener from this view. The two view fields below
   * serve the same purpose for the other clickable views.
   */
  private View view2131230924;

  private View view2131231246;

  private View view2131231340;

  /**
   * Uses the window's decor view as the search root, so each id may sit anywhere in the activity's
   * window hierarchy. It must run after the content view is set, or the required lookups find
   * nothing and throw.
   */
  @UiThread
  public BillDetail2Activity_ViewBinding(BillDetail2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field in a single pass. If an id is absent from source, findRequiredView throws
   * IllegalStateException, and the quoted description names the field. A view of the wrong class
   * makes the cast throw instead. Either failure leaves the fields bound before it set and the
   * later ones unset.
   */
  @UiThread
  public BillDetail2Activity_ViewBinding(final BillDetail2Activity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found untyped first. The one reference can
    // then be cast into the field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onClick'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    view2131230924 = view;
    // The debouncing listener drops further clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap reaches onClick once. The clicked view is passed through,
    // which lets onClick tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvFailstatus = Utils.findRequiredViewAsType(source, R.id.tv_failstatus, "field 'tvFailstatus'", TextView.class);
    target.tvOrderNo1 = Utils.findRequiredViewAsType(source, R.id.tv_orderNo1, "field 'tvOrderNo1'", TextView.class);
    target.tvOrderNo2 = Utils.findRequiredViewAsType(source, R.id.tv_orderNo2, "field 'tvOrderNo2'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", LinearLayout.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_myName, "field 'tvMyName'", TextView.class);
    target.tvMyBank2 = Utils.findRequiredViewAsType(source, R.id.tv_myBank2, "field 'tvMyBank2'", TextView.class);
    target.tvMyBankId2 = Utils.findRequiredViewAsType(source, R.id.tv_myBankId2, "field 'tvMyBankId2'", TextView.class);
    target.tvMyBankNo2 = Utils.findRequiredViewAsType(source, R.id.tv_myBankNo2, "field 'tvMyBankNo2'", TextView.class);
    target.rvOtherPay = Utils.findRequiredViewAsType(source, R.id.rv_otherPay, "field 'rvOtherPay'", RecyclerView.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
    target.tvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticketNum, "field 'tvTicketNum'", TextView.class);
    target.tvBillMoney = Utils.findRequiredViewAsType(source, R.id.tv_billMoney, "field 'tvBillMoney'", TextView.class);
    target.tvEndDay = Utils.findRequiredViewAsType(source, R.id.tv_endDay, "field 'tvEndDay'", TextView.class);
    target.tvFlowCount = Utils.findRequiredViewAsType(source, R.id.tv_flowCount, "field 'tvFlowCount'", TextView.class);
    target.tvAcceptorOpenBankName = Utils.findRequiredViewAsType(source, R.id.tv_acceptor_open_bank_name, "field 'tvAcceptorOpenBankName'", TextView.class);
    target.tvEndorseName = Utils.findRequiredViewAsType(source, R.id.tv_endorse_name, "field 'tvEndorseName'", TextView.class);
    target.llFlaw = Utils.findRequiredViewAsType(source, R.id.ll_flaw, "field 'llFlaw'", LinearLayout.class);
    // Bound as a plain View, so no class check applies to viewLine.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvStartDay = Utils.findRequiredViewAsType(source, R.id.tv_startDay, "field 'tvStartDay'", TextView.class);
    target.tvAdjustDay = Utils.findRequiredViewAsType(source, R.id.tv_adjustDay, "field 'tvAdjustDay'", TextView.class);
    target.llAdjustDay = Utils.findRequiredViewAsType(source, R.id.ll_adjustDay, "field 'llAdjustDay'", LinearLayout.class);
    target.tvYearPercent = Utils.findRequiredViewAsType(source, R.id.tv_year_percent, "field 'tvYearPercent'", TextView.class);
    target.llYearPercent = Utils.findRequiredViewAsType(source, R.id.ll_year_percent, "field 'llYearPercent'", LinearLayout.class);
    target.tvFeeMoney = Utils.findRequiredViewAsType(source, R.id.tv_feeMoney, "field 'tvFeeMoney'", TextView.class);
    target.llFeeMoney = Utils.findRequiredViewAsType(source, R.id.ll_feeMoney, "field 'llFeeMoney'", LinearLayout.class);
    target.tvShiwanInterest = Utils.findRequiredViewAsType(source, R.id.tv_shiwanInterest, "field 'tvShiwanInterest'", TextView.class);
    target.llShiwanInterest = Utils.findRequiredViewAsType(source, R.id.ll_shiwanInterest, "field 'llShiwanInterest'", LinearLayout.class);
    target.tvTiexianMoney = Utils.findRequiredViewAsType(source, R.id.tv_tiexianMoney, "field 'tvTiexianMoney'", TextView.class);
    target.llTiexianMoney = Utils.findRequiredViewAsType(source, R.id.ll_tiexianMoney, "field 'llTiexianMoney'", LinearLayout.class);
    target.tvShiwanDefine = Utils.findRequiredViewAsType(source, R.id.tv_shiwanDefine, "field 'tvShiwanDefine'", TextView.class);
    target.tvPublicPay = Utils.findRequiredViewAsType(source, R.id.tv_publicPay, "field 'tvPublicPay'", TextView.class);
    target.llChangePrice = Utils.findRequiredViewAsType(source, R.id.ll_changePrice, "field 'llChangePrice'", LinearLayout.class);
    // tvCheck shares the same onClick as the header back arrow. The p0 argument is the only thing
    // that separates the two.
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    view2131231246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOtherPay = Utils.findRequiredViewAsType(source, R.id.tv_otherPay, "field 'tvOtherPay'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_timetile, "field 'tvTimeTitle'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    // The field is a CountdownView despite its tv prefix. The widget at this id must be that
    // class, or the typed lookup throws.
    target.tvDowntime = Utils.findRequiredViewAsType(source, R.id.tv_downtime, "field 'tvDowntime'", CountdownView.class);
    target.llTimedown = Utils.findRequiredViewAsType(source, R.id.ll_timedown, "field 'llTimedown'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // Third and last clickable view. Like the other two, it is stored in a view field so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view2131231340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetail2Activity target = this.target;
    // A second call throws instead of silently succeeding, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the binding counts as released even if a later
    // step throws.
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any code in the activity
    // that reads these fields after unbind gets null.
    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.tvStatus = null;
    target.tvFailstatus = null;
    target.tvOrderNo1 = null;
    target.tvOrderNo2 = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.clItem = null;
    target.tvMyName = null;
    target.tvMyBank2 = null;
    target.tvMyBankId2 = null;
    target.tvMyBankNo2 = null;
    target.rvOtherPay = null;
    target.ivMark = null;
    target.tvTicketNum = null;
    target.tvBillMoney = null;
    target.tvEndDay = null;
    target.tvFlowCount = null;
    target.tvAcceptorOpenBankName = null;
    target.tvEndorseName = null;
    target.llFlaw = null;
    target.viewLine = null;
    target.tvStartDay = null;
    target.tvAdjustDay = null;
    target.llAdjustDay = null;
    target.tvYearPercent = null;
    target.llYearPercent = null;
    target.tvFeeMoney = null;
    target.llFeeMoney = null;
    target.tvShiwanInterest = null;
    target.llShiwanInterest = null;
    target.tvTiexianMoney = null;
    target.llTiexianMoney = null;
    target.tvShiwanDefine = null;
    target.tvPublicPay = null;
    target.llChangePrice = null;
    target.tvCheck = null;
    target.tvOtherPay = null;
    target.tvTimeTitle = null;
    target.svContent = null;
    target.tvDowntime = null;
    target.llTimedown = null;
    target.ll_bottom = null;
    target.tv_next = null;

    // Listeners are removed before the saved references are dropped. Otherwise a click on these
    // views would still call onClick on an activity whose fields are now null.
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131231340.setOnClickListener(null);
    view2131231340 = null;
  }
}
