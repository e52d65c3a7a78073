/*
 * Binds LoginPhoneActivity's phone and check-code inputs and header views to the activity's fields
 * with ButterKnife helpers. It connects bt_login, bt_getCheckCode and iv_headLeft to the
 * activity's onViewClicked method. The constructor resolves every id at once, throwing
 * IllegalStateException for a missing or wrongly typed view. unbind clears the fields, then
 * detaches the three listeners through the saved View fields, and works once per binding.
 */
package com.ralnonia.invoice.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  private View btLoginView;
  private View btGetCheckCodeView;
  private View ivHeadLeftView;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Requires the content view to be set already, since the decor view is where every id is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    // Stored so unbind can reach the activity; it becomes null after the first unbind.
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_checkCode, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    // Bound as a TextView, while bt_getCheckCode below is a Button; each cast only needs the view
    // to be that class or a subclass.
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_getCheckCode, "field 'btGetCheckCode' and method 'onViewClicked'");
    target.btGetCheckCode = Utils.castView(view, R.id.bt_getCheckCode, "field 'btGetCheckCode'", Button.class);
    btGetCheckCodeView = view;
    // Debounced like the others: clicks faster than the posted re-enable step are dropped, which
    // keeps a fast double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", TextView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.tvPlaceholder = Utils.findRequiredViewAsType(source, R.id.tv_placeholder, "field 'tvPlaceholder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on View fields
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCheckCode = null;
    target.btLogin = null;
    target.btGetCheckCode = null;
    target.ivHeadLeft = null;
    target.ivHeadRight = null;
    target.ivLogo = null;
    target.tvHeadTitle = null;
    target.tvHeadRight = null;
    target.tvPlaceholder = null;

    // The listeners hold the activity, so removing them lets the activity be collected even if
    // these views live on.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    btGetCheckCodeView.setOnClickListener(null);
    btGetCheckCodeView = null;
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
  }
}
