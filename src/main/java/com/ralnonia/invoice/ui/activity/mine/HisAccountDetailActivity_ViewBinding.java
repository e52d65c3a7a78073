/*
 * Binds HisAccountDetailActivity's four account-entry inputs, bt_confirm, two title texts, two
 * line views and two title rows to the activity's fields via ButterKnife helpers. It sends clicks
 * on bt_confirm, ll_title, ll_title1, iv_headLeft and tv_headRight to the activity's onClick
 * method. All lookups run eagerly in the constructor. unbind clears the eleven fields and then the
 * five listeners through the saved View fields, and may run once per binding.
 */
package com.ralnonia.invoice.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class HisAccountDetailActivity_ViewBinding implements Unbinder {
  private HisAccountDetailActivity target;

  /**
   * Two of these, ivHeadLeftView and tvHeadRightView, are the only references to clickable views
   * that have no activity field.
   */
  private View bt_confirmView;
  private View ll_titleView;
  private View ll_title1View;
  private View ivHeadLeftView;
  private View tvHeadRightView;

  @UiThread
  public HisAccountDetailActivity_ViewBinding(HisAccountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HisAccountDetailActivity_ViewBinding(final HisAccountDetailActivity target, View source) {
    this.target = target;

    View view;
    target.et_hisName2 = Utils.findRequiredViewAsType(source, R.id.et_hisName2, "field 'et_hisName2'", EditText.class);
    target.et_hisBank = Utils.findRequiredViewAsType(source, R.id.et_hisBank, "field 'et_hisBank'", EditText.class);
    target.et_hisBankId2 = Utils.findRequiredViewAsType(source, R.id.et_hisBankId2, "field 'et_hisBankId2'", EditText.class);
    target.et_hisBankNo = Utils.findRequiredViewAsType(source, R.id.et_hisBankNo, "field 'et_hisBankNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    bt_confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    // Untyped lookup: line and line1 can be any View, so no cast can fail here, only a missing id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    // Each title row is a LinearLayout with its own listener, so both rows share onClick with the
    // buttons and are told apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_title, "field 'll_title' and method 'onClick'");
    target.ll_title = Utils.castView(view, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    ll_titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title1, "field 'll_title1' and method 'onClick'");
    target.ll_title1 = Utils.castView(view, R.id.ll_title1, "field 'll_title1'", LinearLayout.class);
    ll_title1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "method 'onClick'");
    ivHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_headRight is bound only for clicks; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_headRight, "method 'onClick'");
    tvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Five views share this handler; for example, tapping ll_title1 passes ll_title1, so
        // onClick must branch on its argument.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HisAccountDetailActivity target = this.target;
    // Guards against a repeat unbind, which would otherwise call setOnClickListener on the
    // already-nulled View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_hisName2 = null;
    target.et_hisBank = null;
    target.et_hisBankId2 = null;
    target.et_hisBankNo = null;
    target.bt_confirm = null;
    target.tv_title = null;
    target.tv_title1 = null;
    target.line = null;
    target.line1 = null;
    target.ll_title = null;
    target.ll_title1 = null;

    // Listeners are detached for all five views, including the two without activity fields, so
    // none keeps the activity reachable.
    bt_confirmView.setOnClickListener(null);
    bt_confirmView = null;
    ll_titleView.setOnClickListener(null);
    ll_titleView = null;
    ll_title1View.setOnClickListener(null);
    ll_title1View = null;
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    tvHeadRightView.setOnClickListener(null);
    tvHeadRightView = null;
  }
}
