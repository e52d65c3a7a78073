/*
 * Shows a pull-to-refresh list of partner funders that the app fetches from the server. onCreate
 * calls initView, which sets up the RecyclerView and the swipe refresh, hides the footer and then
 * starts the first load. loadData fetches the whole list with an empty BilltieDoc, wraps each bean
 * in a BaseItem and hands the items to a BillListAdapter. The adapter gets its row layout from
 * viewIdFunction and fills each row with viewBindFunction. Tapping a row's logo or its content
 * area opens ZifangListDetailActivity with that item serialized to JSON. The isLoading flag is
 * shared by setFooter, loadMoreData and hideRefreshBar.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.BillListAdapter;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.BillTieBean;
import com.ralnonia.invoice.entity.doc.miaotie.BilltieDoc;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.WebViewActivity;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.function.Function3;
import com.ralnonia.invoice.views.ViewHolder;
import com.torroria.pandaqlib.magicrecyclerView.BaseItem;
import com.ralnonia.invoice.views.recycler.MagicRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ZifangListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.newsRecycler)
    MagicRecyclerView newsRecycler;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private LinearLayoutManager mLinearLayoutManager;
    BillListAdapter billListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billtie_list1);
        ButterKnife.bind(this);
        tvHeadTitle.setText("合作资方");
        initView();
    }


    private void initView() {
        // The layout manager must be set before the RecyclerView can lay out any rows that the
        // adapter supplies later.
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        newsRecycler.setLayoutManager(mLinearLayoutManager);
        RecyclerView.ItemAnimator animator = newsRecycler.getItemAnimator();
        // A zero change duration makes item-change updates apply at once instead of cross-fading.
        animator.setChangeDuration(0);
        newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Swipe refresh is only ever switched on here, once the recycler reports
                    // refreshAble; nothing in this class turns it off.
                    if (newsRecycler.refreshAble()) {
                        mRefresh.setEnabled(true);
                    }
                } catch (Exception e) {
                }
            }
        });
        mRefresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white_FFFFFF));
        mRefresh.setOnRefreshListener(this);
        // The same colour is passed three times, so the spinner cycles through a single colour.
        mRefresh.setColorSchemeResources(R.color.yellow_FFF59A0C, R.color.yellow_FFF59A0C, R.color.yellow_FFF59A0C);


        // Hiding the footer also sets isLoading, so load-more stays off until a response
        // clears it.
        setFooter(false);
        // The first load runs right after the footer is hidden, so isLoading is already true until
        // that response or error clears it.
        refreshData();
    }

    /**
     * Pull-to-refresh and the first load send the same request; nothing is paged, so every call
     * fetches the full list again.
     */
    private void refreshData() {
        loadData();
    }

    /**
     * Set to true when the footer is hidden and cleared in hideRefreshBar, which runs on every
     * response and every error.
     */
    private boolean isLoading = false;

    /**
     * 加载更多
     */
    private void loadMoreData() {
        if (!isLoading && billListAdapter.isShowFooter()) {
            isLoading = true;
            loadData();
        }
    }

    private void loadData() {
        // A new, unfilled BilltieDoc is sent each time, so the request carries no filter or page.
        HttpMethods.getInstance().billTieList(new BilltieDoc())
                .subscribe(new MyObserver<List<BillTieBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressBar();
                        addDisposable(d);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // hideRefreshBar stops the swipe spinner, clears isLoading and hides the
                        // progress bar before the error toast appears.
                        hideRefreshBar();
                        showToast(ex.getShowMsg());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(List<BillTieBean> billTieBeans) {
                        hideProgressBar();
                        hideRefreshBar();
                        // A null or empty list leaves the adapter, its rows and the recycler's
                        // visibility as they were, so a refresh that returns zero items keeps the
                        // old rows.
                        if (billTieBeans != null && billTieBeans.size() > 0) {
                            List<BillTieBean> list = billTieBeans;
                            newsRecycler.setVisibility(View.VISIBLE);
                            ArrayList<BaseItem> baseItems = new ArrayList<>();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    baseItems.add(new BaseItem().setData(list.get(i)));
                                }
                            }
                            // The adapter is created and attached on the first non-empty response
                            // only; later responses hand their items to the same adapter through
                            // setBaseDatas.
                            if (billListAdapter == null) {
                                billListAdapter = new BillListAdapter(mContext).setFunction(viewIdFunction).setFunction3(viewBindFunction);
                                newsRecycler.setAdapter(billListAdapter);
                            }
                            billListAdapter.setBaseDatas(baseItems);
                        }
                    }
                });
    }

    @SingleClick
    @OnClick({R.id.iv_headLeft, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.tv_next:
                // The bottom button opens a fixed web page in WebViewActivity.
                toNewActivity(WebViewActivity.class, "https://www.partner-site.example/publicize/appNeedH5.html");
                break;

        }
    }

    /**
     * Returns the item_zifang layout for every row, whatever it is given.
     */
    private Function<Void, Integer> viewIdFunction = new Function<Void, Integer>() {
        @Override
        public Integer apply(Void aVoid) {
            return R.layout.item_zifang;
        }
    };


    /**
     * Fills one row with its channel name, description text and logo, and it is called with the
     * row's bean, view and position.
     */
    private Function3 viewBindFunction = new Function3<BillTieBean, View, Integer, Void>() {
        @Override
        public Void apply(final BillTieBean info, View view, Integer pos) {
            ImageView ivImg = (ImageView) ViewHolder.get(view, R.id.iv_img);
            TextView tv_title = (TextView) ViewHolder.get(view, R.id.tv_title);
            TextView tv_content = (TextView) ViewHolder.get(view, R.id.tv_content);
            LinearLayout layout = (LinearLayout) ViewHolder.get(view, R.id.ll_item);
            LinearLayout ll_content = (LinearLayout) ViewHolder.get(view, R.id.ll_content);
            tv_title.setText(info.getSdChannelName());
            tv_content.setText(info.getDescriptionText());
            RequestOptions options = new RequestOptions();
            // RoundedCorners takes its radius in pixels, so the logo corners are rounded by 10 px
            // at any screen density.
            options = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(mContext).load(info.getChannelLogoUrl()).apply(options).into(ivImg);
            // Listeners are set again on every bind and capture the final info, so a recycled row
            // opens the item it currently shows.
            ivImg.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    // The detail screen receives the whole bean as a JSON string through
                    // toNewActivity.
                    toNewActivity(ZifangListDetailActivity.class, JsonUtils.serialize(info));
                }
            });
            ll_content.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    toNewActivity(ZifangListDetailActivity.class, JsonUtils.serialize(info));
                }
            });
            return null;
        }
    };

    /**
     * Used on both success and error, so isLoading is always cleared after a request ends; the
     * null check covers a call made after the views are unbound.
     */
    public void hideRefreshBar() {
        isLoading = false;
        if (mRefresh != null) {
            mRefresh.setRefreshing(false);
        }

        hideProgressBar();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    /*
     * 是否显示footer
     * @param showFooter
     */
    public void setFooter(boolean showFooter) {
        // Showing the footer leaves isLoading unchanged, while hiding it also sets isLoading to
        // true.
        if (showFooter) {
            newsRecycler.showFooter();
        } else {
            newsRecycler.hideFooter();
            isLoading = true;
        }
    }
}
