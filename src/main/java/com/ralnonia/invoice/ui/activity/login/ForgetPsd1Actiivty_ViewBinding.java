/*
 * Binds the views of the ForgetPsd1Actiivty layout to that activity's fields with ButterKnife
 * helpers. It routes clicks on iv_headLeft, bt_login and bt_getCheckCode to the activity's
 * onViewClicked method. Construction does every lookup at once, so the layout must already be set.
 * unbind later clears each field and listener that construction set. The three private View fields
 * keep the clickable views so their listeners can still be removed after the activity's fields are
 * nulled.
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

public class ForgetPsd1Actiivty_ViewBinding implements Unbinder {
  private ForgetPsd1Actiivty target;

  private View ivHeadLeftView;
  private View btLoginView;
  private View btGetCheckCodeView;

  @UiThread
  public ForgetPsd1Actiivty_ViewBinding(ForgetPsd1Actiivty target) {
    // The decor view is the search root, so this must run after setContentView; before it, the
    // first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPsd1Actiivty_ViewBinding(final ForgetPsd1Actiivty target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description when the id is absent, so a layout
    // change fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    ivHeadLeftView = view;
    // The debouncing listener drops a click that comes before the re-enable step it posts to the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.et_checkCode = Utils.findRequiredViewAsType(source, R.id.et_checkCode, "field 'et_checkCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    // iv_logo must be a TextView or a subclass here, or this lookup throws IllegalStateException.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_getCheckCode, "field 'btGetCheckCode' and method 'onViewClicked'");
    target.btGetCheckCode = Utils.castView(view, R.id.bt_getCheckCode, "field 'btGetCheckCode'", Button.class);
    btGetCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlaceholder = Utils.findRequiredViewAsType(source, R.id.tv_placeholder, "field 'tvPlaceholder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPsd1Actiivty target = this.target;
    // Nulling this.target first makes any second unbind throw here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.etNumber = null;
    target.et_checkCode = null;
    target.btLogin = null;
    target.tvHeadTitle = null;
    target.ivLogo = null;
    target.btGetCheckCode = null;
    target.tvPlaceholder = null;

    // Each anonymous listener captures the activity, so it is removed to stop a surviving view
    // from keeping the activity reachable.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    btGetCheckCodeView.setOnClickListener(null);
    btGetCheckCodeView = null;
  }
}
