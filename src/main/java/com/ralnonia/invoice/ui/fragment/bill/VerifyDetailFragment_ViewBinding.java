/*
 * Connects VerifyDetailFragment's four view fields to views in its inflated layout and later
 * clears them. The constructor looks up each id in the source view and assigns it to the target's
 * field, and unbind nulls those fields and drops the target.
 */
package com.ralnonia.invoice.ui.fragment.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class VerifyDetailFragment_ViewBinding implements Unbinder {
  private VerifyDetailFragment target;

  @UiThread
  public VerifyDetailFragment_ViewBinding(VerifyDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type, and the quoted field name goes into that error message.
    target.tv_flawCount = Utils.findRequiredViewAsType(source, R.id.tv_flawCount, "field 'tv_flawCount'", TextView.class);
    target.ll_flaw = Utils.findRequiredViewAsType(source, R.id.ll_flaw, "field 'll_flaw'", LinearLayout.class);
    target.rv_flaw = Utils.findRequiredViewAsType(source, R.id.rv_flaw, "field 'rv_flaw'", RecyclerView.class);
    target.rv_not_flaw = Utils.findRequiredViewAsType(source, R.id.rv_not_flaw, "field 'rv_not_flaw'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyDetailFragment target = this.target;
    // The target is cleared on the first call, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_flawCount = null;
    target.ll_flaw = null;
    target.rv_flaw = null;
    target.rv_not_flaw = null;
  }
}
