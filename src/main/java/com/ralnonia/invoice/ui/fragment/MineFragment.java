/*
 * Shows the member tab, either the logged-in member's avatar, name, mobile and three ticket
 * counts, or an empty page with login and register links. reFreshPage picks between the two
 * layouts from ConfigUtil.isLogin() and, when logged in, fills the profile from the member info
 * cached in ConfigUtil and starts the count request. It runs on view creation, on every resume and
 * whenever the fragment becomes visible. onVisible also fetches fresh member info and writes it
 * back into ConfigUtil. Both requests add their subscriptions to one shared CompositeDisposable,
 * which onDestroyView clears before ButterKnife unbinds the views.
 */
package com.ralnonia.invoice.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseFragment;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.dialog.ChooseIPDialog;
import com.ralnonia.invoice.entity.bean.PersenalNumBean;
import com.ralnonia.invoice.entity.bean.login.WebMemberBaseInfoVO;
import com.ralnonia.invoice.entity.doc.PersenalNumDoc;
import com.ralnonia.invoice.entity.doc.PersonalDoc;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.home.MyMessageActivity;
import com.ralnonia.invoice.ui.activity.home.tie.BillTieListActivity;
import com.ralnonia.invoice.ui.activity.home.tie.BillTieListHistoryActivity;
import com.ralnonia.invoice.ui.activity.login.LoginActivity;
import com.ralnonia.invoice.ui.activity.login.RegisterActivity;
import com.ralnonia.invoice.ui.activity.mine.BankAccountActivity;
import com.ralnonia.invoice.ui.activity.mine.PersonActivity;
import com.ralnonia.invoice.ui.activity.mine.PersonAuditActivity;
import com.ralnonia.invoice.ui.activity.mine.SettingActivity;
import com.ralnonia.invoice.ui.activity.mine.order.TicketlistActivity;
import com.ralnonia.invoice.views.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.civ_member)
    CircleImageView civMember;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_changeEnt)
    TextView tvChangeEnt;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ll_transact)
    LinearLayout llTransact;
    @BindView(R.id.ll_bieshu)
    LinearLayout llBieshu;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.tv_seeall)
    TextView tvSeeall;
    @BindView(R.id.ll_orderlist)
    LinearLayout llOrderlist;
    @BindView(R.id.ll_banklist)
    LinearLayout llBanklist;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, after which no bound view
     * may be touched.
     */
    Unbinder unbinder;
    /**
     * Collects the subscriptions of both requests. It is cleared rather than disposed, so it can
     * still accept subscriptions if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.tv_beishu)
    TextView tvBeishu;
    @BindView(R.id.tv_transact)
    TextView tvTransact;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    @BindView(R.id.gl_emptyPage)
    Guideline glEmptyPage;
    @BindView(R.id.iv_emptyImg)
    ImageView ivEmptyImg;
    @BindView(R.id.tv_emptyTitle)
    TextView tvEmptyTitle;
    @BindView(R.id.tv_emptySubtitle)
    TextView tvEmptySubtitle;
    @BindView(R.id.tv_go_to_collect)
    TextView tvGoToCollect;
    @BindView(R.id.tv_emptyJust)
    TextView tvEmptyJust;
    @BindView(R.id.mine_container)
    ScrollView mineContainer;




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_mine, null);
        // Passing 0 clears every system UI flag on the activity's shared window, so flags left by
        // another screen do not carry over into this tab.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(0);//重置系统UI标志
        // Binding must come before initEmptyPape and intData, because both read the bound views
        // and would find them null otherwise.
        unbinder = ButterKnife.bind(this, rootView);
        initEmptyPape();
        intData();
        // Long-press on the settings row opens the server chooser only in a debug app. Returning
        // true consumes the long press, so the normal click handler does not fire as well.
        llSetting.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (ConfigUtil.isDebugApp(getActivity())) {
                    new ChooseIPDialog(getActivity()).show();
                }
                return true;
            }
        });
        // Same debug shortcut on the empty page's login button, so the chooser can still be
        // reached while logged out, when the settings row is hidden.
        tvGoToCollect.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ConfigUtil.isDebugApp(getActivity())) {
                    new ChooseIPDialog(getActivity()).show();
                }
                return true;
            }
        });
        return rootView;
    }

    private void intData() {
        reFreshPage();

    }

    /**
     * Fills the page from cached state only. The one network call it starts is the count request,
     * whose results land later in the three count labels.
     */
    private void reFreshPage() {
        if (ConfigUtil.isLogin()) {
            ivMsg.setVisibility(View.VISIBLE);
            requestNum();
            subtitle.setVisibility(View.GONE);
            emptyRoot.setVisibility(View.GONE);
            mineContainer.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.avatar_default)
                    .fallback(R.mipmap.avatar_default)
                    .error(R.mipmap.avatar_default);
            // When the member has no base info the model is null, and the fallback drawable shows
            // the default avatar; a failed or pending load shows the same image.
            Glide.with(getActivity())
                    .load(ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO() == null ? null
                            : ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getProfilePath())
                    .apply(options)
                    .into(civMember);
            // Not verified: the tvChangeEnt entry to the audit screen is shown, and the mobile
            // number fills both the name and the second line. These lines are skipped when no base
            // info is cached.
            if (!ConfigUtil.realNameVrfy()) {
                tvChangeEnt.setVisibility(View.VISIBLE);
                if (ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO() != null){
                    tvName.setText(ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getMobile());
                    tvEdit.setText(ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getMobile());
                }
            } else {
                // Verified: the audit entry is hidden, the real name is shown as the name and the
                // mobile number below it.
                tvChangeEnt.setVisibility(View.GONE);
                tvName.setText(ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getRealName());
                tvEdit.setText(ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getMobile());
            }
        } else {
            // Logged out: the message icon and profile scroll view are hidden and the empty page
            // set up by initEmptyPape is shown instead.
            ivMsg.setVisibility(View.GONE);
            subtitle.setVisibility(View.VISIBLE);
            mineContainer.setVisibility(View.GONE);
            emptyRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the server for this member's three ticket counts. A response that arrives after an
     * earlier one overwrites it.
     */
    private void requestNum() {
        PersenalNumDoc doc = new PersenalNumDoc().setCreateMemberId(ConfigUtil.getMemberId());
        HttpMethods.getInstance().personalNum(doc).subscribe(new MyObserver<PersenalNumBean>() {
            @Override
            protected void onError(ApiException ex) {
                // On failure the progress bar is hidden and the count labels keep whatever they
                // showed before.
                hideProgressBar();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(PersenalNumBean info) {
                // Prefixing the empty string turns each count into text, so setText receives a
                // CharSequence. A bare int would be read as a string resource id. A null info
                // leaves all three labels unchanged.
                String sss = "";
                if (info != null) {
                    tvBeishu.setText(sss+info.getWaitEndorsementNum());
                    tvTransact.setText(sss+info.getWaitReceivableNum());
                    tvRefund.setText(sss+info.getReceivableNum());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume reflects a login, logout or verification done in another activity
        // when the user returns here.
        reFreshPage();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Runs only when the fragment is actually shown to the user. getPersonal is skipped when
        // logged out, since it needs a member id.
        if (getUserVisibleHint()) {
            try {
                if (ConfigUtil.isLogin()) {
                    getPersonal();
                }
                // This refresh runs right after getPersonal starts, not after it returns, so it
                // uses the member info cached so far. The fresh info updates the avatar at once,
                // but the name lines only on the next refresh.
                reFreshPage();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reloads the member's base info from the server, using the same avatar options as
     * reFreshPage.
     */
    private void getPersonal() {
        PersonalDoc doc = new PersonalDoc().setMemberId(ConfigUtil.getMemberId());
        HttpMethods.getInstance().getPersonal(doc).subscribe(new MyObserver<WebMemberBaseInfoVO>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(WebMemberBaseInfoVO loginRData) {
                if (loginRData != null) {
                    // Replacing the cached base info is what makes the next reFreshPage show
                    // current name, mobile and verification data.
                    ConfigUtil.getMemberInfo().setTxAppMemberBaseInfoVO(loginRData);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.avatar_default)
                            .fallback(R.mipmap.avatar_default)
                            .error(R.mipmap.avatar_default);
                    Glide.with(getActivity())
                            .load(loginRData.getProfilePath())
                            .apply(options)
                            .into(civMember);
                }
            }

            @Override
            public void onComplete() {

            }

            // Errors are ignored, so the previously cached member info stays in use.
            @Override
            protected void onError(ApiException ex) {

            }
        });

    }


    /**
     * One handler routes all twelve bound ids. The avatar, name, message icon, account row and
     * settings row open their screen only when logged in and otherwise go to LoginActivity; the
     * other rows open their screen directly.
     */
    @SingleClick
    @OnClick({R.id.civ_member, R.id.iv_msg, R.id.ll_account, R.id.ll_banklist, R.id.ll_bieshu,
            R.id.tv_changeEnt, R.id.tv_seeall, R.id.ll_orderlist, R.id.ll_refund, R.id.ll_setting,
            R.id.tv_name, R.id.ll_transact,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_member:
                if (ConfigUtil.isLogin()) {
                    toNewActivity(PersonActivity.class);
                }else {
                    toNewActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_msg:
                if (ConfigUtil.isLogin()) {
                    toNewActivity(MyMessageActivity.class);
                }else {
                    toNewActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_account:
                if (ConfigUtil.isLogin()) {
                    toNewActivity(BankAccountActivity.class);
                }else {
                    toNewActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_banklist:
                toNewActivity(BillTieListActivity.class);
                break;
            case R.id.ll_bieshu:
                // The three count rows open the same ticket list with a different int: the row
                // showing the waiting-endorsement count passes 1, the waiting-receivable row
                // passes 2 and the receivable row passes 3. tv_seeall passes none.
                toNewActivity(TicketlistActivity.class, 1);
                break;
            case R.id.tv_changeEnt:
                toNewActivity(PersonAuditActivity.class);
                break;
            case R.id.tv_seeall:
                toNewActivity(TicketlistActivity.class);
                break;
            case R.id.ll_orderlist:
                toNewActivity(BillTieListHistoryActivity.class);
                break;
            case R.id.ll_refund:
                toNewActivity(TicketlistActivity.class, 3);
                break;
            case R.id.ll_setting:
                if (ConfigUtil.isLogin()) {
                    toNewActivity(SettingActivity.class);
                }else {
                    toNewActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_name:
                if (ConfigUtil.isLogin()) {
                    toNewActivity(PersonActivity.class);
                }else {
                    toNewActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_transact:
                toNewActivity(TicketlistActivity.class, 2);
                break;
        }
    }

    /**
     * Sets up the empty page once per view. The button gets white 15sp text and opens
     * LoginActivity, and the title text is made clickable to open RegisterActivity. The debug
     * long-press on the same button is added in onCreateView.
     */
    private void initEmptyPape() {
        ivEmptyImg.setVisibility(View.VISIBLE);
        ivEmptyImg.setImageResource(R.mipmap.empty_mine);
        tvGoToCollect.setTextColor(getResources().getColor(R.color.white_FFFFFF));
        tvGoToCollect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvGoToCollect.setText("立即登录");
        tvGoToCollect.setVisibility(View.VISIBLE);
        tvEmptyTitle.setVisibility(View.VISIBLE);
        tvEmptyTitle.setText("注册账号");
        tvGoToCollect.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                toNewActivity(LoginActivity.class);
            }
        });
        tvEmptyTitle.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                toNewActivity(RegisterActivity.class);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing first stops pending responses from writing into views that the following unbind
        // releases.
        disposables.clear();
        unbinder.unbind();

    }

}
