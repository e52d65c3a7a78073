/*
 * Connects a ZifangListDetailActivity to its layout. It stores nine required views in the
 * activity's fields and makes the back image and three content images forward their clicks to the
 * activity's single onViewClicked. That method receives the clicked view and must tell the four
 * sources apart itself. Those four views are kept in this class so unbind can detach their
 * listeners once the activity's fields are nulled. Lookups fail in the constructor if an id is
 * missing or has the wrong view class.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.views.CircleImageView;

public class ZifangListDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor; unbind nulls it and treats an already-null value as a repeated
   * call.
   */
  private ZifangListDetailActivity target;

  /**
   * Each of these four holds a clickable view only for listener removal in unbind.
   */
  private View ivBackView;
  private View ivImg1View;
  private View ivImg2View;
  private View ivImg3View;

  @UiThread
  public ZifangListDetailActivity_ViewBinding(ZifangListDetailActivity target) {
    // The decor view is the search root, so the content view must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZifangListDetailActivity_ViewBinding(final ZifangListDetailActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a View and then cast, so the same object is both assigned and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    // The type check requires the project's CircleImageView at iv_head, and a plain ImageView
    // there fails.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // All three images share one callback, so the activity tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_img1, "field 'ivImg1' and method 'onViewClicked'");
    target.ivImg1 = Utils.castView(view, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    ivImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img2, "field 'ivImg2' and method 'onViewClicked'");
    target.ivImg2 = Utils.castView(view, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    ivImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img3, "field 'ivImg3' and method 'onViewClicked'");
    target.ivImg3 = Utils.castView(view, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    ivImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZifangListDetailActivity target = this.target;
    // A repeated unbind throws here instead of nulling already-cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHeadTitle = null;
    target.ivHead = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivBg = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;

    // Listeners are removed through the views kept here, because the activity's references were
    // nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivImg1View.setOnClickListener(null);
    ivImg1View = null;
    ivImg2View.setOnClickListener(null);
    ivImg2View = null;
    ivImg3View.setOnClickListener(null);
    ivImg3View = null;
  }
}
