/*
 * Connects BilltieHistoryDetailActivity's view fields to the views in its layout and wires the
 * back icon to onViewClicked. The constructor looks up each id in the source view and assigns the
 * matching field, and unbind reverses that by clearing every field and the click listener. A
 * binding is meant for one cycle: bind, then at most one unbind.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class BilltieHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterward marks the binding as cleared.
   */
  private BilltieHistoryDetailActivity target;

  /**
   * Kept separately so that unbind can still remove the click listener after the target's field
   * has been nulled.
   */
  private View ivHeadLeftView;

  @UiThread
  public BilltieHistoryDetailActivity_ViewBinding(BilltieHistoryDetailActivity target) {
    // For an activity the decor view is the root, so every id in the content layout is searched
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BilltieHistoryDetailActivity_ViewBinding(final BilltieHistoryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent, and the description string names the field and
    // method in that message.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    ivHeadLeftView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining field is looked up and cast to its declared type in one call, so a view of
    // the wrong type fails here rather than later in the activity.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInvalidate = Utils.findRequiredViewAsType(source, R.id.tv_invalidate, "field 'tvInvalidate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBillno = Utils.findRequiredViewAsType(source, R.id.tv_billno, "field 'tvBillno'", TextView.class);
    target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
    target.tvBillMoney = Utils.findRequiredViewAsType(source, R.id.tv_billMoney, "field 'tvBillMoney'", TextView.class);
    target.tvTiedate = Utils.findRequiredViewAsType(source, R.id.tv_tiedate, "field 'tvTiedate'", TextView.class);
    target.tvOutbilldate = Utils.findRequiredViewAsType(source, R.id.tv_outbilldate, "field 'tvOutbilldate'", TextView.class);
    target.tvEnddate = Utils.findRequiredViewAsType(source, R.id.tv_enddate, "field 'tvEnddate'", TextView.class);
    target.tvTierate = Utils.findRequiredViewAsType(source, R.id.tv_tierate, "field 'tvTierate'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvOutName = Utils.findRequiredViewAsType(source, R.id.tv_out_name, "field 'tvOutName'", TextView.class);
    target.tvOutnumber = Utils.findRequiredViewAsType(source, R.id.tv_outnumber, "field 'tvOutnumber'", TextView.class);
    target.tvOutBanknumber = Utils.findRequiredViewAsType(source, R.id.tv_out_banknumber, "field 'tvOutBanknumber'", TextView.class);
    target.tvIncomeName = Utils.findRequiredViewAsType(source, R.id.tv_income_name, "field 'tvIncomeName'", TextView.class);
    target.tvIncomeNumber = Utils.findRequiredViewAsType(source, R.id.tv_income_number, "field 'tvIncomeNumber'", TextView.class);
    target.tvIncomeBanknumber = Utils.findRequiredViewAsType(source, R.id.tv_income_banknumber, "field 'tvIncomeBanknumber'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BilltieHistoryDetailActivity target = this.target;
    // A second call fails this check, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be collected; using any of these fields after
    // unbind would hit null.
    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.tvTitle = null;
    target.tvInvalidate = null;
    target.tvTime = null;
    target.tvBillno = null;
    target.tvBankname = null;
    target.tvBillMoney = null;
    target.tvTiedate = null;
    target.tvOutbilldate = null;
    target.tvEnddate = null;
    target.tvTierate = null;
    target.tvPayMoney = null;
    target.tvOutName = null;
    target.tvOutnumber = null;
    target.tvOutBanknumber = null;
    target.tvIncomeName = null;
    target.tvIncomeNumber = null;
    target.tvIncomeBanknumber = null;
    target.svContent = null;

    // The listener is removed so the view no longer holds target through the anonymous class.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
  }
}
