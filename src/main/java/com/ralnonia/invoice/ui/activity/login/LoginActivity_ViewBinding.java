/*
 * Binds LoginActivity's phone and password inputs, header views, the ll_wechatTag row and the
 * tl_register layout to the activity's fields. It routes clicks on bt_login, tv_forget_pwd,
 * tv_register, iv_wechat, iv_more and iv_headLeft to one onViewClicked method, all via ButterKnife
 * helpers. Binding is eager: every id is resolved in the constructor, and any missing or mistyped
 * view aborts with IllegalStateException. The six private View fields mirror the six clickable
 * views so unbind can detach their listeners after clearing the activity's fields. unbind may run
 * once per binding.
 */
package com.ralnonia.invoice.ui.activity.login;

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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these fields holds one clickable view from binding until unbind, for listener removal
   * only.
   */
  private View btLoginView;
  private View tvForgetPwdView;
  private View tvRegisterView;
  private View ivWechatView;
  private View ivMoreView;
  private View ivHeadLeftView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view covers the whole window, so ids anywhere in the content view are found,
    // provided setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Plain field bindings get no listener, so they need no saved View field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    // bt_login is bound as a TextView, so a Button or any other TextView subclass under that id
    // passes the cast.
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    btLoginView = view;
    // The listener is debounced: a click arriving before the previously posted re-enable step runs
    // is ignored, so one quick double tap on bt_login calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call this same method with the clicked view; for example, tapping
        // tv_register passes the tv_register view. The handler therefore branches on the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWechatTag = Utils.findRequiredViewAsType(source, R.id.ll_wechatTag, "field 'llWechatTag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    ivHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    // iv_logo has to be a TextView or a subclass in this layout, or the typed lookup throws.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", TextView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.tvPlaceholder = Utils.findRequiredViewAsType(source, R.id.tv_placeholder, "field 'tvPlaceholder'", TextView.class);
    target.tlRegister = Utils.findRequiredViewAsType(source, R.id.tl_register, "field 'tlRegister'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeat call hits the check above and throws.
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.btLogin = null;
    target.tvForgetPwd = null;
    target.tvRegister = null;
    target.ivWechat = null;
    target.ivMore = null;
    target.llWechatTag = null;
    target.ivHeadLeft = null;
    target.ivHeadRight = null;
    target.ivLogo = null;
    target.tvHeadTitle = null;
    target.tvHeadRight = null;
    target.tvPlaceholder = null;
    target.tlRegister = null;

    // Removing the listeners breaks the chain from view to listener to activity, which would
    // otherwise keep the activity alive through any view held elsewhere.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
  }
}
