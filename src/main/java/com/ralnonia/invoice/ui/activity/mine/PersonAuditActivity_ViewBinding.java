/*
 * Binds PersonAuditActivity. Two TextViews, et_name and et_idCardNum, plus a bind Button are
 * looked up and assigned. The right header text, the bind button and the left header icon all
 * forward clicks to the activity's onClick. Field assignments and listener setup are interleaved
 * in one pass over the layout, and unbind reverses both.
 */
package com.ralnonia.invoice.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class PersonAuditActivity_ViewBinding implements Unbinder {
  private PersonAuditActivity target;

  private View tv_headRightView;
  private View bt_bindView;
  private View ivHeadLeftView;

  @UiThread
  public PersonAuditActivity_ViewBinding(PersonAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAuditActivity_ViewBinding(final PersonAuditActivity target, View source) {
    this.target = target;

    View view;
    // The right header text is both a field and a click source. The found view is cast once for
    // the field and kept uncast for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_headRight, "field 'tv_headRight' and method 'onClick'");
    target.tv_headRight = Utils.castView(view, R.id.tv_headRight, "field 'tv_headRight'", TextView.class);
    tv_headRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Typed as TextView. findRequiredViewAsType throws when the id is absent or the view is not a
    // TextView, naming field 'et_idCardNum' in the message.
    target.et_idCardNum = Utils.findRequiredViewAsType(source, R.id.et_idCardNum, "field 'et_idCardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_bind, "field 'bt_bind' and method 'onClick'");
    target.bt_bind = Utils.castView(view, R.id.bt_bind, "field 'bt_bind'", Button.class);
    bt_bindView = view;
    // All three listeners call the same onClick, which receives the tapped view to distinguish
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "method 'onClick'");
    ivHeadLeftView = view;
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
    PersonAuditActivity target = this.target;
    // A repeated call throws here. Clearing target first means the guard also trips if a later
    // line in this method fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_headRight = null;
    target.et_idCardNum = null;
    target.bt_bind = null;
    target.et_name = null;

    // Detaching listeners removes their captured reference to the activity.
    tv_headRightView.setOnClickListener(null);
    tv_headRightView = null;
    bt_bindView.setOnClickListener(null);
    bt_bindView = null;
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
  }
}
