/*
 * Shows discount trial results for a bill: it builds one request object from optional bill data in
 * the intent, sends it, and splits the response into channel trial results in rvList and company
 * offers in rvList2. Each response recomputes per-result display amounts, opened state and the
 * isBest flag, which BillCompanyViewBinder and the channel adapter read to decide which edge row
 * is marked. The filter and sort dropdowns, the company search box and the refresh callback all
 * change fields on the same request object and call loadData again, so every reload keeps earlier
 * choices.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.BillListAdapter;
import com.ralnonia.invoice.adapter.MyRecyclerViewAdapter;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.dialog.TwoChooseDialog;
import com.ralnonia.invoice.entity.bean.PricecommitBean;
import com.ralnonia.invoice.entity.doc.home.HomeBillRecognizeBean;
import com.ralnonia.invoice.entity.doc.miaotie.BillTieCalculateBean;
import com.ralnonia.invoice.entity.doc.miaotie.BilltieCalculateAllBean;
import com.ralnonia.invoice.entity.doc.miaotie.BilltieCalculateDoc;
import com.ralnonia.invoice.network.HttpConfigUtil;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.util.BillUtil;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.StringUtil;
import com.ralnonia.invoice.util.aop.SingleClick;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.function.Function3;
import com.torroria.pandaqlib.magicrecyclerView.BaseItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴现试算结果
 */
public class BillTieCalculateResultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_list2)
    RecyclerView rvList2;
    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.no_list)
    RelativeLayout no_list;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.et_campany)
    EditText etCampany;
    @BindView(R.id.tv_jigou)
    TextView tvJigou;
    @BindView(R.id.tv_left_all)
    TextView tvLeftAll;
    @BindView(R.id.tv_left1)
    TextView tvLeft1;
    @BindView(R.id.tv_left2)
    TextView tvLeft2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    private boolean isLoading = false;
    private String isfirstPrice = "";
    private boolean isSort = true;
    /**
     * Package-visible so BillCompanyViewBinder can read it; starts true, is recomputed by each
     * response that has both trial results and company offers, and is forced false when trial
     * results are empty.
     */
    boolean isBest = true;
    /**
     * Backing list handed to MyRecyclerViewAdapter once; responses clear and refill this same
     * instance so the adapter shows the new rows after notifyDataSetChanged.
     */
    List<BillTieCalculateBean> mlist;
    /**
     * Company offers from the latest response, or null when the response has no quote part;
     * BillCompanyViewBinder reads its size to find the last row.
     */
    List<PricecommitBean> commpanylist;
    MyRecyclerViewAdapter adapter;
    BillListAdapter billListAdapter;
    /**
     * Recognized bill read from the intent; it stays null unless the intent flag is 1, and
     * BillCompanyItemClickListener reads its link.
     */
    HomeBillRecognizeBean bean;
    /**
     * Single request object reused for every load; filter, sort, company name and bill fields stay
     * set between calls, and its sort flag is also read when binding rows.
     */
    BilltieCalculateDoc dto;
    /**
     * Whether the organization filter panel or the sort panel is open; isShowRlTop keeps the
     * overlay only while both are true.
     */
    private boolean leftShow = false;
    private boolean rightShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_billtie_calculateresult);
        ButterKnife.bind(this);
        // mlist must exist before initView hands it to the channel adapter.
        mlist = new ArrayList<>();
        tvHeadTitle.setText("询价结果");
        // dto must be created before initView, which adds bill fields to it and triggers the first
        // load; sort and filter both start at 0.
        dto = new BilltieCalculateDoc().setSortFlag(0).setFilterFlag(0);
        initView();
    }



    /**
     * Configures both lists, the search box and the channel adapter, then starts the first load.
     */
    private void initView() {
        // Bill data is read only when the caller sets extra intent_key_data2 to 1; each dash in
        // the expiry date becomes a slash, so "a-b-c" becomes "a/b/c", and the amount goes through
        // BillUtil.fenToYuanStr1 before entering the request.
        if (getIntent().getIntExtra("intent_key_data2", 0) == 1) {
            bean = JsonUtils.deserialize(getIntentString(), HomeBillRecognizeBean.class);
            String endTime = bean.getExpiryDate().replaceAll("-", "/");
            dto.setFaceAmount(BillUtil.fenToYuanStr1(bean.getBillMoney1()))
                    .setDueDate(endTime).setAcceptBankNo(bean.getBankCode());
        }
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager1 = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(mLinearLayoutManager);
        // A zero change duration makes item changes after notifyDataSetChanged appear without a
        // change animation.
        rvList.getItemAnimator().setChangeDuration(0);
        // Any exception from the base scroll-state callback is caught and dropped; rvList2 gets
        // the same wrapper.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, final int newState) {
                try {
                    super.onScrollStateChanged(recyclerView, newState);
                } catch (Exception e) {
                    //this exception may appear
                }
            }
        });
        rvList2.setLayoutManager(mLinearLayoutManager1);
        rvList2.getItemAnimator().setChangeDuration(0);
        rvList2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, final int newState) {
                try {
                    super.onScrollStateChanged(recyclerView, newState);
                } catch (Exception e) {
                    //this exception may appear
                }
            }
        });

        // Only the keyboard's search action is handled: it hides the keyboard, stores the typed
        // text as the company name (an empty box stores an empty name) and reloads; other actions
        // return false so default handling continues.
        etCampany.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) etCampany.getContext()
                            .getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    dto.setCompanyName(etCampany.getText().toString());
                    loadData();
                    return true;
                }
                return false;

            }
        });

        adapter = new MyRecyclerViewAdapter(mlist, mContext);
        rvList.setAdapter(adapter);
        // Routing depends on the tapped result's channel code: code 1 opens FumingActivity when
        // the channel is opened and OpenApplicationActivity otherwise, code 2 opens
        // WangshangActivity, and any other code does nothing. Each intent carries the channel name
        // under intent_key_data2 and the code under intent_key_data.
        adapter.setOnItemClickListener(new MyRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (mlist.get(position).getSdChannelVO().getSdChannelCode() == 1) {
                    if (mlist.get(position).isISopen()) {
                        Intent intent = new Intent(mContext, FumingActivity.class);
                        intent.putExtra("intent_key_data2", mlist.get(position).getSdChannelVO().getSdChannelName());
                        intent.putExtra("intent_key_data", mlist.get(position).getSdChannelVO().getSdChannelCode());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, OpenApplicationActivity.class);
                        intent.putExtra("intent_key_data2", mlist.get(position).getSdChannelVO().getSdChannelName());
                        intent.putExtra("intent_key_data", mlist.get(position).getSdChannelVO().getSdChannelCode());
                        startActivity(intent);
                    }
                } else if (mlist.get(position).getSdChannelVO().getSdChannelCode() == 2) {
                    Intent intent = new Intent(mContext, WangshangActivity.class);
                    intent.putExtra("intent_key_data2", mlist.get(position).getSdChannelVO().getSdChannelName());
                    intent.putExtra("intent_key_data", mlist.get(position).getSdChannelVO().getSdChannelCode());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View v) {

            }
        });

        refreshData();
    }

    /**
     * Refresh callback; it goes through refreshData to a full loadData with the current request
     * fields.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }


    private void refreshData() {

        loadData();


    }


    /**
     * Stamps the current token and device id on the shared request on every call, then sends it;
     * each response replaces both lists as a whole.
     */
    private void loadData() {
        dto.setToken(HttpConfigUtil.getToken()).setEquipmentNo(StringUtil.getDeviceId(mContext));
        HttpMethods.getInstance().billTiecalculate(dto)
                .subscribe(new MyObserver<BilltieCalculateAllBean>() {
                    // The progress bar shown here is hidden only in onError or onNext, because
                    // onComplete does nothing.
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressBar();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        hideProgressBar();
                        showToast(ex.getShowMsg());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(BilltieCalculateAllBean info) {
                        hideProgressBar();
                        // mlist is cleared in place so the adapter keeps the same list instance.
                        mlist.clear();
                        int sum = 0;
                        List<BillTieCalculateBean> beans = info.getDiscountTrialRespList();
                        commpanylist = info.getQueryAtOnceMakeOffersV2Resp() != null
                                ? info.getQueryAtOnceMakeOffersV2Resp().getDataList() : null;
                        // The empty-state view is hidden first on every response and shown again
                        // only by the no-results branch below.
                        no_list.setVisibility(View.GONE);
                        if (beans != null && beans.size() > 0) {
                            rvList.setVisibility(View.VISIBLE);
                            for (int i = 0; i < beans.size(); i++) {
                                //把实付金额放大
                                String str;
                                // Display amount: when the activity amount is non-empty, this
                                // takes the larger of the activity and real amounts compared as
                                // doubles, and a tie goes to the real amount. For example,
                                // activity "980.5" and real "970" give "980.5". Without an
                                // activity amount, results with exception text get "0" and the
                                // rest keep the real amount.
                                if (beans.get(i).getActivityRealMoney() != null && !beans.get(i).getActivityRealMoney().equals("")) {
                                    if ((Double.valueOf(beans.get(i).getActivityRealMoney()) > Double.valueOf(beans.get(i).getRealMoney()))) {
                                        str = beans.get(i).getActivityRealMoney();
                                    } else {
                                        str = beans.get(i).getRealMoney();
                                    }

                                } else {
                                    if (beans.get(i).getExceptionInformation().length() > 0) {
                                        str = "0";
                                    } else {
                                        str = beans.get(i).getRealMoney();
                                    }
                                }
                                beans.get(i).setBigmoney(str);

                                //判断是否开通贴现 0：未开通 1：已开通
                                if (beans.get(i).getSdChannelVO().getSdAccountFlag() != null && beans.get(i).getSdChannelVO().getSdAccountFlag().intValue() == 1) {
                                    beans.get(i).setISopen(true);//已开通
                                    mlist.add(beans.get(i));
                                    sum++;
                                } else {
                                    beans.get(i).setISopen(false);//未开通
                                    mlist.add(beans.get(i));
                                }
                            }

                            // Company rows are shown only when the list is non-empty; the company
                            // adapter is built once, with the row layout function and
                            // BillCompanyViewBinder, and later responses only replace its data.
                            if (commpanylist != null && commpanylist.size() > 0) {
                                rvList2.setVisibility(View.VISIBLE);
                                ArrayList<BaseItem> baseItems = new ArrayList<BaseItem>();
                                if (commpanylist != null && commpanylist.size() > 0) {
                                    for (int i = 0; i < commpanylist.size(); i++) {
                                        baseItems.add(new BaseItem().setData(commpanylist.get(i)));
                                    }

                                }
                                if (billListAdapter == null) {
                                    billListAdapter = new BillListAdapter(mContext).setFunction(viewIdFunction).setFunction3(viewBindFunction);
                                    rvList2.setAdapter(billListAdapter);
                                }
                                billListAdapter.setBaseDatas(baseItems);
                                //判断排序是否最优
                                if (dto.getSortFlag() == 0) {
                                    if (Double.valueOf(beans.get(0).getBigmoney()) > Double.valueOf(BillUtil.fenToYuanStr1(commpanylist.get(0).getDiscountAmount()))) {
                                        isBest = true;
                                    } else {
                                        isBest = false;
                                    }
                                } else {
                                    if (Double.valueOf(beans.get(beans.size() - 1).getBigmoney()) > Double.valueOf(BillUtil.fenToYuanStr1(commpanylist.get(commpanylist.size() - 1).getDiscountAmount()))) {
                                        isBest = true;
                                    } else {
                                        isBest = false;
                                    }
                                }
                            } else {
                                rvList2.setVisibility(View.GONE);
                            }

                            // The channel adapter gets the same isBest and sort flag, while the
                            // company list reads them through its binder; when the company list is
                            // empty, isBest keeps its previous value.
                            adapter.setBest(isBest, dto.getSortFlag());
                            adapter.notifyDataSetChanged();//更新adapter


                        } else {
                            // With no trial results nothing is compared, so isBest is false and
                            // the company binder puts both markers on its edge row.
                            isBest = false;
                            rvList.setVisibility(View.GONE);
                            if (commpanylist != null && commpanylist.size() > 0) {
                                rvList2.setVisibility(View.VISIBLE);
                                ArrayList<BaseItem> baseItems = new ArrayList<BaseItem>();
                                if (commpanylist != null && commpanylist.size() > 0) {
                                    for (int i = 0; i < commpanylist.size(); i++) {
                                        baseItems.add(new BaseItem().setData(commpanylist.get(i)));

                                    }
                                }
                                if (billListAdapter == null) {
                                    billListAdapter = new BillListAdapter(mContext).setFunction(viewIdFunction).setFunction3(viewBindFunction);
                                    rvList2.setAdapter(billListAdapter);
                                }
                                billListAdapter.setBaseDatas(baseItems);
                            } else {
                                rvList2.setVisibility(View.GONE);
                            }

                            // The empty-state view appears only in this branch, and only when the
                            // quote part exists with result flag 2 and a non-empty result message.
                            if ((info.getQueryAtOnceMakeOffersV2Resp() != null && info.getQueryAtOnceMakeOffersV2Resp().getResultFlag() == 2) && !StringUtil.isEmpty(info.getQueryAtOnceMakeOffersV2Resp().getResultMsg())) {
                                no_list.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });


    }

    /**
     * Tapping the organization label or the sort icon toggles that panel and shows the overlay
     * when opening. Picking an item closes its panel and sets the filter flag (all 0, left1 1,
     * left2 2) or the sort flag (right1 0, right2 1). It also recolors the choices and reloads
     * with all other request fields kept.
     */
    @OnClick({R.id.iv_headLeft, R.id.iv_sort, R.id.tv_myquotate, R.id.rl_top, R.id.tv_left_all, R.id.tv_left1, R.id.tv_left2, R.id.tv_jigou, R.id.tv_right1, R.id.tv_right2})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.tv_jigou:
                if (leftShow) {
                    isShowRlTop();
                    leftShow = false;
                    llLeft.setVisibility(View.GONE);
                } else {
                    leftShow = true;
                    llLeft.setVisibility(View.VISIBLE);
                    rlTop.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_left_all:
                tvJigou.setText("全部机构");
                tvLeftAll.setTextColor(getResources().getColor(R.color.app_color));
                tvLeft1.setTextColor(getResources().getColor(R.color.black_666666));
                tvLeft2.setTextColor(getResources().getColor(R.color.black_666666));
                leftShow = false;
                llLeft.setVisibility(View.GONE);
                dto.setFilterFlag(0);
                isShowRlTop();
                loadData();
                break;
            case R.id.tv_left1:
                tvJigou.setText("金融机构");
                tvLeftAll.setTextColor(getResources().getColor(R.color.black_666666));
                tvLeft1.setTextColor(getResources().getColor(R.color.app_color));
                tvLeft2.setTextColor(getResources().getColor(R.color.black_666666));
                leftShow = false;
                isShowRlTop();
                llLeft.setVisibility(View.GONE);
                dto.setFilterFlag(1);
                loadData();
                break;
            case R.id.tv_left2:
                tvJigou.setText("非金企业");
                tvLeftAll.setTextColor(getResources().getColor(R.color.black_666666));
                tvLeft1.setTextColor(getResources().getColor(R.color.black_666666));
                tvLeft2.setTextColor(getResources().getColor(R.color.app_color));
                leftShow = false;
                isShowRlTop();
                llLeft.setVisibility(View.GONE);
                dto.setFilterFlag(2);
                loadData();
                break;
            // Tapping the overlay closes both panels and clears both open flags without reloading.
            case R.id.rl_top:
                rightShow = false;
                leftShow = false;
                rlTop.setVisibility(View.GONE);
                llLeft.setVisibility(View.GONE);
                llRight.setVisibility(View.GONE);
                break;
            case R.id.tv_right2:
                dto.setSortFlag(1);
                rightShow = false;
                isShowRlTop();
                llRight.setVisibility(View.GONE);
                tvRight1.setTextColor(getResources().getColor(R.color.black_666666));
                tvRight2.setTextColor(getResources().getColor(R.color.app_color));
                loadData();
                break;
            case R.id.tv_right1:
                rightShow = false;
                llRight.setVisibility(View.GONE);
                tvRight1.setTextColor(getResources().getColor(R.color.app_color));
                tvRight2.setTextColor(getResources().getColor(R.color.black_666666));
                dto.setSortFlag(0);
                isShowRlTop();
                loadData();
                break;

            case R.id.iv_sort:
                if (rightShow) {
                    isShowRlTop();
                    rightShow = false;
                    llRight.setVisibility(View.GONE);
                } else {
                    rightShow = true;
                    llRight.setVisibility(View.VISIBLE);
                    rlTop.setVisibility(View.VISIBLE);
                }

                break;

            // Opens a two-button dialog whose ClipboardCallback copies the address when the dialog
            // reports choice 1.
            case R.id.tv_myquotate: {
                new TwoChooseDialog(this)
                        .setConfirm("复制地址")
                        .setCancel("我知道了")
                        .setDialogTitle("提示")
                        .setDialogSubTitle("请登录www.billhub.example或百度“票据通”自主上架出售")
                        .setFunction(new ClipboardCallback(this))
                        .show();
                break;
            }
        }
    }

    /**
     * Field initializers run at construction, before onCreate, so both functions exist when a
     * response first builds the company adapter; every company row uses the same layout.
     */
    private Function<Void, Integer> viewIdFunction = new Function<Void, Integer>() {
        @Override
        public Integer apply(Void aVoid) {
            return R.layout.item_calculate_commpany;
        }
    };
    private Function3 viewBindFunction = new BillCompanyViewBinder(this);

    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayoutManager mLinearLayoutManager1;

    /**
     * Reads leftShow and rightShow at call time: only when both are true does the overlay stay
     * visible, and in every other state it hides the overlay and both panels.
     */
    private void isShowRlTop() {
        if (leftShow && rightShow) {
            rlTop.setVisibility(View.VISIBLE);
        } else {
            rlTop.setVisibility(View.GONE);
            llLeft.setVisibility(View.GONE);
            llRight.setVisibility(View.GONE);
        }
    }

}
