/*
 * Connects BillTieApplication3Activity's view fields to the widgets of its layout through
 * ButterKnife, and hooks six of those widgets to the activity's single onViewClicked handler. The
 * constructor looks each widget up by resource ID, casts it and stores it on the activity, and
 * keeps its own reference to every clickable one. unbind later undoes both steps. Construction
 * must come after the activity's content is set, and unbind may run once per binding.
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

public class BillTieApplication3Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so it can null the activity's fields; null afterwards marks the binding as
   * cleared.
   */
  private BillTieApplication3Activity target;

  /**
   * Clickable widgets are kept here, apart from the activity's fields, so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View ivHeadLeftView;
  private View tvDownloadView;
  private View ivUppic1View;
  private View ivUppic2View;
  private View ivUppic3View;
  private View tvNextView;

  @UiThread
  public BillTieApplication3Activity_ViewBinding(BillTieApplication3Activity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillTieApplication3Activity_ViewBinding(final BillTieApplication3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the ID is absent under source, and
    // castView throws when the widget is another type; the description string names the field and
    // method in that message. A failure stops the constructor, leaving later fields unset.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    ivHeadLeftView = view;
    // DebouncingOnClickListener ignores clicks on this or any other debounced view that land
    // before its main-thread reset runs. All six listeners call the same method, so the activity
    // can tell them apart only by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_uppic1, "field 'ivUppic1' and method 'onViewClicked'");
    target.ivUppic1 = Utils.castView(view, R.id.iv_uppic1, "field 'ivUppic1'", ImageView.class);
    ivUppic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_uppic2, "field 'ivUppic2' and method 'onViewClicked'");
    target.ivUppic2 = Utils.castView(view, R.id.iv_uppic2, "field 'ivUppic2'", ImageView.class);
    ivUppic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_uppic3, "field 'ivUppic3' and method 'onViewClicked'");
    target.ivUppic3 = Utils.castView(view, R.id.iv_uppic3, "field 'ivUppic3'", ImageView.class);
    ivUppic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    BillTieApplication3Activity target = this.target;
    // A second unbind fails here, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.llContent = null;
    target.tvDownload = null;
    target.ivUppic1 = null;
    target.ivUppic2 = null;
    target.ivUppic3 = null;
    target.tvNext = null;

    // The anonymous listeners capture the activity; removing them lets each view drop that
    // reference.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    ivUppic1View.setOnClickListener(null);
    ivUppic1View = null;
    ivUppic2View.setOnClickListener(null);
    ivUppic2View = null;
    ivUppic3View.setOnClickListener(null);
    ivUppic3View = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
