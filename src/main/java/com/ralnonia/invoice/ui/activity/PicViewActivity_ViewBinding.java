/*
 * Binds PicViewActivity's ConstraintLayout container and ZoomImageView by id and clears them on
 * unbind. The one-argument constructor searches under the window's decor view.
 * findRequiredViewAsType fails when a view with that id is absent or has another type.
 */
package com.ralnonia.invoice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.views.ZoomImageView;

public class PicViewActivity_ViewBinding implements Unbinder {
  private PicViewActivity target;

  @UiThread
  public PicViewActivity_ViewBinding(PicViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicViewActivity_ViewBinding(PicViewActivity target, View source) {
    this.target = target;

    target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", ConstraintLayout.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ZoomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicViewActivity target = this.target;
    // Unbinding works only once: target is nulled first, so a second call throws. Both view fields
    // are then cleared so the activity stops holding them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_content = null;
    target.iv_pic = null;
  }
}
