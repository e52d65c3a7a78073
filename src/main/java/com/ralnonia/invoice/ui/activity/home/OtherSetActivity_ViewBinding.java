/*
 * Binds OtherSetActivity's views by id into its fields and routes clicks on the back icon and the
 * commit button to onViewClicked; unbind reverses this. The two clickable views are kept in fields
 * only so that unbind can detach their listeners.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class OtherSetActivity_ViewBinding implements Unbinder {
  private OtherSetActivity target;

  private View headLeftView;
  private View commitView;

  @UiThread
  public OtherSetActivity_ViewBinding(OtherSetActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherSetActivity_ViewBinding(final OtherSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    headLeftView = view;
    // ButterKnife's debouncing listener drops a repeat click until it re-enables itself on the
    // next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.tvTendiscount = Utils.findRequiredViewAsType(source, R.id.tv_tendiscount, "field 'tvTendiscount'", TextView.class);
    target.etZidingpay = Utils.findRequiredViewAsType(source, R.id.et_zidingpay, "field 'etZidingpay'", EditText.class);
    target.etOtherpay = Utils.findRequiredViewAsType(source, R.id.et_otherpay, "field 'etOtherpay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    commitView = view;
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
    OtherSetActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.tvTendiscount = null;
    target.etZidingpay = null;
    target.etOtherpay = null;
    target.btCommit = null;

    // Removing the listeners drops the anonymous classes that hold target, so the activity is no
    // longer reachable through these views.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
