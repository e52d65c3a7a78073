/*
 * Wires OtherpayEditAccoutActivity's layout views to its fields and click handlers. The
 * constructor looks up each required view, casts it, assigns it to the activity and installs
 * debouncing click listeners. The back arrow dispatches to both onClick and onViewClicked, while
 * the header save text and the confirm button dispatch only to onClick. unbind nulls every
 * assigned field, detaches the three listeners and may only be called once.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class OtherpayEditAccoutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OtherpayEditAccoutActivity target;

  /**
   * These three clickable views are kept only so that unbind can remove their listeners.
   */
  private View ivHeadLeftView;
  private View tvHeadRightView;
  private View btConfirmView;

  @UiThread
  public OtherpayEditAccoutActivity_ViewBinding(OtherpayEditAccoutActivity target) {
    // The activity's decor view serves as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherpayEditAccoutActivity_ViewBinding(final OtherpayEditAccoutActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft', method 'onClick', and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    ivHeadLeftView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so one
    // tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick runs first and already calls finish; onViewClicked's back-arrow case then does
        // nothing.
        target.onClick(p0);
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_headRight, "field 'tvHeadRight' and method 'onClick'");
    target.tvHeadRight = Utils.castView(view, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    tvHeadRightView = view;
    // The header save text is routed to onClick only, so the save branch in onViewClicked is never
    // reached through this binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etHisName2 = Utils.findRequiredViewAsType(source, R.id.et_hisName2, "field 'etHisName2'", EditText.class);
    target.llHisName = Utils.findRequiredViewAsType(source, R.id.ll_hisName, "field 'llHisName'", LinearLayout.class);
    target.etHisBankId2 = Utils.findRequiredViewAsType(source, R.id.et_hisBankId2, "field 'etHisBankId2'", EditText.class);
    target.llHisBankId = Utils.findRequiredViewAsType(source, R.id.ll_hisBankId, "field 'llHisBankId'", LinearLayout.class);
    target.etHisBank = Utils.findRequiredViewAsType(source, R.id.et_hisBank, "field 'etHisBank'", EditText.class);
    target.llHisBank = Utils.findRequiredViewAsType(source, R.id.ll_hisBank, "field 'llHisBank'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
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
    OtherpayEditAccoutActivity target = this.target;
    // A second call to unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.etHisName2 = null;
    target.llHisName = null;
    target.etHisBankId2 = null;
    target.llHisBankId = null;
    target.etHisBank = null;
    target.llHisBank = null;
    target.btConfirm = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // anonymous classes.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    tvHeadRightView.setOnClickListener(null);
    tvHeadRightView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
