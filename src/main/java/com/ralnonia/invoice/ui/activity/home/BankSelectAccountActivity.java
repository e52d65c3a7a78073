/*
 * Shows a searchable, paged list of accounts from queryAccountInfo and lets the user pick one.
 * queryAccountDTO holds the keyword and the requested page number, and refreshData, loadMoreData
 * and the response handlers all share it, so initData must build it before any request runs.
 * Typing, the search key, the delete icon and the recycler's scroll checks all lead into loadData.
 * Its observer replaces the rows for page 1, appends them for later pages, and sets the footer and
 * empty view. ItemBinder binds each row, and a tap hands the row to ItemClickListener.
 */
package com.ralnonia.invoice.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.BillListAdapter;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.entity.bean.AccountData;
import com.ralnonia.invoice.entity.doc.PageInfo;
import com.ralnonia.invoice.entity.doc.QueryAccountDTO;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.util.aop.SingleClick;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.function.Function3;
import com.torroria.pandaqlib.magicrecyclerView.BaseItem;
import com.ralnonia.invoice.views.recycler.MagicRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BankSelectAccountActivity extends BaseActivity {

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.newsRecycler)
    MagicRecyclerView mNewsRecycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    private long lastTime = 0;
    private LinearLayoutManager mLinearLayoutManager;
    private int page = 0;
    private BillListAdapter mAdapter;
    /**
     * Set when a next-page request starts and cleared by every response or error, so repeated
     * scroll events don't stack requests for the same page.
     */
    private boolean loading = false;
    List<AccountData> datalist = new ArrayList<>();
    /**
     * Created in initData. Its page-number string is the page actually requested: loadMoreData
     * steps it up, onError steps it back, and every refresh resets it to "1".
     */
    private QueryAccountDTO queryAccountDTO;

    @BindView(R.id.empty_root)
    RelativeLayout empty_root;
    @BindView(R.id.iv_emptyImg)
    ImageView iv_emptyImg;
    @BindView(R.id.tv_emptyTitle)
    TextView tv_emptyTitle;
    @BindView(R.id.tv_emptySubtitle)
    TextView tv_emptySubtitle;

    /**
     * The delete icon only clears the text; the text watcher then hides the icon and restarts the
     * query at page 1. btn_next_step falls through with no action.
     */
    @SingleClick
    @OnClick({R.id.iv_delete, R.id.iv_headLeft, R.id.btn_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.iv_delete:
                etInput.setText("");
                break;
            case R.id.btn_next_step:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lianhanghao);
        mUnbinder = ButterKnife.bind(this);
        initHeader();
        initView();
        initData();
    }

    private void initView() {

        mLinearLayoutManager = new LinearLayoutManager(this);
        mNewsRecycler.setLayoutManager(mLinearLayoutManager);
        mNewsRecycler.getItemAnimator().setChangeDuration(0);
        // The swipe gesture is turned off, so refreshes come from the recycler's scroll checks,
        // the text watcher or the search key rather than from pulling this layout.
        mRefresh.setEnabled(false);
        mRefresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white_FFFFFF));
        mRefresh.setColorSchemeResources(R.color.yellow_FFF59A0C,
                R.color.yellow_FFF59A0C,
                R.color.yellow_FFF59A0C);
        mNewsRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        //滚动监听
        mNewsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any exception from the refresh or load-more checks is swallowed here, leaving
                // the list as it was.
                try {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (mNewsRecycler.refreshAble()) {
                        //下拉更新显示

                        refreshData();

                    }

                    if (mNewsRecycler.loadAble()) {
                        //上拉加载更多
                        loadMoreData();
                    }
                } catch (Exception e) {

                }

            }
        });


        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                refreshData();
            }
        });

        // No footer is shown until a response reports that another page exists.
        setFooter(false);


        // The starting text is set before the watcher is attached, so it fires no request here. A
        // watcher added first would call refreshData while queryAccountDTO is still null, because
        // initData runs after initView.
        etInput.setText(getIntentString());
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.INVISIBLE);
                }

                // Restarts the query at page 1 so the result replaces the list.
                refreshData();
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    page = 1;
                    queryAccountDTO.setPageNum("1");
                    loadData();

                    return true;
                }
                return false;
            }
        });


    }

    @Override
    protected void initHeader() {
        super.initHeader();

        tv_headTitle.setText("选择承兑行");
    }


    protected void initData() {

        // The page size is fixed at 20 and paging starts at "1".
        queryAccountDTO = new QueryAccountDTO().setPageNum("1").setPageSize("20");
        loadData();
    }

    private void loadData() {

        queryAccountDTO.setNodeCode("");
        // The keyword is read at request time, so each request uses whatever text is in the box
        // when it is sent.
        queryAccountDTO.setKeyWord(etInput.getText().toString());
        HttpMethods.getInstance().queryAccountInfo(queryAccountDTO).subscribe(new MyObserver<PageInfo<AccountData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(PageInfo<AccountData> pageInfo) {
                loading = false;
                // hideRefreshBar runs before setFooter. For page 1 it hides the footer, and
                // setFooter then shows it again only if hasNextPage is true.
                hideRefreshBar();

                setFooter(pageInfo.isHasNextPage());
                List<AccountData> data = pageInfo.getList();
                // True means rows arrived or a later page; a null or empty first page shows the
                // empty view and clears the adapter's rows.
                refreshdataEmpty(data != null && data.size() > 0 || pageInfo.getPageNum() > 1);
                if (data != null && data.size() > 0) {
                    // The adapter is built on the first non-empty page. The two function fields
                    // are field initializers, so they are already set by the time this runs.
                    if (mAdapter == null) {
                        //设置适配器
                        mAdapter = new BillListAdapter(mContext).setFunction(viewFunctioun).setFunction3(viewBindFunction);
                        mNewsRecycler.setAdapter(mAdapter);
                    }
                    ArrayList<BaseItem> mlist = new ArrayList<>();
                    for (AccountData item : data) {
                        mlist.add(new BaseItem().setData(item));
                    }
                    // For example, after load-more moves pageNum to 3, a page-3 response appends
                    // its rows after the 40 already shown. A pageNum of 1 replaces all rows
                    // instead.
                    if (pageInfo.getPageNum() == 1) {
                        mAdapter.setBaseDatas(mlist);
                    } else {
                        mAdapter.addBaseDatas(mlist);
                    }

                } else if (pageInfo.getPageNum() == 1 && mAdapter != null) {
                    // An empty first page clears the old rows, so a previous search's results
                    // don't remain under the empty view.
                    mAdapter.setBaseDatas(new ArrayList<BaseItem>());
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void onError(ApiException ex) {
                loading = false;
                hideRefreshBar();
                // A failed later page rolls the counter back, e.g. "3" becomes "2", so the next
                // load-more asks for page 3 again. A failed first page stays at "1".
                if (!"1".equals(queryAccountDTO.getPageNum())) {
                    queryAccountDTO.setPageNum(String.valueOf(Integer.valueOf(queryAccountDTO.getPageNum()) - 1));
                }
            }
        });
    }

    public void loadMoreData() {
        // Skips when a page is already in flight or when the adapter's footer flag says there is
        // no next page.
        if (loading || !mAdapter.isShowFooter()) {
            return;
        }
        loading = true;
        page++;
        // The page number is stored as a string, so it is parsed, incremented and written back.
        queryAccountDTO.setPageNum(String.valueOf(Integer.valueOf(queryAccountDTO.getPageNum()) + 1));
        loadData();
    }

    /**
     * Keeps the recycler's footer and the adapter's footer flag in step. Before the adapter
     * exists, only the recycler is changed.
     */
    public void setFooter(boolean headerOk) {
        if (headerOk) {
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


    private Function3<AccountData, View, Integer, Void> viewBindFunction = new ItemBinder(this);

    /**
     * Every refresh path restarts at page 1, which makes onNext replace the rows rather than
     * append to them.
     */
    public void refreshData() {
        page = 1;
        queryAccountDTO.setPageNum("1");
        loadData();
    }

    /**
     * Supplies the row layout to the adapter; the Void argument is ignored.
     */
    private Function<Void, Integer> viewFunctioun = new Function<Void, Integer>() {
        @Override
        public Integer apply(Void avoid) {
            return R.layout.item_lianhangchapiao;
        }
    };

    /**
     * The visibility checks skip updates that would change nothing. The image and texts are set
     * each time the empty view becomes visible.
     */
    public void refreshdataEmpty(boolean headerOk) {
        if (headerOk) {
            if (empty_root != null && empty_root.getVisibility() != View.GONE) {
                empty_root.setVisibility(View.GONE);
            }
        } else {
            if (empty_root != null && empty_root.getVisibility() != View.VISIBLE) {
                empty_root.setVisibility(View.VISIBLE);
                //没有查到结果
                iv_emptyImg.setImageResource(R.mipmap.no_bank_result);
                tv_emptyTitle.setText("没有查询到结果呢");
                tv_emptySubtitle.setText("请仔细核对下输入的信息是否有误~");
            }
        }
    }


    /**
     * Stops the spinner and hides the footer only when the current page is "1"; for later pages
     * both are left to setFooter.
     */
    public void hideRefreshBar() {
        loading = false;
        if (String.valueOf(queryAccountDTO.getPageNum()).equals("1") && mRefresh != null) {
            mRefresh.setRefreshing(false);
            mNewsRecycler.hideFooter();
        }
    }
}
