/*
 * Connects EndorseNetActivity's annotated view fields and its onViewClicked method to the views
 * under a root view, and undoes this on unbind. The constructor looks up each id, checks its type
 * and stores it in the activity. Five views also get a DebouncingOnClickListener that forwards to
 * onViewClicked, and they are kept in this class's own fields so unbind can detach those
 * listeners. unbind clears every view field, removes the five listeners and may run only once.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ralnonia.invoice.R;

public class EndorseNetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which makes a second unbind throw.
   */
  private EndorseNetActivity target;

  /**
   * Holds the clickable iv_headLeft view. The next four fields hold tv_headRight, tv_copy,
   * tv_trade and tv_seeorder, kept only so unbind can clear their listeners.
   */
  private View view2131230924;

  private View view2131231294;

  private View view2131231262;

  private View view2131231433;

  private View view2131231387;

  @UiThread
  public EndorseNetActivity_ViewBinding(EndorseNetActivity target) {
    // Uses the activity window's decor view as the root, so the lookups search the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndorseNetActivity_ViewBinding(final EndorseNetActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, for the error raised when the id is
    // absent from the root.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    // The cast is checked against ImageView, so a view of another type fails here instead of at
    // first use.
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    view2131230924 = view;
    // Every click is forwarded to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which combines the lookup and the
    // typed cast in one call.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_headRight, "field 'tvHeadRight' and method 'onViewClicked'");
    target.tvHeadRight = Utils.castView(view, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    view2131231294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeDown = Utils.findRequiredViewAsType(source, R.id.tv_time_down, "field 'tvTimeDown'", CountdownView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankcardNum = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_num, "field 'tvBankcardNum'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    target.tvCompany1 = Utils.findRequiredViewAsType(source, R.id.tv_company1, "field 'tvCompany1'", TextView.class);
    target.tvBankname1 = Utils.findRequiredViewAsType(source, R.id.tv_bankname1, "field 'tvBankname1'", TextView.class);
    target.tvBankcardNum1 = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_num1, "field 'tvBankcardNum1'", TextView.class);
    target.tvBankNum1 = Utils.findRequiredViewAsType(source, R.id.tv_bank_num1, "field 'tvBankNum1'", TextView.class);
    target.tvBillnum = Utils.findRequiredViewAsType(source, R.id.tv_billnum, "field 'tvBillnum'", TextView.class);
    target.tvBillmoney = Utils.findRequiredViewAsType(source, R.id.tv_billmoney, "field 'tvBillmoney'", TextView.class);
    target.tvAcceptor = Utils.findRequiredViewAsType(source, R.id.tv_acceptor, "field 'tvAcceptor'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_trade, "field 'tvTrade' and method 'onViewClicked'");
    target.tvTrade = Utils.castView(view, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    view2131231433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seeorder, "field 'tvSeeorder' and method 'onViewClicked'");
    target.tvSeeorder = Utils.castView(view, R.id.tv_seeorder, "field 'tvSeeorder'", TextView.class);
    view2131231387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound after the clickable ones; the order does not matter because each
    // lookup is independent.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.llQititle = Utils.findRequiredViewAsType(source, R.id.ll_qititle, "field 'llQititle'", LinearLayout.class);
    target.ll_companyqiye = Utils.findRequiredViewAsType(source, R.id.ll_companyqiye, "field 'll_companyqiye'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndorseNetActivity target = this.target;
    // Guards against a second unbind, since target is nulled below on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding references to its views after unbinding.
    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.tvTimeDown = null;
    target.tvCompany = null;
    target.tvBankname = null;
    target.tvCopy = null;
    target.tvBankcardNum = null;
    target.tvBankNum = null;
    target.tvCompany1 = null;
    target.tvBankname1 = null;
    target.tvBankcardNum1 = null;
    target.tvBankNum1 = null;
    target.tvBillnum = null;
    target.tvBillmoney = null;
    target.tvAcceptor = null;
    target.tvEndtime = null;
    target.tvTrade = null;
    target.tvSeeorder = null;
    target.tv_status = null;
    target.tvTitle1 = null;
    target.llQititle = null;
    target.ll_companyqiye = null;

    // Removing each listener drops the anonymous listener, which captures target, from the view,
    // and then the view reference itself is released.
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
    view2131231433.setOnClickListener(null);
    view2131231433 = null;
    view2131231387.setOnClickListener(null);
    view2131231387 = null;
  }
}
