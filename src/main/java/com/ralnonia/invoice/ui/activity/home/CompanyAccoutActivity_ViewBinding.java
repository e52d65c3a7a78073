/*
 * Connects CompanyAccoutActivity's view fields to the views with matching ids under a root view,
 * failing if a view is absent or of the wrong type. It also attaches a debounced click handler to
 * the add-account row that calls the activity's onViewClicked. unbind later clears every field and
 * that listener, and it can run only once.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.views.recycler.MagicRecyclerView;

public class CompanyAccoutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to tell whether the bindings are
   * already cleared.
   */
  private CompanyAccoutActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View llAddAccountView;

  @UiThread
  public CompanyAccoutActivity_ViewBinding(CompanyAccoutActivity target) {
    // Uses the window's decor view as the root, so the activity must already have set its content
    // view, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAccoutActivity_ViewBinding(final CompanyAccoutActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.newsRecycler, "field 'newsRecycler'", MagicRecyclerView.class);
    target.glEmptyPage = Utils.findRequiredViewAsType(source, R.id.gl_emptyPage, "field 'glEmptyPage'", Guideline.class);
    target.ivEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_emptyImg, "field 'ivEmptyImg'", ImageView.class);
    target.tvGoToCollect = Utils.findRequiredViewAsType(source, R.id.tv_go_to_collect, "field 'tvGoToCollect'", TextView.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_emptyTitle, "field 'tvEmptyTitle'", TextView.class);
    target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_emptySubtitle, "field 'tvEmptySubtitle'", TextView.class);
    target.tvEmptyJust = Utils.findRequiredViewAsType(source, R.id.tv_emptyJust, "field 'tvEmptyJust'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click method, so its error text names both.
    view = Utils.findRequiredView(source, R.id.ll_addAccount, "field 'llAddAccount' and method 'onViewClicked'");
    target.llAddAccount = Utils.castView(view, R.id.ll_addAccount, "field 'llAddAccount'", LinearLayout.class);
    llAddAccountView = view;
    // A debouncing listener ignores a click that follows too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAccoutActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.newsRecycler = null;
    target.glEmptyPage = null;
    target.ivEmptyImg = null;
    target.tvGoToCollect = null;
    target.tvEmptyTitle = null;
    target.tvEmptySubtitle = null;
    target.tvEmptyJust = null;
    target.emptyRoot = null;
    target.mRefresh = null;
    target.llAddAccount = null;

    // Removing the listener drops the anonymous listener that holds the activity, after which the
    // stored view is released.
    llAddAccountView.setOnClickListener(null);
    llAddAccountView = null;
  }
}
