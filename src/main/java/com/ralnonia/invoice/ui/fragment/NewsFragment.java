/*
 * Shows a paged list of news entries from the server, with pull-to-refresh, load-more on scroll or
 * footer tap, and an empty view when the first page has no rows. The query object doc holds the
 * page size, page number and optional news type. refreshData sets the page to 1, loadMoreData
 * moves it forward, and loadData sends doc and then replaces or appends adapter rows, sets the
 * footer and toggles the empty view. The loading flag is set when a request subscribes and cleared
 * when it returns or fails, so a second load-more cannot start while one is pending. Host-activity
 * and listener callbacks also trigger a refresh.
 */
package com.ralnonia.invoice.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.BillListAdapter;
import com.ralnonia.invoice.base.BaseFragment;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.NewsListBean;
import com.ralnonia.invoice.entity.doc.PageInfo;
import com.ralnonia.invoice.entity.doc.home.NewsListDoc;
import com.ralnonia.invoice.interfate.ListenerDynamic;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.WebView2Activity;
import com.ralnonia.invoice.ui.activity.home.NewslistActivity;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.RxBus;
import com.ralnonia.invoice.util.TimeUtil;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.function.Function3;
import com.ralnonia.invoice.views.ViewHolder;
import com.torroria.pandaqlib.magicrecyclerView.BaseItem;
import com.ralnonia.invoice.views.recycler.MagicRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ListenerDynamic,
        NewslistActivity.RefushFrag {
    /**
     * News-type filter; the empty string means setState has not changed doc's type.
     */
    private String state = "";
    private Unbinder mUnbinder;
    private Context mContext;
    private String cancelOrder = null;
    private List<String> applyStatusList = null;
    private boolean loadAtFirst = false;

    @BindView(R.id.newsRecycler)
    MagicRecyclerView mNewsRecycler;

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    @BindView(R.id.tv_emptyTitle)
    TextView tv_emptyTitle;
    @BindView(R.id.tv_emptySubtitle)
    TextView tv_emptySubtitle;
    @BindView(R.id.iv_emptyImg)
    ImageView iv_emptyImg;
    @BindView(R.id.empty_root)
    RelativeLayout empty_root;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * True from subscription until onNext or onError; while it is true, loadMoreData returns
     * without sending.
     */
    private boolean loading = false;
    /**
     * Holds only the rows of the most recent page, not everything shown so far.
     */
    List<NewsListBean> list = new ArrayList<>();
    /**
     * Created on the first non-empty page and kept as a field, so onCreateView can reattach it
     * when the fragment's view is rebuilt.
     */
    private BillListAdapter mAdapter;
    private boolean isFirstLoad = true;
    /**
     * Set at the end of initView so setUserVisibleHint cannot refresh before the views are bound.
     */
    private boolean isInited = false;

    /**
     * Every row uses the item_news layout.
     */
    private Function<Void, Integer> viewIdFunction = new Function<Void, Integer>() {
        @Override
        public Integer apply(Void unused) {
            return R.layout.item_news;

        }
    };

    ///////////////////////////////////////////////////////////////////////////
    // 构造本界面 view
    ///////////////////////////////////////////////////////////////////////////
    private Function3 viewBindFunction = new Function3<NewsListBean, View, Integer, Void>() {
        @Override
        public Void apply(final NewsListBean o, View v, Integer pos) {

            final NewsListBean.NewsCentreManagerBean inf = o.getNewsCentreManager();
            LinearLayout ll_item = ViewHolder.get(v, R.id.ll_item);
            TextView tv_title = ViewHolder.get(v, R.id.tv_title);
            TextView tv_time = ViewHolder.get(v, R.id.tv_time);
            TextView tv_status = ViewHolder.get(v, R.id.tv_status);
            ImageView ivImg = ViewHolder.get(v, R.id.iv_img);
            //标题
            tv_title.setText(inf.getTitle());
            //时间
            tv_time.setText(TimeUtil.formatDate(inf.getPublishTime()));
            //标签
            if (inf.getNewsType() == 2) {
                tv_status.setText("新闻公告");
            } else if (inf.getNewsType() == 3) {
                tv_status.setText("票据知识");
            } else if (inf.getNewsType() == 4) {
                tv_status.setText("大咖分享");
            } else if (inf.getNewsType() == 5) {
                tv_status.setText("法律法规");
            }

            RequestOptions options1 = new RequestOptions();
            // Rounds the loaded image's corners with a radius of 10 pixels.
            options1 = RequestOptions.bitmapTransform(new RoundedCorners(10));

            // Glide is bound to the host activity, so the load follows that activity's lifecycle.
            Glide.with(getActivity()).load(o.getNewsCentreManager().getNewsPictureUrl()).apply(options1).into(ivImg);
            ll_item.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // The detail screen gets the copywriter content under intent_key_data and the
                    // entry's JSON under intent_key_data1.
                    Intent intent = new Intent(getActivity(), WebView2Activity.class);
                    intent.putExtra("intent_key_data", o.getNewsCopyWriter().getCopyWriterContent());
                    intent.putExtra("intent_key_data1", JsonUtils.serialize(o.getNewsCentreManager()));
                    startActivity(intent);

                }
            });

            return null;
        }
    };
    ////////////////////////////////////////// /////////////////////////////////
    private NewsListDoc doc = new NewsListDoc();

    /**
     * Every instance asks for ten entries per page.
     */
    public NewsFragment() {
        doc.setPageSize(10);
    }

    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * state must not be null; an empty value leaves doc's news type unchanged, so an earlier
     * filter stays in force.
     */
    public void setState(String state) {
        this.state = state;
        if (!state.equals("")) {
            doc.setNewsType(state);
        }
    }

    public void setLoadAtFirst(boolean loadAtFirst) {
        this.loadAtFirst = loadAtFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticketlist, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mNewsRecycler.setLayoutManager(mLinearLayoutManager);
        if (mAdapter != null) {
            mNewsRecycler.setAdapter(mAdapter);
        }
        // A zero change duration stops rebinding rows from playing a crossfade.
        mNewsRecycler.getItemAnimator().setChangeDuration(0);
        initEmptyPape();
        initView();
        return view;
    }

    private void initEmptyPape() {
        iv_emptyImg.setImageResource(R.mipmap.no_search_result);
        tv_emptyTitle.setText("暂无相关订单");
    }

    /**
     * The scroll listener re-enables swipe refresh when refreshAble() is true and asks for the
     * next page when loadAble() is true. Any exception it throws is swallowed.
     */
    private void initView() {
        mNewsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (mNewsRecycler.refreshAble()) {
                        mRefresh.setEnabled(true);
                    }
                    if (mNewsRecycler.loadAble()) {
                        loadMoreData();
                    }
                } catch (Exception e) {

                }
            }
        });
        mRefresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white_FFFFFF));
        mRefresh.setOnRefreshListener(this);
        mRefresh.setColorSchemeResources(R.color.yellow_FFF59A0C, R.color.yellow_FFF59A0C, R.color.yellow_FFF59A0C);
        // The footer can be null; when present, tapping it loads the next page as well as
        // scrolling does.
        View footer = mNewsRecycler.getFooterView();
        if (footer != null) {
            footer.setOnClickListener(new View.OnClickListener() {

                @SingleClick
                @Override
                public void onClick(View v) {
                    loadMoreData();
                }
            });
        }
        // isInited is set before the first refresh so later visibility changes may also refresh.
        isInited = true;
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops this fragment's RxBus subscriptions along with its view.
        RxBus.getInstance().unSubscribe(this);
    }

    /**
     * ViewPager + Fragment 只执行 setUserVisibleHint，切换全屏时执行onResume，不执行onHiddenChanged(false)，界面显示执行onActivityCreated和onHiddenChanged(false)
     * FragmentTabHost不执行setUserVisibleHint
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Refreshes on becoming visible only once initView has run.
        if (isVisibleToUser) {
            if (isFirstLoad && isInited) {
                refreshData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, for example on returning from the detail screen.
        onHiddenChanged(false);
        refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Routes through onHiddenChanged(true) so a running swipe spinner stops on pause.
        onHiddenChanged(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        try {
            if (hidden && mRefresh != null && mRefresh.isRefreshing()) {
                mRefresh.setRefreshing(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Page 1 uses the swipe spinner; later pages use the progress bar. Example: with pageNum 3,
     * "3" is not "1", so showProgressBar runs.
     */
    public void showRefreshBar() {
        loading = true;
        Log.e("TicketFragreshBar1", String.valueOf(doc.getPageNum()));
        hideProgressBar();
        if (String.valueOf(doc.getPageNum()).equals("1")) {
            mRefresh.setRefreshing(true);//show spinner in case pull down
        } else {
            Log.e("TicketFragreshBar2", String.valueOf(doc.getPageNum()));
            showProgressBar();
        }
    }

    /**
     * Clears loading and stops whichever indicator showRefreshBar started for the current page.
     */
    public void hideRefreshBar() {
        loading = false;
        hideProgressBar();
        if (String.valueOf(doc.getPageNum()).equals("1")) {
            mRefresh.setRefreshing(false);
        } else {
            hideProgressBar();
        }
    }

    /**
     * Resets to page 1 so onNext replaces the rows instead of appending.
     */
    public void refreshData() {
        doc.setPageNum(1);
        loadData();
    }

    /**
     * Sends only when no request is pending and the adapter footer is shown, which follows the
     * last page's hasNextPage. Example: page 2 returned hasNextPage true, so this call requests
     * page 3.
     */
    public void loadMoreData() {
        // 判断上一次网络请求完毕后进行下一次加载，解决上拉加载时可能出现的两次重复加载请求数据问题
        if (loading) {
            return;
        }
        if (mAdapter.isShowFooter()) {
            doc.setPageNum(doc.getPageNum() + 1);
            loadData();
        }
    }

    /**
     * Subscribes to the news-list request for doc's current page, size and type. The subscription
     * is handed to addDisposable before any indicator shows.
     */
    private void loadData() {
        HttpMethods.getInstance()
                .newsList(doc)
                .subscribe(new MyObserver<PageInfo<NewsListBean>>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        showRefreshBar();
                    }

                    @Override
                    public void onNext(PageInfo<NewsListBean> pageInfo) {
                        hideRefreshBar();
                        // The footer, and the adapter flag that loadMoreData reads, follow whether
                        // the server reports a next page.
                        setFooter(pageInfo.isHasNextPage());
                        list = pageInfo.getList();
                        // An empty page 1 shows the empty view and clears the adapter.
                        refreshdataEmpty(list != null && list.size() > 0 || pageInfo.getPageNum() > 1);

                        if (list != null && list.size() > 0) {
                            // Each bean is wrapped in a BaseItem for the adapter.
                            ArrayList<BaseItem> baseItems = new ArrayList<>();
                            for (Object o : list) {
                                baseItems.add(new BaseItem().setData(o));
                            }
                            if (mAdapter == null) {
                                mAdapter = new BillListAdapter(getActivity())
                                        .setFunction(viewIdFunction)
                                        .setFunction3(viewBindFunction);
                                mNewsRecycler.setAdapter(mAdapter);
                            }
                            // Page 1 replaces the rows and later pages append. Example: page 1
                            // with 10 rows, then page 2 with 4 rows, gives 14 rows.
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
                        // A failed page is stepped back so the next load-more asks for it again.
                        // Example: page 3 fails, pageNum becomes 2, and the next loadMoreData
                        // requests 3 again. Page 1 is never lowered.
                        hideRefreshBar();
                        hideProgressBar();
                        if (doc.getPageNum() > 1) {
                            doc.setPageNum(doc.getPageNum() - 1);
                        }
                    }
                });

    }

    // 更改页尾
    public void setFooter(boolean showFooter) {
        // Before the first adapter exists only the recycler's footer view changes; the adapter
        // gets its flag once it is created and a later page arrives.
        if (showFooter) {
            mNewsRecycler.showFooter();
            if (mAdapter != null) {
                mAdapter.setShowFooter(true);
            }
        } else {
            mNewsRecycler.hideFooter();
            if (mAdapter != null) {
                mAdapter.setShowFooter(false);
            }
        }
    }

    // 是否显示空界面
    public void refreshdataEmpty(boolean hide) {
        // hide true hides the empty view and false shows it. Visibility is set only when it
        // changes, and nothing happens once empty_root has been unbound.
        if (hide) {
            if (empty_root != null && empty_root.getVisibility() != View.GONE) {
                empty_root.setVisibility(View.GONE);
            }
        } else {
            if (empty_root != null && empty_root.getVisibility() != View.VISIBLE) {
                empty_root.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void listener(int position, String content) {
        // position and content are ignored; any callback reloads page 1.
        isFirstLoad = true;
        loadAtFirst = true;
        refreshData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a NewslistActivity, or this cast throws. The fragment registers itself
        // so the activity can call refush.
        NewslistActivity mainActivity = (NewslistActivity) activity;
        mainActivity.setRefushFrag(this);
    }

    @Override
    public void refush(String companyIds) {
        isFirstLoad = true;
        loadAtFirst = true;
        refreshData();

    }
}
