/*
 * Shows bill discount rates for the selected funding channel as a table grouped by bank level,
 * plus the bank names in each bank category. Loading runs as a chain: initData fetches the channel
 * list and takes the first channel. QueteRateData then fetches rates for bill type "000000", and
 * requestdate fetches bill type "000001", both appending to shared lists. Only after both replies
 * are stored, tracked by the first and secend flags, does loadall set visibility and have jsonData
 * build the level tabs, the table and the bank grid. Tapping a level tab redraws the table for
 * that level, and picking another channel in the dialog restarts the chain.
 */
package com.ralnonia.invoice.ui.activity.home.tie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XScrollView;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.GListAdapter;
import com.ralnonia.invoice.adapter.HorizontalListViewAdapter;
import com.ralnonia.invoice.adapter.VHTableAdapter;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.config.HttpMethods;
import com.ralnonia.invoice.dialog.ChooseList2Dialog;
import com.ralnonia.invoice.dialog.ChooseListDialog;
import com.ralnonia.invoice.dialog.TwoChooseDialog;
import com.ralnonia.invoice.entity.bean.BillTieBean;
import com.ralnonia.invoice.entity.bean.BillTieRateBean;
import com.ralnonia.invoice.entity.doc.miaotie.BilltieDoc;
import com.ralnonia.invoice.entity.doc.miaotie.BilltieRateDoc;
import com.ralnonia.invoice.network.HttpConfigUtil;
import com.ralnonia.invoice.network.MyObserver;
import com.ralnonia.invoice.network.cons.ApiException;
import com.ralnonia.invoice.util.AppUtil;
import com.ralnonia.invoice.util.DensityUtil;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.views.HorizontalListView;
import com.ralnonia.invoice.views.MyItemListClickListener;
import com.ralnonia.invoice.views.vhtableview.VHTableView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BillTieActivity  extends BaseActivity implements MyItemListClickListener {

    @BindView(R.id.iv_headLeft)
    ImageView ivHeadLeft;
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.tv_headRight)
    TextView tvHeadRight;
    @BindView(R.id.iv_headRight)
    ImageView ivHeadRight;
    @BindView(R.id.tv_bankstatus)
    TextView tv_bankstatus;
    @BindView(R.id.hlv_title)
    HorizontalListView hlistview;
    @BindView(R.id.vht_table)
    VHTableView vht_table;
    @BindView(R.id.gv_list)
    GridView gv_list;
    @BindView(R.id.scrollview)
    XScrollView scrollview;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyName;
    @BindView(R.id.tv_status)
    TextView tvstatus;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_changebank)
    TextView tv_changebank;
    @BindView(R.id.iv_calculate)
    ImageView ivCalculate;

    private String[] tabTitles=new String[]{"一类银行","二类银行","三类银行","四类银行","五类银行","六类银行"};
    /**
     * Channel whose rates are shown; set to the first channel by initData and to the picked one by
     * onItemClickClassify, and read by requestdate for the second request.
     */
    private Integer sdChannelCode=1;
    /**
     * Distinct bank levels in first-seen order; the adapter was given this same list object, so
     * refilling it and notifying the adapter redraws the tabs.
     */
    List<String> banklevel=new ArrayList<>();
    /**
     * Rate rows from both bill-type replies combined; cleared at the start of each load.
     */
    private List<BillTieRateBean.RateArrayListBean> allBeanList;
    /**
     * Bank category entries from both replies; a tapped tab's position is used as the index into
     * this list.
     */
    private List<BillTieRateBean.SdBankChildListBean>allBankNameList;
    /**
     * Channel list from initData; the positions reported by the channel dialogs index into it.
     */
    List<BillTieBean>billTieBean;
    private ArrayList<Fragment> mFragmentArrayList;
    ChooseListDialog dialog;
    ChooseList2Dialog dialog1;
    HorizontalListViewAdapter horizontalListViewAdapter;
    List<List<BillTieRateBean.RateArrayListBean>> mlistbean=new ArrayList<>();

    /**
     * Selected tab index, reset to 0 whenever jsonData rebuilds the tabs.
     */
    private int persition=0;
    /**
     * Set once the first and the second rate replies have been stored; loadall goes on only when
     * both are true.
     */
    private boolean first=false;
    private boolean secend=false;
    /**
     * Holds whichever rate request is running, so a new load can cancel the previous chain before
     * its results mix into the lists that were just cleared.
     */
    private Disposable rateDisposable;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billtie);
        ButterKnife.bind(this);
        tvHeadTitle.setText("融易贴");
        allBeanList = new ArrayList<>();
        allBankNameList=new ArrayList<>();
        billTieBean=new ArrayList<>();
        initData();
        initView();
    }

    private void initView() {
        int screenWidth= DensityUtil.getScreenWidth(mContext);

        horizontalListViewAdapter=new HorizontalListViewAdapter(mContext,screenWidth,banklevel,persition);
        hlistview.setAdapter(horizontalListViewAdapter);

        // A tap selects a tab: the adapter highlights it, the table is rebuilt for that level, and
        // the grid shows the bank category at the same index. Positions past banklevel are
        // ignored. If the category list has no entry at that index, the exception is caught and
        // the grid is hidden.
        hlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int posit, long id) {
                if (posit >= banklevel.size()) return;
                horizontalListViewAdapter.setPersition(posit);
                horizontalListViewAdapter.notifyDataSetChanged();
                persition =posit;
                banklevelItem(banklevel.get(persition));

                if (allBankNameList!=null&&allBankNameList.size()>0) {
                    try {
                        BankList(allBankNameList.get(persition));
                    }catch (Exception e){
                        gv_list.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }

            }
        });
    }


    private void initData() {
        final BilltieDoc doc=new BilltieDoc();
        doc.setToken(HttpConfigUtil.getToken());
        // Only a non-empty reply changes state: the first channel becomes current and its rates
        // are requested, and the change-channel button is shown only when there is more than one
        // channel.
        HttpMethods.getInstance().billTieList(doc).subscribe(new MyObserver<List<BillTieBean>>() {
            @Override
            protected void onError(ApiException ex) {
                hideProgressBar();
                showToast(ex.getShowMsg());
            }

            @Override
            public void onSubscribe(Disposable d) {
                showProgressBar();
                addDisposable(d);
            }

            @Override
            public void onNext(List<BillTieBean> billTieBeans) {
                hideProgressBar();
                if (billTieBeans !=null&& billTieBeans.size()>0) {
                    billTieBean = billTieBeans;
                    sdChannelCode =billTieBeans.get(0).getSdChannelCode();
                    tvCompanyName.setText(billTieBeans.get(0).getSdChannelName());
                    if (sdChannelCode !=null){
                        QueteRateData(sdChannelCode);
                    }
                    if (billTieBeans.size() == 1) {
                        tv_changebank.setVisibility(View.GONE);
                    } else {
                        tv_changebank.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
    private void getBannerList(){

    }


    private void QueteRateData(Integer sdChannelCode) {
        // Cancels any rate request still running and clears the flags and shared lists, so results
        // for the previous channel are not merged with the new ones.
        if (rateDisposable != null) rateDisposable.dispose();
        first=false;
        secend=false;
        allBeanList.clear();
        banklevel.clear();
        allBankNameList.clear();
        final BilltieRateDoc doc=new BilltieRateDoc();
        doc.setSdChannelCode(sdChannelCode).setBillType("000000");
        HttpMethods.getInstance().billTieRateList(doc).subscribe(new MyObserver<BillTieRateBean>() {
            @Override
            protected void onError(ApiException ex) {
                hideProgressBar();
                showToast(ex.getShowMsg());
            }

            @Override
            public void onSubscribe(Disposable d) {
                rateDisposable = d;
                addDisposable(d);
            }

            @Override
            public void onNext(BillTieRateBean billTieRateBeans) {
                hideProgressBar();
                tvstatus.setText(String.format("实时利率由重庆富民银行提供 (最近更新 %s)",billTieRateBeans.getUpdateTime()));
                if (billTieRateBeans!=null&& billTieRateBeans.getRateArrayList().size()>0){
                    allBeanList.addAll(billTieRateBeans.getRateArrayList());
                }

                if (billTieRateBeans!=null&& billTieRateBeans.getSdBankChildList().size()>0){
                    allBankNameList.addAll(billTieRateBeans.getSdBankChildList());
                }
                // The second bill type is requested only after the first reply is stored, so for
                // one load the two requests never overlap.
                first=true;
                requestdate();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void requestdate() {
        BilltieRateDoc doc1=new BilltieRateDoc();
        // Reads the sdChannelCode field, which the caller of QueteRateData set to the channel
        // being loaded.
        doc1.setSdChannelCode(sdChannelCode).setBillType("000001");
        HttpMethods.getInstance().billTieRateList(doc1).subscribe(new MyObserver<BillTieRateBean>() {
            @Override
            protected void onError(ApiException ex) {
                hideProgressBar();
                showToast(ex.getShowMsg());
            }

            @Override
            public void onSubscribe(Disposable d) {
                showProgressBar();
                rateDisposable = d;
                addDisposable(d);
            }

            @Override
            public void onNext(BillTieRateBean billTieRateBeans) {
                hideProgressBar();
                if (billTieRateBeans!=null&&billTieRateBeans.getRateArrayList().size()>0){
                    allBeanList.addAll(billTieRateBeans.getRateArrayList());
                }
                if (billTieRateBeans!=null&& billTieRateBeans.getSdBankChildList().size()>0){
                    allBankNameList.addAll(billTieRateBeans.getSdBankChildList());
                }
                secend=true;
                loadall();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    private void loadall() {

        // Keeps the views from being built before both bill types are stored; with this call order
        // it runs once per load, after the second reply.
        if (first&&secend){
            if (allBeanList.size()>0){
                hlistview.setVisibility(View.VISIBLE);
                vht_table.setVisibility(View.VISIBLE);
            }else {
                hlistview.setVisibility(View.GONE);
                vht_table.setVisibility(View.GONE);
            }
            if (allBankNameList.size()>0){
                tv_bankstatus.setVisibility(View.VISIBLE);
                gv_list.setVisibility(View.VISIBLE);
            }else {
                tv_bankstatus.setVisibility(View.GONE);
                gv_list.setVisibility(View.GONE);
            }

            jsonData(allBeanList,allBankNameList);
        }

    }


    private void jsonData(List<BillTieRateBean.RateArrayListBean> allBeanList, List<BillTieRateBean.SdBankChildListBean> allBankNameList) {

        // Collects each bank level once, in first-seen order; rows with levels A, B, A give the
        // tabs A, B.
        List<BillTieRateBean.RateArrayListBean> mlist=new ArrayList<>();
        //根据银行等级判断是否已存在
        for (BillTieRateBean.RateArrayListBean testRate : allBeanList) {
            boolean mflag = false;
            for (BillTieRateBean.RateArrayListBean newRate : mlist) {
                if (newRate.getBankLevel().equals(testRate.getBankLevel())) {
                    mflag = true;
                }
            }
            //将集合中不存在的项添加进新集合中
            if (!mflag) {
                mlist.add(testRate);
                banklevel.add(testRate.getBankLevel());
            }
        }

        // After a rebuild the first tab is selected and drawn, together with the first bank
        // category.
        if (banklevel!=null&&banklevel.size()>0){
            persition=0;
            horizontalListViewAdapter.setPersition(persition);
            banklevelItem(banklevel.get(0));
        }
        if (allBankNameList!=null&&allBankNameList.size()>0){
            BankList(allBankNameList.get(0));
        }
    }

    private void BankList(BillTieRateBean.SdBankChildListBean bean) {
        gv_list.setVisibility(View.VISIBLE);
        int code;
        // Bank types found within the text "a,b,c,d" get a one-column grid and adapter code 2, and
        // other types get two columns and code 1; type "c" gives one column and type "e" gives
        // two.
        if ("a,b,c,d".contains(bean.getBankType())){
            gv_list.setNumColumns(1);
            code = 2;
        }else {
            gv_list.setNumColumns(2);
            code = 1;
        }
        tv_bankstatus.setText(bean.getName() + "类型");
        //创建GListAdapter对象
       GListAdapter glAdapter = new GListAdapter(mContext,bean.getBankChildName(),code);
        //将GListAdapter设置为适配器
        gv_list.setAdapter(glAdapter);
        // Scrolls back to the top so the newly filled grid starts in view.
        scrollview.smoothScrollTo(0, 0);
    }


    private void banklevelItem(String banklevel) {
        horizontalListViewAdapter.notifyDataSetChanged();
        List<BillTieRateBean.RateArrayListBean> mlist1 = new ArrayList<>();
        // Keeps only the rate rows whose bank level equals the selected one, in list order, and
        // passes them to banklevelItem1 to build the table.
        for (int i = 0; i< allBeanList.size(); i++){
            if (allBeanList.get(i).getBankLevel().equals(banklevel)){
                mlist1.add(allBeanList.get(i));
            }
        }
        banklevelItem1(mlist1);


        Log.e("12345",mlist1.toString());

    }


    private void banklevelItem1(List<BillTieRateBean.RateArrayListBean> rateArrayListBeans) {

        // The header row is the amount title followed by each distinct due date in first-seen
        // order; each content row stands for one distinct bill amount.
        List<BillTieRateBean.RateArrayListBean> itemList = new ArrayList<>();
        List<BillTieRateBean.RateArrayListBean> itemList1 = new ArrayList<>();

        List<List<String>> contentData = new ArrayList<>();
        contentData.clear();

        List<String> titleData = new ArrayList<>();
        titleData.clear();

        List<String> billmoney = new ArrayList<>();
        billmoney.clear();

        titleData.add("票面金额(元)");

        //根据到期日和票面金额判断是否已存在
        for (BillTieRateBean.RateArrayListBean testRate : rateArrayListBeans) {
            boolean dateflag = false;
            boolean billflag = false;
            for (BillTieRateBean.RateArrayListBean newRate : itemList) {
                if (newRate.getDueDate().equals(testRate.getDueDate())) {
                    dateflag = true;
                }
            }
            //将集合中不存在的项添加进新集合中
            if (!dateflag) {
                itemList.add(testRate);
                titleData.add(testRate.getDueDate());
            }

            for (BillTieRateBean.RateArrayListBean newRate : itemList1) {
                if (newRate.getBillAmt().equals(testRate.getBillAmt())) {
                    billflag = true;
                }
            }
            //将集合中不存在的项添加进新集合中
            if (!billflag) {
                itemList1.add(testRate);
                billmoney.add(testRate.getBillAmt());
            }
        }

        // Each row starts with a readable amount label, then the rate of every row with that
        // amount, in list order. These cells line up with the date headers only when each amount's
        // rows follow the same date order as the first-seen dates.
        for (int j = 0;j<billmoney.size();j++){
            List<String> content  = new ArrayList<>();
            String billm = billmoney.get(j);
            // Amount labels ending in "10" become the under-ten label; for the rest the comparison
            // text is replaced by a dash and the unit is added, so "10＜票面金额≤50" becomes "10-50万".
            // Each label needs at least two characters.
            String billm1 = billm.substring(billm.length()-2,billm.length());
            if (billm1.equals("10")){
                billm = "10万以内";
            }else {
                billm = billm.replace("＜票面金额≤","-");
                billm = billm+"万";
            }
            content.add(billm);
            for (int i = 0;i<rateArrayListBeans.size();i++){
                if (rateArrayListBeans.get(i).getBillAmt().equals(billmoney.get(j))){
                    content.add(rateArrayListBeans.get(i).getBillRate());
                }
            }
            contentData.add(content);
        }

        VHTableAdapter tableAdapter = new VHTableAdapter(mContext,titleData,contentData);
        vht_table.setFirstColumnIsMove(true);
        vht_table.setAdapter(tableAdapter);

    }





    /**
     * 点击事件
     *
     */
    @SingleClick
    @OnClick({R.id.iv_headLeft, R.id.tv_changebank, R.id.iv_calculate,R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_headLeft:
                finish();
                break;
            case R.id.tv_changebank:
                // The channel picker reports the chosen position back through onItemClickClassify.
                dialog = new ChooseListDialog(BillTieActivity.this,billTieBean);
                dialog.setListener(this);
                dialog.show();
                break;
            case R.id.tv_next:
                // The apply dialog's callback gets the chosen channel position. Channel code 1
                // opens the in-app application screen, passing the channel's name and code as
                // extras. Any other channel gets a prompt whose confirm button, reported as 1,
                // copies the desktop address to the clipboard.
                if (billTieBean!=null&& billTieBean.size()>0){
                     dialog1=new ChooseList2Dialog(BillTieActivity.this, billTieBean);
                     dialog1.setListener(this);
                     dialog1.setFunction(new Function<Integer, Void>() {
                         @Override
                         public Void apply(Integer o) {

                             if (billTieBean.get(o).getSdChannelCode()==1){
                                 Intent intent=new Intent(mContext, OpenApplicationActivity.class);
                                 intent.putExtra("intent_key_data2", billTieBean.get(o).getSdChannelName());
                                 intent.putExtra("intent_key_data", billTieBean.get(o).getSdChannelCode());
                                 startActivity(intent);
                             }else {
                                 new TwoChooseDialog(mContext).setDialogTitle("提示").setDialogSubTitle("请前往电脑端进行开户操作www.billportal.example")
                                         .setConfirm("复制链接").setCancel("关闭").setTextPurpleColor().setFunction(new Function<Integer, Void>() {
                                     @Override
                                     public Void apply(Integer n) {
                                         if (n == 1) {
                                             AppUtil.addToClipBoard("融易贴", "www.billportal.example", mContext);
                                             showToast("复制成功");
                                         }
                                         return null;
                                     }
                                 }).show();
                             }
                             return null;
                         }
                     }).show();

                }
                break;

        }
    }
    @Override
    public void onItemClickClassify(int position) {
        // Switching channel updates the code and the title, then restarts the rate chain, which
        // clears the old table data first.
        sdChannelCode =billTieBean.get(position).getSdChannelCode();
        tvCompanyName.setText(billTieBean.get(position).getSdChannelName());
        QueteRateData(sdChannelCode);
    }
}
