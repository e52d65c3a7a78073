/*
 * Connects MyMessageActivity's annotated fields to views found by id and routes back-arrow clicks
 * to onViewClicked; unbind reverses this. The constructor looks up every required view under the
 * source view and fails if an id is missing or has the wrong type. It keeps the back-arrow view so
 * its listener can be detached later. unbind may run once: it nulls the stored target first, so a
 * second call throws, then clears each view field and the click listener.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.views.recycler.MagicRecyclerView;

public class MyMessageActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null here marks the bindings as cleared.
     */
    private MyMessageActivity target;

    private View viewIvHeadLeft;

    @UiThread
    public MyMessageActivity_ViewBinding(MyMessageActivity target) {
        // Uses the window's decor view as the source, so setContentView must run first, as
        // MyMessageActivity.onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method in the error raised when the id is
        // absent.
        view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
        target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
        viewIvHeadLeft = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, then
        // forwards the accepted click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup also checks the view's class and fails with the quoted field name on a
        // mismatch.
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
        target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
        target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
        target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.newsRecycler, "field 'newsRecycler'", MagicRecyclerView.class);
        target.glEmptyPage = Utils.findRequiredViewAsType(source, R.id.gl_emptyPage, "field 'glEmptyPage'", Guideline.class);
        target.ivEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_emptyImg, "field 'ivEmptyImg'", ImageView.class);
        target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_emptyTitle, "field 'tvEmptyTitle'", TextView.class);
        target.tvEmptySubtitle = Utils.findRequiredViewAsType(source, R.id.tv_emptySubtitle, "field 'tvEmptySubtitle'", TextView.class);
        target.tvEmptyJust = Utils.findRequiredViewAsType(source, R.id.tv_emptyJust, "field 'tvEmptyJust'", TextView.class);
        target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", RelativeLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.tvGoToCollect = Utils.findRequiredViewAsType(source, R.id.tv_go_to_collect, "field 'tvGoToCollect'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeadLeft = null;
        target.tvHeadTitle = null;
        target.ivHeadRight = null;
        target.tvHeadRight = null;
        target.newsRecycler = null;
        target.glEmptyPage = null;
        target.ivEmptyImg = null;
        target.tvEmptyTitle = null;
        target.tvEmptySubtitle = null;
        target.tvEmptyJust = null;
        target.emptyRoot = null;
        target.refresh = null;
        target.tvGoToCollect = null;

        // Detaches the click listener so the view no longer calls into the activity.
        viewIvHeadLeft.setOnClickListener(null);
        viewIvHeadLeft = null;
    }
}
