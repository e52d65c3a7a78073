/*
 * Shows a bill's check results as two vertical lists built from JSON strings passed in the
 * fragment arguments. newInstance stores both strings under BILLDETAILVO and BILLDETAILVO2,
 * onCreateView inflates the layout and binds the views, and init then reads the arguments back, so
 * the fragment must carry those keys before its view is created. init deserializes the strings
 * into BillDetailVO lists and gives each list its own CommonAdapter. Both adapters share one row
 * layout from viewFunction: the first list is drawn with highlighted rows by bindFuncion1 and the
 * second with muted rows by bindFuncion2. The header count and the visibility of the flaw section
 * follow the size of the first list.
 */
package com.ralnonia.invoice.ui.fragment.bill;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.CommonAdapter;
import com.ralnonia.invoice.base.BaseFragment;
import com.ralnonia.invoice.entity.bean.BillDetailVO;
import com.ralnonia.invoice.util.JsonUtils;
import com.ralnonia.invoice.util.StringUtil;
import com.ralnonia.invoice.util.ViewUtil;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.function.Function3;

import java.util.List;

/**
 * 验票详情
 */
public class VerifyDetailFragment extends BaseFragment {

    /**
     * These four fields are filled when ButterKnife.bind runs in onCreateView and are set back to
     * null by the binding's unbind, so they are only usable while the view exists.
     */
    @BindView(R.id.tv_flawCount)
    TextView tv_flawCount;
    @BindView(R.id.ll_flaw)
    LinearLayout ll_flaw;
    @BindView(R.id.rv_flaw)
    RecyclerView rv_flaw;
    @BindView(R.id.rv_not_flaw)
    RecyclerView rv_not_flaw;
    /**
     * Argument keys shared by newInstance and init; the two must use the same key for each list.
     */
    public static String BILLDETAILVO = "BillDetailVO";
    public static String BILLDETAILVO2 = "BillDetailVO2";


    /**
     * The first string becomes the list in rv_flaw, with the count header, and the second becomes
     * rv_not_flaw; both must be JSON arrays of BillDetailVO objects for init to deserialize them.
     */
    public static VerifyDetailFragment newInstance(String BillDetailVOList, String BillDetailVOList2) {
        Bundle args = new Bundle();
        args.putString(BILLDETAILVO, BillDetailVOList);
        args.putString(BILLDETAILVO2, BillDetailVOList2);
        VerifyDetailFragment fragment = new VerifyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_detail, container, false);
        // Binding has to happen before init, because init writes straight into the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Returns the same layout for every row, so both adapters inflate item_detail_flaw and only
     * the bind functions tell the two lists apart.
     */
    private Function<Void, Integer> viewFunction = new Function<Void, Integer>() {
        @Override
        public Integer apply(Void aVoid) {
            return R.layout.item_detail_flaw;
        }
    };

    /**
     * Binds a row of the first list: the detail line is hidden when the remitter bill text is
     * empty, shows only the location when the time is 0, and otherwise shows both; for example,
     * time 3 and bill "X" give "出现次数: 3次\n出现位置: X". It then paints the row pale yellow with dark
     * name text.
     */
    private Function3 bindFuncion1 = new Function3<BillDetailVO, View, Integer, Void>() {
        @Override
        public Void apply(BillDetailVO data, View view, Integer position) {
            ViewUtil.findTextView(view, R.id.tv_flawName).setText(data.getName());
            ViewUtil.findTextView(view, R.id.tv_flawDesc).setText(data.getDefine());
            if (StringUtil.isNull(data.getRemitterBill())) {
                ViewUtil.findTextView(view, R.id.tv_flawDetail).setVisibility(View.GONE);
            } else {
                ViewUtil.findTextView(view, R.id.tv_flawDetail).setVisibility(View.VISIBLE);
                if(data.getTime() == 0)
                    ViewUtil.findTextView(view, R.id.tv_flawDetail).setText("出现位置: \n" + data.getRemitterBill());
                else
                    ViewUtil.findTextView(view, R.id.tv_flawDetail).setText("出现次数: "+data.getTime()+"次\n出现位置: " + data.getRemitterBill());
            }
            ViewUtil.findView(view, R.id.ll_flaw_detail).setBackgroundColor(Color.parseColor("#FFFFF4DD"));
            ViewUtil.findTextView(view, R.id.tv_flawName).setTextColor(getResources().getColor(R.color.black_111111));
            ViewUtil.findTextView(view, R.id.tv_flawDesc).setTextColor(getResources().getColor(R.color.black_999999));
            return null;
        }
    };

    /**
     * Binds a row of the second list with the same fields, but the detail line always includes the
     * count, and the row is drawn on white with grey text.
     */
    private Function3 bindFuncion2 = new Function3<BillDetailVO, View, Integer, Void>() {
        @Override
        public Void apply(BillDetailVO data, View view, Integer position) {
            ViewUtil.findTextView(view, R.id.tv_flawName).setText(data.getName());
            ViewUtil.findTextView(view, R.id.tv_flawDesc).setText(data.getDefine());
            if (StringUtil.isNull(data.getRemitterBill())) {
                ViewUtil.findTextView(view, R.id.tv_flawDetail).setVisibility(View.GONE);
            } else {
                ViewUtil.findTextView(view, R.id.tv_flawDetail).setVisibility(View.VISIBLE);
                ViewUtil.findTextView(view, R.id.tv_flawDetail).setText("出现次数: "+data.getTime()+"次\n出现位置: " + data.getRemitterBill());
            }
            ViewUtil.findView(view, R.id.ll_flaw_detail).setBackgroundColor(Color.WHITE);
            ViewUtil.findTextView(view, R.id.tv_flawName).setTextColor(getResources().getColor(R.color.black_999999));
            ViewUtil.findTextView(view, R.id.tv_flawDesc).setTextColor(getResources().getColor(R.color.gray_cccccc));
            return null;
        }
    };


    private void init() {

        // The anonymous TypeToken subclass keeps the generic type List<BillDetailVO> at runtime,
        // so the JSON array is parsed into BillDetailVO items.
        List<BillDetailVO> flawData = JsonUtils.deserialize(getArguments().getString(BILLDETAILVO), new
                com.google.gson.reflect.TypeToken<List<BillDetailVO>>() {
                }.getType());
        List<BillDetailVO> flawDataNo = JsonUtils.deserialize(getArguments().getString(BILLDETAILVO2), new
                com.google.gson.reflect.TypeToken<List<BillDetailVO>>() {
                }.getType());

        Logger.e("==init==" + flawData + "\n" + flawDataNo);

        // Both branches write the same header text, and only the section's visibility changes; for
        // example, two items give "该票据共检测出2项瑕疵问题", while zero items hide the whole section.
        if (flawData.size() > 0) {
            ll_flaw.setVisibility(View.VISIBLE);
            tv_flawCount.setText(String.format("该票据共检测出%d项瑕疵问题", flawData.size()));
        } else {
            ll_flaw.setVisibility(View.GONE);
            tv_flawCount.setText(String.format("该票据共检测出%d项瑕疵问题", flawData.size()));
        }
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews at once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_flaw.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        rv_not_flaw.setLayoutManager(layoutManager1);

        CommonAdapter adapter = new CommonAdapter(getActivity()).setData(flawData).setFunction(viewFunction).setFunction3(bindFuncion1);
        rv_flaw.setAdapter(adapter);
        // The local variable is reused for the second adapter; rv_flaw still holds the first
        // adapter.
        adapter = new CommonAdapter(getActivity()).setData(flawDataNo).setFunction(viewFunction).setFunction3(bindFuncion2);
        rv_not_flaw.setAdapter(adapter);
        ll_flaw.setTop(0);
    }
}
