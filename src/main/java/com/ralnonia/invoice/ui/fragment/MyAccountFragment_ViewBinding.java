/*
 * Connects MyAccountFragment's annotated fields to views looked up by id in the inflated layout,
 * and routes clicks on the add-account row to onViewClicked. ButterKnife.bind creates this
 * binding, and unbind reverses it: it clears the fields, detaches the listener, and rejects a
 * second call.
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

public class MyAccountFragment_ViewBinding implements Unbinder {
  /**
   * Not null between construction and unbind. A null value means the bindings have already been
   * cleared.
   */
  private MyAccountFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View llAddAccountView;

  @UiThread
  public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has a different type.
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.newsRecycler, "field 'newsRecycler'", MagicRecyclerView.class);
    target.glEmptyPage = Utils.findRequiredViewAsType(source, R.id.gl_emptyPage, "field 'glEmptyPage'", Guideline.class);
    target.ivEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_emptyImg, "field 'ivEmptyImg'", ImageView.class);
    target.tvGoToCollect = Utils.findRequiredViewAsType(source, R.id.tv_go_to_collect, "field 'tvGoToCollect'", TextView.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_emptyTitle, "field 'tvEmptyTitle'", TextView.class);
    target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_emptySubtitle, "field 'tvEmptySubtitle'", TextView.class);
    target.tvEmptyJust = Utils.findRequiredViewAsType(source, R.id.tv_emptyJust, "field 'tvEmptyJust'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // A single lookup serves both the field and the click method, which is why its description
    // names both.
    View view = Utils.findRequiredView(source, R.id.ll_addAccount, "field 'llAddAccount' and method 'onViewClicked'");
    target.llAddAccount = Utils.castView(view, R.id.ll_addAccount, "field 'llAddAccount'", LinearLayout.class);
    llAddAccountView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so the detail activity is not opened
    // twice by a double tap.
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
    MyAccountFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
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

    // Removing the listener drops the view's reference to the fragment held through this binding.
    llAddAccountView.setOnClickListener(null);
    llAddAccountView = null;
  }
}
