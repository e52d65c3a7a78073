/*
 * Binds NewsFragment's six view fields to views found by id under a root view, and sets them back
 * to null on unbind.
 */
package com.ralnonia.invoice.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.views.recycler.MagicRecyclerView;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.empty_root = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'empty_root'", RelativeLayout.class);
    target.iv_emptyImg = Utils.findRequiredViewAsType(source, R.id.iv_emptyImg, "field 'iv_emptyImg'", ImageView.class);
    target.tv_emptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_emptyTitle, "field 'tv_emptyTitle'", TextView.class);
    target.tv_emptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_emptySubtitle, "field 'tv_emptySubtitle'", TextView.class);
    target.mNewsRecycler = Utils.findRequiredViewAsType(source, R.id.newsRecycler, "field 'mNewsRecycler'", MagicRecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_root = null;
    target.iv_emptyImg = null;
    target.tv_emptyTitle = null;
    target.tv_emptySubtitle = null;
    target.mNewsRecycler = null;
    target.mRefresh = null;
  }
}
