/*
 * Attaches OpenApplicationActivity's fields to its layout widgets through ButterKnife and routes
 * five of them to the activity's onViewClicked: the back icon, next, the two see-example labels
 * and download. Lookups are made by resource ID from a root view. The clickable views are also
 * kept in this object's fields so unbind can remove their listeners. After unbind, the activity's
 * ten widget fields are null and the binding refuses a second call.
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

public class OpenApplicationActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the activity's fields can be cleared; null once that has happened.
   */
  private OpenApplicationActivity target;

  /**
   * Only views with listeners are kept here; non-clickable widgets such as iv and llContent are
   * not.
   */
  private View ivHeadLeftView;
  private View tvNextView;
  private View tvSeeExample1View;
  private View tvSeeExampleView;
  private View tvDownloadView;

  @UiThread
  public OpenApplicationActivity_ViewBinding(OpenApplicationActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // runs or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenApplicationActivity_ViewBinding(final OpenApplicationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the ID is absent, and castView throws if
    // the type differs; the description string labels the field in that message. Either failure
    // aborts construction partway through.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    ivHeadLeftView = view;
    // DebouncingOnClickListener ignores a click on any debounced view that lands before its
    // main-thread reset. All five listeners call one method, so the activity can tell the buttons
    // apart only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed RelativeLayout here; the lookup throws if the layout defines ll_content as another
    // class.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_see_example1, "field 'tvSeeExample1' and method 'onViewClicked'");
    target.tvSeeExample1 = Utils.castView(view, R.id.tv_see_example1, "field 'tvSeeExample1'", TextView.class);
    tvSeeExample1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_example, "field 'tvSeeExample' and method 'onViewClicked'");
    target.tvSeeExample = Utils.castView(view, R.id.tv_see_example, "field 'tvSeeExample'", TextView.class);
    tvSeeExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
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
    OpenApplicationActivity target = this.target;
    // Rejects a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.tvNext = null;
    target.llContent = null;
    target.tvSeeExample1 = null;
    target.tvHeadTitle = null;
    target.iv = null;
    target.tvSeeExample = null;
    target.tvDownload = null;

    // Each listener captures the activity; clearing it lets the view drop that reference.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvSeeExample1View.setOnClickListener(null);
    tvSeeExample1View = null;
    tvSeeExampleView.setOnClickListener(null);
    tvSeeExampleView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
  }
}
