/*
 * Binds MyDialogOrcReusltActivity's result layout. An image, a status text and a content text are
 * only stored. Three text views, tv_cancel, tv_close and tv_ageen, are stored and also send taps
 * to onViewClicked. Views are resolved one after another from the given source, so a missing id or
 * a view of the wrong class throws before the remaining views are bound. unbind nulls the six
 * fields and then detaches the three listeners.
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

public class MyDialogOrcReusltActivity_ViewBinding implements Unbinder {
  private MyDialogOrcReusltActivity target;

  /**
   * These are kept apart from the target's fields so the listeners can still be removed after
   * those fields are nulled.
   */
  private View tvCancelView;
  private View tvCloseView;
  private View tvAgeenView;

  @UiThread
  public MyDialogOrcReusltActivity_ViewBinding(MyDialogOrcReusltActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDialogOrcReusltActivity_ViewBinding(final MyDialogOrcReusltActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Three listeners route to one method, which must tell the views apart from the argument it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ageen, "field 'tvAgeen' and method 'onViewClicked'");
    target.tvAgeen = Utils.castView(view, R.id.tv_ageen, "field 'tvAgeen'", TextView.class);
    tvAgeenView = view;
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
    MyDialogOrcReusltActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw at the check above.
    this.target = null;

    target.ivImg = null;
    target.tvStatus = null;
    target.tvCancel = null;
    target.tvClose = null;
    target.tvContent = null;
    target.tvAgeen = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvAgeenView.setOnClickListener(null);
    tvAgeenView = null;
  }
}
