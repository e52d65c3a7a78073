/*
 * Binds the views of a CheckBillFrontActivity into its fields and sends clicks on the left header
 * image to the activity's onClick. The constructor finds each required view by id in the given
 * root and casts it to its field's type. unbind reverses this by nulling the fields and detaching
 * the one listener. It may only run once per binding.
 */
package com.ralnonia.invoice.ui.activity.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class CheckBillFrontActivity_ViewBinding implements Unbinder {
  private CheckBillFrontActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's fields are
   * cleared.
   */
  private View ivHeadLeftView;

  @UiThread
  public CheckBillFrontActivity_ViewBinding(CheckBillFrontActivity target) {
    // Using the window's decor view as the root lets the id lookups search the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckBillFrontActivity_ViewBinding(final CheckBillFrontActivity target, View source) {
    this.target = target;

    View view;
    target.vp_list = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vp_list'", ViewPager.class);
    target.tl_tabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_tabs'", TabLayout.class);
    // A required lookup fails at once if the layout lacks the id, so a renamed id breaks binding
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onClick'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    ivHeadLeftView = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBillFrontActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_list = null;
    target.tl_tabs = null;
    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
  }
}
