/*
 * Connects InvateCodeActiivty's view fields and its click handler to views found by id, and later
 * disconnects them. The constructor looks up each required view and casts it to its field's type.
 * For iv_headLeft and bt_commit it also installs a DebouncingOnClickListener that forwards to
 * onViewClicked, and keeps those two views so unbind can clear their listeners. unbind works once;
 * it clears the target and every field.
 */
package com.ralnonia.invoice.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class InvateCodeActiivty_ViewBinding implements Unbinder {
    private InvateCodeActiivty target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View headLeftView;
    private View commitView;

    @UiThread
    public InvateCodeActiivty_ViewBinding(InvateCodeActiivty target) {
        // Uses the window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvateCodeActiivty_ViewBinding(final InvateCodeActiivty target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the layout, so a
        // renamed id fails at bind time and not later on a null field.
        view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
        target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
        headLeftView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, on top of the activity's own @SingleClick.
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
        target.tvPlaceholder = Utils.findRequiredViewAsType(source, R.id.tv_placeholder, "field 'tvPlaceholder'", TextView.class);
        target.etInvitecode = Utils.findRequiredViewAsType(source, R.id.et_invitecode, "field 'etInvitecode'", EditText.class);
        target.ccLl = Utils.findRequiredViewAsType(source, R.id.cc_ll, "field 'ccLl'", ConstraintLayout.class);
        // The same view is stored in the field, kept for unbind, and given the click listener.
        view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
        target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        InvateCodeActiivty target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any further call hits the check above.
        this.target = null;

        target.ivHeadLeft = null;
        target.tvHeadTitle = null;
        target.ivHeadRight = null;
        target.tvHeadRight = null;
        target.ivLogo = null;
        target.tvPlaceholder = null;
        target.etInvitecode = null;
        target.ccLl = null;
        target.btCommit = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer refer to it.
        headLeftView.setOnClickListener(null);
        headLeftView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
