/*
 * Binds SetPsdActiivty's header views, the et_psd and et_psd1 inputs and bt_login to the
 * activity's fields via ButterKnife helpers. It routes clicks on iv_headLeft and bt_login to
 * onViewClicked. Every id is resolved when the binding is constructed. unbind reverses all of it
 * once, using the two saved View fields to detach the listeners.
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

public class SetPsdActiivty_ViewBinding implements Unbinder {
  private SetPsdActiivty target;

  private View ivHeadLeftView;
  private View btLoginView;

  @UiThread
  public SetPsdActiivty_ViewBinding(SetPsdActiivty target) {
    // The content view must be in place first, because lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPsdActiivty_ViewBinding(final SetPsdActiivty target, View source) {
    this.target = target;

    View view;
    // Binding fails here first if the layout lacks tv_placeholder, since lookups run in this order
    // and each throws IllegalStateException when its id is missing.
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
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
    target.etPsd1 = Utils.findRequiredViewAsType(source, R.id.et_psd1, "field 'etPsd1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    // A Button or subclass is required under bt_login; any other class makes the cast throw.
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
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
    SetPsdActiivty target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlaceholder = null;
    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.ivLogo = null;
    target.etPsd = null;
    target.etPsd1 = null;
    target.btLogin = null;

    // Listeners are removed so the views no longer reference the activity through them.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
