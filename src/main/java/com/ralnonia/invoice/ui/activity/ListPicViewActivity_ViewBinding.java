/*
 * Binds ListPicViewActivity's ViewPager and counter TextView by id and clears them again on
 * unbind. The one-argument constructor searches under the window's decor view.
 * findRequiredViewAsType fails when a view with that id is absent or has another type.
 */
package com.ralnonia.invoice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class ListPicViewActivity_ViewBinding implements Unbinder {
  private ListPicViewActivity target;

  @UiThread
  public ListPicViewActivity_ViewBinding(ListPicViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListPicViewActivity_ViewBinding(ListPicViewActivity target, View source) {
    this.target = target;

    target.vp_list = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vp_list'", ViewPager.class);
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPicViewActivity target = this.target;
    // Unbinding works only once: target is nulled first, so a second call throws. The view fields
    // are then cleared so the activity no longer holds those views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_list = null;
    target.tv_current = null;
  }
}
