/*
 * Shows a paged list of bill orders from the server in a recycler view, with pull-to-refresh,
 * paging driven by scrolling or a footer tap, and a per-row confirm-endorse action. refreshData
 * sets the page to "1" and loadMoreData moves it up by one; both go through loadData, which sends
 * the shared doc to HttpMethods.getOrderList. The response either replaces the adapter rows (page
 * 1) or appends to them, and it also sets the footer and the empty view. The host activity must be
 * a TicketlistActivity, because onAttach casts to it and registers this fragment for its refresh
 * callback. Each row is filled by viewBindFunction, which the adapter calls with the order bean,
 * the row view and its position.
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

import cn.iwgang.countdownview.CountdownView;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.BillListAdapter;
import com.ralnonia.invoice.base.BaseFragment;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.OrderListBean;
import com.ralnonia.invoice.entity.bean.SureOrderEndorseBean;
import com.ralnonia.invoice.entity.doc.OrderListDoc;
import com.ralnonia.invoice.entity.doc.PageInfo;
import com.ralnonia.invoice.entity.doc.SureOrderEndorseDoc;
import com.ralnonia.invoice.interfate.ListenerDynamic;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.mine.order.BillDetail1Activity;
import com.ralnonia.invoice.ui.activity.mine.order.BillDetail2Activity;
import com.ralnonia.invoice.ui.activity.mine.order.BillDetailActivity;
import com.ralnonia.invoice.ui.activity.mine.order.TicketlistActivity;
import com.ralnonia.invoice.util.BillUtil;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.RxBus;
import com.ralnonia.invoice.util.TimeUtil;
import com.ralnonia.invoice.util.ViewUtil;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.function.Function3;
import com.torroria.pandaqlib.magicrecyclerView.BaseItem;
import com.ralnonia.invoice.views.recycler.MagicRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * All three callback interfaces end in refreshData, so a swipe, a dynamic listener event or an
 * activity refresh each reload page 1.
 */
public class TicketFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,ListenerDynamic, TicketlistActivity.RefushFrag {

    @BindView(R.id.empty_root)
    RelativeLayout empty_root;
    @BindView(R.id.iv_emptyImg)
    ImageView iv_emptyImg;
    @BindView(R.id.tv_emptyTitle)
    TextView tv_emptyTitle;
    @BindView(R.id.tv_emptySubtitle)
    TextView tv_emptySubtitle;
    @BindView(R.id.newsRecycler)
    MagicRecyclerView mNewsRecycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * Set in onCreateView and released in onDestroy, not in onDestroyView.
     */
    private Unbinder mUnbinder;

    private Context mContext;
    private LinearLayoutManager mLinearLayoutManager;
    private BillListAdapter mAdapter;


    /**
     * Holds the last value given to setState; only a non-empty value is copied into the request
     * doc.
     */
    private String state = "";//订单状态
    private String cancelOrder = null;
    private List<String> applyStatusList = null;
    private boolean loadAtFirst = false;
    /**
     * True from the moment a list request subscribes until it returns a result or an error;
     * loadMoreData checks it so scroll events during a request do not skip pages.
     */
    private boolean loading = false;

    List<OrderListBean> list = new ArrayList<>();
    private boolean isFirstLoad = true;
    /**
     * Becomes true only at the end of initView, so setUserVisibleHint cannot request data before
     * the views are bound.
     */
    private boolean isInited = false;

    /**
     * Gives the adapter the layout resource used for every order row.
     */
    private Function<Void, Integer> viewIdFunction = new Function<Void, Integer>() {//关联的xml文件
        @Override
        public Integer apply(Void aVoid) {
            return R.layout.item_bill_order;
        }

    };

    /**
     * Called by the adapter for each row; rows are recycled, so visibility has to be set
     * explicitly for every field the status branches touch.
     */
    private Function3 viewBindFunction = new Function3<OrderListBean, View, Integer, Void>(){

        @Override
        public Void apply(@io.reactivex.annotations.Nullable final OrderListBean o, @io.reactivex.annotations.Nullable View view, @io.reactivex.annotations.Nullable Integer pos) {



            TextView tvapplyNO = ViewUtil.findTextView(view, R.id.tv_applyNo);
            TextView tvBillnum = ViewUtil.findTextView(view, R.id.tv_billnum);
            TextView tvBillmoney = ViewUtil.findTextView(view, R.id.tv_billmoney);
            TextView tvTrademoney = ViewUtil.findTextView(view, R.id.tv_trademoney);
            TextView tvOrderStatus = ViewUtil.findTextView(view, R.id.tv_orderStatus);
            TextView tvCompany = ViewUtil.findTextView(view, R.id.tv_company);

            TextView tvsureendorse = ViewUtil.findTextView(view, R.id.tv_sureendorse);
            LinearLayout llAccount = (LinearLayout) ViewUtil.findView(view, R.id.ll_item_content);
            final LinearLayout ll_bottom = (LinearLayout) ViewUtil.findView(view, R.id.ll_bottom);
            LinearLayout llTimedown = (LinearLayout) ViewUtil.findView(view, R.id.ll_timedown);
            final CountdownView tvDowntime = (CountdownView) ViewUtil.findView(view, R.id.tv_downtime);
            final TextView tvstatus = (TextView) ViewUtil.findTextView(view, R.id.tv_status);

            tvapplyNO.setText(o.getAutoApplyOrderDetailId());
            tvBillnum.setText(o.getBillNo());
            tvBillmoney.setText(BillUtil.fenToWanStr(o.getBillMoney()) + "万元");
            tvTrademoney.setText(BillUtil.fenToYuanStr(o.getDiscountAmount()) + "元");
            tvCompany.setText(o.getCompanyName());
//            1:待背书
//            2:交易处理中
//            3:交易成功(已回款)
//            4:交易失败
            final int color = getResources().getColor(R.color.app_color);
            final int color1 = getResources().getColor(R.color.green_FF03BE02);
            final int color2 = getResources().getColor(R.color.red_FA2A44);

            // State codes follow the list above; any other value leaves the status text and the
            // countdown row as the recycled view last had them.
            int status = o.getState();

            // Hidden first so that a recycled row never keeps the confirm button from an earlier
            // order.
            ll_bottom.setVisibility(View.GONE);
            if (status == 1) {
                tvOrderStatus.setText("待背书");//待背书
                tvOrderStatus.setTextColor(color);
                // Only pending orders of type 2 show the bottom bar that holds the confirm-endorse
                // button.
                if (o.getOrderType() == 2) {
                    ll_bottom.setVisibility(View.VISIBLE);
                } else {
                    ll_bottom.setVisibility(View.GONE);
                }

                String data = TimeUtil.getTime();
                String data1 = o.getFailureTime();

                long time=0;
                // The time strings are compared as strings, which orders them correctly only when
                // both use the fixed-width pattern that subtraction1 parses; time stays 0 when the
                // failure time is null or not later than now.
                int com1 = data1 != null ? data1.compareTo(data) : 0;
                if (data1 != null && com1 > 0) {
                    time = TimeUtil.subtraction1(data,data1,"yyyy-MM-dd HH:mm:ss");
                    llTimedown.setVisibility(View.VISIBLE);
                }else{
                    llTimedown.setVisibility(View.GONE);

                }



                // Clears any "(已过期)" label left by a recycled row before the countdown starts
                // again.
                tvstatus.setText("");
                tvDowntime.setVisibility(View.VISIBLE);
                // When the countdown reaches zero, the row is marked expired and the timer view is
                // hidden.
                tvDowntime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        tvstatus.setText("(已过期)");
                        tvDowntime.setVisibility(View.GONE);
                    }
                });


                final long finalTime = time;
                tvDowntime.setOnCountdownIntervalListener(time, new CountdownView.OnCountdownIntervalListener() {
                    @Override
                    public void onInterval(CountdownView cv, long remainTime) {
                        tvDowntime.updateShow(remainTime);
                    }
                });
                // Starts counting down from the remaining milliseconds; when time is 0 the whole
                // countdown row is already hidden.
                tvDowntime.start(time);

            } else if (status == 2) {
                tvOrderStatus.setText("交易处理中");
                tvOrderStatus.setTextColor(color);
                llTimedown.setVisibility(View.GONE);
            }  else if (status == 3) {
                tvOrderStatus.setText("交易成功(已回款)");
                tvOrderStatus.setTextColor(color1);
                llTimedown.setVisibility(View.GONE);
            }else if (status == 4) {
                tvOrderStatus.setText("交易失败");
                tvOrderStatus.setTextColor(color2);
                llTimedown.setVisibility(View.GONE);
            }

            tvsureendorse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The bar is hidden right away; after a successful response sureEndorse
                    // reloads page 1, which binds the rows again from the server state.
                    sureEndorse(o.getAutoApplyOrderDetailId());
                    ll_bottom.setVisibility(View.GONE);
                }
            });


            llAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty apply order id opens BillDetail1Activity for type 2 orders, and
                    // otherwise BillDetailActivity with the id and the bean serialized to JSON; a
                    // null or empty id opens BillDetail2Activity with the detail id.
                    if(o.getApplyOrderId() != null && o.getApplyOrderId().length()>0){

                        if(o.getOrderType() == 2){

                            toNewActivity(BillDetail1Activity.class, o.getApplyOrderId());

                        } else{

                            Intent intent = new Intent(getActivity(), BillDetailActivity.class);
                            intent.putExtra("intent_key_data", o.getApplyOrderId());//订单id
                            intent.putExtra("intent_key_data2", JsonUtils.serialize(o));
                            getActivity().startActivity(intent);
                        }

                    }else{

                        toNewActivity(BillDetail2Activity.class, o.getAutoApplyOrderDetailId());
                    }

                }
            });



            // Return type is Void, so null is the only value.
            return null;
        }
    };

    /**
     * Shared request descriptor: refreshData, loadMoreData and loadData's error path all change
     * its page number, which is stored as a string.
     */
    private OrderListDoc doc = new OrderListDoc();

    public TicketFragment(){
        // Page size is fixed at 10; loadData sets the member id and page size again before every
        // request.
        doc.setCreateMemberId(ConfigUtil.getMemberId()).setPageSize(String.valueOf(10));
    }

    public static TicketFragment newInstance(){
        Bundle args = new Bundle();
        TicketFragment fragment = new TicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null argument throws on equals; an empty string leaves whatever state the doc already had.
     */
    public void setState(String state) {
        this.state = state;
        if (!state.equals("")) {
            doc.setState(state);
        }
    }

    public void setLoadAtFirst(boolean loadAtFirst){
        this.loadAtFirst = loadAtFirst;
    }

    /**
     * The adapter outlives the view, so a recreated view gets the existing adapter back. initView
     * then starts the first refresh.
     */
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
        // A change duration of zero stops rows from cross-fading when the adapter updates them in
        // place.
        mNewsRecycler.getItemAnimator().setChangeDuration(0);
        initEmptyPape();
        initView();

        return view;
    }


    private void initEmptyPape() {
        iv_emptyImg.setImageResource(R.mipmap.no_search_result);
        tv_emptyTitle.setText("暂无相关订单");
    }

    //这里主要是为了滚动的时候有一个刷新的过程
    private void initView(){
        mNewsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            /*
RecyclerView 有三种状态：

SCROLL_STATE_IDLE = 0 RecyclerView停止滚动，处于静止状态。
SCROLL_STATE_DRAGGING = 1 RecyclerView在用户拖动下滚动，手指尚未抬起。
SCROLL_STATE_SETTLING = 2 RecyclerView手指已经抬起，但是还依靠惯性滑行滚动。
 */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Swipe refresh is enabled once the list reports it can refresh, and the next
                    // page is requested once it reports it can load more.
                    if (mNewsRecycler.refreshAble()) {
                        mRefresh.setEnabled(true);
                    }
                    if (mNewsRecycler.loadAble()) {
                        loadMoreData();
                    }
                }catch (Exception e){

                }

            }
        });
        mRefresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white_FFFFFF));
        mRefresh.setOnRefreshListener(this);
        mRefresh.setColorSchemeResources(R.color.yellow_FFF59A0C, R.color.yellow_FFF59A0C, R.color.yellow_FFF59A0C);

        // Tapping the footer is a second way to request the next page, in case scrolling does not
        // trigger it.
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

        // Must be set before the first refresh so that later visibility changes are allowed to
        // reload.
        isInited = true;
        refreshData();

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

        RxBus.getInstance().unSubscribe(this);
    }


    /**
     * Reloads when the page becomes visible in a pager, but only once the views exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFirstLoad && isInited) {
            refreshData();
        }
    }

    /**
     * Reloads on every resume; on first creation this follows the refresh started in initView, so
     * two page-1 requests are made.
     */
    @Override
    public void onResume() {
        super.onResume();
        onHiddenChanged(false);

        refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();

        onHiddenChanged(true);
    }

    /**
     * When the fragment is hidden or paused, a running swipe spinner is stopped so it is not still
     * spinning on return.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        try {
            if (hidden && mRefresh != null && mRefresh.isRefreshing()) {
                mRefresh.setRefreshing(false);
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Page 1 uses the swipe spinner; any later page, for example "3", uses the base class progress
     * bar instead.
     */
    public void showRefreshBar() {
        loading = true;
        Log.e("TicketFragreshBar1", String.valueOf(doc.getPageNum()));
        hideProgressBar();
        if(String.valueOf(doc.getPageNum()).equals("1")){//如果是page为1，说明刷新或者首次登录，使用内部progressBar
            mRefresh.setRefreshing(true);
        }else{
            Log.e("TicketFragreshBar2", String.valueOf(doc.getPageNum()));
            showProgressBar();
        }
    }

    /**
     * Only page 1 stops the swipe spinner, matching where showRefreshBar started it.
     */
    public void hideRefreshBar() {
        loading = false;
        hideProgressBar();
        if(String.valueOf(doc.getPageNum()).equals("1")){//如果是page为1，说明是刷新
            mRefresh.setRefreshing(false);
        }
    }

    public void refreshData() {//刷新
        doc.setPageNum("1");

        loadData();
    }



    /**
     * Skipped while a request is running or while the adapter says there is no next page;
     * otherwise pageNum "2" becomes "3" before loading.
     */
    public void loadMoreData() {//加载更多数据
        if(!loading && mAdapter.isShowFooter()) {
            doc.setPageNum(String.valueOf(Integer.valueOf(doc.getPageNum()) + 1));
            loadData();
        }
    }

    /**
     * The local doc shadows the list doc, so confirming does not touch the list paging state.
     */
    private void sureEndorse(String orderId) {//确认背书

        SureOrderEndorseDoc doc = new SureOrderEndorseDoc();
        doc.setAutoApplyOrderDetailId(orderId);
        HttpMethods.getInstance().sureOrderEndorse(doc).subscribe(new MyObserver<SureOrderEndorseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                showProgressBar();
                addDisposable(d);
            }

            @Override
            public void onNext(final SureOrderEndorseBean t) {
                hideProgressBar();
                // A successful confirm reloads page 1 so the row shows its new state.
                refreshData();
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onError(ApiException ex) {
                hideProgressBar();
                showToast(ex.getShowMsg());
            }
        });
    }

    private void loadData() {//请求数据

        List<String> buyerIds = new ArrayList<>();
        buyerIds.add(TicketlistActivity.companyId);

        // Reapplied on every request so that a member id changed since construction is used.
        doc.setCreateMemberId(ConfigUtil.getMemberId()).setPageSize(String.valueOf(10));
        HttpMethods.getInstance().getOrderList(doc).subscribe(new MyObserver<PageInfo<OrderListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                showRefreshBar();
            }

            @Override
            public void onNext(final PageInfo<OrderListBean> pageInfo) {
                hideRefreshBar();
                // The footer follows hasNextPage, and loadMoreData depends on it through the
                // adapter flag.
                setFooter(pageInfo.isHasNextPage());
                list= pageInfo.getList();

                // The empty view is shown only when page 1 comes back empty; an empty later page
                // keeps the rows already shown.
                refreshdataEmpty(list != null && list.size() > 0 || pageInfo.getPageNum() > 1);

                if(list != null && list.size() > 0){

                    ArrayList<BaseItem> baseItems = new ArrayList<BaseItem>();
                    for(OrderListBean obj: list){
                        baseItems.add(new BaseItem().setData(obj));
                    }

                    // The adapter is created on the first non-empty result; until then
                    // onCreateView has no adapter to attach.
                    if(mAdapter==null){
                        mAdapter = new BillListAdapter(getActivity())
                                .setFunction(viewIdFunction)
                                .setFunction3(viewBindFunction);
                        mNewsRecycler.setAdapter(mAdapter);
                    }
                    // Page 1 replaces the rows and later pages are appended, so a refresh drops
                    // everything loaded before.
                    if(pageInfo.getPageNum() == 1){
                        mAdapter.setBaseDatas(baseItems);
                    } else{
                        mAdapter.addBaseDatas(baseItems);
                    }
                } else if (mAdapter != null && pageInfo.getPageNum() == 1) {
                    mAdapter.setBaseDatas(new ArrayList<BaseItem>());
                }
            }

            @Override
            public void onComplete() { }

            @Override
            protected void onError(ApiException ex) {
                hideRefreshBar();
                hideProgressBar();
                // Undoes the page step from loadMoreData: a failed page "3" puts pageNum back to
                // "2", so the next load-more asks for page 3 again.
                if (!"1".equals(String.valueOf(doc.getPageNum()))) {
                    doc.setPageNum(String.valueOf(Integer.valueOf(doc.getPageNum()) - 1));
                }
            }
        });
    }

    /**
     * Sets the footer on both the list view and the adapter, because loadMoreData reads the
     * adapter flag.
     */
    public void setFooter(boolean showFooter) {
        if (showFooter) {
            mNewsRecycler.showFooter();
            if(mAdapter != null){
                mAdapter.setShowFooter(true);
            }
        } else {
            mNewsRecycler.hideFooter();
            if(mAdapter != null){
                mAdapter.setShowFooter(false);
            }
        }
    }


    /**
     * true hides the empty view and false shows it; visibility is changed only when it differs,
     * and a null view is ignored.
     */
    public void refreshdataEmpty(boolean hide) {
        if (hide) {
            if (empty_root != null)
                if (empty_root.getVisibility() != View.GONE)
                    empty_root.setVisibility(View.GONE);
        } else {
            if (empty_root != null)
                if (empty_root.getVisibility() != View.VISIBLE)
                    empty_root.setVisibility(View.VISIBLE);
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

    /**
     * Any dynamic event reloads page 1; position and content are not read.
     */
    @Override
    public void listener(int position, String content) {
        isFirstLoad = true ;
        loadAtFirst = true;
        refreshData();
    }




    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws ClassCastException if any activity other than TicketlistActivity hosts this
        // fragment.
        TicketlistActivity mainActivity = (TicketlistActivity) activity;
        mainActivity.setRefushFrag(this);
    }

    /**
     * The company ids argument is not read; the reload uses doc plus the values loadData sets.
     */
    @Override
    public void refush(String companyIds) {
        isFirstLoad = true ;
        loadAtFirst = true;
        refreshData();
    }
}
