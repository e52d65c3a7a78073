/*
 * Binds TicketlistActivity's tabbed list. A ViewPager and a TabLayout are found by id and stored
 * on the activity, and the left header icon forwards clicks to onClick. unbind clears both fields,
 * detaches that one listener and may run only once.
 */
package com.ralnonia.invoice.ui.activity.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class TicketlistActivity_ViewBinding implements Unbinder {
  private TicketlistActivity target;

  private View ivHeadLeftView;

  @UiThread
  public TicketlistActivity_ViewBinding(TicketlistActivity target) {
    // The decor view search root requires setContentView to have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketlistActivity_ViewBinding(final TicketlistActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.vp_list = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vp_list'", ViewPager.class);
    target.tl_tabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "method 'onClick'");
    ivHeadLeftView = view;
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
    TicketlistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_list = null;
    target.tl_tabs = null;

    // Removing the listener releases its captured reference to the activity.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
  }
}
