/*
 * Shows the user's messages 20 per page, with pull-to-refresh, load-more on scroll and an empty
 * page when the first page has nothing. The shared request object dto carries the page number:
 * refreshData resets it to 1, loadMoreData advances it, loadData sends it, and a failed load-more
 * steps it back. isLoading gates load-more. It is set while a page request is in flight and also
 * whenever setFooter reports no next page, so scrolling stops asking for more until a later
 * response clears it. The adapter is created on the first response that is not an empty first
 * page; page 1 replaces its rows and later pages append, each row laid out by viewIdFunction and
 * filled by viewBindFunction.
 */
package com.ralnonia.invoice.ui.activity.home;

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
import com.ralnonia.invoice.entity.bean.MsgListBean;
import com.ralnonia.invoice.entity.bean.ParamsBean;
import com.ralnonia.invoice.entity.doc.MsgListDoc;
import com.ralnonia.invoice.entity.doc.PageInfo;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.ui.activity.home.tie.OpenAccountDetailActivity;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.function.Function3;
import com.ralnonia.invoice.views.ViewHolder;
import com.torroria.pandaqlib.magicrecyclerView.BaseItem;
import com.ralnonia.invoice.views.recycler.MagicRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 我的消息
 */
public class MyMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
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
    @BindView(R.id.tv_emptyTitle)
    TextView tvEmptyTitle;
    @BindView(R.id.tv_emptySubtitle)
    TextView tvEmptySubtitle;
    @BindView(R.id.tv_emptyJust)
    TextView tvEmptyJust;
    @BindView(R.id.empty_root)
    RelativeLayout emptyRoot;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_go_to_collect)
    TextView tvGoToCollect;
    /**
     * Request and paging state shared by refresh, load-more and the response handlers; its page
     * number decides whether a response replaces or appends rows.
     */
    MsgListDoc dto;
    BillListAdapter billListAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Makes loadMoreData return early while true. It is set for an in-flight load-more and also by
     * setFooter(false) when no next page exists; onNext, onError and hideRefreshBar clear it.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billtie_list);
        ButterKnife.bind(this);
        // Must exist before initView, because initView ends by requesting the first page through
        // dto.
        dto = new MsgListDoc();
        tvHeadTitle.setText("消息");
        initView();
    }

    private void initView() {
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        newsRecycler.setLayoutManager(mLinearLayoutManager);
        // A zero change duration drops the item change animation, so updated rows redraw at once.
        newsRecycler.getItemAnimator().setChangeDuration(0);
        newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {

                    super.onScrollStateChanged(recyclerView, newState);
                    // Swipe refresh starts disabled and is enabled here once the list reports it
                    // can refresh; the list's loadAble state triggers the next page.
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
        // Refresh stays off until a scroll event enables it. setFooter(false) also sets isLoading,
        // so no load-more can start before the first response calls setFooter with the real
        // hasNextPage.
        refresh.setEnabled(false);
        setFooter(false);
        refreshData();
    }

    private void refreshData() {
        // Pull-to-refresh and the first load both restart at page 1 with 20 rows; this path does
        // not check isLoading.
        dto.setPageNum(1).setPageSize(20);
        loadData();
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        if (isLoading) {
            return;
        }
        // The footer is shown only when the last response had a next page, so this stops requests
        // past the last page.
        if (!billListAdapter.isShowFooter()) {
            return;
        }
        // Example: after page 2 has loaded, this asks for page 3 and holds isLoading until the
        // reply or error arrives.
        dto.setPageNum(dto.getPageNum() + 1);
        isLoading = true;
        loadData();
    }

    private void loadData() {
        // The platform field is set to 9 on every request, refreshes included.
        dto.setPlatform(9);
        HttpMethods.getInstance().msglist(dto)
                .subscribe(new MyObserver<PageInfo<MsgListBean>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        hideProgressBar();
                        hideRefreshBar();
                        isLoading = false;
                        // Rolls back a failed load-more so the next scroll asks for the same page
                        // again: a failed page 3 leaves 2, and the retry asks for 3. Page 1 is
                        // never lowered.
                        if (dto.getPageNum() > 1) {
                            dto.setPageNum(dto.getPageNum() - 1);
                        }
                        // A toast appears only when the exception is not marked as success.
                        if (!ex.isSuccess()) {
                            showToast(ex.getShowMsg());
                        }
                        // Falls back to the empty page when no list was ever shown or the list is
                        // hidden, so a failed first load does not leave a blank screen.
                        if (billListAdapter == null || newsRecycler.getVisibility() != View.VISIBLE) {
                            initEmptyPape();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Progress shows from subscription until onNext or onError hides it.
                        showProgressBar();
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PageInfo<MsgListBean> doc) {
                        isLoading = false;
                        hideProgressBar();
                        hideRefreshBar();
                        List<MsgListBean> list = doc.getList();
                        // The empty page is shown only for a null or empty first page. A later
                        // empty page keeps what is already loaded.
                        refreshdataEmpty(list != null && list.size() > 0 || doc.getPageNum() > 1);
                        // Runs after isLoading was cleared, so isLoading ends true when
                        // hasNextPage is false and load-more stays off until the next refresh.
                        setFooter(doc.isHasNextPage());
                        if ((list == null || list.size() == 0) && doc.getPageNum() == 1) {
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
                            // Built once, on the first response that reaches this branch, and
                            // reused for every later page.
                            if (billListAdapter == null) {
                                billListAdapter = new BillListAdapter(mContext)
                                        .setFunction(viewIdFunction)
                                        .setFunction3(viewBindFunction);
                                newsRecycler.setAdapter(billListAdapter);
                            }
                            // dto's page number, not the response's, chooses between replacing the
                            // rows (page 1, also after a refresh) and appending them.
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
     * Supplies the same row layout for every item.
     */
    private Function<Void, Integer> viewIdFunction = new Function<Void, Integer>() {
        @Override
        public Integer apply(Void aVoid) {
            return R.layout.item_msg;
        }
    };

    /**
     * Binds one message to a row: the content text, colours chosen by read state, and a click that
     * opens the account detail for business types 113 and 114.
     */
    private Function3<MsgListBean, View, Integer, Void> viewBindFunction = new Function3<MsgListBean, View, Integer, Void>() {
        @Override
        public Void apply(MsgListBean info, View v, Integer pos) {

            ImageView view = (ImageView) ViewHolder.get(v, R.id.iv_img);
            TextView tv_title = (TextView) ViewHolder.get(v, R.id.tv_title);
            TextView tv_content = (TextView) ViewHolder.get(v, R.id.tv_content);
            LinearLayout ll_item = (LinearLayout) ViewHolder.get(v, R.id.ll_item);
            tv_content.setText(info.getMsgContent());

            // readState 1 gets the dark title and grey content; any other value greys both.
            if (info.getReadState() == 1) {
                tv_title.setTextColor(getResources().getColor(R.color.black_1A1A1A));
                tv_content.setTextColor(getResources().getColor(R.color.black_999999));
            } else {
                tv_title.setTextColor(getResources().getColor(R.color.black_AAAAAA));
                tv_content.setTextColor(getResources().getColor(R.color.black_AAAAAA));
            }
            // The detail id comes from param1 of the params JSON; it stays empty if params is
            // null, does not parse to a bean, or has no param1.
            String id = "";
            if (info.getParams() != null) {
                ParamsBean bean = JsonUtils.deserialize(info.getParams(), ParamsBean.class);
                if (bean != null) {
                    if (bean.getParam1() != null)
                        id = bean.getParam1();
                }
            }
            // A copy that is never reassigned, so the click listener can capture it; id itself is
            // reassigned above.
            String detailId = id;
            ll_item.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // Only business types 113 and 114 navigate, and only with a non-empty id;
                    // other taps do nothing.
                    switch (info.getBusiType()) {
                        case 113:
                        case 114:
                            if (detailId != null && !detailId.equals(""))
                                toNewActivity(OpenAccountDetailActivity.class, detailId);
                            break;
                        default:
                            break;
                    }
                }
            });
            // The result type is Void, so null is the only value to return.
            return null;
        }
    };

    @SingleClick
    @OnClick({R.id.iv_headLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow closes the screen.
            case R.id.iv_headLeft:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 空页面
     */
    private void initEmptyPape() {
        // Hides the list and fills the shared empty layout with the no-message image, title and
        // subtitle; the action button stays hidden.
        newsRecycler.setVisibility(View.GONE);
        emptyRoot.setVisibility(View.VISIBLE);
        ivEmptyImg.setVisibility(View.VISIBLE);
        ivEmptyImg.setImageResource(R.mipmap.no_message);

        tvEmptyTitle.setText("还没有收到消息");
        tvEmptyTitle.setTextColor(getResources().getColor(R.color.black_333333));
        tvEmptyTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        tvEmptySubtitle.setText("您收到的消息都会在这里哦~~");
        tvEmptySubtitle.setTextColor(getResources().getColor(R.color.black_999999));
        tvEmptySubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        tvEmptyJust.setVisibility(View.GONE);
        tvEmptyJust.setText("立即开户");
        tvEmptyJust.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

    }

    /**
     * true hides the empty layout; false shows it and fills it through initEmptyPape, which also
     * hides the list.
     */
    public void refreshdataEmpty(boolean is) {
        if (is) {
            emptyRoot.setVisibility(View.GONE);
        } else {
            emptyRoot.setVisibility(View.VISIBLE);
            initEmptyPape();
        }

    }

    /**
     * Also clears isLoading. When the page number reads as "1" it stops the swipe spinner; on
     * later pages it hides the progress bar instead.
     */
    public void hideRefreshBar() {
        isLoading = false;
        if (String.valueOf(dto.getPageNum()).equals("1")) {
            if (refresh != null) {
                refresh.setRefreshing(false);
            }
        } else {
            hideProgressBar();
        }
    }


    /**
     * Swipe gesture callback, registered in initView.
     */
    @Override
    public void onRefresh() {
        refreshData();

    }

    /**
     * Shows the load-more footer when another page exists; otherwise hides it and sets isLoading
     * so loadMoreData returns early.
     */
    public void setFooter(boolean hasNext) {
        if (hasNext) {
            newsRecycler.showFooter();
        } else {
            newsRecycler.hideFooter();
            isLoading = true;
        }
    }
}
