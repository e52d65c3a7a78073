/*
 * Connects the fragment's annotated fields to views in the given layout and routes the add-account
 * row's click to onViewClicked; unbind undoes both and may run only once.
 */
package com.ralnonia.invoice.ui.fragment;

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

public class EnterAccountFragment_ViewBinding implements Unbinder {
  private EnterAccountFragment target;

  /**
   * Keeps the add-account row so that unbind can remove its click listener.
   */
  private View view2131230962;

  @UiThread
  public EnterAccountFragment_ViewBinding(final EnterAccountFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.newsRecycler, "field 'newsRecycler'", MagicRecyclerView.class);
    target.glEmptyPage = Utils.findRequiredViewAsType(source, R.id.gl_emptyPage, "field 'glEmptyPage'", Guideline.class);
    target.ivEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_emptyImg, "field 'ivEmptyImg'", ImageView.class);
    target.tvGoToCollect = Utils.findRequiredViewAsType(source, R.id.tv_go_to_collect, "field 'tvGoToCollect'", TextView.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_emptyTitle, "field 'tvEmptyTitle'", TextView.class);
    target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_emptySubtitle, "field 'tvEmptySubtitle'", TextView.class);
    target.tvEmptyJust = Utils.findRequiredViewAsType(source, R.id.tv_emptyJust, "field 'tvEmptyJust'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // This view backs both a field and a click method, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_addAccount, "field 'llAddAccount' and method 'onViewClicked'");
    target.llAddAccount = Utils.castView(view, R.id.ll_addAccount, "field 'llAddAccount'", LinearLayout.class);
    view2131230962 = view;
    // The debouncing listener ignores repeated clicks that arrive too close together before
    // forwarding to onViewClicked.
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
    EnterAccountFragment target = this.target;
    // The first call clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching the listener drops its reference to target, so the fragment is no longer held
    // through this view.
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
  }
}
