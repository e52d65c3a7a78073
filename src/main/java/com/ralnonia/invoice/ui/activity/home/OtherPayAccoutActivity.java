/*
 * Shows a paged list of bank accounts fetched from the server for the current member id, and lets
 * the user pick one, add one, or edit, copy or delete an entry. Every request goes through
 * loadData, which reads the page number held in the shared listPageData: refreshData resets it to
 * 1, loadMoreData advances it, and a failed request steps it back. Results are wrapped in BaseItem
 * rows and handed to a BillListAdapter, which takes its row layout from viewIdFunction and its row
 * binding from viewBindFunction. The loading flag is set in showRefreshBar and cleared in
 * hideRefreshBar, and it blocks overlapping load-more requests. Tapping a row returns that account
 * through both setResult and RxBus, then closes the screen.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.content.Intent;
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
 * Implements OnRefreshListener so a swipe-down on mRefresh calls onRefresh, which reloads page 1.
 */
public class OtherPayAccoutActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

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
    private BillListAdapter mAdapter;
    /**
     * True from the moment a request subscribes until it delivers data or an error; loadMoreData
     * checks it.
     */
    private boolean loading = false;
    /**
     * Request parameters reused by every page load; only the page number changes between requests.
     */
    private ListPageData listPageData;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Must run before any bound field is used; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        tvHeadTitle.setText("选择其他应付收款户");
        // Fills in only the empty-state image and texts; whether the empty view is visible is
        // decided later by refreshdataEmpty.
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
        // Reloads page 1 on every resume, which includes the first start after onCreate and each
        // return from the add/edit screen.
        refreshData();
    }

    private void init() {
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        newsRecycler.setLayoutManager(mLinearLayoutManager);
        // A zero change duration makes item changes redraw without the change animation.
        newsRecycler.getItemAnimator().setChangeDuration(0);
        newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newsRecycler.refreshAble()) {
                        mRefresh.setEnabled(true);
                    }
                    // 加载更多
                    if (newsRecycler.loadAble()) {
                        // loadMoreData has its own guard, so repeated scroll-state events do not
                        // start parallel requests.
                        loadMoreData();
                    }
                } catch (Exception e) {
                }
            }
        });
        mRefresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white_FFFFFF));
        mRefresh.setOnRefreshListener(this);
        mRefresh.setColorSchemeResources(R.color.app_color, R.color.yellow_FFF59A0C, R.color.yellow_FFF59A0C);

        // The footer gives a second way to load the next page; it goes through the same guard in
        // loadMoreData.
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
        // Page size is sent as the string "10". The page number is left unset here, because
        // refreshData sets it to "1" before the first request.
        listPageData = new ListPageData().setPageSize(String.valueOf(10)).setMemberId(ConfigUtil.getMemberId());
    }

    public void refreshData() {
        // Page 1 makes onNext replace the adapter's rows instead of appending to them.
        listPageData.setPageNum("1");
        loadData();
    }

    public void loadMoreData() {
        // Skips the call while a request is in flight, or when the last response reported no next
        // page and so left the footer hidden.
        if (loading == false && mAdapter.isShowFooter()) {
            // The page number is stored as a String: "2" is parsed, incremented and stored back as
            // "3".
            listPageData.setPageNum(String.valueOf(Integer.valueOf(listPageData.getPageNum()).intValue() + 1));
            loadData();
        }
    }

    private Function<Void, Integer> viewIdFunction = new Function<Void, Integer>() {
        @Override
        public Integer apply(Void aVoid) {
            return R.layout.item_my_account;
        }
    };

    /**
     * The third argument is the row position, which the divider logic at the end uses.
     */
    private Function3 viewBindFunction = new Function3<BankcardInfo, View, Integer, Void>() {
        @Override
        public Void apply(BankcardInfo o, View view, Integer integer) {
            ViewUtil.findTextView(view, R.id.tv_myName2).setText(o.getBankAcctName());
            ViewUtil.findTextView(view, R.id.tv_myBank2).setText(o.getOpenBankName());
            ViewUtil.findTextView(view, R.id.tv_myBankId1).setText("银行账号");
            ViewUtil.findTextView(view, R.id.tv_myBankId2).setText(o.getBankcard());
            ViewUtil.findTextView(view, R.id.tv_myBankNo1).setVisibility(View.GONE);
            ViewUtil.findTextView(view, R.id.tv_myBankNo2).setVisibility(View.GONE);
            ViewUtil.findView(view, R.id.cl_content).setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Returns the account as JSON under "intent_key_data" and also posts the
                    // object itself on RxBus, so listeners that are not waiting for an activity
                    // result receive it too.
                    intent.putExtra("intent_key_data", JsonUtils.serialize(o));
                    OtherPayAccoutActivity.this.setResult(RESULT_OK, intent);
                    RxBus.getInstance().post(o);
                    finish();
                }
            });
            ViewUtil.findView(view, R.id.ll_edit).setVisibility(View.VISIBLE);
            ViewUtil.findView(view, R.id.ll_copy).setVisibility(View.VISIBLE);
            ViewUtil.findView(view, R.id.ll_delete).setVisibility(View.VISIBLE);
            ViewUtil.findView(view, R.id.ll_edit).setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_key_data", JsonUtils.serialize(o));
                    // Both the edit path and the add path pass flag 1 to the detail screen; only
                    // the edit path also sends the account data.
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
                    new TwoChooseDialog(mContext).setDialogTitle("确认删除").setDialogSubTitle("删除后不可恢复，是否确认删除？").setConfirm("删除").setCancel("取消")
                            .setFunction(new Function<Integer, Void>() {
                                @Override
                                public Void apply(Integer integer) {
                                    // The dialog callback passes 1 for the confirm button; any
                                    // other value leaves the account untouched.
                                    if (integer == 1) {
                                        deleteHisAccount(o);
                                    }
                                    return null;
                                }
                            }).show();
                }
            });
            // Only the first row shows the top divider. Rows are recycled, so both branches must
            // set the visibility explicitly.
            if (integer == 0) {
                ViewUtil.findView(view, R.id.v_topDivider).setVisibility(View.VISIBLE);
            } else {
                ViewUtil.findView(view, R.id.v_topDivider).setVisibility(View.GONE);
            }
            return null;
        }
    };

    /**
     * Shows the progress bar on subscribe and hides it on both the success path and the error
     * path.
     */
    protected void deleteHisAccount(final BankcardInfo o) {
        HttpMethods.getInstance().deleteBankCard(o).subscribe(new MyObserver<String>() {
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
                // An ApiException whose isSuccess() is true is handled as a completed delete, not
                // shown as an error.
                if (ex.isSuccess()) {
                    afterDelete(o);
                } else {
                    showToast(ex.getDisplayMessage());
                }
            }
        });
    }

    /**
     * Removes the account from the list locally instead of requesting the page again.
     */
    protected void afterDelete(BankcardInfo o) {
        try {
            showToast("删除成功");
            // With no adapter or no rows there is nothing to remove, but the toast has already
            // been shown.
            if (mAdapter == null || mAdapter.getmDatas().size() <= 0) return;
            for (int i = 0; i < mAdapter.getmDatas().size(); i++) {
                BankcardInfo hisAccount = (BankcardInfo) mAdapter.getmDatas().get(i).getData();
                // Rows are matched by getBankcardNo. Only the first match is removed, and the loop
                // returns at once.
                if (hisAccount.getBankcardNo().equals(o.getBankcardNo())) {
                    mAdapter.getmDatas().remove(i);
                    // Setting the same adapter again redraws the list after its data has been
                    // changed.
                    newsRecycler.setAdapter(mAdapter);
                    return;
                }
            }
        } catch (Exception e) {
            // Any exception during the search, such as a failed cast or a null card number, falls
            // back to reloading page 1.
            refreshData();
        }

    }


    protected void onCopy(BankcardInfo o) {
        StringBuilder sb = new StringBuilder();
        // Builds three lines: the account name, the bank name, and the "银行账号" label followed by a
        // tab and the card number.
        sb.append(o.getBankAcctName()).append("\n")
                .append(o.getOpenBankName()).append("\n")
                .append("银行账号").append("\t").append(o.getBankcard()).append("\n");
        AppUtil.addToClipBoard("账户信息", sb.toString(), mContext);
        showToast("复制成功");
    }


    private void loadData() {
        HttpMethods.getInstance().queryBankCardList(listPageData).subscribe(new MyObserver<PageInfo<BankcardInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showRefreshBar();
                // Registers the subscription with the base activity through addDisposable.
                addDisposable(d);
            }


            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(PageInfo<BankcardInfo> pageInfo) {
                hideRefreshBar();
                // The footer is shown only when the server reports a next page, and the adapter's
                // footer flag then gates loadMoreData.
                setFooter(pageInfo.isHasNextPage());
                List<BankcardInfo> list = pageInfo.getList();
                // The empty view shows when the first page is null or empty, and hides otherwise.
                refreshdataEmpty(list != null && list.size() > 0 || pageInfo.getPageNum() > 1);
                // A later page that comes back empty, for example page 3 with no rows, still
                // passes true above because pageNum > 1. The empty view therefore stays hidden
                // over the rows already shown, and that page adds nothing.
                if (list != null && list.size() > 0) {
                    ArrayList<BaseItem> baseItems = new ArrayList<>();
                    for (Object o : list) {
                        baseItems.add(new BaseItem().setData(o));
                    }
                    if (mAdapter == null) {
                        // The adapter is created the first time a page with rows arrives; until
                        // then mAdapter is null.
                        mAdapter = new BillListAdapter(mContext).setFunction(viewIdFunction).setFunction3(viewBindFunction);
                        newsRecycler.setAdapter(mAdapter);
                        mAdapter.setBaseDatas(baseItems);
                    }
                    // Page 1 replaces all rows; any later page appends its rows to the end.
                    if (pageInfo.getPageNum() == 1) {
                        mAdapter.setBaseDatas(baseItems);
                    } else {
                        mAdapter.addBaseDatas(baseItems);
                    }
                } else if (pageInfo.getPageNum() == 1 && mAdapter != null) {
                    // An empty first page clears rows left over from an earlier load.
                    mAdapter.setBaseDatas(new ArrayList<BaseItem>());
                }
            }

            @Override
            protected void onError(ApiException ex) {
                // The indicator is hidden before the page is rolled back, so hideRefreshBar reads
                // the same page number that showRefreshBar read and stops the matching indicator.
                hideRefreshBar();
                if (!String.valueOf(listPageData.getPageNum()).equals("1")) {
                    // Rolls back a failed page: for example, "3" becomes "2", so the next
                    // load-more asks for page 3 again. Page 1 is never decremented.
                    listPageData.setPageNum(String.valueOf(Integer.valueOf(listPageData.getPageNum()) - 1));
                }
                showToast(ex.getDisplayMessage());
                // Reapplies the empty-state image and texts only; the visibility of the empty view
                // is not changed here.
                initEmptyPape();
            }
        });
    }

    /**
     * 显示/隐藏footer
     *
     * @param show
     */
    public void setFooter(boolean show) {
        // The footer state is set on both the list view and the adapter; the adapter half is
        // skipped until the first page has created it.
        if (show) {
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
     * false shows the empty view and true hides it. The visibility checks skip redundant updates,
     * and the null check covers emptyRoot after unbind.
     */
    public void refreshdataEmpty(boolean hasdatas) {
        if (hasdatas) {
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
        ivEmptyImg.setImageResource(R.mipmap.no_account);
        tvEmptyTitle.setText("还未添加过账户");
        tvEmptySubtitle.setText("点击下方新增添加一个账户吧~");
    }

    /**
     * Page 1 uses the pull-to-refresh spinner; later pages use the progress bar instead.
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
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields bound in onCreate, so they are null from this point on.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * The click is wired through the generated binding, not through an explicit listener set here.
     * The detail screen receives only the flag, with no account data.
     */
    @OnClick(R.id.ll_addAccount)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_key_data2", 1);
        toNewActivity(OtherpayDetailActivity.class, bundle);
    }
}
