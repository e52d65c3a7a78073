/*
 * Binds BillDetailActivity's fields to views found by id under a root view and sends clicks from
 * two views to the activity's onClick. Every lookup is required, so a missing id or a widget of
 * the wrong class throws during construction. The two clickable views are kept in this object so
 * unbind can remove their listeners. unbind then nulls every bound field, and it may be called
 * only once.
 */
package com.ralnonia.invoice.ui.activity.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  /**
   * Saved so unbind can clear the click listener on tv_fullMoneyDetail.
   */
  private View view2131231292;

  /**
   * Back-arrow view. It gets a listener but has no activity field, so this reference is the only
   * handle unbind has for removing that listener.
   */
  private View view2131230924;

  /**
   * Searches the whole window through its decor view, so it must run once the content view is in
   * place.
   */
  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns fields one after another. If a lookup throws partway through, the earlier fields stay
   * set and the later ones stay null.
   */
  @UiThread
  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    this.target = target;

    View view;
    target.cl_flow = Utils.findRequiredViewAsType(source, R.id.cl_flow, "field 'cl_flow'", ConstraintLayout.class);
    target.rv_flow = Utils.findRequiredViewAsType(source, R.id.rv_flow, "field 'rv_flow'", RecyclerView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_orderNo2 = Utils.findRequiredViewAsType(source, R.id.tv_orderNo2, "field 'tv_orderNo2'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.rv_billList = Utils.findRequiredViewAsType(source, R.id.rv_billList, "field 'rv_billList'", RecyclerView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_billNum = Utils.findRequiredViewAsType(source, R.id.tv_billNum, "field 'tv_billNum'", TextView.class);
    target.tv_billSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_billSumMoney, "field 'tv_billSumMoney'", TextView.class);
    target.tv_billSumPublicMoney = Utils.findRequiredViewAsType(source, R.id.tv_billSumPublicMoney, "field 'tv_billSumPublicMoney'", TextView.class);
    target.tv_billSumdiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_billSumdiscountMoney, "field 'tv_billSumdiscountMoney'", TextView.class);
    target.tv_billSumOtherMoney = Utils.findRequiredViewAsType(source, R.id.tv_billSumOtherMoney, "field 'tv_billSumOtherMoney'", TextView.class);
    // The suffix-2 views have ids distinct from the first set of bill views, so the layout must
    // contain both sets for binding to succeed.
    target.tv_billNum2 = Utils.findRequiredViewAsType(source, R.id.tv_billNum2, "field 'tv_billNum2'", TextView.class);
    target.tv_billSumMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_billSumMoney2, "field 'tv_billSumMoney2'", TextView.class);
    target.tv_billSumdiscountMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_billSumdiscountMoney2, "field 'tv_billSumdiscountMoney2'", TextView.class);
    target.tv_billSumPublicMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_billSumPublicMoney2, "field 'tv_billSumPublicMoney2'", TextView.class);
    target.tv_billSumOtherMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_billSumOtherMoney2, "field 'tv_billSumOtherMoney2'", TextView.class);
    // Found untyped first because the same view is cast into tv_fullMoneyDetail, saved for unbind
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_fullMoneyDetail, "field 'tv_fullMoneyDetail' and method 'onClick'");
    target.tv_fullMoneyDetail = Utils.castView(view, R.id.tv_fullMoneyDetail, "field 'tv_fullMoneyDetail'", TextView.class);
    view2131231292 = view;
    // Debounced: clicks that arrive before the listener re-enables itself on the main thread are
    // dropped. The clicked view is forwarded so onClick can tell this source from the back arrow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_payfull = Utils.findRequiredViewAsType(source, R.id.ll_payfull, "field 'll_payfull'", LinearLayout.class);
    target.cb_fullMoney = Utils.findRequiredViewAsType(source, R.id.cb_fullMoney, "field 'cb_fullMoney'", CheckBox.class);
    target.tv_myName = Utils.findRequiredViewAsType(source, R.id.tv_myName, "field 'tv_myName'", TextView.class);
    target.tv_myBank2 = Utils.findRequiredViewAsType(source, R.id.tv_myBank2, "field 'tv_myBank2'", TextView.class);
    target.tv_myBankId2 = Utils.findRequiredViewAsType(source, R.id.tv_myBankId2, "field 'tv_myBankId2'", TextView.class);
    target.tv_myBankNo2 = Utils.findRequiredViewAsType(source, R.id.tv_myBankNo2, "field 'tv_myBankNo2'", TextView.class);
    target.tv_hisName = Utils.findRequiredViewAsType(source, R.id.tv_hisName, "field 'tv_hisName'", TextView.class);
    target.tv_hisBank2 = Utils.findRequiredViewAsType(source, R.id.tv_hisBank2, "field 'tv_hisBank2'", TextView.class);
    target.tv_hisBankId2 = Utils.findRequiredViewAsType(source, R.id.tv_hisBankId2, "field 'tv_hisBankId2'", TextView.class);
    target.tv_hisBankNo2 = Utils.findRequiredViewAsType(source, R.id.tv_hisBankNo2, "field 'tv_hisBankNo2'", TextView.class);
    target.rv_otherPay = Utils.findRequiredViewAsType(source, R.id.rv_otherPay, "field 'rv_otherPay'", RecyclerView.class);
    target.ll_signResult = Utils.findRequiredViewAsType(source, R.id.ll_signResult, "field 'll_signResult'", LinearLayout.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ScrollView.class);
    // Despite the ll prefix, ll_s is typed as CardView, so the view at this id must be a CardView
    // or the cast throws.
    target.ll_s = Utils.findRequiredViewAsType(source, R.id.ll_s, "field 'll_s'", CardView.class);
    // The description names only the method because no field holds this view. The lookup is still
    // required and throws if iv_headLeft is absent.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "method 'onClick'");
    view2131230924 = view;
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
    // Copied to a local so the field can be cleared at once while the local is used to null the
    // activity's fields.
    BillDetailActivity target = this.target;
    // Throws on a second call, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_flow = null;
    target.rv_flow = null;
    target.tv_status = null;
    target.tv_orderNo2 = null;
    target.tv_time2 = null;
    target.rv_billList = null;
    target.tv_type = null;
    target.tv_billNum = null;
    target.tv_billSumMoney = null;
    target.tv_billSumPublicMoney = null;
    target.tv_billSumdiscountMoney = null;
    target.tv_billSumOtherMoney = null;
    target.tv_billNum2 = null;
    target.tv_billSumMoney2 = null;
    target.tv_billSumdiscountMoney2 = null;
    target.tv_billSumPublicMoney2 = null;
    target.tv_billSumOtherMoney2 = null;
    target.tv_fullMoneyDetail = null;
    target.ll_payfull = null;
    target.cb_fullMoney = null;
    target.tv_myName = null;
    target.tv_myBank2 = null;
    target.tv_myBankId2 = null;
    target.tv_myBankNo2 = null;
    target.tv_hisName = null;
    target.tv_hisBank2 = null;
    target.tv_hisBankId2 = null;
    target.tv_hisBankNo2 = null;
    target.rv_otherPay = null;
    target.ll_signResult = null;
    target.sv_content = null;
    target.ll_s = null;

    // Each listener is detached before its saved reference is dropped, so the views stop calling
    // onClick on an activity that has been unbound.
    view2131231292.setOnClickListener(null);
    view2131231292 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
  }
}
