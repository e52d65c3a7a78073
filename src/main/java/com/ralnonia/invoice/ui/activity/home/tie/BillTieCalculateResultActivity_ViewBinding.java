/*
 * Binds BillTieCalculateResultActivity's header, two RecyclerView lists, an empty-state layout, a
 * text input and a set of tappable labels to widgets found by resource ID, using ButterKnife. Ten
 * widgets get listeners that all forward to the activity's single onViewClicked method. Their
 * views are also kept in this object's fields so unbind can detach them. One of the ten,
 * tv_myquotate, is wired only for clicks and is never stored on the activity. unbind nulls every
 * activity field and every listener, and it can run only once.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class BillTieCalculateResultActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; set to null once the bindings are cleared.
   */
  private BillTieCalculateResultActivity target;

  /**
   * One field per clickable widget, ten in all, including tvMyquotateView, which has no matching
   * activity field.
   */
  private View ivHeadLeftView;
  private View ivSortView;
  private View tvJigouView;
  private View tvLeftAllView;
  private View tvLeft1View;
  private View tvLeft2View;
  private View tvRight1View;
  private View tvRight2View;
  private View rlTopView;
  private View tvMyquotateView;

  @UiThread
  public BillTieCalculateResultActivity_ViewBinding(BillTieCalculateResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillTieCalculateResultActivity_ViewBinding(final BillTieCalculateResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. It throws IllegalStateException if the
    // ID is missing or the widget is not the named class, such as RecyclerView here.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rvList2'", RecyclerView.class);
    // Click targets take two steps, find and then cast, because the uncast View is needed both for
    // the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    ivHeadLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive, on any debounced view, before its posted
    // main-thread reset runs. Every listener here calls the same onViewClicked, so the activity
    // must distinguish them by the view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    // Typed as RelativeLayout; if the layout declares no_list as another container, binding throws
    // at construction.
    target.no_list = Utils.findRequiredViewAsType(source, R.id.no_list, "field 'no_list'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sort, "field 'ivSort' and method 'onViewClicked'");
    target.ivSort = Utils.castView(view, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    ivSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCampany = Utils.findRequiredViewAsType(source, R.id.et_campany, "field 'etCampany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jigou, "field 'tvJigou' and method 'onViewClicked'");
    target.tvJigou = Utils.castView(view, R.id.tv_jigou, "field 'tvJigou'", TextView.class);
    tvJigouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_all, "field 'tvLeftAll' and method 'onViewClicked'");
    target.tvLeftAll = Utils.castView(view, R.id.tv_left_all, "field 'tvLeftAll'", TextView.class);
    tvLeftAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left1, "field 'tvLeft1' and method 'onViewClicked'");
    target.tvLeft1 = Utils.castView(view, R.id.tv_left1, "field 'tvLeft1'", TextView.class);
    tvLeft1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left2, "field 'tvLeft2' and method 'onViewClicked'");
    target.tvLeft2 = Utils.castView(view, R.id.tv_left2, "field 'tvLeft2'", TextView.class);
    tvLeft2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right1, "field 'tvRight1' and method 'onViewClicked'");
    target.tvRight1 = Utils.castView(view, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    tvRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right2, "field 'tvRight2' and method 'onViewClicked'");
    target.tvRight2 = Utils.castView(view, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    tvRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTop is a container rather than a label, yet it is clickable too and shares the same
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    rlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // The description mentions only the method, so an error for a missing tv_myquotate names no
    // field. This view is reachable only through tvMyquotateView and the p0 argument.
    view = Utils.findRequiredView(source, R.id.tv_myquotate, "method 'onViewClicked'");
    tvMyquotateView = view;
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
    BillTieCalculateResultActivity target = this.target;
    // A repeated unbind throws here, because the first call nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these means any later use of the widgets by the activity fails with a
    // NullPointerException instead of touching stale views.
    target.tvHeadTitle = null;
    target.rvList = null;
    target.rvList2 = null;
    target.ivHeadLeft = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.no_list = null;
    target.ivSort = null;
    target.etCampany = null;
    target.tvJigou = null;
    target.tvLeftAll = null;
    target.tvLeft1 = null;
    target.tvLeft2 = null;
    target.tvRight1 = null;
    target.tvRight2 = null;
    target.rlTop = null;
    target.llLeft = null;
    target.llRight = null;

    // The anonymous listeners capture the activity; clearing them releases that reference from
    // each view.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    ivSortView.setOnClickListener(null);
    ivSortView = null;
    tvJigouView.setOnClickListener(null);
    tvJigouView = null;
    tvLeftAllView.setOnClickListener(null);
    tvLeftAllView = null;
    tvLeft1View.setOnClickListener(null);
    tvLeft1View = null;
    tvLeft2View.setOnClickListener(null);
    tvLeft2View = null;
    tvRight1View.setOnClickListener(null);
    tvRight1View = null;
    tvRight2View.setOnClickListener(null);
    tvRight2View = null;
    rlTopView.setOnClickListener(null);
    rlTopView = null;
    // Cleared like the others, even though no activity field refers to this view.
    tvMyquotateView.setOnClickListener(null);
    tvMyquotateView = null;
  }
}
