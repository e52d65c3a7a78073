/*
 * Connects a TransfereeJianActivity to its layout by storing each required view in the activity's
 * fields. Click listeners go on the back image, ll_time and bt_commit, and each forwards to the
 * activity's onViewClicked. The card and licence images are bound for display only. The three
 * clicked views are kept in this class so unbind can detach their listeners after nulling the
 * activity's fields. A missing or mistyped view makes the constructor throw.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class TransfereeJianActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses the null state to reject a
   * second call.
   */
  private TransfereeJianActivity target;

  private View ivHeadLeftView;
  /**
   * ll_time and bt_commit have no field in the activity, so these are the only references unbind
   * has for removing their listeners.
   */
  private View llTimeView;
  private View btCommitView;

  @UiThread
  public TransfereeJianActivity_ViewBinding(TransfereeJianActivity target) {
    // Uses the decor view as the lookup root, which works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransfereeJianActivity_ViewBinding(final TransfereeJianActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    ivHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.tvCampanyname = Utils.findRequiredViewAsType(source, R.id.tv_campanyname, "field 'tvCampanyname'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // These three images get no listener here, unlike in TransfereeActivity's binding where the
    // same ids are clickable.
    target.ivCard1 = Utils.findRequiredViewAsType(source, R.id.iv_card1, "field 'ivCard1'", ImageView.class);
    target.ivCard2 = Utils.findRequiredViewAsType(source, R.id.iv_card2, "field 'ivCard2'", ImageView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    // Only a listener is attached; nothing is cast or stored in the activity, so any view class at
    // this id is accepted.
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onViewClicked'");
    btCommitView = view;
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
    TransfereeJianActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.tvCampanyname = null;
    target.tvEndtime = null;
    target.tvNumber = null;
    target.tvAddress = null;
    target.ivCard1 = null;
    target.ivCard2 = null;
    target.ivLicense = null;

    // Detaches the forwarding listeners so the retained views no longer reach the activity.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
  }
}
