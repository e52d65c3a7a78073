/*
 * Binds OtherSet2Activity's two-account payment layout. The header, an other-pay text and a commit
 * button sit above two parallel RelativeLayout blocks. Each block has name, bank name and bank
 * number texts, a money input, and delete and edit icons, and the second block's names carry a
 * trailing 1. Nine views send taps to onViewClicked, both money inputs among them; the rest are
 * only stored, and a divider line is stored as a plain View. unbind clears all twenty-two fields
 * and then detaches the nine listeners through the references kept here.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class OtherSet2Activity_ViewBinding implements Unbinder {
  private OtherSet2Activity target;

  /**
   * There are nine references, one per clickable view, used only to remove listeners in unbind.
   * Adding a clickable view needs a matching field here and a matching removal there.
   */
  private View ivHeadLeftView;
  private View btCommitView;
  private View ivDeleteView;
  private View etMoneyView;
  private View ivEditView;
  private View etMoney1View;
  private View ivDelete1View;
  private View ivEdit1View;
  private View tvAddView;

  @UiThread
  public OtherSet2Activity_ViewBinding(OtherSet2Activity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherSet2Activity_ViewBinding(final OtherSet2Activity target, View source) {
    this.target = target;

    View view;
    // A view that is both stored and clickable is fetched once as a View, cast into the field, and
    // then given a listener, so both uses share the same object.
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
    // et_otherpay is typed as TextView, so any TextView subclass in the layout, an EditText
    // included, passes the cast.
    target.etOtherpay = Utils.findRequiredViewAsType(source, R.id.et_otherpay, "field 'etOtherpay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
    target.tvBanknum = Utils.findRequiredViewAsType(source, R.id.tv_banknum, "field 'tvBanknum'", TextView.class);
    // An EditText normally takes focus on its first tap, so this listener may only fire on a later
    // tap while the field is focused.
    view = Utils.findRequiredView(source, R.id.et_money, "field 'etMoney' and method 'onViewClicked'");
    target.etMoney = Utils.castView(view, R.id.et_money, "field 'etMoney'", EditText.class);
    etMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both account blocks are bound as RelativeLayout, so another container class under either id
    // makes the cast fail.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", RelativeLayout.class);
    target.llLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'llLayout1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvBankname1 = Utils.findRequiredViewAsType(source, R.id.tv_bankname1, "field 'tvBankname1'", TextView.class);
    target.tvBanknum1 = Utils.findRequiredViewAsType(source, R.id.tv_banknum1, "field 'tvBanknum1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_money1, "field 'etMoney1' and method 'onViewClicked'");
    target.etMoney1 = Utils.castView(view, R.id.et_money1, "field 'etMoney1'", EditText.class);
    etMoney1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'ivDelete1' and method 'onViewClicked'");
    target.ivDelete1 = Utils.castView(view, R.id.iv_delete1, "field 'ivDelete1'", ImageView.class);
    ivDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit1, "field 'ivEdit1' and method 'onViewClicked'");
    target.ivEdit1 = Utils.castView(view, R.id.iv_edit1, "field 'ivEdit1'", ImageView.class);
    ivEdit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is bound as a plain View with no cast, so any view class is accepted under this id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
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
    OtherSet2Activity target = this.target;
    // A second call throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.etOtherpay = null;
    target.btCommit = null;
    target.ivDelete = null;
    target.tvName = null;
    target.tvBankname = null;
    target.tvBanknum = null;
    target.etMoney = null;
    target.llLayout = null;
    target.llLayout1 = null;
    target.ivEdit = null;
    target.tvName1 = null;
    target.tvBankname1 = null;
    target.tvBanknum1 = null;
    target.etMoney1 = null;
    target.ivDelete1 = null;
    target.ivEdit1 = null;
    target.line = null;
    target.tvAdd = null;

    // Each listener is removed before its reference is dropped, so the clickable views stop
    // holding a handler that captures the activity.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    etMoneyView.setOnClickListener(null);
    etMoneyView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    etMoney1View.setOnClickListener(null);
    etMoney1View = null;
    ivDelete1View.setOnClickListener(null);
    ivDelete1View = null;
    ivEdit1View.setOnClickListener(null);
    ivEdit1View = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
