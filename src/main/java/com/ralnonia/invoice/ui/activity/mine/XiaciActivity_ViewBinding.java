/*
 * Ties an XiaciActivity to its header views. Each required id is found under the source view,
 * cast, and assigned to the matching field, and the left icon gets a listener that forwards to
 * onViewClicked. unbind nulls those fields, removes the listener, and refuses to run twice.
 */
package com.ralnonia.invoice.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class XiaciActivity_ViewBinding implements Unbinder {
  private XiaciActivity target;

  private View view2131230924;

  @UiThread
  public XiaciActivity_ViewBinding(XiaciActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaciActivity_ViewBinding(final XiaciActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, and the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    view2131230924 = view;
    // Debouncing means a burst of taps on the back icon reaches onViewClicked once rather than
    // finishing repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaciActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;

    // Removing the listener breaks the link from the view back to this activity.
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
  }
}
