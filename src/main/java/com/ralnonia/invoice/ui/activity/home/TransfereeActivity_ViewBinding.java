/*
 * Connects a TransfereeActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also wires ivCard1, ivCard2 and ivLicense so that a
 * click reaches the activity's onViewClicked. unbind reverses both steps. The three clickable
 * views are also kept in this class, because unbind detaches their listeners after the activity's
 * own fields are already null. A missing id or a view of the wrong class fails in the constructor,
 * and the quoted field text appears in the error.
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

public class TransfereeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind, so null here means the bindings are
   * already gone.
   */
  private TransfereeActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the activity's matching field is
   * nulled separately.
   */
  private View ivCard1View;
  private View ivCard2View;
  private View ivLicenseView;

  @UiThread
  public TransfereeActivity_ViewBinding(TransfereeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransfereeActivity_ViewBinding(final TransfereeActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.tvCampanyname = Utils.findRequiredViewAsType(source, R.id.tv_campanyname, "field 'tvCampanyname'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Found as a plain View first, so the same reference can be cast into the activity field and
    // also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_card1, "field 'ivCard1' and method 'onViewClicked'");
    target.ivCard1 = Utils.castView(view, R.id.iv_card1, "field 'ivCard1'", ImageView.class);
    ivCard1View = view;
    // The listener calls back through the final constructor parameter rather than this.target. The
    // debouncing base class drops a repeat click that arrives before clicks are re-enabled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card2, "field 'ivCard2' and method 'onViewClicked'");
    target.ivCard2 = Utils.castView(view, R.id.iv_card2, "field 'ivCard2'", ImageView.class);
    ivCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    ivLicenseView = view;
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
    TransfereeActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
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

    // Removing each listener drops the views' references to the activity that the anonymous
    // listeners hold.
    ivCard1View.setOnClickListener(null);
    ivCard1View = null;
    ivCard2View.setOnClickListener(null);
    ivCard2View = null;
    ivLicenseView.setOnClickListener(null);
    ivLicenseView = null;
  }
}
