/*
 * Looks up each view of SureBillDetailActivity by its layout ID and stores it in the matching
 * field of the activity. Four of these views (back icon, other-card setting, commit button,
 * account picker) get click listeners that forward to onViewClicked. unbind() reverses all of this
 * exactly once.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class SureBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(). Null means the bindings are already cleared.
   */
  private SureBillDetailActivity target;

  /**
   * The four clickable views are kept so that unbind() can detach their listeners.
   */
  private View viewIvHeadLeft;
  private View viewTvSet;
  private View viewBtCommit;
  private View viewTvSet1;

  @UiThread
  public SureBillDetailActivity_ViewBinding(SureBillDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureBillDetailActivity_ViewBinding(final SureBillDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views that need a click listener are found and then cast in two steps, so the uncast view
    // can be kept for unbind(). The description string appears in the error thrown when the ID is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    viewIvHeadLeft = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are found and cast in one step.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    // The bill-number view is bound as an EditText, so the layout must supply an EditText under
    // this ID or the cast fails.
    target.tvBillnum = Utils.findRequiredViewAsType(source, R.id.tv_billnum, "field 'tvBillnum'", EditText.class);
    target.etBillmoney = Utils.findRequiredViewAsType(source, R.id.et_billmoney, "field 'etBillmoney'", TextView.class);
    target.etCampany = Utils.findRequiredViewAsType(source, R.id.et_campany, "field 'etCampany'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onViewClicked'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    viewTvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShui = Utils.findRequiredViewAsType(source, R.id.tv_shui, "field 'tvShui'", TextView.class);
    target.tvJdata = Utils.findRequiredViewAsType(source, R.id.tv_jdata, "field 'tvJdata'", TextView.class);
    target.tvTenwanRate = Utils.findRequiredViewAsType(source, R.id.tv_tenwan_rate, "field 'tvTenwanRate'", TextView.class);
    target.tvZiding = Utils.findRequiredViewAsType(source, R.id.tv_ziding, "field 'tvZiding'", TextView.class);
    target.tvKouxi = Utils.findRequiredViewAsType(source, R.id.tv_kouxi, "field 'tvKouxi'", TextView.class);
    target.tvPayfee = Utils.findRequiredViewAsType(source, R.id.tv_payfee, "field 'tvPayfee'", TextView.class);
    target.tvTiemoney = Utils.findRequiredViewAsType(source, R.id.tv_tiemoney, "field 'tvTiemoney'", TextView.class);
    target.tvOtherpay = Utils.findRequiredViewAsType(source, R.id.tv_otherpay, "field 'tvOtherpay'", TextView.class);
    target.llPriceDetail = Utils.findRequiredViewAsType(source, R.id.ll_price_detail, "field 'llPriceDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    viewBtCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_account = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'll_account'", LinearLayout.class);
    target.tv_account1 = Utils.findRequiredViewAsType(source, R.id.tv_account1, "field 'tv_account1'", TextView.class);
    target.tv_account2 = Utils.findRequiredViewAsType(source, R.id.tv_account2, "field 'tv_account2'", TextView.class);
    target.ll_companyaccount = Utils.findRequiredViewAsType(source, R.id.ll_companyaccount, "field 'll_companyaccount'", LinearLayout.class);
    target.tv_companyaccount = Utils.findRequiredViewAsType(source, R.id.tv_companyaccount, "field 'tv_companyaccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set1, "field 'tv_set1' and method 'onViewClicked'");
    target.tv_set1 = Utils.castView(view, R.id.tv_set1, "field 'tv_set1'", TextView.class);
    viewTvSet1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SureBillDetailActivity target = this.target;
    // A second unbind() is refused instead of failing later on the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the binding no longer holds the activity.
    this.target = null;

    // The view fields are cleared so the activity keeps no views after unbinding.
    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.tvBillnum = null;
    target.etBillmoney = null;
    target.etCampany = null;
    target.tvEndtime = null;
    target.tvSet = null;
    target.tvShui = null;
    target.tvJdata = null;
    target.tvTenwanRate = null;
    target.tvZiding = null;
    target.tvKouxi = null;
    target.tvPayfee = null;
    target.tvTiemoney = null;
    target.tvOtherpay = null;
    target.llPriceDetail = null;
    target.btCommit = null;
    target.ll_account = null;
    target.tv_account1 = null;
    target.tv_account2 = null;
    target.ll_companyaccount = null;
    target.tv_companyaccount = null;
    target.tv_set1 = null;

    // Detaching the listeners drops the anonymous click handlers, which hold a reference to the
    // activity.
    viewIvHeadLeft.setOnClickListener(null);
    viewIvHeadLeft = null;
    viewTvSet.setOnClickListener(null);
    viewTvSet = null;
    viewBtCommit.setOnClickListener(null);
    viewBtCommit = null;
    viewTvSet1.setOnClickListener(null);
    viewTvSet1 = null;
  }
}
