/*
 * Connects an OtherpayDetailActivity to its layout. The constructor looks up three EditText fields
 * and a confirm Button by resource id and stores them on the activity. Clicks on the confirm
 * button, the left header icon and the right header text are routed to the activity's onClick. The
 * binding keeps its own references to those three clickable views so that unbind can later detach
 * their listeners and clear every field it filled. Build it once, after the layout is in place;
 * unbind may run only once.
 */
package com.ralnonia.invoice.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class OtherpayDetailActivity_ViewBinding implements Unbinder {
  private OtherpayDetailActivity target;

  private View bt_confirmView;
  private View ivHeadLeftView;
  private View tvHeadRightView;

  @UiThread
  public OtherpayDetailActivity_ViewBinding(OtherpayDetailActivity target) {
    // Searches the window's whole decor view. The activity's content view must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherpayDetailActivity_ViewBinding(final OtherpayDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not an EditText. The
    // quoted description only appears in that error message.
    target.et_hisName2 = Utils.findRequiredViewAsType(source, R.id.et_hisName2, "field 'et_hisName2'", EditText.class);
    target.et_hisBank = Utils.findRequiredViewAsType(source, R.id.et_hisBank, "field 'et_hisBank'", EditText.class);
    target.et_hisBankId2 = Utils.findRequiredViewAsType(source, R.id.et_hisBankId2, "field 'et_hisBankId2'", EditText.class);
    // One lookup serves both the bt_confirm field and its click handler. The raw view is cast for
    // the field and also kept uncast so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    bt_confirmView = view;
    // The debouncing listener lets one click through. It then ignores clicks on any debounced view
    // until a runnable it posts to the clicked view has run, so a quick double tap on confirm
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "method 'onClick'");
    ivHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_headRight, "method 'onClick'");
    tvHeadRightView = view;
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
    OtherpayDetailActivity target = this.target;
    // A second call finds target already null and throws, because the field is cleared right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_hisName2 = null;
    target.et_hisBank = null;
    target.et_hisBankId2 = null;
    target.bt_confirm = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so views that
    // outlive the activity do not keep it reachable.
    bt_confirmView.setOnClickListener(null);
    bt_confirmView = null;
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    tvHeadRightView.setOnClickListener(null);
    tvHeadRightView = null;
  }
}
