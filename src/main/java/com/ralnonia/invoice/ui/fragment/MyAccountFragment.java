/*
 * Shows the member's bank accounts as a paged list, with pull-to-refresh, loading of further
 * pages, and per-row copy, edit and delete actions, plus a button that opens the account detail
 * screen. onResume calls refreshData, which resets the page to 1 and calls loadData. loadData
 * sends listPageData to the server, wraps each returned BankcardInfo in a BaseItem, and either
 * replaces or appends the adapter's rows. The adapter gets its row layout from viewIdFunction and
 * fills each row through viewBindFunction. The loading flag, loadDisposable and the page number in
 * listPageData are shared by the refresh, load-more and error paths, and init must have created
 * listPageData before the first refresh.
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
import com.ralnonia.invoice.entity.doc.bankCard.BankcardInfo;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.mine.OtherpayDetailActivity;
import com.ralnonia.invoice.util.AppUtil;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.RxBus;
import com.ralnonia.invoice.util.ViewUtil;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.function.Function3;
import com.torroria.pandaqlib.magicrecyclerView.BaseItem;
import com.ralnonia.invoice.views.recycler.MagicRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing OnRefreshListener lets init register this fragment with the SwipeRefreshLayout, so
 * a swipe gesture lands in onRefresh.
 */
public class MyAccountFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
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
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.ll_addAccount)
    LinearLayout llAddAccount;
    /**
     * True from showRefreshBar until hideRefreshBar. loadMoreData refuses to start while it is
     * set, and refreshData uses it to decide whether a request is still in flight.
     */
    private boolean loading = false;

    /**
     * Disposable of the latest loadData subscription. refreshData disposes it so that a page still
     * in flight cannot be applied after the list has been reset to page 1.
     */
    private Disposable loadDisposable;

    /**
     * Request parameters for queryBankCardList. The page number is held as a string and parsed
     * with Integer.valueOf whenever it is advanced or rolled back.
     */
    private ListPageData listPageData;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Stays null until the first non-empty page arrives, which is why setFooter and afterDelete
     * check it before use.
     */
    private BillListAdapter mAdapter;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_account_list, null);

        // Binding must come before initEmptyPape and init, because both write to the bound views.
        unbinder = ButterKnife.bind(this, view);
        initEmptyPape();
        init();
        return view;
    }

    /**
     * The value is stored as a fragment argument under intent_key_data, and arguments are kept
     * when the system recreates the fragment.
     */
    public static Fragment newInstance(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_key_data", data);
        Fragment fragment = new MyAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so accounts added or edited in the detail activity
        // appear when the user returns.
        refreshData();
    }
    private void init() {

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        newsRecycler.setLayoutManager(mLinearLayoutManager);
        // A change duration of 0 turns off the cross-fade the item animator plays when a row is
        // rebound.
        newsRecycler.getItemAnimator().setChangeDuration(0);
        newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Any exception thrown here is swallowed, so a scroll event cannot crash the
                    // screen. Swipe refresh is re-enabled and the next page is requested according
                    // to what the recycler's own checks report.
                    if (newsRecycler.refreshAble()) mRefresh.setEnabled(true);
                    if (newsRecycler.loadAble()) {
                        loadMoreData();
                    }
                } catch (Exception e) {

                }
            }
        });
        mRefresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white_FFFFFF));
        mRefresh.setOnRefreshListener(this);
        mRefresh.setColorSchemeResources(R.color.app_color, R.color.yellow_FFF59A0C, R.color.yellow_FFF59A0C);

        // Tapping the footer is a second way to request the next page. getFooterView can return
        // null, in which case no listener is attached.
        View footer = newsRecycler.getFooterView();
        if (footer != null)
            footer.setOnClickListener(new View.OnClickListener() {

                @Override
                @SingleClick
                public void onClick(View v) {
                    loadMoreData();
                }
            });
        // The page size is fixed at 10, and the member id is read only once, when the fragment's
        // view is created.
        listPageData = new ListPageData()
                .setPageSize(String.valueOf(10))
                .setMemberId(ConfigUtil.getMemberId());
    }

    public void refreshData() {
        // An in-flight load is cancelled first. hideRefreshBar runs before the page is reset to
        // "1", so it still reads the old page number and hides the indicator that load actually
        // showed.
        if (loading && loadDisposable != null) {
            loadDisposable.dispose();
            hideRefreshBar();
        }
        listPageData.setPageNum("1");
        loadData();
    }

    public void loadMoreData() {
        // Only runs when no load is in flight and the footer is shown, that is, when the last
        // response reported another page. The page is advanced before the request, for example "2"
        // becomes "3", and onError rolls it back if the request fails.
        if (!loading && mAdapter.isShowFooter()) {
            listPageData.setPageNum(String.valueOf(Integer.valueOf(listPageData.getPageNum()) + 1));
            loadData();
        }
    }

    /**
     * Shows a progress bar for the whole request. Success, or an ApiException whose isSuccess is
     * true, removes the row locally through afterDelete instead of reloading the list.
     */
    protected void deleteHisAccount(final BankcardInfo o) {
        HttpMethods.getInstance().deleteBankCard(o)
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressBar();
                    }

                    @Override
                    public void onNext(String ld) {
                        hideProgressBar();
                        afterDelete(o);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        hideProgressBar();
                        if (ex.isSuccess()) {
                            afterDelete(o);
                        } else {
                            showToast(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Removes only the first row whose bankcardNo equals that of the deleted card. Any exception
     * falls back to a full reload through refreshData.
     */
    protected void afterDelete(BankcardInfo o) {
        try {
            showToast("删除成功");



            if(mAdapter == null || mAdapter.getmDatas().size() <= 0){
                return;
            }

            for (int i1 = 0; i1 < mAdapter.getmDatas().size(); i1++) {
                BankcardInfo hisAccount = (BankcardInfo)mAdapter.getmDatas().get(i1).getData();
                if(hisAccount.getBankcardNo().equals(o.getBankcardNo())){
                    mAdapter.getmDatas().remove(i1);
                    // Setting the adapter again rebinds every visible row, so the first remaining
                    // row receives the top divider that viewBindFunction gives to position 0.
                    newsRecycler.setAdapter(mAdapter);

                    return;
                }
            }
        } catch (Exception e) {
            refreshData();
        }
    }

    /**
     * Builds three newline-terminated lines: the account name, the bank name, and the label
     * followed by a tab and the card number.
     */
    protected void onCopy(BankcardInfo o) {

        StringBuilder sb = new StringBuilder();
        sb.append(o.getBankAcctName())
                .append("\n")
                .append(o.getOpenBankName())
                .append("\n")
                .append("银行账号")
                .append("\t")
                .append(o.getBankcard())
                .append("\n");

        AppUtil.addToClipBoard("账户信息", sb.toString(), getActivity());
        showToast("复制成功");
    }

    private void loadData() {
        // Reads listPageData at call time, so the caller must set the page number before calling.
        HttpMethods.getInstance().queryBankCardList(listPageData).subscribe(new MyObserver<PageInfo<BankcardInfo>>() {

            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable goes to addDisposable and is also kept in loadDisposable so
                // refreshData can cancel this request. showRefreshBar then sets loading.
                addDisposable(d);
                loadDisposable = d;
                showRefreshBar();
            }

            @Override
            public void onNext(PageInfo<BankcardInfo> pageInfo) {
                hideRefreshBar();
                // The footer, and the adapter flag that loadMoreData checks, follow the server's
                // hasNextPage.
                setFooter(pageInfo.isHasNextPage());
                List<BankcardInfo> list = pageInfo.getList();
                // A null or empty first page shows the empty page and clears the adapter's rows.
                refreshdataEmpty(list != null && list.size() > 0 || pageInfo.getPageNum() > 1);
                // Each record is wrapped in a BaseItem, because that is the element type the
                // adapter holds.
                if (list != null && list.size() > 0) {
                    ArrayList<BaseItem> baseItems = new ArrayList<>();
                    for (Object o : list) {
                        baseItems.add(new BaseItem().setData(o));
                    }
                    // The adapter is created on the first non-empty response only. Both of its
                    // functions are set before it is attached.
                    if (mAdapter == null) {
                        mAdapter = new BillListAdapter(getActivity())
                                .setFunction(viewIdFunction)
                                .setFunction3(viewBindFunction);
                        newsRecycler.setAdapter(mAdapter);
                        mAdapter.setBaseDatas(baseItems);
                    }
                    // Page 1 replaces all rows and later pages append. With a page size of 10,
                    // receiving page 2 after page 1 leaves 20 rows.
                    if (pageInfo.getPageNum() == 1) {
                        mAdapter.setBaseDatas(baseItems);
                    } else {
                        mAdapter.addBaseDatas(baseItems);
                    }

                } else if (pageInfo.getPageNum() == 1 && mAdapter != null) {
                    // An empty first page clears rows left over from an earlier load, for example
                    // after the last account was removed.
                    mAdapter.setBaseDatas(new ArrayList<BaseItem>());
                }
            }

            @Override
            public void onComplete() {
            }


            @Override
            protected void onError(ApiException ex) {
                // Called before the rollback so that it reads the failed page's number and hides
                // the matching indicator.
                hideRefreshBar();
                // Undoes the advance made by loadMoreData, for example "3" back to "2", so the
                // next attempt asks for the same page. Page "1" is never decremented.
                if (!"1".equals(listPageData.getPageNum())) {
                    listPageData.setPageNum(String.valueOf(Integer.valueOf(listPageData.getPageNum()) - 1));
                }
                showToast(ex.getDisplayMessage());
                // Only re-applies the empty-page image and texts. It does not change whether the
                // empty page is visible.
                initEmptyPape();
            }
        });
    }

    /**
     * Gives the adapter its row layout. The Void input is ignored.
     */
    private Function<Void, Integer> viewIdFunction = new Function<Void, Integer>() {
        @Override
        public Integer apply(Void aVoid) {
            return R.layout.item_my_account;
        }
    };

    /**
     * Called by the adapter for each row with the record, the row view and its position, and
     * always returns null.
     */
    private Function3 viewBindFunction = new Function3<BankcardInfo, View, Integer, Void>() {
        @Override
        public Void apply(final BankcardInfo o, View view, Integer pos) {
            ViewUtil.findTextView(view, R.id.tv_myName2).setText(o.getBankAcctName());
            ViewUtil.findTextView(view, R.id.tv_myBank2).setText(o.getOpenBankName());
            ViewUtil.findTextView(view, R.id.tv_myBankId1).setText("银行账号");
            ViewUtil.findTextView(view, R.id.tv_myBankId2).setText(o.getBankcard());
            // The two number fields are hidden in every row of this list.
            ViewUtil.findTextView(view, R.id.tv_myBankNo1).setVisibility(View.GONE);
            ViewUtil.findTextView(view, R.id.tv_myBankNo2).setVisibility(View.GONE);


            ViewUtil.findView(view, R.id.cl_content).setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    // Tapping the row body posts the record on RxBus for any subscriber.
                    RxBus.getInstance().post(o);
                }
            });
            ViewUtil.findView(view, R.id.ll_edit).setVisibility(View.VISIBLE);
            ViewUtil.findView(view, R.id.ll_copy).setVisibility(View.VISIBLE);
            ViewUtil.findView(view, R.id.ll_delete).setVisibility(View.VISIBLE);

            ViewUtil.findView(view, R.id.ll_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    // Edit sends the serialized record under intent_key_data along with
                    // intent_key_data2 = 1. The add button sends only the flag.
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_key_data", JsonUtils.serialize(o));
                    bundle.putInt("intent_key_data2", 1);
                    toNewActivity(OtherpayDetailActivity.class, bundle);
                }
            });
            ViewUtil.findView(view, R.id.ll_copy).setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    onCopy(o);
                }
            });
            ViewUtil.findView(view, R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    new TwoChooseDialog(getActivity())
                            .setDialogTitle("确认删除")
                            .setDialogSubTitle("删除后不可恢复，是否确认删除？")
                            .setConfirm("删除")
                            .setCancel("取消")
                            .setFunction(new Function<Integer, Void>() {
                                @Override
                                public Void apply(Integer integer) {
                                    // Only a callback value of 1 deletes the account. Any other
                                    // value does nothing.
                                    if (integer == 1) {
                                        deleteHisAccount(o);
                                    }
                                    return null;
                                }
                            }).show();
                }
            });


            // Rows are recycled, so the divider must be set explicitly on both branches. Otherwise
            // a reused first-row view would keep it at a later position.
            if (pos == 0)
                ViewUtil.findView(view, R.id.v_topDivider).setVisibility(View.VISIBLE);
            else
                ViewUtil.findView(view, R.id.v_topDivider).setVisibility(View.GONE);


            return null;
        }
    };

    /**
     * Updates both the recycler's footer view and the adapter's flag. When the adapter is still
     * null, only the recycler is updated.
     */
    public void setFooter(boolean isHasNextPage) {
        if (isHasNextPage) {
            newsRecycler.showFooter();
            if (mAdapter != null) {
                mAdapter.setShowFooter(true);
            }
        } else {
            newsRecycler.hideFooter();
            if (mAdapter != null) {
                mAdapter.setShowFooter(false);

            }
        }
    }

    /**
     * Visibility is changed only when it differs from the current state. The null check covers
     * calls that happen after unbind has cleared emptyRoot.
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

    private void initEmptyPape() {
        ivEmptyImg.setImageResource(R.mipmap.no_account);
        tvEmptyTitle.setText("还未添加过账户");
        tvEmptySubtitle.setText("点击下方新增添加一个账户吧~");

    }

    /**
     * Page "1" uses the swipe spinner and any later page uses the progress bar. hideRefreshBar
     * makes the same choice, so the page number must not change between the two calls.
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
        // Clears the view fields set by the binding. The next onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @OnClick(R.id.ll_addAccount)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_key_data2", 1);
        toNewActivity(OtherpayDetailActivity.class, bundle);
    }
}
