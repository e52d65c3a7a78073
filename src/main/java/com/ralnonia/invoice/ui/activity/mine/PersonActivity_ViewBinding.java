/*
 * Binds PersonActivity's profile screen. Five display views (four TextViews and one ImageView) are
 * found by id and written onto the activity. Six views each get a debounced listener that forwards
 * to the activity's single onClick: the header back icon, the identify button and four row
 * layouts. Because all six share one handler, onClick has to tell them apart by the clicked view.
 * The six clickable views are held in private fields only so that unbind can remove their
 * listeners; the display views live only on the activity.
 */
package com.ralnonia.invoice.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class PersonActivity_ViewBinding implements Unbinder {
  private PersonActivity target;

  private View ivHeadLeftView;
  private View btIdentifyView;
  private View llNameView;
  private View llPhotoView;
  private View llSexView;
  private View llEmailView;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    // Uses the window's decor view as the search root. That root holds the activity's whole
    // hierarchy once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    // Each display view is typed on lookup. A missing id or a view of the wrong class stops
    // binding with an exception that names the field, and fields assigned before that point stay
    // set.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_idCardNum = Utils.findRequiredViewAsType(source, R.id.tv_idCardNum, "field 'tv_idCardNum'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_myRole = Utils.findRequiredViewAsType(source, R.id.tv_myRole, "field 'tv_myRole'", TextView.class);
    target.iv_memberImg = Utils.findRequiredViewAsType(source, R.id.iv_memberImg, "field 'iv_memberImg'", ImageView.class);
    // This view has no matching activity field, so the binding holds the only reference to it.
    // Without that reference unbind could not detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "method 'onClick'");
    ivHeadLeftView = view;
    // The debouncing listener drops clicks on any debounced view until a runnable posted to the
    // tapped view has run. A double tap on a row therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_identify, "method 'onClick'");
    btIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onClick'");
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email, "method 'onClick'");
    llEmailView = view;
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
    PersonActivity target = this.target;
    // Throws if unbind already ran, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the detached view tree be collected even though the activity
    // object may still be referenced elsewhere.
    target.tv_name = null;
    target.tv_idCardNum = null;
    target.tv_mobile = null;
    target.tv_myRole = null;
    target.iv_memberImg = null;

    // Listeners are cleared through the binding's own references. Each reference is then dropped,
    // so the binding keeps no views either.
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    btIdentifyView.setOnClickListener(null);
    btIdentifyView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llEmailView.setOnClickListener(null);
    llEmailView = null;
  }
}
