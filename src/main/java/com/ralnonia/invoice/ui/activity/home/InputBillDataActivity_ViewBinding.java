/*
 * Connects InputBillDataActivity's annotated fields to views found under a root view, and sends
 * clicks on the header-left icon, the date row and the submit button to onViewClicked. The
 * constructor looks up each required view by id, casts it to the field's declared type, and keeps
 * the three clickable views. unbind nulls the target's view fields and detaches those three
 * listeners, and it may run only once per binding.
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

public class InputBillDataActivity_ViewBinding implements Unbinder {
  private InputBillDataActivity target;

  private View view2131230924;

  private View view2131231016;

  private View view2131230761;

  @UiThread
  public InputBillDataActivity_ViewBinding(InputBillDataActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputBillDataActivity_ViewBinding(final InputBillDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    view2131230924 = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after one it just
    // handled, which limits double submits from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.tvBillnum = Utils.findRequiredViewAsType(source, R.id.tv_billnum, "field 'tvBillnum'", EditText.class);
    target.etBillmoney = Utils.findRequiredViewAsType(source, R.id.et_billmoney, "field 'etBillmoney'", EditText.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    // The date row gets the same handler; onViewClicked tells the clicks apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view2131231016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCampany = Utils.findRequiredViewAsType(source, R.id.et_campany, "field 'etCampany'", EditText.class);
    target.etBankid = Utils.findRequiredViewAsType(source, R.id.et_bankid, "field 'etBankid'", EditText.class);
    target.etZinumber = Utils.findRequiredViewAsType(source, R.id.et_zinumber, "field 'etZinumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    view2131230761 = view;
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
    InputBillDataActivity target = this.target;
    // target is cleared first, so a second unbind hits this check and throws instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.tvBillnum = null;
    target.etBillmoney = null;
    target.tvEndtime = null;
    target.llTime = null;
    target.etCampany = null;
    target.etBankid = null;
    target.etZinumber = null;
    target.btCommit = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer keep it reachable after unbinding.
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
  }
}
