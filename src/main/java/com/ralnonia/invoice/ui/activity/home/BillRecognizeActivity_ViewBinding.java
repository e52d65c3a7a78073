/*
 * Binds BillRecognizeActivity's result view. An image, a status text and a content text are only
 * stored. The tv_ageen and tv_cancel texts are stored and also pass taps to onViewClicked. unbind
 * clears the five fields first, then removes the two listeners through the references kept here.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class BillRecognizeActivity_ViewBinding implements Unbinder {
  private BillRecognizeActivity target;

  private View tvAgeenView;
  private View tvCancelView;

  @UiThread
  public BillRecognizeActivity_ViewBinding(BillRecognizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillRecognizeActivity_ViewBinding(final BillRecognizeActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The view is looked up as a plain View first, so the same object can be cast into the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_ageen, "field 'tvAgeen' and method 'onViewClicked'");
    target.tvAgeen = Utils.castView(view, R.id.tv_ageen, "field 'tvAgeen'", TextView.class);
    tvAgeenView = view;
    // Both buttons share one handler, and the tapped view passed to it is its only clue to which
    // one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    BillRecognizeActivity target = this.target;
    // Throws if an earlier call has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvStatus = null;
    target.tvContent = null;
    target.tvAgeen = null;
    target.tvCancel = null;

    tvAgeenView.setOnClickListener(null);
    tvAgeenView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
