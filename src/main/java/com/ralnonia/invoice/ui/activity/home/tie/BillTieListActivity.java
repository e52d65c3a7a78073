/*
 * Shows the paged list of signed-bank records, loaded 20 at a time through billTieCampany, with
 * pull-to-refresh and scroll-to-load-more. refreshData resets the query to page 1 and bumps
 * requestSeq, loadMoreData advances the page when the footer is showing, and both go through
 * loadData, whose observer drops replies from an older refresh. isLoading, the footer and the page
 * number in dto are shared by these paths: a reply clears isLoading, then setFooter sets it again
 * when there is no next page. Rows come from BillListAdapter using viewIdFunction and
 * viewBindFunction, and an empty first page swaps the list for an empty-state view.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.os.Bundle;
import android.support.constraint.Guideline;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.BillListAdapter;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.miaotie.BillTieCampanyBean;
import com.ralnonia.invoice.entity.doc.PageInfo;
import com.ralnonia.invoice.entity.doc.miaotie.BilltieListDoc;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.function.Function3;
import com.ralnonia.invoice.views.ViewHolder;
import com.torroria.pandaqlib.magicrecyclerView.BaseItem;
import com.ralnonia.invoice.views.recycler.MagicRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BillTieListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.iv_emptyImg)
    ImageView ivEmptyImg;
    @BindView(R.id.tv_emptyTitle)
    TextView tvEmptyTitle;
    @BindView(R.id.tv_emptyJust)
    TextView tvEmptyJust;
    @BindView(R.id.tv_emptySubtitle)
    TextView tvEmptySubtitle;
    @BindView(R.id.gl_emptyPage)
    Guideline glEmptyPage;
    @BindView(R.id.empty_root)
    RelativeLayout emptyRoot;
    @BindView(R.id.newsRecycler)
    MagicRecyclerView newsRecycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Blocks loadMoreData. It is set while any page is in flight or once no next page exists,
     * and cleared by the response or error of the latest request.
     */
    private boolean isLoading = false;
    /**
     * Generation counter raised only by refreshData; load-more requests reuse the current value.
     * Example: page 2 is in flight with seq 1, the user pulls to refresh, seq becomes 2, and the
     * page 2 reply is ignored so it cannot append onto the fresh page 1.
     */
    private int requestSeq = 0;
    private String isfirstPrice = "";
    BillListAdapter billListAdapter;

    /**
     * Query object reused for every request; its page number is the shared cursor that refresh,
     * load-more and error rollback all adjust.
     */
    BilltieListDoc dto;
    /**
     * Holds the most recently accepted reply; replaced, not merged, on each onNext.
     */
    PageInfo<BillTieCampanyBean> minfoPageInfo = new PageInfo<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billtie_list);
        ButterKnife.bind(this);
        dto = new BilltieListDoc();
        tvHeadTitle.setText("签约银行");
        initView();

    }

    /**
     * Only the back arrow has an action; clicks on the right-side icon and text reach here but
     * match no case.
     */
    @SingleClick
    @OnClick({R.id.iv_headLeft, R.id.iv_headRight, R.id.tv_headRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
        }
    }

    private void initView() {
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        newsRecycler.setLayoutManager(mLinearLayoutManager);
        // A zero change duration turns off the default cross-fade on rows that change.
        newsRecycler.getItemAnimator().setChangeDuration(0);
        newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any exception thrown while checking or starting a load is caught and dropped, so
                // scrolling carries on.
                try {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Pull-to-refresh starts disabled and is switched on once the list reports it
                    // can refresh; nothing here switches it off again.
                    if (newsRecycler.refreshAble()) {
                        refresh.setEnabled(true);
                    }
                    if (newsRecycler.loadAble()) {
                        loadMoreData();
                    }
                } catch (Exception e) {

                }
            }
        });
        refresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white_FFFFFF));
        refresh.setOnRefreshListener(this);
        refresh.setColorSchemeResources(R.color.app_color, R.color.app_color, R.color.app_color);
        refresh.setEnabled(false);
        // setFooter(false) also leaves isLoading true, which refreshData then sets again before
        // the first request.
        setFooter(false);
        // Loads page 1 as soon as the screen is set up.
        refreshData();
    }


    @Override
    public void onRefresh() {
        refreshData();
    }

    private void refreshData() {
        dto.setPageNum(1);
        isLoading = true;
        requestSeq++;
        loadData();
    }

    private void loadMoreData() {
        // Skips while a page is in flight or after setFooter(false) has marked the end of the
        // data.
        if (isLoading) {
            return;
        }
        // The footer is shown only when the last reply had a next page, so only then does the
        // cursor move on, say from page 2 to 3.
        if (billListAdapter.isShowFooter()) {
            dto.setPageNum(dto.getPageNum() + 1);
            isLoading = true;
            loadData();
        }
    }

    private void loadData() {
        // Page size is fixed at 20 on every request, refreshes included.
        dto.setPageSize(20);
        // Captured per request so the callbacks can tell whether a newer refresh has started
        // since.
        final int seq = requestSeq;
        HttpMethods.getInstance()
                .billTieCampany(dto)
                .subscribe(new MyObserver<PageInfo<BillTieCampanyBean>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        if (seq != requestSeq) {
                            return;
                        }
                        hideProgressBar();
                        hideRefreshBar();
                        // Rolls back a failed load-more so the next scroll asks for the same page
                        // again: a failed page 3 leaves the cursor at 2. Page 1 stays at 1, and
                        // isLoading is cleared inside hideRefreshBar.
                        if (dto.getPageNum() > 1) {
                            dto.setPageNum(dto.getPageNum() - 1);
                        }
                        showToast(ex.getShowMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressBar();
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PageInfo<BillTieCampanyBean> billTieCampanyBeanPageInfo) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Cleared before setFooter, which sets it back to true when hasNextPage is
                        // false and so ends load-more until a refresh.
                        isLoading = false;
                        hideProgressBar();
                        hideRefreshBar();
                        minfoPageInfo = billTieCampanyBeanPageInfo;
                        List<BillTieCampanyBean> list = minfoPageInfo.getList();
                        // An empty first page hides the list and shows the empty page; an empty
                        // later page keeps the rows.
                        refreshdataEmpty(list != null && list.size() > 0 || minfoPageInfo.getPageNum() > 1);
                        setFooter(minfoPageInfo.isHasNextPage());
                        // The empty case is judged by the reply's own page number, while the
                        // replace-or-append choice below uses the page number requested in dto.
                        if ((list == null || list.size() == 0) && minfoPageInfo.getPageNum() == 1) {
                            newsRecycler.setVisibility(View.GONE);
                            emptyRoot.setVisibility(View.VISIBLE);
                        } else {
                            newsRecycler.setVisibility(View.VISIBLE);
                            emptyRoot.setVisibility(View.GONE);
                            ArrayList<BaseItem> baseItems = new ArrayList<>();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    baseItems.add(new BaseItem().setData(list.get(i)));
                                }
                            }
                            // The adapter is made on the first reply that has rows to show, then
                            // reused; loadMoreData reads isShowFooter from it.
                            if (billListAdapter == null) {
                                billListAdapter = new BillListAdapter(mContext)
                                        .setFunction(viewIdFunction)
                                        .setFunction3(viewBindFunction);
                                newsRecycler.setAdapter(billListAdapter);
                            }
                            // Page 1 replaces all rows, so a refresh discards earlier pages; later
                            // pages append.
                            if (dto.getPageNum() == 1) {
                                billListAdapter.setBaseDatas(baseItems);
                            } else {
                                billListAdapter.addBaseDatas(baseItems);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * True hides only the empty view; false shows it and, through initEmptyPape, also hides the
     * list and fills in the empty-state image and texts.
     */
    public void refreshdataEmpty(boolean dataBool) {
        if (dataBool) {

            emptyRoot.setVisibility(View.GONE);
        } else {
            emptyRoot.setVisibility(View.VISIBLE);
            initEmptyPape();
        }

    }

    private void initEmptyPape() {
        newsRecycler.setVisibility(View.GONE);
        emptyRoot.setVisibility(View.VISIBLE);
        ivEmptyImg.setVisibility(View.VISIBLE);
        ivEmptyImg.setImageResource(R.mipmap.no_search_result);
        tvEmptyTitle.setText("您还没有签约银行");
        tvEmptyTitle.setTextColor(getResources().getColor(R.color.black_333333));
        tvEmptyTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvEmptySubtitle.setText("快去开户体验融易贴服务吧~");
        tvEmptySubtitle.setTextColor(getResources().getColor(R.color.black_999999));
        tvEmptySubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }

    public void hideRefreshBar() {
        // Clears isLoading for every caller, before any footer check that may set it again.
        isLoading = false;
        // Page 1 means a refresh, so the swipe spinner is stopped; other pages only hide the
        // progress bar.
        if (String.valueOf(dto.getPageNum()).equals("1")) {
            if (refresh != null) {
                refresh.setRefreshing(false);
            }
        } else {
            hideProgressBar();
        }
    }

    /**
     * Hiding the footer also sets isLoading, so loadMoreData stays blocked until a later reply
     * clears it; showing the footer leaves isLoading as it is.
     */
    public void setFooter(boolean bool) {
        if (bool) {
            newsRecycler.showFooter();
        } else {
            newsRecycler.hideFooter();
            isLoading = true;
        }

    }


    private Function<Void, Integer> viewIdFunction = new Function<Void, Integer>() {
        @Override
        public Integer apply(Void input) {
            // Every row uses the same item layout, whatever its position.
            return R.layout.item_bill_list_persenal;
        }
    };

    /**
     * Called for each row with the bean, the row view and its position; child views are looked up
     * through ViewHolder.
     */
    private Function3 viewBindFunction = new Function3<BillTieCampanyBean, View, Integer, Void>() {
        @Override
        public Void apply(BillTieCampanyBean info, View childView, Integer p) {
            LinearLayout ll_item_content = ViewHolder.get(childView, R.id.ll_item_content);
            TextView tv_campany = ViewHolder.get(childView, R.id.tv_campany);
            TextView tv_bankname = ViewHolder.get(childView, R.id.tv_bankname);
            TextView tv_date = ViewHolder.get(childView, R.id.tv_date);
            TextView tv_localstate = ViewHolder.get(childView, R.id.tv_localstate);
            ImageView iv_status = ViewHolder.get(childView, R.id.iv_status);
            String local = "";
            // State 1 is shown as in progress and 2 as success; any other value, including 0, is
            // shown as failure.
            if (info.getLocalState() == 1) {
                local = "签约中";
                iv_status.setImageResource(R.mipmap.status_icon_wait);
            } else if (info.getLocalState() == 2) {
                local = "签约成功";
                iv_status.setImageResource(R.mipmap.grime_yes);
            } else {
                local = "签约失败";
                iv_status.setImageResource(R.mipmap.grime_no);
            }
            tv_localstate.setText(local);
            tv_campany.setText(info.getEnterpriseName());
            tv_bankname.setText(info.getSdChannelName());
            // The subtitle joins member name and creation time with spaces before a fixed suffix.
            tv_date.setText(info.getMemberName() + " " + info.getCreateTime() + " 提交");

            ll_item_content.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // Opens the account detail screen for this row's sdAccountId; the listener is
                    // set again each time the row is bound, so it refers to the bean bound last.
                    toNewActivity(OpenAccountDetailActivity.class,info.getSdAccountId());
                }
            });
            return null;
        }
    };
}
