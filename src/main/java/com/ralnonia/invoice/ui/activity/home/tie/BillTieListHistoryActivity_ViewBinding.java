/*
 * Looks up the views of BillTieListHistoryActivity under a root view, stores them in the
 * activity's fields, and sends clicks on the back icon and the go-to-collect text to
 * onViewClicked. unbind clears every field, detaches both listeners and can run only once.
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

public class BillTieListHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind fail.
   */
  private BillTieListHistoryActivity target;

  /**
   * Kept only so unbind can detach the listener; tvGoToCollectView below serves the same purpose.
   */
  private View ivHeadLeftView;

  private View tvGoToCollectView;

  @UiThread
  public BillTieListHistoryActivity_ViewBinding(BillTieListHistoryActivity target) {
    // Searches from the window's decor view, so setContentView must have run first, as it does in
    // the activity's onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillTieListHistoryActivity_ViewBinding(final BillTieListHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout lacks the id; the description names both the field
    // and the click method tied to the view.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    ivHeadLeftView = view;
    // The debounced handler forwards the clicked view itself, so onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    // tv_headRight is bound as a field only; on this screen no click listener is attached to it.
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.newsRecycler, "field 'newsRecycler'", MagicRecyclerView.class);
    target.glEmptyPage = Utils.findRequiredViewAsType(source, R.id.gl_emptyPage, "field 'glEmptyPage'", Guideline.class);
    target.ivEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_emptyImg, "field 'ivEmptyImg'", ImageView.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_emptyTitle, "field 'tvEmptyTitle'", TextView.class);
    target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_emptySubtitle, "field 'tvEmptySubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_collect, "field 'tvGoToCollect' and method 'onViewClicked'");
    target.tvGoToCollect = Utils.castView(view, R.id.tv_go_to_collect, "field 'tvGoToCollect'", TextView.class);
    tvGoToCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", RelativeLayout.class);
    // refresh must be present because the activity configures it in initView right after binding.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillTieListHistoryActivity target = this.target;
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
    target.tvGoToCollect = null;
    target.emptyRoot = null;
    target.refresh = null;
    target.llContent = null;

    // Listeners are detached before the view references are dropped, so the views stop calling
    // into the activity after it is released.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    tvGoToCollectView.setOnClickListener(null);
    tvGoToCollectView = null;
  }
}
