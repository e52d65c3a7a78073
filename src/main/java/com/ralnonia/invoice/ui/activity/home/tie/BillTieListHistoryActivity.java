/*
 * Shows a paged list of records loaded through HttpMethods.billtieHistory, with swipe-to-refresh,
 * scroll-triggered loading of further pages and an empty page when the first page comes back
 * empty. dto carries the page number and size. refreshData resets it to page 1 and loadMoreData
 * advances it; both end in loadData, whose observer replaces the adapter's rows on page 1 and
 * appends them on later pages. isLoading and the footer together gate load-more: hiding the footer
 * sets isLoading, so further pages are asked for only while the last response reported a next
 * page. A failed request steps the page number back, so the same page is requested again. Each row
 * is filled by viewBindFunction, and tapping a row opens a detail screen with that row's bill
 * number.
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
import com.ralnonia.invoice.entity.bean.miaotie.BilltiePersenalBean;
import com.ralnonia.invoice.entity.doc.PageInfo;
import com.ralnonia.invoice.entity.doc.miaotie.BilltiePersenalDoc;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.views.ViewHolder;
import com.torroria.pandaqlib.magicrecyclerView.BaseItem;
import com.ralnonia.invoice.views.recycler.MagicRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BillTieListHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
  @BindView(R.id.iv_headLeft)
  ImageView ivHeadLeft;
  @BindView(R.id.tv_headTitle)
  TextView tvHeadTitle;
  @BindView(R.id.iv_headRight)
  ImageView ivHeadRight;
  @BindView(R.id.tv_headRight)
  TextView tvHeadRight;
  RelativeLayout llTop;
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

  @BindView(R.id.tv_go_to_collect)
  TextView tvGoToCollect;
  @BindView(R.id.empty_root)
  RelativeLayout emptyRoot;
  @BindView(R.id.refresh)
  SwipeRefreshLayout refresh;
  @BindView(R.id.ll_content)
  LinearLayout llContent;
  private LinearLayoutManager mLinearLayoutManager;

  /**
   * Guards loadMoreData against overlapping requests; it is set when a page request starts or the
   * footer is hidden, and cleared by onNext and hideRefreshBar.
   */
  private boolean isLoading = false;

  /**
   * Request parameters shared by every load; its page number decides whether a response replaces
   * or extends the list.
   */
  BilltiePersenalDoc dto;
  BillListAdapter billListAdapter;

  private String isfirstPrice = "";

  /**
   * Holds the last page received; each onNext replaces it whole.
   */
  PageInfo<BilltiePersenalBean> minfoPageInfo = new PageInfo<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_billtie_list);
    // Must follow setContentView, since binding looks the views up in the installed layout; dto is
    // created before initView because initView starts the first load, which writes the page number
    // into it.
    ButterKnife.bind(this);
    dto = new BilltiePersenalDoc();
    tvHeadTitle.setText("银行贴现订单");
    initView();
  }

  private void initView() {
    mLinearLayoutManager = new LinearLayoutManager(mContext);
    newsRecycler.setLayoutManager(mLinearLayoutManager);
    // A zero change duration makes item updates appear without the change animation.
    newsRecycler.getItemAnimator().setChangeDuration(0);
    newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        try {
          super.onScrollStateChanged(recyclerView, newState);
          // Swipe refresh starts disabled and is switched on once the recycler reports that it can
          // refresh.
          if (newsRecycler.refreshAble())
            refresh.setEnabled(true);
          // Reaching the load position asks for the next page; loadMoreData itself ignores the
          // call while a load runs or no footer is shown. Any exception from these calls is
          // swallowed by the empty catch.
          if (newsRecycler.loadAble())
            loadMoreData();
        } catch (Exception e) {
        }
      }
    });
    refresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white_FFFFFF));
    refresh.setOnRefreshListener(this);
    refresh.setColorSchemeResources(R.color.app_color, R.color.app_color, R.color.app_color);
    refresh.setEnabled(false);
    // Starts with the footer hidden, which also sets isLoading, so no load-more can fire before
    // the first response decides whether a next page exists.
    setFooter(false);
    refreshData();
  }

  private void refreshData() {
    // Page 1 makes onNext replace the adapter's rows rather than append.
    dto.setPageNum(1);
    loadData();
  }

  private void loadMoreData() {
    // Example: page 1 arrives with hasNextPage true, so the footer shows and isLoading is false.
    // Scrolling to the end then sets page 2 and isLoading before the request, and a second scroll
    // event before the reply is ignored.
    if (!isLoading && billListAdapter.isShowFooter()) {
      dto.setPageNum(dto.getPageNum() + 1);
      isLoading = true;
      loadData();
    }
  }

  private void loadData() {
    // The page size is fixed at 10 on every request.
    dto.setPageSize(10);
    HttpMethods.getInstance().billtieHistory(dto).subscribe(new MyObserver<PageInfo<BilltiePersenalBean>>() {
      @Override
      protected void onError(ApiException ex) {
        // hideRefreshBar runs before the page is stepped back, so a failed page 2 hides the
        // progress bar instead of the swipe spinner. It also clears isLoading, so loading can be
        // retried.
        hideProgressBar();
        hideRefreshBar();
        // Stepping back from a failed later page, for example 3 to 2, makes the next loadMoreData
        // request page 3 again; page 1 is never decremented.
        if (BillTieListHistoryActivity.this.dto.getPageNum() > 1)
          BillTieListHistoryActivity.this.dto.setPageNum(BillTieListHistoryActivity.this.dto.getPageNum() - 1);
        showToast(ex.getShowMsg());
      }

      @Override
      public void onSubscribe(Disposable d) {
        showProgressBar();
        addDisposable(d);
      }

      @Override
      public void onNext(PageInfo<BilltiePersenalBean> billTieCampanyBeanPageInfo) {
        isLoading = false;
        hideProgressBar();
        hideRefreshBar();
        BillTieListHistoryActivity.this.minfoPageInfo = billTieCampanyBeanPageInfo;
        List<BilltiePersenalBean> list = minfoPageInfo.getList();

        // The empty page stays hidden when this page has items or is a later page, so an empty
        // page 2 or beyond keeps the existing list visible.
        refreshdataEmpty(list != null && list.size() > 0 || BillTieListHistoryActivity.this.dto.getPageNum() > 1);
        // hasNextPage drives the footer. A false value also sets isLoading back to true right
        // after it was cleared above, which ends load-more until a later response reports a next
        // page.
        setFooter(minfoPageInfo.isHasNextPage());

        // An empty response on page 1 switches to the empty view.
        if ((list == null || list.size() == 0) && BillTieListHistoryActivity.this.dto.getPageNum() == 1) {
          newsRecycler.setVisibility(View.GONE);
          emptyRoot.setVisibility(View.VISIBLE);
        } else {
          // Covers any non-empty page and any later page, even an empty one, which then adds no
          // rows.
          newsRecycler.setVisibility(View.VISIBLE);
          emptyRoot.setVisibility(View.GONE);

          ArrayList<BaseItem> baseItems = new ArrayList<>();

          if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++)
              baseItems.add(new BaseItem().setData(list.get(i)));
          }
          // The adapter is created on the first response that reaches this branch, with the row
          // layout and row binder functions, and is reused after that.
          if (billListAdapter == null) {
            billListAdapter = new BillListAdapter(mContext).setFunction(viewIdFunction).setFunction3(viewBindFunction);
            newsRecycler.setAdapter(billListAdapter);
          }
          // Page 1 replaces all rows, so a pull-to-refresh drops earlier pages; later pages
          // append.
          if (BillTieListHistoryActivity.this.dto.getPageNum() == 1) {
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

  @OnClick({R.id.iv_headLeft, R.id.tv_go_to_collect})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_headLeft:
        finish();
        break;
      case R.id.tv_go_to_collect:
        // Opens BillTieActivity and closes this screen, so going back from there does not return
        // here.
        toNewActivity(BillTieActivity.class);
        finish();
        break;
    }
  }

  /**
   * @Title 处理空页面
   * @Param [hide]
   * @Return void
   */
  public void refreshdataEmpty(boolean hide) {
    // When hide is true only the empty container is hidden; the recycler's visibility is left to
    // the caller.
    if (hide) {
      emptyRoot.setVisibility(View.GONE);
    } else {
      emptyRoot.setVisibility(View.VISIBLE);
      initEmptyPape();
    }
  }

  /**
   * 缺省页面
   */
  private void initEmptyPape() {
    // Besides filling in the empty page's image and texts, this also hides the recycler.
    newsRecycler.setVisibility(View.GONE);
    emptyRoot.setVisibility(View.VISIBLE);
    ivEmptyImg.setVisibility(View.VISIBLE);
    ivEmptyImg.setImageResource(R.mipmap.no_search_result);
    tvEmptyTitle.setText("没有开通票据秒贴的账户");
    tvEmptyTitle.setTextColor(getResources().getColor(R.color.black_333333));
    tvEmptyTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    tvEmptySubtitle.setText("快去开户体验融易贴服务吧~");
    tvEmptySubtitle.setTextColor(getResources().getColor(R.color.black_999999));
    tvEmptySubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
  }

  public void hideRefreshBar() {
    isLoading = false;
    // Page 1 loads come from the first load or a swipe refresh, so they stop the swipe spinner;
    // later pages hide the progress bar instead. isLoading is cleared first in either case.
    if (String.valueOf(dto.getPageNum()).equals("1")) {
      if (refresh != null)
        refresh.setRefreshing(false);
    } else {
      hideProgressBar();
    }
  }

  @Override
  public void onRefresh() {
    refreshData();
  }

  /**
   * showFooter
   *
   * @param showFooter 是否显示
   */
  public void setFooter(boolean showFooter) {
    if (showFooter) {
      newsRecycler.showFooter();
    } else {
      newsRecycler.hideFooter();
      // Hiding the footer also marks loading as busy, which keeps loadMoreData from requesting
      // pages past the last one.
      isLoading = true;
    }
  }

  /**
   * 处理item显示以及绑定数据
   */
  private com.ralnonia.invoice.util.function.Function<Void, Integer> viewIdFunction = new com.ralnonia.invoice.util.function.Function<Void, Integer>() {
    @Override
    public Integer apply(Void v) {
      // Every row uses this one layout; the adapter receives it through setFunction.
      return R.layout.item_bill_list_persenal_history;
    }
  };
  private com.ralnonia.invoice.util.function.Function3 viewBindFunction = new com.ralnonia.invoice.util.function.Function3<BilltiePersenalBean, View, Integer, Void>() {
    @Override
    public Void apply(final BilltiePersenalBean info, View v, Integer pos) {
      LinearLayout ll_item_content;
      TextView tv_billno;
      TextView tv_billmoney;
      TextView tv_trademoney;
      TextView tv_bankname;
      TextView tv_date;
      TextView tv_localstate;

      ll_item_content = ViewHolder.get(v, R.id.ll_item_content);
      tv_billno = ViewHolder.get(v, R.id.tv_billno);
      tv_billmoney = ViewHolder.get(v, R.id.tv_billmoney);
      tv_trademoney = ViewHolder.get(v, R.id.tv_trademoney);
      tv_bankname = ViewHolder.get(v, R.id.tv_bankname);
      tv_date = ViewHolder.get(v, R.id.tv_date);
      tv_localstate = ViewHolder.get(v, R.id.tv_localstate);

      String billmoney = info.getBillMoney();
      tv_billmoney.setText(billmoney);
      String trademoney = info.getRealMoney();
      tv_trademoney.setText(trademoney);
      String result = info.getTradeResultCode();
      String isbyOSD = "";
      int colortype = 0;
      // Result code "000000" sets colortype 1, and "000001" and "000002" both set colortype 2 with
      // the same label. Any other code leaves the label empty and colortype at 0.
      if (result.equals("000000")) {
        isbyOSD = "交易成功";
        colortype = 1;
      } else if (result.equals("000001")) {
        isbyOSD = "交易失败";
        colortype = 2;
      } else if (result.equals("000002")) {
        isbyOSD = "交易失败";
        colortype = 2;
      }
      // Only colortype 1 gets green; colortype 2 and the unmatched 0 both get red.
      if (colortype == 1) {
        tv_localstate.setTextColor(getResources().getColor(R.color.green_52C41A));
      } else {
        tv_localstate.setTextColor(getResources().getColor(R.color.red_FA2A44));
      }
      tv_localstate.setText(isbyOSD);
      String billno = info.getBillNo();
      tv_billno.setText(billno);
      String bankname = info.getSdChannelName();
      tv_bankname.setText(bankname);
      String applay = info.getApplyDate();
      tv_date.setText("申请日期 " + applay);

      // info is final so the listener can capture it. Each bind replaces the previous listener on
      // a reused row, so a tap uses the current record's bill number.
      ll_item_content.setOnClickListener(new View.OnClickListener() {
        @Override
        @SingleClick
        public void onClick(View v) {
          toNewActivity(BilltieHistoryDetailActivity.class, info.getBillNo());
        }
      });
      return null;
    }
  };
}
