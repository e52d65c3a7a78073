/*
 * Connects a BillTieActivity to the views in its layout: the constructor looks up each required
 * view, stores it in the activity's fields, and attaches click listeners to four of them. Every
 * listener sends clicks to the same onViewClicked method on the activity. The four clickable views
 * are also kept here, so that unbind can later remove their listeners. After unbind, it clears the
 * activity's view fields, and the binding cannot be used again.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XScrollView;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.views.HorizontalListView;
import com.ralnonia.invoice.views.vhtableview.VHTableView;

public class BillTieActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value means the bindings have already been
   * cleared.
   */
  private BillTieActivity target;

  /**
   * Kept only so unbind can detach this view's click listener. The three fields below serve the
   * same purpose.
   */
  private View view2131230924;

  private View view2131230909;

  private View view2131231340;

  private View view2131231245;

  @UiThread
  public BillTieActivity_ViewBinding(BillTieActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Otherwise, the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillTieActivity_ViewBinding(final BillTieActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    view2131230924 = view;
    // All four debouncing listeners call the same onViewClicked, which must tell the views apart
    // by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup and the type check happen together. A view of a different class fails here, not
    // later at its first use.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.hlistview = Utils.findRequiredViewAsType(source, R.id.hlv_title, "field 'hlistview'", HorizontalListView.class);
    target.vht_table = Utils.findRequiredViewAsType(source, R.id.vht_table, "field 'vht_table'", VHTableView.class);
    view = Utils.findRequiredView(source, R.id.iv_calculate, "field 'ivCalculate' and method 'onViewClicked'");
    target.ivCalculate = Utils.castView(view, R.id.iv_calculate, "field 'ivCalculate'", ImageView.class);
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyName'", TextView.class);
    target.tvstatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvstatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131231340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_bankstatus = Utils.findRequiredViewAsType(source, R.id.tv_bankstatus, "field 'tv_bankstatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_changebank, "field 'tv_changebank' and method 'onViewClicked'");
    target.tv_changebank = Utils.castView(view, R.id.tv_changebank, "field 'tv_changebank'", TextView.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gv_list = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gv_list'", GridView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", XScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local variable so the field can be cleared before the view
    // references are released.
    BillTieActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from keeping the views alive after it is done
    // with them.
    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.hlistview = null;
    target.vht_table = null;
    target.ivCalculate = null;
    target.tvCompanyName = null;
    target.tvstatus = null;
    target.tvNext = null;
    target.tv_bankstatus = null;
    target.tv_changebank = null;
    target.gv_list = null;
    target.scrollview = null;

    // The anonymous listeners capture target, so detaching them removes the views' remaining
    // references back to the activity.
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131231340.setOnClickListener(null);
    view2131231340 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
  }
}
