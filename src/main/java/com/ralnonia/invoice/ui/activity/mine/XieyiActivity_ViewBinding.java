/*
 * Binds XieyiActivity's header and text content. The left header image is stored on the activity
 * and also wired to onViewClicked. Five more views are only stored: the header title, the right
 * header image and text, a title and a content TextView. With a single listener set, unbind has
 * one listener to detach after clearing the six fields.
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

public class XieyiActivity_ViewBinding implements Unbinder {
  private XieyiActivity target;

  private View ivHeadLeftView;

  @UiThread
  public XieyiActivity_ViewBinding(XieyiActivity target) {
    // The decor view search root requires the activity's content view to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieyiActivity_ViewBinding(final XieyiActivity target, View source) {
    this.target = target;

    View view;
    // Clicks go to onViewClicked, which receives the tapped view. The same found view also fills
    // the ivHeadLeft field.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    ivHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so the binding keeps no private reference to them.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XieyiActivity target = this.target;
    // Guards against a double unbind. Afterwards all six of the activity's view fields are null,
    // so later code that touches them must check first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.tvTitle = null;
    target.tvContent = null;

    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
  }
}
