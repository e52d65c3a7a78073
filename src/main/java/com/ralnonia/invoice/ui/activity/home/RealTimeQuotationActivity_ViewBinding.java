/*
 * Connects a RealTimeQuotationActivity to its layout. The constructor finds each required view by
 * id under a root view, casts it to the declared widget type and stores it in the activity's
 * matching field. Five of those views also get a click listener that forwards to the activity's
 * onViewClicked. The binder keeps its own references to the target and to those five clickable
 * views, so unbind can later null every activity field and detach every listener. Binding needs
 * the content view to be in place already, and unbind may run only once.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.internal.FlowLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class RealTimeQuotationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how unbind detects a second
   * call.
   */
  private RealTimeQuotationActivity target;

  /**
   * Each of the five View fields holds a view that received a click listener; they are kept apart
   * from the activity's fields because unbind nulls those first and still needs these to detach
   * the listeners.
   */
  private View ivHeadLeftView;

  private View tvSeexiaciView;

  private View llTopcontentView;

  private View btCommitView;

  private View tvMyquotateView;

  @UiThread
  public RealTimeQuotationActivity_ViewBinding(RealTimeQuotationActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // hierarchy can be found; before setContentView the layout ids would be absent and the lookups
    // below would throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealTimeQuotationActivity_ViewBinding(final RealTimeQuotationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing,
    // so every view listed here must exist in the layout; castView throws likewise if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    ivHeadLeftView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, then
    // passes the clicked view to onViewClicked; all five listeners call the same method, so the
    // view is the only way to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.tvTransferee = Utils.findRequiredViewAsType(source, R.id.tv_transferee, "field 'tvTransferee'", TextView.class);
    target.tvBillmoney = Utils.findRequiredViewAsType(source, R.id.tv_billmoney, "field 'tvBillmoney'", TextView.class);
    target.tvJiday = Utils.findRequiredViewAsType(source, R.id.tv_jiday, "field 'tvJiday'", TextView.class);
    target.tvTendeduction = Utils.findRequiredViewAsType(source, R.id.tv_tendeduction, "field 'tvTendeduction'", TextView.class);
    target.tvPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'tvPaymoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_seexiaci, "field 'tvSeexiaci' and method 'onViewClicked'");
    target.tvSeexiaci = Utils.castView(view, R.id.tv_seexiaci, "field 'tvSeexiaci'", TextView.class);
    tvSeexiaciView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list container is typed as the support library's FlowLayout, so the layout element must
    // be that class or a subclass or the cast throws.
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", FlowLayout.class);
    target.tvNoxiaci = Utils.findRequiredViewAsType(source, R.id.tv_noxiaci, "field 'tvNoxiaci'", TextView.class);
    target.tvRequest = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tvRequest'", TextView.class);
    target.tvBishu = Utils.findRequiredViewAsType(source, R.id.tv_bishu, "field 'tvBishu'", TextView.class);
    target.llBieshu = Utils.findRequiredViewAsType(source, R.id.ll_bieshu, "field 'llBieshu'", LinearLayout.class);
    target.tvOpponentNum = Utils.findRequiredViewAsType(source, R.id.tv_opponentNum, "field 'tvOpponentNum'", TextView.class);
    target.llTransact = Utils.findRequiredViewAsType(source, R.id.ll_transact, "field 'llTransact'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_topcontent, "field 'llTopcontent' and method 'onViewClicked'");
    target.llTopcontent = Utils.castView(view, R.id.ll_topcontent, "field 'llTopcontent'", LinearLayout.class);
    llTopcontentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myquotate, "field 'tvMyquotate' and method 'onViewClicked'");
    target.tvMyquotate = Utils.castView(view, R.id.tv_myquotate, "field 'tvMyquotate'", TextView.class);
    tvMyquotateView = view;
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
    RealTimeQuotationActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field is nulled so the activity drops its view references; after this those
    // fields must not be read.
    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.tvTransferee = null;
    target.tvBillmoney = null;
    target.tvJiday = null;
    target.tvTendeduction = null;
    target.tvPaymoney = null;
    target.tvSeexiaci = null;
    target.llList = null;
    target.tvNoxiaci = null;
    target.tvRequest = null;
    target.tvBishu = null;
    target.llBieshu = null;
    target.tvOpponentNum = null;
    target.llTransact = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.llRefund = null;
    target.llTopcontent = null;
    target.btCommit = null;
    target.tvMyquotate = null;

    // Listeners are detached from the saved views so a later click cannot call into the unbound
    // activity.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    tvSeexiaciView.setOnClickListener(null);
    tvSeexiaciView = null;
    llTopcontentView.setOnClickListener(null);
    llTopcontentView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
    tvMyquotateView.setOnClickListener(null);
    tvMyquotateView = null;
  }
}
