/*
 * Ties WangshangActivity's header, two LinearLayout sections and next button to layout widgets
 * using ButterKnife. Clicks on the back icon and on the next button both go to onViewClicked.
 * Construction must follow the activity's layout being in place. unbind clears the seven activity
 * fields and both listeners, and it runs once only.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class WangshangActivity_ViewBinding implements Unbinder {
  private WangshangActivity target;

  private View ivHeadLeftView;
  private View tvNextView;

  @UiThread
  public WangshangActivity_ViewBinding(WangshangActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WangshangActivity_ViewBinding(final WangshangActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if iv_headLeft is missing or is not an ImageView, halting the
    // constructor before later fields are bound.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    ivHeadLeftView = view;
    // Debounced: clicks landing before the previous click's main-thread reset are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WangshangActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.tvNext = null;
    target.llContent = null;
    target.tvHeadTitle = null;
    target.llBottom = null;

    // Clearing the listener releases the activity that the anonymous class captured.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
