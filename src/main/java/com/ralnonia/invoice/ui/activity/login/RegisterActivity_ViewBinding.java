/*
 * Binds RegisterActivity's header views and its phone, check-code and invitation-code inputs to
 * the activity's fields using ButterKnife helpers. It also binds the ch_agree check box, its
 * labels and two buttons. Clicks on iv_headLeft, bt_login, tv_agreement and bt_getCheckCode all go
 * to onViewClicked, while ch_agree gets only a field and no listener here. The constructor
 * resolves every id eagerly, and unbind clears the fields and then the four listeners, once per
 * binding.
 */
package com.ralnonia.invoice.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View ivHeadLeftView;
  private View btLoginView;
  private View tvAgreementView;
  private View btGetCheckCodeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the root; calling this before setContentView makes the first required
    // lookup, tv_placeholder, throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvPlaceholder = Utils.findRequiredViewAsType(source, R.id.tv_placeholder, "field 'tvPlaceholder'", TextView.class);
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
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_checkCode, "field 'etCheckCode'", EditText.class);
    // This id is required like every other one: without et_invited_code in the layout, binding
    // fails here.
    target.etInvitedCode = Utils.findRequiredViewAsType(source, R.id.et_invited_code, "field 'etInvitedCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_agreement is a TextView given a click listener, so tapping that text reaches
    // onViewClicked just as the buttons do.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed lookup: ch_agree must be a CheckBox or a subclass, or it throws IllegalStateException.
    target.chAgree = Utils.findRequiredViewAsType(source, R.id.ch_agree, "field 'chAgree'", CheckBox.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_getCheckCode, "field 'btGetCheckCode' and method 'onViewClicked'");
    target.btGetCheckCode = Utils.castView(view, R.id.bt_getCheckCode, "field 'btGetCheckCode'", Button.class);
    btGetCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls onViewClicked with its own view; for example,
        // bt_getCheckCode passes bt_getCheckCode. The handler therefore chooses its action from
        // that argument.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A repeat unbind throws here rather than failing later on View fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlaceholder = null;
    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.ivLogo = null;
    target.etPhone = null;
    target.etCheckCode = null;
    target.etInvitedCode = null;
    target.btLogin = null;
    target.tvAgreement = null;
    target.chAgree = null;
    target.tvAgree = null;
    target.btGetCheckCode = null;

    // Detaching the listeners drops each view's captured reference to the activity.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btGetCheckCodeView.setOnClickListener(null);
    btGetCheckCodeView = null;
  }
}
