/*
 * Binds AboutActivity's tv_version and tv_aboutUs text views to its fields and sends clicks on
 * iv_headLeft to its onClick method, using ButterKnife helpers.
 */
package com.ralnonia.invoice.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View ivHeadLeftView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_aboutUs = Utils.findRequiredViewAsType(source, R.id.tv_aboutUs, "field 'tv_aboutUs'", TextView.class);
    // iv_headLeft gets only a listener and no activity field, so ivHeadLeftView is the sole
    // reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "method 'onClick'");
    ivHeadLeftView = view;
    // Debounced: a second tap is ignored if it comes before the posted re-enable step runs.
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
    AboutActivity target = this.target;
    // Throws on a second unbind; target becomes null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.tv_aboutUs = null;

    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
  }
}
