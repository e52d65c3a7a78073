/*
 * Looks up every view BillTieListActivity needs under a root view, stores each one in the
 * activity's fields, and sends clicks on the back icon, the header's right text and the empty
 * page's action text to the activity's onViewClicked. The constructor fills all fields in one
 * pass. unbind reverses this: it nulls every field, detaches the three listeners and drops its own
 * references. The binding holds the activity until unbind runs, and unbind can run only once.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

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

public class BillTieListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private BillTieListActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the two view fields below
   * serve the same purpose.
   */
  private View ivHeadLeftView;

  private View tvHeadRightView;

  private View tvEmptyJustView;

  @UiThread
  public BillTieListActivity_ViewBinding(BillTieListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillTieListActivity_ViewBinding(final BillTieListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description, naming both the field and the method, if the
    // layout has no such id; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    ivHeadLeftView = view;
    // All three clickable views share onViewClicked, which must tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_headRight, "field 'tvHeadRight' and method 'onViewClicked'");
    target.tvHeadRight = Utils.castView(view, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    tvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are fetched and type-checked in one findRequiredViewAsType call.
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.newsRecycler, "field 'newsRecycler'", MagicRecyclerView.class);
    target.glEmptyPage = Utils.findRequiredViewAsType(source, R.id.gl_emptyPage, "field 'glEmptyPage'", Guideline.class);
    target.ivEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_emptyImg, "field 'ivEmptyImg'", ImageView.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_emptyTitle, "field 'tvEmptyTitle'", TextView.class);
    target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_emptySubtitle, "field 'tvEmptySubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_emptyJust, "field 'tvEmptyJust' and method 'onViewClicked'");
    target.tvEmptyJust = Utils.castView(view, R.id.tv_emptyJust, "field 'tvEmptyJust'", TextView.class);
    tvEmptyJustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillTieListActivity target = this.target;
    // A second unbind throws here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.newsRecycler = null;
    target.glEmptyPage = null;
    target.ivEmptyImg = null;
    target.tvEmptyTitle = null;
    target.tvEmptySubtitle = null;
    target.tvEmptyJust = null;
    target.emptyRoot = null;
    target.refresh = null;
    target.llContent = null;

    // Removing the listeners stops the views from calling back into the released activity; each
    // kept view field is then nulled.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    tvHeadRightView.setOnClickListener(null);
    tvHeadRightView = null;
    tvEmptyJustView.setOnClickListener(null);
    tvEmptyJustView = null;
  }
}
