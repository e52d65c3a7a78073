/*
 * Wires a RecognizeResultActivity to its layout. The constructor finds every required view by id,
 * casts it to the field's widget type and stores it in the activity. It attaches debounced click
 * listeners to iv_headLeft, the date row and the commit button, each forwarding to onViewClicked.
 * unbind later nulls all thirteen activity fields, detaches the three listeners through the views
 * the binder kept, and throws if called a second time.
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
import com.ralnonia.invoice.views.ZoomImageView;

public class RecognizeResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null state to refuse a second call.
   */
  private RecognizeResultActivity target;

  /**
   * The three clickable views are kept here because unbind nulls the activity's fields before
   * removing the listeners.
   */
  private View ivHeadLeftView;

  private View llTimeView;

  private View btCommitView;

  @UiThread
  public RecognizeResultActivity_ViewBinding(RecognizeResultActivity target) {
    // The decor view covers the whole window, so this form finds the layout's views only after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecognizeResultActivity_ViewBinding(final RecognizeResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes findRequiredView or castView throw
    // IllegalStateException naming this field.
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
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ZoomImageView.class);
    // The cast class follows the declared field type, so tv_billnum must be an EditText despite
    // its prefix.
    target.tvBillnum = Utils.findRequiredViewAsType(source, R.id.tv_billnum, "field 'tvBillnum'", EditText.class);
    target.etBillmoney = Utils.findRequiredViewAsType(source, R.id.et_billmoney, "field 'etBillmoney'", EditText.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    // Taps on the date row reach onViewClicked, which opens the activity's date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCampany = Utils.findRequiredViewAsType(source, R.id.et_campany, "field 'etCampany'", EditText.class);
    target.etBankid = Utils.findRequiredViewAsType(source, R.id.et_bankid, "field 'etBankid'", EditText.class);
    target.etZinumber = Utils.findRequiredViewAsType(source, R.id.et_zinumber, "field 'etZinumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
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
    RecognizeResultActivity target = this.target;
    // After the first unbind target is null, so any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.ivPic = null;
    target.tvBillnum = null;
    target.etBillmoney = null;
    target.tvEndtime = null;
    target.llTime = null;
    target.etCampany = null;
    target.etBankid = null;
    target.etZinumber = null;
    target.btCommit = null;

    // Removing the listeners stops later clicks from reaching an activity whose view fields are
    // now null.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
  }
}
