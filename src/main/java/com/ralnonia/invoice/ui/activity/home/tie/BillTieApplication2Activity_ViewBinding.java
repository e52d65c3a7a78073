/*
 * Connects BillTieApplication2Activity to its layout. Every required view is found by id and
 * stored in the activity. Fourteen of them get a listener that forwards the click to the
 * activity's single onViewClicked, which receives the clicked view and must tell the sources apart
 * by it. Many views come in pairs with a twin whose name ends in 1, and each twin is bound and
 * wired the same way. unbind nulls all twenty-five activity fields and then detaches the fourteen
 * listeners through the views kept here.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class BillTieApplication2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind clears it and rejects a second call when it is already null.
   */
  private BillTieApplication2Activity target;

  /**
   * Holds one of the fourteen clickable views, kept only so unbind can detach its listener after
   * the activity's field is nulled.
   */
  private View ivHeadLeftView;
  private View tvPositionView;
  private View tvIdstatusView;
  private View tvStartDayView;
  private View tvEndDayView;
  private View tvCityView;
  private View tvIncomestatusView;
  private View tvIdstatus1View;
  private View tvStartDay1View;
  private View tvEndDay1View;
  private View tvCity1View;
  private View tvNextView;
  private View llLayoutView;
  private View llLayout1View;

  @UiThread
  public BillTieApplication2Activity_ViewBinding(BillTieApplication2Activity target) {
    // The decor view is the lookup root, so the activity must have set its content view before
    // this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillTieApplication2Activity_ViewBinding(final BillTieApplication2Activity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View, then cast into the field and also kept. The description names both
    // field and method, so a missing id reports what needed it.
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
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onViewClicked'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    tvPositionView = view;
    // Every listener forwards to the same onViewClicked, so the activity tells the fourteen
    // sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_idstatus, "field 'tvIdstatus' and method 'onViewClicked'");
    target.tvIdstatus = Utils.castView(view, R.id.tv_idstatus, "field 'tvIdstatus'", TextView.class);
    tvIdstatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIdCardNum = Utils.findRequiredViewAsType(source, R.id.et_idCardNum, "field 'etIdCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_startDay, "field 'tvStartDay' and method 'onViewClicked'");
    target.tvStartDay = Utils.castView(view, R.id.tv_startDay, "field 'tvStartDay'", TextView.class);
    tvStartDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endDay, "field 'tvEndDay' and method 'onViewClicked'");
    target.tvEndDay = Utils.castView(view, R.id.tv_endDay, "field 'tvEndDay'", TextView.class);
    tvEndDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etName1, etRatio and etIdCardNum1 are plain fields with no listener, like the other EditText
    // views.
    target.etName1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'etName1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_incomestatus, "field 'tvIncomestatus' and method 'onViewClicked'");
    target.tvIncomestatus = Utils.castView(view, R.id.tv_incomestatus, "field 'tvIncomestatus'", TextView.class);
    tvIncomestatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRatio = Utils.findRequiredViewAsType(source, R.id.et_ratio, "field 'etRatio'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_idstatus1, "field 'tvIdstatus1' and method 'onViewClicked'");
    target.tvIdstatus1 = Utils.castView(view, R.id.tv_idstatus1, "field 'tvIdstatus1'", TextView.class);
    tvIdstatus1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIdCardNum1 = Utils.findRequiredViewAsType(source, R.id.et_idCardNum1, "field 'etIdCardNum1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_startDay1, "field 'tvStartDay1' and method 'onViewClicked'");
    target.tvStartDay1 = Utils.castView(view, R.id.tv_startDay1, "field 'tvStartDay1'", TextView.class);
    tvStartDay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endDay1, "field 'tvEndDay1' and method 'onViewClicked'");
    target.tvEndDay1 = Utils.castView(view, R.id.tv_endDay1, "field 'tvEndDay1'", TextView.class);
    tvEndDay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city1, "field 'tvCity1' and method 'onViewClicked'");
    target.tvCity1 = Utils.castView(view, R.id.tv_city1, "field 'tvCity1'", TextView.class);
    tvCity1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSelect and ivSelect1 get no listener here, while llLayout and llLayout1 do.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout, "field 'llLayout' and method 'onViewClicked'");
    target.llLayout = Utils.castView(view, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    llLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout1, "field 'llLayout1' and method 'onViewClicked'");
    target.llLayout1 = Utils.castView(view, R.id.ll_layout1, "field 'llLayout1'", LinearLayout.class);
    llLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select1, "field 'ivSelect1'", ImageView.class);
    // The type check requires a RelativeLayout at ll_content, and any other class there makes
    // construction fail.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillTieApplication2Activity target = this.target;
    // A repeated unbind throws here instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.etName = null;
    target.tvPosition = null;
    target.tvIdstatus = null;
    target.etIdCardNum = null;
    target.tvStartDay = null;
    target.tvEndDay = null;
    target.tvCity = null;
    target.etName1 = null;
    target.tvIncomestatus = null;
    target.etRatio = null;
    target.tvIdstatus1 = null;
    target.etIdCardNum1 = null;
    target.tvStartDay1 = null;
    target.tvEndDay1 = null;
    target.tvCity1 = null;
    target.tvNext = null;
    target.ivSelect = null;
    target.llLayout = null;
    target.llLayout1 = null;
    target.ivSelect1 = null;
    target.llContent = null;

    // Listeners are removed only after the activity fields are nulled, through the views kept in
    // this class, so the views stop holding the activity.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    tvPositionView.setOnClickListener(null);
    tvPositionView = null;
    tvIdstatusView.setOnClickListener(null);
    tvIdstatusView = null;
    tvStartDayView.setOnClickListener(null);
    tvStartDayView = null;
    tvEndDayView.setOnClickListener(null);
    tvEndDayView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvIncomestatusView.setOnClickListener(null);
    tvIncomestatusView = null;
    tvIdstatus1View.setOnClickListener(null);
    tvIdstatus1View = null;
    tvStartDay1View.setOnClickListener(null);
    tvStartDay1View = null;
    tvEndDay1View.setOnClickListener(null);
    tvEndDay1View = null;
    tvCity1View.setOnClickListener(null);
    tvCity1View = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llLayoutView.setOnClickListener(null);
    llLayoutView = null;
    llLayout1View.setOnClickListener(null);
    llLayout1View = null;
  }
}
