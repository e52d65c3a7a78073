/*
 * Wires FirstXieyiActivity's agree and disagree text views into its fields and routes taps on both
 * to its single onViewClicked handler; unbind reverses this. Each view is looked up by id inside
 * the given source, so a missing view or one of another class stops binding with an exception.
 */
package com.ralnonia.invoice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class FirstXieyiActivity_ViewBinding implements Unbinder {
  private FirstXieyiActivity target;

  private View tvAgreeView;
  private View tvDisagreeView;

  @UiThread
  public FirstXieyiActivity_ViewBinding(FirstXieyiActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstXieyiActivity_ViewBinding(final FirstXieyiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    // A debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disagree, "field 'tvDisagree' and method 'onViewClicked'");
    target.tvDisagree = Utils.castView(view, R.id.tv_disagree, "field 'tvDisagree'", TextView.class);
    tvDisagreeView = view;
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
    FirstXieyiActivity target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgree = null;
    target.tvDisagree = null;

    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvDisagreeView.setOnClickListener(null);
    tvDisagreeView = null;
  }
}
