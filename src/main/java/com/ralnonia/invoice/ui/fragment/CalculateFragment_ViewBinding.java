/*
 * Binds CalculateFragment's form. Eighteen views are found in the fragment's view and assigned:
 * edit boxes etBillno, etBillmoney and etZinumber, a bank name TextView, an end-time TextView, two
 * CardViews, a ZoomImageView and several layouts. Five of them also send clicks to onViewClicked:
 * the picture, the bank selector, the time selector, the search-price text and the reset text.
 * There is no window-based constructor, so the caller passes the root view that holds these ids.
 * unbind clears all eighteen fields and then the five listeners.
 */
package com.ralnonia.invoice.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.views.ZoomImageView;

public class CalculateFragment_ViewBinding implements Unbinder {
  private CalculateFragment target;

  private View ivPicView;
  private View llSelectbankView;
  private View llSelecttimeView;
  private View tvSearchpriceView;
  private View tvResetView;

  /**
   * source must contain every id below. The first missing one aborts binding with an
   * IllegalStateException, and fields assigned before it stay set.
   */
  @UiThread
  public CalculateFragment_ViewBinding(final CalculateFragment target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    // The picture is cast to the app's ZoomImageView. A plain ImageView at this id would make
    // castView throw.
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ZoomImageView.class);
    ivPicView = view;
    // The debouncing listener ignores clicks on any debounced view until a runnable posted to the
    // tapped view has run. Tapping the picture and then reset in quick succession reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
    // Bound as a plain View, so no cast is applied and any widget at this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.llBillno = Utils.findRequiredViewAsType(source, R.id.ll_billno, "field 'llBillno'", LinearLayout.class);
    target.etBillno = Utils.findRequiredViewAsType(source, R.id.et_billno, "field 'etBillno'", EditText.class);
    target.etBillmoney = Utils.findRequiredViewAsType(source, R.id.et_billmoney, "field 'etBillmoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_selectbank, "field 'llSelectbank' and method 'onViewClicked'");
    target.llSelectbank = Utils.castView(view, R.id.ll_selectbank, "field 'llSelectbank'", LinearLayout.class);
    llSelectbankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as TextView rather than EditText, so the fragment gets only TextView's API on it.
    target.etBankname = Utils.findRequiredViewAsType(source, R.id.et_bankname, "field 'etBankname'", TextView.class);
    target.etZinumber = Utils.findRequiredViewAsType(source, R.id.et_zinumber, "field 'etZinumber'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_selecttime, "field 'llSelecttime' and method 'onViewClicked'");
    target.llSelecttime = Utils.castView(view, R.id.ll_selecttime, "field 'llSelecttime'", LinearLayout.class);
    llSelecttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    // All five clickable views share onViewClicked, which has to distinguish them by the view
    // passed in, for example by its id.
    view = Utils.findRequiredView(source, R.id.tv_searchprice, "field 'tvSearchprice' and method 'onViewClicked'");
    target.tvSearchprice = Utils.castView(view, R.id.tv_searchprice, "field 'tvSearchprice'", TextView.class);
    tvSearchpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardview2 = Utils.findRequiredViewAsType(source, R.id.cardview2, "field 'cardview2'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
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
    CalculateFragment target = this.target;
    // A second unbind finds target null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view tree be collected while the fragment object
    // lives on.
    target.tvHeadTitle = null;
    target.ivPic = null;
    target.ivFirst = null;
    target.line = null;
    target.cardview = null;
    target.llBillno = null;
    target.etBillno = null;
    target.etBillmoney = null;
    target.llSelectbank = null;
    target.etBankname = null;
    target.etZinumber = null;
    target.linearLayout = null;
    target.ivBg = null;
    target.llSelecttime = null;
    target.tvEndtime = null;
    target.tvSearchprice = null;
    target.cardview2 = null;
    target.tvReset = null;

    // Listener removal comes after the field clearing and uses the binding's own references,
    // because the fragment's fields are already null at this point.
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    llSelectbankView.setOnClickListener(null);
    llSelectbankView = null;
    llSelecttimeView.setOnClickListener(null);
    llSelecttimeView = null;
    tvSearchpriceView.setOnClickListener(null);
    tvSearchpriceView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
