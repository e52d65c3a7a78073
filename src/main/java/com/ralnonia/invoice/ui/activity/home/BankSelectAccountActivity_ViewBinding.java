/*
 * Binds BankSelectAccountActivity's search-and-select screen. It covers the search bar views, a
 * MagicRecyclerView list inside a SwipeRefreshLayout, and an empty-state block made of a layout,
 * an image, a title and a subtitle. Three views send taps to the target's onClick: the delete
 * icon, the header back icon and the next-step button. The back icon and the next-step button are
 * never stored on the target; they are held here only so unbind can detach their listeners. Any
 * missing id or wrong view class ends binding with an exception.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.views.recycler.MagicRecyclerView;

public class BankSelectAccountActivity_ViewBinding implements Unbinder {
  private BankSelectAccountActivity target;

  /**
   * These three references exist only so that unbind can remove the click listeners.
   */
  private View ivDeleteView;
  private View ivHeadLeftView;
  private View btnNextStepView;

  @UiThread
  public BankSelectAccountActivity_ViewBinding(BankSelectAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankSelectAccountActivity_ViewBinding(final BankSelectAccountActivity target, View source) {
    this.target = target;

    View view;
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // The delete icon is both a field and a click source, so it is looked up once as a View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.mNewsRecycler = Utils.findRequiredViewAsType(source, R.id.newsRecycler, "field 'mNewsRecycler'", MagicRecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.empty_root = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'empty_root'", RelativeLayout.class);
    target.iv_emptyImg = Utils.findRequiredViewAsType(source, R.id.iv_emptyImg, "field 'iv_emptyImg'", ImageView.class);
    target.tv_emptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_emptyTitle, "field 'tv_emptyTitle'", TextView.class);
    target.tv_emptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_emptySubtitle, "field 'tv_emptySubtitle'", TextView.class);
    // No target field receives this view; the description names only the method.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "method 'onClick'");
    ivHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankSelectAccountActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.etInput = null;
    target.ivDelete = null;
    target.tvCancel = null;
    target.mNewsRecycler = null;
    target.mRefresh = null;
    target.empty_root = null;
    target.iv_emptyImg = null;
    target.tv_emptyTitle = null;
    target.tv_emptySubtitle = null;

    // Clearing each listener stops the view from holding a handler that captures the activity.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
