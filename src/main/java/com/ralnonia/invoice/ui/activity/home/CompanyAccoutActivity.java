/*
 * Shows the member's accounts as a paged, pull-to-refresh list in which the user can pick, edit,
 * copy, delete or add an account. listPageData holds the query and the current page number as a
 * string. refreshData resets the page to "1" and loadMoreData advances it, and both then call
 * loadData. loadData's observer sets and clears the shared loading flag through showRefreshBar and
 * hideRefreshBar, and it fills or extends the adapter. Picking a row posts its HisAccount on RxBus
 * and closes the screen. onResume reloads page 1 each time the screen returns, so changes made in
 * HisAccountDetailActivity appear.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.os.Bundle;
import android.support.constraint.Guideline;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.ralnonia.invoice.base.BaseActivity;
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
 * des: 他的账户
 */
public class CompanyAccoutActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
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
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * True from a load's subscription until its response or error; loadMoreData will not start
     * while it is set.
     */
    private boolean loading = false;
    /**
     * Created by the first load that returns a non-empty page, so it stays null while the list has
     * never had rows.
     */
    private BillListAdapter mAdapter;
    private ListPageData listPageData;
    /**
     * The latest list request, kept so refreshData can cancel it when a new page-1 load replaces
     * it.
     */
    private Disposable loadDisposable;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Binding must come before initEmptyPape and init, because both use the bound views.
        unbinder = ButterKnife.bind(this);
        tvHeadTitle.setText("选择收款账户");
        initEmptyPape();
        init();
        ivHeadLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from page 1 on every resume, including after returning from the add
        // or edit screen.
        refreshData();
    }

    private void init() {
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        newsRecycler.setLayoutManager(mLinearLayoutManager);
        newsRecycler.getItemAnimator().setChangeDuration(0);
        // When scrolling stops, swipe-refresh is re-enabled if the list can refresh, and the next
        // page is requested if the list reports it can load more.
        newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    super.onScrollStateChanged(recyclerView, newState);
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
        mRefresh.setOnRefreshListener(this);
        mRefresh.setColorSchemeResources(R.color.app_color, R.color.yellow_FFF59A0C, R.color.yellow_FFF59A0C);
        View footer = newsRecycler.getFooterView();
        if (footer != null) {
            footer.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    loadMoreData();
                }
            });
        }
        // Pages hold 10 items; the page number is left unset here and is set to "1" by refreshData
        // before the first request.
        listPageData = new ListPageData().setPageSize(String.valueOf(10)).setMemberId(ConfigUtil.getMemberId()).setQueryType("1");
    }

    public void refreshData() {
        // Cancelling the running request stops a stale response from landing after the new one.
        // The bar is hidden before the page is reset, because hideRefreshBar picks the indicator
        // from the current page: with page "3" it closes the progress bar that the load-more
        // opened.
        if (loading && loadDisposable != null) {
            loadDisposable.dispose();
            hideRefreshBar();
        }
        listPageData.setPageNum("1");
        loadData();
    }

    public void loadMoreData() {
        // The adapter's footer flag comes from the server's hasNextPage, so requests stop after
        // the last page; the page goes from "2" to "3", for example.
        if (!loading && mAdapter.isShowFooter()) {
            listPageData.setPageNum(String.valueOf(Integer.valueOf(listPageData.getPageNum()) + 1));
            loadData();
        }
    }

    protected void deleteHisAccount(final HisAccount o) {
        // The request carries the account id and the member id; the progress bar covers the
        // request until a result or an error arrives.
        HttpMethods.getInstance().deleteHisAccount(new HisAccountDeleteData().setId(o.getId()).setMemberId(ConfigUtil.getMemberId())).subscribe(new MyObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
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
                // An ApiException that reports success is treated as a completed delete, so the
                // row is still removed.
                if (ex.isSuccess()) {
                    afterDelete(o);
                } else {
                    showToast(ex.getDisplayMessage());
                }
            }
        });
    }

    protected void afterDelete(HisAccount o) {
        try {
            showToast("删除成功");
            // Removes the first item whose account id matches and reassigns the adapter to redraw;
            // if anything in this search throws, the list is reloaded from page 1 instead.
            if (mAdapter != null && mAdapter.getmDatas().size() > 0) {
                for (int i = 0; i < mAdapter.getmDatas().size(); i++) {
                    HisAccount hisAccount = (HisAccount) ((BaseItem) mAdapter.getmDatas().get(i)).getData();
                    if (hisAccount.getId().equals(o.getId())) {
                        //相等
                        mAdapter.getmDatas().remove(i);
                        newsRecycler.setAdapter(mAdapter);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            refreshData();
        }
    }

    /**
     * Every row uses the same item layout.
     */
    private Function<Void, Integer> viewIdFunction = new Function<Void, Integer>() {
        @Override
        public Integer apply(Void aVoid) {
            return R.layout.item_my_account;
        }
    };

    /**
     * Fills one row with the account's fields and wires its actions; the Integer is the row
     * position.
     */
    private Function3<HisAccount, View, Integer, Void> viewBindFunction = new Function3<HisAccount, View, Integer, Void>() {
        @Override
        public Void apply(final HisAccount o, View view, Integer i) {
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
                    // Posting the account on RxBus and finishing hands the chosen account back to
                    // whatever screen is listening.
                    RxBus.getInstance().post(o);
                    finish();
                }
            });
            ViewUtil.findView(view, R.id.ll_edit).setVisibility(View.VISIBLE);
            ViewUtil.findView(view, R.id.ll_copy).setVisibility(View.VISIBLE);
            ViewUtil.findView(view, R.id.ll_delete).setVisibility(View.VISIBLE);
            ViewUtil.findView(view, R.id.ll_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_key_data", o);
                    // The value 1 is also sent by the add button, here together with the account
                    // to edit.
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
                    new TwoChooseDialog(mContext).setDialogTitle("确认删除").setDialogSubTitle("删除后不可恢复，是否确认删除？").setConfirm("删除").setCancel("取消").setFunction(new Function<Integer, Void>() {
                        @Override
                        public Void apply(Integer n) {
                            // Only a result of 1, the confirm button, deletes; any other value
                            // just closes the dialog.
                            if (n == 1) {//删除
                                deleteHisAccount(o);
                            }
                            return null;
                        }
                    }).show();
                }
            });
            // Only the first row shows the top divider.
            if (i == 0) {
                ViewUtil.findView(view, R.id.v_topDivider).setVisibility(View.VISIBLE);
            } else {
                ViewUtil.findView(view, R.id.v_topDivider).setVisibility(View.GONE);
            }
            return null;
        }
    };

    protected void onCopy(HisAccount o) {
        StringBuilder sb = new StringBuilder();
        // Gives four newline-ended lines: name, bank, then the card number and the bank number,
        // each after its label and a tab.
        sb.append(o.getAccountFullName()).append("\n")
                .append(o.getOpenBankName()).append("\n")
                .append("银行账号").append("\t").append(o.getBankcard()).append("\n")
                .append("联行号").append("\t").append(o.getOpenBankNumber()).append("\n")
        ;
        AppUtil.addToClipBoard("他的户", sb.toString(), mContext);
        showToast("复制成功");
    }

    private void loadData() {
        // Each result is routed by the page number in listPageData, so that number must not change
        // while a request is running.
        HttpMethods.getInstance().listPageHisAccount(listPageData).subscribe(new MyObserver<PageInfo<HisAccount>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering with the base activity as well as keeping the disposable lets both
                // the base activity and refreshData cancel the request.
                addDisposable(d);
                loadDisposable = d;
                showRefreshBar();
            }

            @Override
            public void onNext(PageInfo<HisAccount> pageInfo) {
                hideRefreshBar();
                setFooter(pageInfo.isHasNextPage());
                List<HisAccount> list = pageInfo.getList();
                // The empty page appears only when page 1 comes back empty; an empty page 2 keeps
                // the rows already loaded on screen.
                refreshdataEmpty(list != null && list.size() > 0 || pageInfo.getPageNum() > 1);
                if (list != null && list.size() > 0) {
                    ArrayList<BaseItem> baseItems = new ArrayList<BaseItem>();
                    for (Object o : list) {
                        baseItems.add(new BaseItem().setData(o));
                    }
                    // For the first non-empty page this creates the adapter, and the page-1 branch
                    // below then sets the same items again.
                    if (mAdapter == null) {
                        mAdapter = new BillListAdapter(mContext).setFunction(viewIdFunction).setFunction3(viewBindFunction);
                        newsRecycler.setAdapter(mAdapter);
                        mAdapter.setBaseDatas(baseItems);
                    }
                    // Page 1 replaces the whole list and later pages are appended. An empty or
                    // null first page shows the empty page and clears the adapter's items.
                    if (pageInfo.getPageNum() == 1) {
                        mAdapter.setBaseDatas(baseItems);
                    } else {
                        mAdapter.addBaseDatas(baseItems);
                    }
                } else if (pageInfo.getPageNum() == 1 && mAdapter != null) {
                    mAdapter.setBaseDatas(new ArrayList<BaseItem>());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onError(ApiException ex) {
                hideRefreshBar();
                // A failed load-more rolls the page back, from "3" to "2" for example, so the next
                // attempt asks for page 3 again; page 1 stays as it is.
                if (!String.valueOf(listPageData.getPageNum()).equals("1")) {
                    listPageData.setPageNum(String.valueOf(Integer.valueOf(listPageData.getPageNum()) - 1));
                }
                showToast(ex.getDisplayMessage());
            }
        });
    }

    /**
     * 显示或隐藏底部加载更多的脚部
     */
    public void setFooter(boolean footer) {
        // The footer on the view and the flag on the adapter are kept in step; loadMoreData reads
        // the adapter's flag, and before the adapter exists only the view's footer changes.
        if (footer) {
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
     * True hides the empty page and false shows it; visibility is set only when it differs from
     * the current state.
     */
    public void refreshdataEmpty(boolean isContent) {
        if (isContent) {
            if (emptyRoot != null && emptyRoot.getVisibility() != View.GONE) {
                emptyRoot.setVisibility(View.GONE);
            }
        } else {
            if (emptyRoot != null && emptyRoot.getVisibility() != View.VISIBLE) {
                emptyRoot.setVisibility(View.VISIBLE);
            }
        }

    }

    private void initEmptyPape() {
        // These texts and the image fill the empty page that refreshdataEmpty shows when there are
        // no accounts.
        ivEmptyImg.setImageResource(R.mipmap.no_account);
        tvEmptyTitle.setText("还未添加过账户");
        tvEmptySubtitle.setText("点击下方新增添加一个账户吧~");
    }

    public void showRefreshBar() {
        // Page "1" uses the swipe spinner and later pages use the base progress bar, matching the
        // choice that hideRefreshBar makes.
        loading = true;
        if (String.valueOf(listPageData.getPageNum()).equals("1")) {
            mRefresh.setRefreshing(true);
        } else {
            showProgressBar();
        }
    }

    public void hideRefreshBar() {
        // Clearing loading here lets loadMoreData run again after a response, an error or a
        // cancelled refresh.
        loading = false;
        if (String.valueOf(listPageData.getPageNum()).equals("1")) {
            mRefresh.setRefreshing(false);
        } else {
            hideProgressBar();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super clears every bound view field, so no view field is usable after
        // this point.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // The swipe gesture reloads from page 1 like any other refresh.
        refreshData();
    }

    @OnClick(R.id.ll_addAccount)
    public void onViewClicked() {
        // Only the flag is sent, with no account, which opens the detail screen for a new account;
        // the list picks the new account up through onResume's reload.
        Bundle bundle = new Bundle();
        bundle.putInt("intent_key_data2", 1);
        toNewActivity(HisAccountDetailActivity.class, bundle);
    }
}
