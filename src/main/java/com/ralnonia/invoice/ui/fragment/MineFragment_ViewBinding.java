/*
 * Binds MineFragment's profile page. Twenty-five views are looked up in the supplied root and
 * stored on the fragment, including a CircleImageView for civMember, a ScrollView container, a
 * Guideline and a group of empty-page views. Twelve of them also forward clicks to the fragment's
 * onViewClicked through debounced listeners: ivMsg, llSetting, civMember, tvName, tvChangeEnt,
 * llTransact, llBieshu, llRefund, tvSeeall, llOrderlist, llBanklist and llAccount. The binding
 * keeps raw references to those twelve so unbind can detach each listener after nulling all
 * twenty-five fields.
 */
package com.ralnonia.invoice.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.views.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View ivMsgView;
  private View llSettingView;
  private View civMemberView;
  private View tvNameView;
  private View tvChangeEntView;
  private View llTransactView;
  private View llBieshuView;
  private View llRefundView;
  private View tvSeeallView;
  private View llOrderlistView;
  private View llBanklistView;
  private View llAccountView;

  /**
   * Only a source-view constructor exists, so the caller supplies the root and every id must be
   * present in it. The first missing or mistyped view throws and leaves earlier fields assigned.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched once with findRequiredView. castView then checks its type for
    // the field, while the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    // The debouncing listener ignores clicks on any debounced view until a runnable posted to the
    // tapped view has run. A fast double tap on the message icon therefore calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_member, "field 'civMember' and method 'onViewClicked'");
    // castView requires the app's CircleImageView here. An ordinary ImageView at civ_member would
    // fail binding with an exception naming field 'civMember'.
    target.civMember = Utils.castView(view, R.id.civ_member, "field 'civMember'", CircleImageView.class);
    civMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changeEnt, "field 'tvChangeEnt' and method 'onViewClicked'");
    target.tvChangeEnt = Utils.castView(view, R.id.tv_changeEnt, "field 'tvChangeEnt'", TextView.class);
    tvChangeEntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvEdit is only stored; unlike the views around it, no listener is attached to it.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_transact, "field 'llTransact' and method 'onViewClicked'");
    target.llTransact = Utils.castView(view, R.id.ll_transact, "field 'llTransact'", LinearLayout.class);
    llTransactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every clickable entry forwards to the same onViewClicked, so adding an entry means handling
    // its view there as well.
    view = Utils.findRequiredView(source, R.id.ll_bieshu, "field 'llBieshu' and method 'onViewClicked'");
    target.llBieshu = Utils.castView(view, R.id.ll_bieshu, "field 'llBieshu'", LinearLayout.class);
    llBieshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund, "field 'llRefund' and method 'onViewClicked'");
    target.llRefund = Utils.castView(view, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    llRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seeall, "field 'tvSeeall' and method 'onViewClicked'");
    target.tvSeeall = Utils.castView(view, R.id.tv_seeall, "field 'tvSeeall'", TextView.class);
    tvSeeallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orderlist, "field 'llOrderlist' and method 'onViewClicked'");
    target.llOrderlist = Utils.castView(view, R.id.ll_orderlist, "field 'llOrderlist'", LinearLayout.class);
    llOrderlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_banklist, "field 'llBanklist' and method 'onViewClicked'");
    target.llBanklist = Utils.castView(view, R.id.ll_banklist, "field 'llBanklist'", LinearLayout.class);
    llBanklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onViewClicked'");
    target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    llAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining twelve views are display-only. mineContainer is assigned last, after all the
    // listeners are in place.
    target.tvBeishu = Utils.findRequiredViewAsType(source, R.id.tv_beishu, "field 'tvBeishu'", TextView.class);
    target.tvTransact = Utils.findRequiredViewAsType(source, R.id.tv_transact, "field 'tvTransact'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
    target.glEmptyPage = Utils.findRequiredViewAsType(source, R.id.gl_emptyPage, "field 'glEmptyPage'", Guideline.class);
    target.ivEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_emptyImg, "field 'ivEmptyImg'", ImageView.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_emptyTitle, "field 'tvEmptyTitle'", TextView.class);
    target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_emptySubtitle, "field 'tvEmptySubtitle'", TextView.class);
    target.tvGoToCollect = Utils.findRequiredViewAsType(source, R.id.tv_go_to_collect, "field 'tvGoToCollect'", TextView.class);
    target.tvEmptyJust = Utils.findRequiredViewAsType(source, R.id.tv_emptyJust, "field 'tvEmptyJust'", TextView.class);
    target.mineContainer = Utils.findRequiredViewAsType(source, R.id.mine_container, "field 'mineContainer'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the detached view tree be collected while the fragment
    // object lives on.
    target.ivMsg = null;
    target.llSetting = null;
    target.civMember = null;
    target.tvName = null;
    target.tvChangeEnt = null;
    target.tvEdit = null;
    target.llTransact = null;
    target.llBieshu = null;
    target.llRefund = null;
    target.tvSeeall = null;
    target.llOrderlist = null;
    target.llBanklist = null;
    target.llAccount = null;
    target.tvBeishu = null;
    target.tvTransact = null;
    target.tvRefund = null;
    target.subtitle = null;
    target.emptyRoot = null;
    target.glEmptyPage = null;
    target.ivEmptyImg = null;
    target.tvEmptyTitle = null;
    target.tvEmptySubtitle = null;
    target.tvGoToCollect = null;
    target.tvEmptyJust = null;
    target.mineContainer = null;

    // Listeners are detached through the binding's own references because the fragment's matching
    // fields were nulled above. Each reference is then cleared, so the binding itself holds no
    // views.
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    civMemberView.setOnClickListener(null);
    civMemberView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvChangeEntView.setOnClickListener(null);
    tvChangeEntView = null;
    llTransactView.setOnClickListener(null);
    llTransactView = null;
    llBieshuView.setOnClickListener(null);
    llBieshuView = null;
    llRefundView.setOnClickListener(null);
    llRefundView = null;
    tvSeeallView.setOnClickListener(null);
    tvSeeallView = null;
    llOrderlistView.setOnClickListener(null);
    llOrderlistView = null;
    llBanklistView.setOnClickListener(null);
    llBanklistView = null;
    llAccountView.setOnClickListener(null);
    llAccountView = null;
  }
}
