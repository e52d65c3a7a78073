/*
 * Binds the views of a ChooseListPicDialog. The constructor finds each id under source and stores
 * the view in the dialog's field. For four of them it also sets a debounced click listener that
 * forwards to onViewClicked. unbind clears the dialog's fields and those listeners, and it may run
 * only once: a second call throws IllegalStateException.
 */
package com.ralnonia.invoice.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class ChooseListPicDialog_ViewBinding implements Unbinder {
  private ChooseListPicDialog target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the dialog's
   * fields are nulled.
   */
  private View ivBillfrontaddView;
  private View ivBillfrontdelView;
  private View ivBillbackaddView;
  private View tvCommitView;

  @UiThread
  public ChooseListPicDialog_ViewBinding(ChooseListPicDialog target) {
    // With no explicit root, lookups search the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseListPicDialog_ViewBinding(final ChooseListPicDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error message names the field.
    target.ivBillfront = Utils.findRequiredViewAsType(source, R.id.iv_billfront, "field 'ivBillfront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_billfrontadd, "field 'ivBillfrontadd' and method 'onViewClicked'");
    target.ivBillfrontadd = Utils.castView(view, R.id.iv_billfrontadd, "field 'ivBillfrontadd'", ImageView.class);
    ivBillfrontaddView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All four handlers pass on the
    // clicked view, so onViewClicked must tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_billfrontdel, "field 'ivBillfrontdel' and method 'onViewClicked'");
    target.ivBillfrontdel = Utils.castView(view, R.id.iv_billfrontdel, "field 'ivBillfrontdel'", ImageView.class);
    ivBillfrontdelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_billbackadd, "field 'ivBillbackadd' and method 'onViewClicked'");
    target.ivBillbackadd = Utils.castView(view, R.id.iv_billbackadd, "field 'ivBillbackadd'", ImageView.class);
    ivBillbackaddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlFront and rvList get no listeners, so unbind only nulls their fields.
    target.rlFront = Utils.findRequiredViewAsType(source, R.id.rl_front, "field 'rlFront'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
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
    ChooseListPicDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind hits the check above.
    this.target = null;

    target.ivBillfront = null;
    target.ivBillfrontadd = null;
    target.ivBillfrontdel = null;
    target.ivBillbackadd = null;
    target.rlFront = null;
    target.rvList = null;
    target.tvCommit = null;

    // Removing the listeners stops the views from holding references back to the dialog.
    ivBillfrontaddView.setOnClickListener(null);
    ivBillfrontaddView = null;
    ivBillfrontdelView.setOnClickListener(null);
    ivBillfrontdelView = null;
    ivBillbackaddView.setOnClickListener(null);
    ivBillbackaddView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
