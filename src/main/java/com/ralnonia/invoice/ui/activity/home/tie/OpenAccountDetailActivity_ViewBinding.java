/*
 * Binds OpenAccountDetailActivity to its layout using ButterKnife's runtime helpers. The
 * constructor looks up every annotated field by id, casts it to its declared type and assigns it
 * on the activity. It also attaches debounced click listeners that forward the back, tv_commit and
 * tv_commit1 clicks to onViewClicked. unbind reverses all of this: it nulls each field and
 * detaches the three listeners, and it may run only once.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.invoice.R;

public class OpenAccountDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind nulls this reference and uses that as its
   * "already unbound" marker.
   */
  private OpenAccountDetailActivity target;

  /**
   * The three views that received click listeners are kept here so unbind can remove those
   * listeners later.
   */
  private View view2131230924;

  private View view2131231251;

  private View view2131231252;

  @UiThread
  public OpenAccountDetailActivity_ViewBinding(OpenAccountDetailActivity target) {
    // Uses the window's decor view as the lookup root, so this constructor only works after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenAccountDetailActivity_ViewBinding(final OpenAccountDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so a
    // layout change that drops a bound view fails here at bind time.
    view = Utils.findRequiredView(source, R.id.iv_headLeft, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_headLeft, "field 'ivHeadLeft'", ImageView.class);
    view2131230924 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, and doClick forwards the surviving
    // click to the activity's single handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step. A missing id or a wrong
    // view type fails at this point rather than later in the activity.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_headRight, "field 'ivHeadRight'", ImageView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_headRight, "field 'tvHeadRight'", TextView.class);
    target.tvOpenBankname = Utils.findRequiredViewAsType(source, R.id.tv_open_bankname, "field 'tvOpenBankname'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvApplyname = Utils.findRequiredViewAsType(source, R.id.tv_applyname, "field 'tvApplyname'", TextView.class);
    target.tvApplytime = Utils.findRequiredViewAsType(source, R.id.tv_applytime, "field 'tvApplytime'", TextView.class);
    target.tvCampanyname = Utils.findRequiredViewAsType(source, R.id.tv_campanyname, "field 'tvCampanyname'", TextView.class);
    target.tvCampanynum = Utils.findRequiredViewAsType(source, R.id.tv_campanynum, "field 'tvCampanynum'", TextView.class);
    target.tvPeoplenum = Utils.findRequiredViewAsType(source, R.id.tv_peoplenum, "field 'tvPeoplenum'", TextView.class);
    target.tvYearsellSum = Utils.findRequiredViewAsType(source, R.id.tv_yearsell_sum, "field 'tvYearsellSum'", TextView.class);
    target.tvTotalassets = Utils.findRequiredViewAsType(source, R.id.tv_totalassets, "field 'tvTotalassets'", TextView.class);
    target.tvCallname = Utils.findRequiredViewAsType(source, R.id.tv_callname, "field 'tvCallname'", TextView.class);
    target.tvCallphone = Utils.findRequiredViewAsType(source, R.id.tv_callphone, "field 'tvCallphone'", TextView.class);
    target.tvContactId = Utils.findRequiredViewAsType(source, R.id.tv_contactId, "field 'tvContactId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'tvRelationship'", TextView.class);
    target.tvCerttype = Utils.findRequiredViewAsType(source, R.id.tv_certtype, "field 'tvCerttype'", TextView.class);
    target.tvCertnumber = Utils.findRequiredViewAsType(source, R.id.tv_certnumber, "field 'tvCertnumber'", TextView.class);
    target.tvRegdate = Utils.findRequiredViewAsType(source, R.id.tv_regdate, "field 'tvRegdate'", TextView.class);
    target.tvEnddate = Utils.findRequiredViewAsType(source, R.id.tv_enddate, "field 'tvEnddate'", TextView.class);
    target.tvCertcity = Utils.findRequiredViewAsType(source, R.id.tv_certcity, "field 'tvCertcity'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvCerttype1 = Utils.findRequiredViewAsType(source, R.id.tv_certtype1, "field 'tvCerttype1'", TextView.class);
    target.tvCertnumber1 = Utils.findRequiredViewAsType(source, R.id.tv_certnumber1, "field 'tvCertnumber1'", TextView.class);
    target.tvRegdate1 = Utils.findRequiredViewAsType(source, R.id.tv_regdate1, "field 'tvRegdate1'", TextView.class);
    target.tvEnddate1 = Utils.findRequiredViewAsType(source, R.id.tv_enddate1, "field 'tvEnddate1'", TextView.class);
    target.tvCertcity1 = Utils.findRequiredViewAsType(source, R.id.tv_certcity1, "field 'tvCertcity1'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    // tv_commit and tv_commit1 are wired like the back button: the field is bound, the view is
    // kept, and its clicks go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131231251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit1, "field 'tvCommit1' and method 'onViewClicked'");
    target.tvCommit1 = Utils.castView(view, R.id.tv_commit1, "field 'tvCommit1'", TextView.class);
    view2131231252 = view;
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
    OpenAccountDetailActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as released before any field is touched.
    this.target = null;

    // Nulling every field stops the activity from holding onto its views after unbinding.
    target.ivHeadLeft = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.tvHeadRight = null;
    target.tvOpenBankname = null;
    target.tvStatus = null;
    target.tvApplyname = null;
    target.tvApplytime = null;
    target.tvCampanyname = null;
    target.tvCampanynum = null;
    target.tvPeoplenum = null;
    target.tvYearsellSum = null;
    target.tvTotalassets = null;
    target.tvCallname = null;
    target.tvCallphone = null;
    target.tvContactId = null;
    target.tvName = null;
    target.tvRelationship = null;
    target.tvCerttype = null;
    target.tvCertnumber = null;
    target.tvRegdate = null;
    target.tvEnddate = null;
    target.tvCertcity = null;
    target.tvName1 = null;
    target.tvCerttype1 = null;
    target.tvCertnumber1 = null;
    target.tvRegdate1 = null;
    target.tvEnddate1 = null;
    target.tvCertcity1 = null;
    target.ivImg = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.svContent = null;
    target.tvCommit = null;
    target.tvCommit1 = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener, and the kept view references are then dropped as well.
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131231251.setOnClickListener(null);
    view2131231251 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
  }
}
