/*
 * Connects BillTieApplication4Activity's annotated fields to the views in its layout and routes
 * clicks on the header's right text and the other-option view to its onViewClicked. The
 * one-argument constructor binds against the activity's decor view, and the two-argument one does
 * the lookups, failing with an exception if a required id is missing or of the wrong type. Both
 * clickable views get a DebouncingOnClickListener, and they are kept so unbind can detach those
 * listeners after nulling the activity's fields.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class BillTieApplication4Activity_ViewBinding implements Unbinder {
  private BillTieApplication4Activity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View viewTvHeadRight;

  private View viewTvOther;

  @UiThread
  public BillTieApplication4Activity_ViewBinding(BillTieApplication4Activity target) {
    // Uses the whole window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillTieApplication4Activity_ViewBinding(final BillTieApplication4Activity target,
      View source) {
    this.target = target;

    View view;
    target.ivHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    // One lookup serves both the field and the click listener, which is why the error text names
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_headRight, "field 'tvHeadRight' and method 'onViewClicked'");
    target.tvHeadRight = Utils.castView(view, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    viewTvHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUppic1 = Utils.findRequiredViewAsType(source, R.id.iv_uppic1, "field 'ivUppic1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    viewTvOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillTieApplication4Activity target = this.target;
    // A second unbind fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.ivUppic1 = null;
    target.tvOther = null;
    target.llContent = null;

    // Removing the listeners drops their hold on the activity, which the anonymous listener
    // classes capture.
    viewTvHeadRight.setOnClickListener(null);
    viewTvHeadRight = null;
    viewTvOther.setOnClickListener(null);
    viewTvOther = null;
  }
}
