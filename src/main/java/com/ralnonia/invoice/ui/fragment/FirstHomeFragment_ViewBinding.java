/*
 * Binds FirstHomeFragment's home screen. Fifteen views are stored on the fragment, among them a
 * ScrollView container, a ConvenientBanner, an AutoPollRecyclerView and two MagicRecyclerViews.
 * Eight TextViews get a debounced listener that calls onViewClicked: the left and right tabs, four
 * status entries and two see-more links. The binding keeps its own copy of each of those eight
 * views so that unbind can detach their listeners after nulling the fragment's fields. Binding
 * runs against a root view supplied by the caller, so that layout must contain every id.
 */
package com.ralnonia.invoice.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.util.autopoll.AutoPollRecyclerView;
import com.ralnonia.invoice.views.ConvenientBanner;
import com.ralnonia.invoice.views.recycler.MagicRecyclerView;

public class FirstHomeFragment_ViewBinding implements Unbinder {
  private FirstHomeFragment target;

  private View tvLeftView;
  private View tvRightView;
  private View tvStatus1View;
  private View tvStatus2View;
  private View tvStatus3View;
  private View tvStatus4View;
  private View tvSeemoreView;
  private View tvSeemore1View;

  @UiThread
  public FirstHomeFragment_ViewBinding(final FirstHomeFragment target, View source) {
    // The target is stored first so unbind can later reach the fragment. If a lookup below throws,
    // the fields already assigned remain on the fragment.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The anonymous listener captures the final target parameter and forwards the clicked view
    // unchanged to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanynum = Utils.findRequiredViewAsType(source, R.id.tv_companynum, "field 'tvCompanynum'", TextView.class);
    target.tvMoneySum = Utils.findRequiredViewAsType(source, R.id.tv_moneySum, "field 'tvMoneySum'", TextView.class);
    target.mineContainer = Utils.findRequiredViewAsType(source, R.id.mine_container, "field 'mineContainer'", ScrollView.class);
    // Typed to the app's own view classes. castView rejects a layout that puts a different widget
    // at these ids.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", AutoPollRecyclerView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", MagicRecyclerView.class);
    // The four status texts share onViewClicked with the other clickable views. The handler
    // receives the tapped view so it can tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_status1, "field 'tvStatus1' and method 'onViewClicked'");
    target.tvStatus1 = Utils.castView(view, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
    tvStatus1View = view;
    // Debouncing is shared across listeners: after one click passes, clicks on any debounced view
    // are ignored until a runnable posted to the tapped view has run. Tapping two status entries
    // at almost the same moment triggers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status2, "field 'tvStatus2' and method 'onViewClicked'");
    target.tvStatus2 = Utils.castView(view, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    tvStatus2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status3, "field 'tvStatus3' and method 'onViewClicked'");
    target.tvStatus3 = Utils.castView(view, R.id.tv_status3, "field 'tvStatus3'", TextView.class);
    tvStatus3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status4, "field 'tvStatus4' and method 'onViewClicked'");
    target.tvStatus4 = Utils.castView(view, R.id.tv_status4, "field 'tvStatus4'", TextView.class);
    tvStatus4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvCounsel is display-only, so it has no private copy in the binding.
    target.rvCounsel = Utils.findRequiredViewAsType(source, R.id.rv_counsel, "field 'rvCounsel'", MagicRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_seemore, "field 'tvSeemore' and method 'onViewClicked'");
    target.tvSeemore = Utils.castView(view, R.id.tv_seemore, "field 'tvSeemore'", TextView.class);
    tvSeemoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seemore1, "field 'tvSeemore1' and method 'onViewClicked'");
    target.tvSeemore1 = Utils.castView(view, R.id.tv_seemore1, "field 'tvSeemore1'", TextView.class);
    tvSeemore1View = view;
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
    FirstHomeFragment target = this.target;
    // Throws on a repeated unbind, because target is cleared immediately after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are nulled so the fragment holds no views from a torn-down layout.
    target.tvLeft = null;
    target.tvRight = null;
    target.tvCompanynum = null;
    target.tvMoneySum = null;
    target.mineContainer = null;
    target.banner = null;
    target.rvList = null;
    target.rvImg = null;
    target.tvStatus1 = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
    target.tvStatus4 = null;
    target.rvCounsel = null;
    target.tvSeemore = null;
    target.tvSeemore1 = null;

    // The fragment's fields are already null here, so the binding's own references are the only
    // way left to reach these eight views. Each reference is cleared once its listener is removed.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvStatus1View.setOnClickListener(null);
    tvStatus1View = null;
    tvStatus2View.setOnClickListener(null);
    tvStatus2View = null;
    tvStatus3View.setOnClickListener(null);
    tvStatus3View = null;
    tvStatus4View.setOnClickListener(null);
    tvStatus4View = null;
    tvSeemoreView.setOnClickListener(null);
    tvSeemoreView = null;
    tvSeemore1View.setOnClickListener(null);
    tvSeemore1View = null;
  }
}
