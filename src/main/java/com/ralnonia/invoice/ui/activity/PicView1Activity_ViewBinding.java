/*
 * Binds PicView1Activity's header and zoomable picture. The back and delete image views are stored
 * and also send taps to onViewClicked, while the title, right-side text, right-side image and
 * picture are only stored. unbind clears all six fields and then detaches the two listeners
 * through the references kept here.
 */
package com.ralnonia.invoice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.views.ZoomImageView;

public class PicView1Activity_ViewBinding implements Unbinder {
  private PicView1Activity target;

  /**
   * These are kept apart from the target's fields so unbind can still reach the views after those
   * fields are nulled.
   */
  private View ivHeadLeftView;
  private View ivDeleteView;

  @UiThread
  public PicView1Activity_ViewBinding(PicView1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicView1Activity_ViewBinding(final PicView1Activity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    ivHeadLeftView = view;
    // Both clickable views share one handler, which receives the tapped view as its only way to
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no click handler, only a typed lookup.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ZoomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicView1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.ivHeadLeft = null;
    target.ivDelete = null;
    target.tvHeadTitle = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.ivPic = null;

    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
