/*
 * Builds the invoice home screen from several independent HTTP requests: an image banner, current
 * and history invoice summaries, a short news list, a two-column grid of channel logos and an
 * auto-scrolling list of recent orders. Each request's onNext stores its result in a field, and
 * some of them also bind it to the views. The left and right tabs flip isLeft and redraw the
 * summary figures and the scrolling list from those stored fields. Callbacks for current-period
 * data only touch the views while isLeft is true. onCreateView must bind the views and configure
 * the RecyclerViews before the first requests go out, and onVisible repeats the summary and list
 * requests while the page is shown to the user.
 */
package com.ralnonia.invoice.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralnonia.invoice.views.recycler.MagicRecyclerView;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.BillListAdapter;
import com.ralnonia.invoice.adapter.ImageHolder;
import com.ralnonia.invoice.base.BaseFragment;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.BillTieBean;
import com.ralnonia.invoice.entity.bean.HomeBeanerBean;
import com.ralnonia.invoice.entity.bean.HomeBillBean;
import com.ralnonia.invoice.entity.bean.HomeBillListBean;
import com.ralnonia.invoice.entity.bean.NewsListBean;
import com.ralnonia.invoice.entity.doc.PageInfo;
import com.ralnonia.invoice.entity.doc.home.HomeBeanerDoc;
import com.ralnonia.invoice.entity.doc.home.NewsListDoc;
import com.ralnonia.invoice.entity.doc.miaotie.BilltieDoc;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.WebView2Activity;
import com.ralnonia.invoice.ui.activity.WebViewActivity;
import com.ralnonia.invoice.ui.activity.home.NewslistActivity;
import com.ralnonia.invoice.ui.activity.home.ZifangListActivity;
import com.ralnonia.invoice.ui.activity.home.ZifangListDetailActivity;
import com.ralnonia.invoice.util.BillUtil;
import com.ralnonia.invoice.util.DensityUtil;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.TimeUtil;
import com.ralnonia.invoice.util.aop.SingleClick;
import com.ralnonia.invoice.util.autopoll.AutoPollAdapter;
import com.ralnonia.invoice.util.autopoll.AutoPollRecyclerView;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.function.Function3;
import com.ralnonia.invoice.views.ConvenientBanner;
import com.ralnonia.invoice.views.ViewHolder;
import com.ralnonia.invoice.views.autopoll.ScrollSpeedLinearLayoutManger;
import com.torroria.pandaqlib.magicrecyclerView.BaseItem;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Response fields double as a cache for tab switching, so a tab click shows whatever the most
 * recent response stored, or nothing if that request has not answered yet.
 */
public class FirstHomeFragment extends BaseFragment {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_companynum)
    TextView tvCompanynum;
    @BindView(R.id.tv_moneySum)
    TextView tvMoneySum;
    @BindView(R.id.mine_container)
    ScrollView mineContainer;
    //轮播
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.rv_list)
    AutoPollRecyclerView rvList;
    @BindView(R.id.rv_img)
    MagicRecyclerView rvImg;
    @BindView(R.id.tv_status1)
    TextView tvStatus1;
    @BindView(R.id.tv_status2)
    TextView tvStatus2;
    @BindView(R.id.tv_status3)
    TextView tvStatus3;
    @BindView(R.id.tv_status4)
    TextView tvStatus4;
    @BindView(R.id.rv_counsel)
    MagicRecyclerView rvCounsel;
    @BindView(R.id.tv_seemore)
    TextView tvSeemore;
    @BindView(R.id.tv_seemore1)
    TextView tvSeemore1;

    /**
     * Kept so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    Unbinder unbinder;

    /**
     * Banner data; the item click listener reads this field by position at click time rather than
     * capturing the list.
     */
    List<HomeBeanerBean> picBeans;
    /**
     * Current-period order list, replaced wholesale by each response (even an empty one) and shown
     * in rvList while the left tab is active.
     */
    List<HomeBillListBean> homeList;
    /**
     * History order list; it is only replaced by a non-empty response, so an empty reply keeps the
     * previous entries available for the right tab.
     */
    List<HomeBillListBean> homeHistoryList;
    /**
     * Receives the last non-empty logo list from the billTieList response.
     */
    List<BillTieBean>zlist;
    /**
     * Current-period summary (company count and summed amount), read both by the response callback
     * and by the left tab click.
     */
    HomeBillBean info;
    /**
     * History summary; stored by its response but only drawn when the right tab is clicked.
     */
    HomeBillBean info1;
    /**
     * Adapters are created on the first non-empty response and reused afterwards, so refreshes
     * from onVisible only swap their data.
     */
    BillListAdapter billListAdapter;
    BillListAdapter billListAdapter1;
    /**
     * Selected tab: true for current data, false for history; responses for current data skip the
     * views when false so they do not overwrite the history figures on screen.
     */
    private boolean isLeft = true;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before initView and the requests use them, and the lists are created
        // first so the tab handler never sees them null before responses arrive.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_firsthome, null);
        unbinder = ButterKnife.bind(this, view);
        homeList = new ArrayList<>();
        homeHistoryList = new ArrayList<>();
        zlist = new ArrayList<>();
        initView();
        intData();
        setBannerIndicatorLocation();
        return view;
    }

    /**
     * Finds the banner's page-turning indicator among its sibling views and centres it
     * horizontally; the cast needs the banner's parent to hand out RelativeLayout params, or it
     * throws ClassCastException.
     */
    private void setBannerIndicatorLocation() {
        ViewGroup viewGroup = (ViewGroup) banner.getParent();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i).getId() == R.id.loPageTurningPoint) {
                View group = viewGroup.getChildAt(i);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) group.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                group.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * One adapter serves both tabs; setData switches it between the current list (mode 1) and the
     * history list (mode 2).
     */
    AutoPollAdapter autoPollAdapter;

    private void initView() {
        // The two drawables are the unselected and selected indicator dot.
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageIndicator(new int[]{R.drawable.indicator_gray, R.drawable.indicator_selected})
                .setPointViewVisible(true);

        // rvList uses the custom layout manager from the autopoll package, which rvList.start()
        // scrolls later in hometieList.
        ScrollSpeedLinearLayoutManger layoutManager = new ScrollSpeedLinearLayoutManger(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(layoutManager);
        rvList.setHasFixedSize(true);
        rvList.setItemAnimator(new DefaultItemAnimator());
        // Logos show in a two-column grid; the news list below is a plain vertical list.
        rvImg.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        rvCounsel.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * The requests run concurrently, so the order in which their callbacks arrive and fill the
     * fields is not fixed.
     */
    private void intData() {
        requestBeanner();
        reFreshPage();
        hometieList();
    }

    private void requestBeanner() {
        // Asks only for the banner client type; the banner is loaded once here and onVisible does
        // not reload it.
        HttpMethods.getInstance().homeBeaner(new HomeBeanerDoc().setClientType("sd_app_banner")).subscribe(new MyObserver<List<HomeBeanerBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<HomeBeanerBean> picBean) {
                picBeans = picBean;
                // A null or empty response leaves the banner with whatever visibility the layout
                // gives it.
                if (picBeans != null && picBeans.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    // Dots only appear with two or more pages; a single image hides them.
                    banner.setPointViewVisible(picBeans.size() > 1);
                    banner.setPages(new CBViewHolderCreator() {
                        @Override
                        public ImageHolder createHolder(View itemView) {
                            return new ImageHolder(itemView, getActivity());
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.item_banner_img;
                        }
                    }, picBeans);
                    banner.setOnItemClickListener(new OnItemClickListener() {
                        @SingleClick
                        @Override
                        public void onItemClick(int position) {
                            // Entries with hrefType 3 do nothing on click; type 2 opens
                            // WebView2Activity and any other type opens WebViewActivity, both with
                            // the content and title extras.
                            if (picBeans.get(position).getHrefType() != 3) {
                                if (picBeans.get(position).getHrefType() == 2) {
                                    Intent intent = new Intent(getActivity(), WebView2Activity.class);
                                    intent.putExtra("intent_key_data", picBeans.get(position).getContent());
                                    intent.putExtra("intent_key_data1", picBeans.get(position).getTitle());
                                    getActivity().startActivity(intent);

                                } else {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("intent_key_data", picBeans.get(position).getContent());
                                    intent.putExtra("intent_key_data1", picBeans.get(position).getTitle());
                                    getActivity().startActivity(intent);
                                }
                            }

                        }
                    });
                    // Auto-advances the banner every 4000 ms.
                    banner.startTurning(4000);
                }
            }


            @Override
            protected void onError(ApiException ex) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void reFreshPage() {
        // Current-period summary; the subscription goes to addDisposable so the base class can
        // dispose it.
        HttpMethods.getInstance().billOrder(new HomeBeanerDoc()).subscribe(new MyObserver<HomeBillBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HomeBillBean homeBillBean) {
                info = homeBillBean;
                // Both fields are reset to "0" before the non-null checks, so a null count or
                // amount shows 0 instead of stale text from the previous refresh.
                if (info != null && isLeft) {
                    tvCompanynum.setText("0");//开票企业数量
                    tvMoneySum.setText("0");//累计开票金额
                    if (info.getCompanyNum() != null) {
                        tvCompanynum.setText(info.getCompanyNum() + "");
                    }
                    if (info.getBillSumAmount() != null) {
                        // The raw summed amount is turned into display text by
                        // BillUtil.fenToWanYuanStr1, the same helper the tab handler uses.
                        tvMoneySum.setText(BillUtil.fenToWanYuanStr1(info.getBillSumAmount()));
                    }
                }
            }

            @Override
            protected void onError(ApiException ex) {

            }

            @Override
            public void onComplete() {

            }
        });
        HttpMethods.getInstance().billOrderHistory(new HomeBeanerDoc()).subscribe(new MyObserver<HomeBillBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeBillBean homeBillBean) {
                // Only stored; if the right tab is already selected, a new value shows only after
                // the tab is clicked again.
                info1 = homeBillBean;
            }

            @Override
            protected void onError(ApiException ex) {

            }

            @Override
            public void onComplete() {

            }
        });
        // Requests the first page of 4 news items for the home list.
        HttpMethods.getInstance().newsList(new NewsListDoc().setPageNum(1).setPageSize(4)).subscribe(new MyObserver<PageInfo<NewsListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PageInfo<NewsListBean> newsListBeanPageInfo) {
                List<NewsListBean> list = newsListBeanPageInfo.getList();
                if (list != null && list.size() > 0) {
                    List<BaseItem> baseItems = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            BaseItem<NewsListBean> item = new BaseItem<>();
                            baseItems.add(item.setData(list.get(i)));
                        }
                    }
                    // The first non-empty page creates the adapter with the news layout and binder
                    // functions; later pages only replace its items.
                    if (billListAdapter == null) {
                        billListAdapter = new BillListAdapter(getActivity())
                                .setFunction(viewIdFunction)
                                .setFunction3(viewBindFunction);
                        rvCounsel.setAdapter(billListAdapter);
                    }
                    billListAdapter.setBaseDatas(baseItems);
                }
            }

            @Override
            protected void onError(ApiException ex) {

            }

            @Override
            public void onComplete() {

            }
        });
        // Logo grid request; the progress bar shown here is hidden in both onNext and onError.
        HttpMethods.getInstance().billTieList(new BilltieDoc()).subscribe(new MyObserver<List<BillTieBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showProgressBar();
                addDisposable(d);
            }

            @Override
            public void onNext(List<BillTieBean> billTieBeans) {
                hideProgressBar();
                // An empty or null response leaves the previous grid items in place.
                if (billTieBeans != null && billTieBeans.size() > 0) {
                    List<BillTieBean> list = billTieBeans;
                    zlist = list;
                    List<BaseItem> baseItems = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            BaseItem<BillTieBean> item = new BaseItem<>();
                            baseItems.add(item.setData(list.get(i)));
                        }
                    }
                    if (billListAdapter1 == null) {
                        billListAdapter1 = new BillListAdapter(getActivity())
                                .setFunction(viewIdFunction1)
                                .setFunction3(viewBindFunction1);
                        rvImg.setAdapter(billListAdapter1);
                    }
                    billListAdapter1.setBaseDatas(baseItems);
                }
            }

            @Override
            protected void onError(ApiException ex) {
                hideProgressBar();
                showToast(ex.getShowMsg());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void hometieList() {
        // Current-period order list driving the auto-scrolling rvList.
        HttpMethods.getInstance().billOrderList(new HomeBeanerDoc()).subscribe(new MyObserver<List<HomeBillListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<HomeBillListBean> homelist) {
                homeList = homelist;
                // With the right tab active the response is only stored; the list becomes visible
                // later when the left tab is clicked.
                if (homelist.size() > 0 && isLeft) {
                    rvList.setVisibility(View.VISIBLE);
                    // The first non-empty response creates the adapter and starts the automatic
                    // scroll; later responses reuse the running adapter.
                    if (autoPollAdapter == null) {
                        autoPollAdapter = new AutoPollAdapter(getActivity(), homeList, 1);
                        rvList.setAdapter(autoPollAdapter);
                        rvList.start();
                    }
                    // Applies the top fade effect using the screen width and locks the list, on
                    // every non-empty response.
                    rvList.doTopGradualEffect(DensityUtil.getScreenWidth(getActivity()));
                    rvList.setLock(true);
                    autoPollAdapter.setData(homeList, 1);
                } else if (isLeft) {
                    rvList.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            protected void onError(ApiException ex) {

            }

            @Override
            public void onComplete() {

            }
        });

        HttpMethods.getInstance().billOrderHistoryList(new HomeBeanerDoc()).subscribe(new MyObserver<List<HomeBillListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<HomeBillListBean> homelist) {
                // Ignores empty responses so a previously loaded history list is not lost.
                if (homelist.size() > 0) {
                    homeHistoryList = homelist;
                }
            }

            @Override
            protected void onError(ApiException ex) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("fistHomeFragment", "=====onStop");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Refreshes the summaries, news, logos and both order lists only while the page is marked
        // visible to the user; any exception thrown while starting the requests is swallowed.
        if (getUserVisibleHint()) {
            try {
                reFreshPage();
                hometieList();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; callbacks still pending after this would touch unbound
        // views.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_left, R.id.tv_right
            , R.id.tv_status1, R.id.tv_status2, R.id.tv_status3, R.id.tv_status4
            , R.id.tv_seemore, R.id.tv_seemore1})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_left:
                // Left tab: unlike reFreshPage, a null info leaves the figures unchanged instead
                // of writing "0".
                isLeft = true;
                tvLeft.setTextColor(getActivity().getResources().getColor(R.color.black_333333));
                tvRight.setTextColor(getActivity().getResources().getColor(R.color.black_AAAAAA));
                if (info != null) {
                    if (info.getCompanyNum() != null) {
                        tvCompanynum.setText(info.getCompanyNum() + "");
                    } else {
                        tvCompanynum.setText("0");//开票企业数量
                    }
                    if (info.getBillSumAmount() != null) {
                        tvMoneySum.setText(BillUtil.fenToWanYuanStr1(info.getBillSumAmount()));
                    } else {
                        tvMoneySum.setText("0");//累计开票金额
                    }
                }
                // If no non-empty current list has arrived yet, autoPollAdapter is still null, so
                // only visibility changes and no data is set.
                if (homeList != null && homeList.size() > 0) {
                    rvList.setVisibility(View.VISIBLE);
                    if (autoPollAdapter != null) {
                        autoPollAdapter.setData(homeList, 1);
                    }
                } else {
                    rvList.setVisibility(View.INVISIBLE);
                }

                break;
            case R.id.tv_right:
                // Right tab: the figures are zeroed first, so with info1 still null the screen
                // shows 0 rather than the current-period numbers.
                isLeft = false;
                tvLeft.setTextColor(getActivity().getResources().getColor(R.color.black_AAAAAA));
                tvRight.setTextColor(getActivity().getResources().getColor(R.color.black_333333));
                tvCompanynum.setText("0");
                tvMoneySum.setText("0");
                if (info1 != null) {
                    if (info1.getCompanyNum() != null) {
                        tvCompanynum.setText(info1.getCompanyNum() + "");
                    } else {
                        tvCompanynum.setText("0");//开票企业数量
                    }
                    if (info1.getBillSumAmount() != null) {
                        tvMoneySum.setText(BillUtil.fenToWanYuanStr1(info1.getBillSumAmount()));
                    } else {
                        tvMoneySum.setText("0");//开票金额
                    }
                }

                if (homeHistoryList != null && homeHistoryList.size() > 0) {
                    rvList.setVisibility(View.VISIBLE);
                    if (autoPollAdapter != null) {
                        // Mode 2 marks the list as history for the shared adapter; the left tab
                        // passes 1.
                        autoPollAdapter.setData(homeHistoryList, 2);
                    }
                } else {
                    rvList.setVisibility(View.INVISIBLE);
                }
                break;

            // The four status labels open the news list with the values 1 to 4; the two see-more
            // links open the channel list and the unfiltered news list.
            case R.id.tv_status1:
                toNewActivity(NewslistActivity.class,1);
                break;
            case R.id.tv_status2:
                toNewActivity(NewslistActivity.class,2);
                break;
            case R.id.tv_status3:
                toNewActivity(NewslistActivity.class,3);
                break;
            case R.id.tv_status4:
                toNewActivity(NewslistActivity.class,4);
                break;
            case R.id.tv_seemore:
                toNewActivity(ZifangListActivity.class);
                break;
            case R.id.tv_seemore1:
                toNewActivity(NewslistActivity.class);
                break;
        }
    }

    /**
     * Layout supplier for the logo grid adapter; each item inflates item_img.
     */
    private Function<Void,Integer> viewIdFunction1 = new Function<Void, Integer>() {
        @Override
        public Integer apply(Void aVoid) {
            return R.layout.item_img;
        }
    };

    /**
     * Binds one logo: loads the channel logo URL with 10-pixel rounded corners, and a click opens
     * the channel detail page with the whole bean serialized by JsonUtils.
     */
    private Function3<BillTieBean, View,Integer,Void> viewBindFunction1 = new Function3<BillTieBean,View,Integer,Void>() {
        @Override
        public Void apply(BillTieBean info , View v,Integer pos) {

            ImageView ivImg =  ViewHolder.get(v, R.id.iv_img);
            RequestOptions options = new RequestOptions();
            options = RequestOptions.bitmapTransform(new RoundedCorners(10));//圆角
            Glide.with(getActivity())
                    .load(info.getChannelLogoTextUrl())
                    .apply(options)
                    .into(ivImg);

            ivImg.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    toNewActivity(ZifangListDetailActivity.class, JsonUtils.serialize(info));
                }
            });
            return null;
        }
    };

    /**
     * Layout supplier for the news adapter; each item inflates item_news.
     */
    private Function<Void,Integer> viewIdFunction = new Function<Void, Integer>() {
        @Override
        public Integer apply(Void aVoid) {
            return R.layout.item_news;
        }
    };
    /**
     * Binds one news row from its NewsCentreManager part: title, publish time formatted by
     * TimeUtil, a type label and a rounded picture.
     */
    private Function3<NewsListBean, View,Integer,Void> viewBindFunction = new Function3<NewsListBean,View,Integer,Void>() {
        @Override
        public Void apply(NewsListBean info , View v,Integer pos) {
            NewsListBean.NewsCentreManagerBean inf = info.getNewsCentreManager();
            LinearLayout ll_item =  ViewHolder.get(v, R.id.ll_item);
            TextView tv_title =  ViewHolder.get(v, R.id.tv_title);
            TextView tv_time =  ViewHolder.get(v, R.id.tv_time);
            TextView tv_status =  ViewHolder.get(v, R.id.tv_status);
            ImageView ivImg =  ViewHolder.get(v, R.id.iv_img);

            tv_title.setText(inf.getTitle());
            tv_time.setText(TimeUtil.formatDate(inf.getPublishTime()));

            // Types 2 to 5 have labels. Any other value clears tv_status.
            if (inf.getNewsType() == 2 ){
                tv_status.setText("新闻公告");
            }else if (inf.getNewsType() == 3 ){
                tv_status.setText("票据知识");
            }else if (inf.getNewsType() == 4 ){
                tv_status.setText("大咖分享");
            }else if (inf.getNewsType() == 5 ){
                tv_status.setText("法律法规");
            }else {
                tv_status.setText("");
            }
            RequestOptions options = new RequestOptions();
            options = RequestOptions.bitmapTransform(new RoundedCorners(10));//圆角
            Glide.with(getActivity())
                    .load(info.getNewsCentreManager().getNewsPictureUrl())
                    .apply(options)
                    .into(ivImg);

            // Unlike the banner, the second extra here is the serialized NewsCentreManager rather
            // than a title, and the first is the copy-writer content.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WebView2Activity.class);
                    intent.putExtra("intent_key_data", info.getNewsCopyWriter().getCopyWriterContent());
                    intent.putExtra("intent_key_data1", JsonUtils.serialize(info.getNewsCentreManager()));
                    startActivity(intent);
                }
            });
            return null;
        }
    };

}
