/*
 * Generated ButterKnife binding created by ButterKnife.bind in the activity: its constructor looks
 * up each annotated view by id and wires the add-account click to onViewClicked, and unbind,
 * reached through the activity's onDestroy, undoes both.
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

public class OtherPayAccoutActivity_ViewBinding implements Unbinder {
  private OtherPayAccoutActivity target;

  private View llAddAccountView;

  @UiThread
  public OtherPayAccoutActivity_ViewBinding(OtherPayAccoutActivity target) {
    // Uses the window's decor view as the root from which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherPayAccoutActivity_ViewBinding(final OtherPayAccoutActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // without one of these views fails at bind time.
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
    View view;
    // This view backs both the field and the click method, so it is also kept in llAddAccountView,
    // which lets unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_addAccount, "field 'llAddAccount' and method 'onViewClicked'");
    target.llAddAccount = Utils.castView(view, R.id.ll_addAccount, "field 'llAddAccount'", LinearLayout.class);
    llAddAccountView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling
    // onViewClicked.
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
    OtherPayAccoutActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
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

    // Removing the listener drops the listener's reference to the activity, and the saved view is
    // then released.
    llAddAccountView.setOnClickListener(null);
    llAddAccountView = null;
  }
}
