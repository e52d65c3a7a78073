/*
 * Connects SettingActivity's view fields and its onViewClicked handler to the views of a layout,
 * and undoes that link in unbind. The constructor looks up every field by id, failing when a view
 * is missing or of the wrong type. For the seven clickable views it also installs a debouncing
 * click listener that forwards to onViewClicked. Those seven views are kept in their own fields so
 * unbind can remove the listeners after the activity's fields have been cleared.
 */
package com.ralnonia.invoice.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SettingActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View llWeChatView;
  private View llClearCacheView;
  private View llVersionUpdateView;
  private View tvAboutUsView;
  private View tvLogOutView;
  private View tvUserXieyiView;
  private View tvHideXieyiView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Shared temporary for views that need both a field and a click listener: each is found once,
    // cast to its field type, stored and given a listener.
    View view;
    // Each required lookup fails with a message naming the field when the id is absent or the view
    // has another type.
    target.ivHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.tvSafe = Utils.findRequiredViewAsType(source, R.id.tv_safe, "field 'tvSafe'", TextView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_weChat, "field 'tvWeChat'", TextView.class);
    target.tvWeChatData = Utils.findRequiredViewAsType(source, R.id.tv_weChatData, "field 'tvWeChatData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_weChat, "field 'llWeChat' and method 'onViewClicked'");
    target.llWeChat = Utils.castView(view, R.id.ll_weChat, "field 'llWeChat'", LinearLayout.class);
    llWeChatView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession and otherwise calls
    // onViewClicked with the clicked view, whose id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clearCache, "field 'tvClearCache'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cacheSize, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clearCache, "field 'llClearCache' and method 'onViewClicked'");
    target.llClearCache = Utils.castView(view, R.id.ll_clearCache, "field 'llClearCache'", LinearLayout.class);
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersionUpdate = Utils.findRequiredViewAsType(source, R.id.tv_versionUpdate, "field 'tvVersionUpdate'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_versionUpdate, "field 'llVersionUpdate' and method 'onViewClicked'");
    target.llVersionUpdate = Utils.castView(view, R.id.ll_versionUpdate, "field 'llVersionUpdate'", LinearLayout.class);
    llVersionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The about, logout and agreement rows are TextViews rather than LinearLayouts but are wired
    // the same way.
    view = Utils.findRequiredView(source, R.id.tv_aboutUs, "field 'tvAboutUs' and method 'onViewClicked'");
    target.tvAboutUs = Utils.castView(view, R.id.tv_aboutUs, "field 'tvAboutUs'", TextView.class);
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logOut, "field 'tvLogOut' and method 'onViewClicked'");
    target.tvLogOut = Utils.castView(view, R.id.tv_logOut, "field 'tvLogOut'", TextView.class);
    tvLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userXieyi, "field 'tvUserXieyi' and method 'onViewClicked'");
    target.tvUserXieyi = Utils.castView(view, R.id.tv_userXieyi, "field 'tvUserXieyi'", TextView.class);
    tvUserXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hideXieyi, "field 'tvHideXieyi' and method 'onViewClicked'");
    target.tvHideXieyi = Utils.castView(view, R.id.tv_hideXieyi, "field 'tvHideXieyi'", TextView.class);
    tvHideXieyiView = view;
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
    SettingActivity target = this.target;
    // A second call throws instead of repeating the work, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the activity no longer holds its views after unbinding.
    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.tvSafe = null;
    target.tvWeChat = null;
    target.tvWeChatData = null;
    target.llWeChat = null;
    target.tvClearCache = null;
    target.tvCacheSize = null;
    target.llClearCache = null;
    target.tvVersionUpdate = null;
    target.tvVersion = null;
    target.llVersionUpdate = null;
    target.tvAboutUs = null;
    target.tvLogOut = null;
    target.tvUserXieyi = null;
    target.tvHideXieyi = null;

    // Listeners are removed from the kept views, so a later click cannot reach onViewClicked
    // through this binding.
    llWeChatView.setOnClickListener(null);
    llWeChatView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llVersionUpdateView.setOnClickListener(null);
    llVersionUpdateView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvLogOutView.setOnClickListener(null);
    tvLogOutView = null;
    tvUserXieyiView.setOnClickListener(null);
    tvUserXieyiView = null;
    tvHideXieyiView.setOnClickListener(null);
    tvHideXieyiView = null;
  }
}
