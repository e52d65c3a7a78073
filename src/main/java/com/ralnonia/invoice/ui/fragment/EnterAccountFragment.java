/*
 * Shows a paged, pull-to-refresh list of saved bank accounts, with edit, copy and delete actions
 * on each row, an empty page, and an add button. onCreateView binds the views, fills the empty
 * page and builds the shared listPageData query. onResume then reloads page 1 each time the
 * fragment comes back. Every load goes through loadData, whose callbacks set the loading flag, the
 * footer, the empty page and the adapter rows. loadMoreData and the error path move listPageData's
 * page number up and down, and the adapter is created on the first non-empty page, drawing rows
 * through viewIdFunction and viewBindFunction.
 */
package com.ralnonia.invoice.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.BillListAdapter;
import com.ralnonia.invoice.base.BaseFragment;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.dialog.TwoChooseDialog;
import com.ralnonia.invoice.entity.doc.PageInfo;
import com.ralnonia.invoice.entity.doc.account.ListPageData;
import com.ralnonia.invoice.entity.doc.hisaccount.HisAccount;
import com.ralnonia.invoice.entity.doc.hisaccount.HisAccountDeleteData;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.mine.HisAccountDetailActivity;
import com.ralnonia.invoice.util.AppUtil;
import com.ralnonia.invoice.util.ViewUtil;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.function.Function3;
import com.torroria.pandaqlib.magicrecyclerView.BaseItem;
import com.ralnonia.invoice.views.recycler.MagicRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the SwipeRefreshLayout's own refresh listener in init, so a pull-down calls
 * onRefresh and restarts at page 1.
 */
public class EnterAccountFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.newsRecycler)
    MagicRecyclerView newsRecycler;
    @BindView(R.id.gl_emptyPage)
    Guideline glEmptyPage;
    @BindView(R.id.iv_emptyImg)
    ImageView ivEmptyImg;
    @BindView(R.id.tv_go_to_collect)
    TextView tvGoToCollect;
    @BindView(R.id.tv_emptyTitle)
    TextView tvEmptyTitle;
    @BindView(R.id.tv_emptySubtitle)
    TextView tvEmptySubtitle;
    @BindView(R.id.tv_emptyJust)
    TextView tvEmptyJust;
    @BindView(R.id.empty_root)
    RelativeLayout emptyRoot;
    /**
     * Holds the bindings made in onCreateView; onDestroyView releases them, after which the bound
     * view fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.ll_addAccount)
    LinearLayout llAddAccount;
    /**
     * Stays null until the first load that returns at least one row; setFooter, afterDelete and
     * the empty-page branch of loadData check for null before using it.
     */
    private BillListAdapter mAdapter;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * True from the subscription of a list request until its first item or error; loadMoreData
     * refuses to start another page while it is set, so repeated scroll events can't fire
     * overlapping requests.
     */
    private boolean loading = false;
    /**
     * Shared query state for every list request. Its page number is a string that refreshData
     * resets to "1", loadMoreData increments and loadData's error path decrements; showRefreshBar
     * and hideRefreshBar read it to choose the indicator.
     */
    private ListPageData listPageData;
    /**
     * Gives the adapter the same row layout for every item.
     */
    private Function<Void, Integer> viewIdFunction = new Function<Void, Integer>() {
        @Override
        public Integer apply(Void aVoid) {
            return R.layout.item_my_account;
        }
    };
    /**
     * Binds one HisAccount to a row view at position pos and wires the row's edit, copy and delete
     * buttons to that account; listeners are set again on every bind, so a recycled view never
     * keeps the previous account's handlers.
     */
    private Function3 viewBindFunction = new Function3<HisAccount, View, Integer, Void>() {

        @Override
        public Void apply(HisAccount o, View view, Integer pos) {
            ViewUtil.findTextView(view, R.id.tv_myName2).setText(o.getAccountFullName());
            ViewUtil.findTextView(view, R.id.tv_myBank2).setText(o.getOpenBankName());

            ViewUtil.findTextView(view, R.id.tv_myBankId1).setText("银行账号");
            ViewUtil.findTextView(view, R.id.tv_myBankId2).setText(o.getBankcard());
            ViewUtil.findTextView(view, R.id.tv_myBankNo2).setText(o.getOpenBankNumber());
            ViewUtil.findTextView(view, R.id.tv_accountType).setVisibility(View.GONE);
            ViewUtil.findView(view, R.id.cl_content).setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                }
            });
            ViewUtil.findView(view, R.id.ll_edit).setVisibility(View.VISIBLE);
            ViewUtil.findView(view, R.id.ll_copy).setVisibility(View.VISIBLE);
            ViewUtil.findView(view, R.id.ll_delete).setVisibility(View.VISIBLE);
            ViewUtil.findView(view, R.id.ll_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    //修改
                    Bundle bundle = new Bundle();
                    // Edit mode passes the account itself with mode flag 1; the add button passes
                    // 2 and no account.
                    bundle.putSerializable("intent_key_data", o);
                    bundle.putInt("intent_key_data2", 1);
                    toNewActivity(HisAccountDetailActivity.class, bundle);
                }
            });

            ViewUtil.findView(view, R.id.ll_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    onCopy(o);
                }
            });
            ViewUtil.findView(view, R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    // Deletion starts only from the dialog callback, which reports the chosen
                    // button as an integer; only 1 leads to deleteHisAccount, and any other value
                    // just closes the dialog.
                    new TwoChooseDialog(getActivity())
                            .setDialogTitle("确认删除")
                            .setDialogSubTitle("删除后不可恢复，是否确认删除？")
                            .setConfirm("删除").setCancel("取消")
                            .setFunction(new Function<Integer, Void>() {
                                @Override
                                public Void apply(Integer n) {
                                    if (n == 1) {
                                        //确认删除
                                        deleteHisAccount(o);
                                    }
                                    return null;
                                }
                            }).show();
                }
            });

            // Only the first row shows the top divider; the else branch is needed because a
            // recycled view that was once row 0 would otherwise keep it.
            if (pos == 0) ViewUtil.findView(view, R.id.v_topDivider).setVisibility(View.VISIBLE);
            else ViewUtil.findView(view, R.id.v_topDivider).setVisibility(View.GONE);
            return null;
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // With a null parent, the layout params of the layout's root are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_account_list, null);
        // Binding must come before initEmptyPape and init, which use the bound views directly.
        unbinder = ButterKnife.bind(this, view);
        initEmptyPape();
        // init builds listPageData, which the refreshData call in onResume depends on.
        init();
        return view;
    }

    /**
     * Factory that puts the given string in the fragment arguments under "intent_key_data".
     */
    public static Fragment newInstance(String string) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_key_data", string);
        EnterAccountFragment myFragment = new EnterAccountFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including a return from the detail screen opened by
        // edit or add.
        refreshData();
    }

    private void init() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity());

        newsRecycler.setLayoutManager(mLinearLayoutManager);

        // A zero change duration turns off item change animations, so rows updated in place don't
        // flash.
        newsRecycler.getItemAnimator().setChangeDuration(0);

        newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any exception in the scroll handler is swallowed, so a failure here never
                // reaches the RecyclerView.
                try {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Re-enables pull-to-refresh when the list reports it can refresh, and asks
                    // for the next page when it reports it can load more; loadMoreData itself
                    // filters out calls that come while busy.
                    if (newsRecycler.refreshAble()) {
                        mRefresh.setEnabled(true);
                    }
                    if (newsRecycler.loadAble()) {
                        loadMoreData();
                    }
                } catch (Exception e) {
                }
            }
        });
        mRefresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white_FFFFFF));
        mRefresh.setOnRefreshListener(this);// 刷新监听。
        mRefresh.setColorSchemeResources(R.color.app_color,R.color.yellow_FFF59A0C,R.color.yellow_FFF59A0C);

        // The footer may be absent; when it exists, a tap on it loads the next page through the
        // same guarded path as scrolling.
        View footer = newsRecycler.getFooterView();
        if (footer != null)
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    loadMoreData();
                }
            });

        // Page size is fixed at 10 and the member id is read once here; the page number is set
        // later by refreshData, which must run before loadMoreData parses it.
        listPageData = new ListPageData()
                .setPageSize(String.valueOf(10))
                .setMemberId(ConfigUtil.getMemberInfo().getTxAppMemberBaseInfoVO().getMemberId())
                .setQueryType("1");

    }

    public void refreshData() {
        // Page 1 makes loadData replace the adapter rows and makes the refresh bars use the swipe
        // spinner.
        listPageData.setPageNum("1");
        loadData();
    }

    public void loadMoreData() {
        // Skipped while a request is in flight, or when the footer is hidden because the last page
        // reported no next page. Example: page "2" loaded with hasNextPage true shows the footer,
        // so this sets "3" and loads.
        if (!loading && mAdapter.isShowFooter()) {
            // The page number is stored as a string, so it is parsed, incremented and stored back;
            // loadData's onError undoes this step if the request fails.
            listPageData.setPageNum(String.valueOf(Integer.valueOf(listPageData.getPageNum()) + 1));
            loadData();
        }
    }

    /**
     * 删除某个银行卡信息
     */
    protected void deleteHisAccount(final HisAccount o) {
        // The request identifies the row by the account's id together with the current member id.
        final HisAccountDeleteData hisAccountDeleteData = new HisAccountDeleteData()
                .setId(o.getId())
                .setMemberId(ConfigUtil.getMemberId());
        HttpMethods.getInstance().deleteHisAccount(hisAccountDeleteData)
                .subscribe(new MyObserver<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // A blocking progress bar covers the delete call; onNext and onError both
                        // hide it.
                        showProgressBar();
                    }

                    @Override
                    public void onNext(String s) {
                        hideProgressBar();
                        afterDelete(o);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        hideProgressBar();
                        // An error that still reports success counts as a completed delete, so the
                        // row is removed just as in onNext.
                        if (ex.isSuccess()) {
                            afterDelete(o);
                        } else {
                            showToast(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Removes the deleted account from the adapter by matching ids, so the list updates without a
     * reload; the success toast shows first, even when there is no adapter or no rows.
     */
    protected void afterDelete(HisAccount o) {
        try {
            showToast("删除成功");
            if (mAdapter == null || mAdapter.getmDatas().size() <= 0) return;
            for (int i = 0; i < mAdapter.getmDatas().size(); i++) {
                // Each adapter item wraps one HisAccount in a BaseItem, as loadData builds them;
                // the cast depends on that.
                HisAccount hisAccount = (HisAccount) ((BaseItem) mAdapter.getmDatas().get(i)).getData();
                if (hisAccount.getId().equals(o.getId())) {
                    mAdapter.getmDatas().remove(i);
                    // Setting the adapter again makes the list redraw every row, which also
                    // reassigns the top divider now that positions have shifted.
                    newsRecycler.setAdapter(mAdapter);
                    // The search stops at the first matching id; if nothing matches, the list is
                    // left unchanged.
                    return;
                }
            }
        } catch (Exception e) {
            // Any failure during the search, such as a null id or an item of another type, falls
            // back to reloading page 1.
            refreshData();
        }
    }


    /**
     * Requests the page named in listPageData and applies the result; whether rows are replaced or
     * appended depends on the page number the server returns.
     */
    private void loadData() {
        HttpMethods.getInstance().listPageHisAccount(listPageData)
                .subscribe(new MyObserver<PageInfo<HisAccount>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to addDisposable; showRefreshBar then sets
                        // loading, which blocks loadMoreData until this request ends.
                        addDisposable(d);
                        showRefreshBar();
                    }

                    @Override
                    public void onNext(PageInfo<HisAccount> listPageBillLibrary) {
                        hideRefreshBar();
                        // The footer, and with it the adapter's showFooter flag that loadMoreData
                        // checks, follows the server's hasNextPage.
                        setFooter(listPageBillLibrary.isHasNextPage());
                        List<HisAccount> datas = listPageBillLibrary.getList();
                        // For a null or empty page 1, the footer and the empty page change, and the
                        // adapter's rows are cleared.
                        refreshdataEmpty(datas != null && datas.size() > 0 || listPageBillLibrary.getPageNum() > 1);
                        // An empty page above 1 falls through this branch and the next one, so the
                        // rows already shown stay and only the footer changes.
                        if ((datas == null || datas.size() == 0) && listPageBillLibrary.getPageNum() == 1 && mAdapter != null) {
                            mAdapter.setBaseDatas(new ArrayList<BaseItem>());
                        }
                        if (datas != null && datas.size() > 0) {
                            ArrayList<BaseItem> baseItems = new ArrayList<>();
                            // Each account is wrapped in a BaseItem because the adapter holds
                            // BaseItem rows; afterDelete unwraps them the same way.
                            for (HisAccount d1 : datas) {
                                BaseItem baseItem = new BaseItem();
                                baseItem.setData(d1);
                                baseItems.add(baseItem);
                            }

                            // The adapter is built on the first non-empty result and attached to
                            // the list with the row layout and bind functions.
                            if (mAdapter == null) {
                                mAdapter = new BillListAdapter(getActivity())
                                        .setFunction(viewIdFunction)
                                        .setFunction3(viewBindFunction);
                                newsRecycler.setAdapter(mAdapter);
                                mAdapter.setBaseDatas(baseItems);
                            }

                            // Page 1 replaces all rows and later pages append; for example, 10
                            // rows on page 1 followed by 4 on page 2 give 14 rows.
                            if (listPageBillLibrary.getPageNum() == 1) {
                                mAdapter.setBaseDatas(baseItems);
                            } else {
                                mAdapter.addBaseDatas(baseItems);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Clears loading and hides the indicator that showRefreshBar chose; it
                        // reads the page number before the rollback below, so the matching
                        // indicator is hidden.
                        hideRefreshBar();
                        // Rolls back a failed next-page request so the next scroll retries the
                        // same page: a failed load of "3" leaves "2". Page 1 is never decremented.
                        if (!"1".equals(String.valueOf(listPageData.getPageNum()))) {
                            listPageData.setPageNum(String.valueOf(Integer.valueOf(listPageData.getPageNum()) - 1));
                        }
                        showToast(ex.getDisplayMessage());
                    }
                });
    }

    protected void onCopy(HisAccount o) {
        // Builds the copied text as the name, the bank, then the labelled card number and the
        // labelled bank number, one per line, with a tab between each label and its value.
        StringBuilder sb = new StringBuilder();
        sb.append(o.getAccountFullName()).append("\n")
                .append(o.getOpenBankName()).append("\n")
                .append("银行账号").append("\t")
                .append(o.getBankcard()).append("\n")
                .append("联行号").append("\t")
                .append(o.getOpenBankNumber()).append("\n");
        AppUtil.addToClipBoard("他的户", sb.toString(), getActivity());
        showToast("复制成功");
    }


    /**
     * 设置底标状态
     */
    public void setFooter(boolean isAll) {
        // isAll is true when the server says another page exists, and showing the footer is what
        // lets loadMoreData go ahead; the adapter flag is kept in step only once the adapter
        // exists.
        if (isAll) {
            newsRecycler.showFooter();
            if (mAdapter != null)
                mAdapter.setShowFooter(true);
        } else {
            newsRecycler.hideFooter();
            if (mAdapter != null)
                mAdapter.setShowFooter(false);
        }
    }

    /**
     * Shows the empty page when hasData is false and hides it otherwise; visibility changes only
     * when it differs, and a null emptyRoot, as after unbinding, is ignored.
     */
    public void refreshdataEmpty(boolean hasData) {
        if (hasData) {
            if (emptyRoot != null && emptyRoot.getVisibility() != View.GONE)
                emptyRoot.setVisibility(View.GONE);
        } else {
            if (emptyRoot != null && emptyRoot.getVisibility() != View.VISIBLE)
                emptyRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the shared empty-page layout with this screen's image and texts; called once, right
     * after binding.
     */
    private void initEmptyPape() {
        ivEmptyImg.setImageResource(R.mipmap.no_account);
        tvEmptyTitle.setText("还未添加过账户");
        tvEmptySubtitle.setText("点击下方新增添加一个账户吧~");
    }

    /**
     * Page 1 loads use the swipe spinner and later pages a blocking progress bar; hideRefreshBar
     * must see the same page number to hide the matching one.
     */
    public void showRefreshBar() {
        loading = true;
        if (String.valueOf(listPageData.getPageNum()).equals("1")) {
            mRefresh.setRefreshing(true);
        } else {
            showProgressBar();
        }
    }


    public void hideRefreshBar() {
        loading = false;
        if (String.valueOf(listPageData.getPageNum()).equals("1")) {
            mRefresh.setRefreshing(false);
        } else {
            hideProgressBar();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why refreshdataEmpty checks
        // emptyRoot.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // A pull-down always restarts from page 1.
        refreshData();
    }

    @OnClick(R.id.ll_addAccount)
    public void onViewClicked() {
        //新增
        Bundle bundle = new Bundle();
        // Mode flag 2 with no account opens the detail screen for a new entry, as opposed to the
        // edit path, which passes 1 and the account.
        bundle.putInt("intent_key_data2", 2);
        toNewActivity(HisAccountDetailActivity.class, bundle);
    }
}
