/*
 * Splits a bill's detail items into flawed and other lists, and shows flaw labels as chips in a
 * grid where each chip is as wide as its text. prepareFlaw returns both lists in an array.
 * showFlaws and showFlaws2 set up a GridLayoutManager whose span count is the available width in
 * pixels, so each item's span size is its width in pixels. Both methods share the static flawPaint
 * for measuring and flawBindFunction for binding, and they differ only in side margin, text
 * padding and fallback width.
 */
package com.ralnonia.invoice.util;

import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.adapter.CommonAdapter;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.entity.bean.BillDetailVO;
import com.ralnonia.invoice.entity.bean.bill.DraftDetailInfo;
import com.ralnonia.invoice.util.function.Function;
import com.ralnonia.invoice.util.function.Function3;

import java.util.ArrayList;
import java.util.List;

public class BillFlawUtil {
    /**
     * Shared by both show methods; each call resets its text size, and getSpanSize measures with
     * whatever size was set last.
     */
    static Paint flawPaint = new Paint();

    /**
     * 处理瑕疵和正常点
     */
    public static List<BillDetailVO>[] prepareFlaw(DraftDetailInfo bill) {
        // When the bill has no flaw object, both returned lists are empty.
        List<BillDetailVO> flawData = new ArrayList<>();
        List<BillDetailVO> flawDataNo = new ArrayList<>();

        List<BillDetailVO> billDetailVOS = new ArrayList<>();
        if (bill.getDraftFlawVO() != null) {
            billDetailVOS = bill.getDraftFlawVO().getBillDetails();
        }

        for (BillDetailVO billDetailVO : billDetailVOS) {
            // Only a flaw value of exactly 1 counts as flawed, and every other value goes to the
            // second list.
            if (billDetailVO.getFlaw() == 1) {
                flawData.add(billDetailVO);
            } else {
                flawDataNo.add(billDetailVO);
            }
        }
        // Java cannot create a generic array, so a raw List array is used; index 0 holds the
        // flawed items and index 1 holds the rest.
        List<BillDetailVO>[] objects = new List[]{flawData, flawDataNo};
        return objects;
    }

    /**
     * Label text is the name with "(n)" appended when the time is positive; for example, name "A"
     * with time 2 gives "A(2)", and a null or 0 time gives "A".
     */
    private static Function3 flawBindFunction = new Function3<BillDetailVO, View, Integer, Void>() {
        @Override
        public Void apply(BillDetailVO data, View view, Integer position) {
            String name = data.getName() + ((data.getTime() != null && data.getTime() > 0) ? ("(" + data.getTime() + ")") : "");
            ViewUtil.findTextView(view, R.id.tv_flaw).setText(name);
            return null;
        }
    };

    public static void showFlaws(final BaseActivity activity, RecyclerView rv_flaw, final List<BillDetailVO> flawData) {

        // The span count is the screen width minus a 60dp margin in pixels; for example, 1080px at
        // density 3 gives 1080 - 180 = 900 spans, each one pixel wide.
        final int mFlawWith = (int) (activity.getResources().getDisplayMetrics().widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, activity.getResources().getDisplayMetrics()));
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, mFlawWith);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_flaw.setLayoutManager(gridLayoutManager);
        final int textspan = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, activity.getResources().getDisplayMetrics());
        flawPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, activity.getResources().getDisplayMetrics()));
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Uses half the width if building the label throws, then caps the result at the
                // span count, because GridLayoutManager rejects a span size larger than its span
                // count.
                int itemWith = mFlawWith / 2;
                try {
                    String name = flawData.get(position).getName()
                            + ((flawData.get(position).getTime() != null && flawData.get(position).getTime() > 0) ?
                            ("(" + flawData.get(position).getTime() + ")") :
                            "");
                    // The label is measured with the 13sp paint, and 24dp of padding is added; for
                    // example, 150px of text plus 72px at density 3 takes 222 spans.
                    itemWith = (int) (flawPaint.measureText(name) + textspan);
                } catch (Exception e) {
                    // keep the default width
                }
                if (itemWith > mFlawWith)
                    itemWith = mFlawWith;
                return itemWith;
            }
        });
        // The adapter binds with flawBindFunction, which builds the same label text that
        // getSpanSize measured, so each chip's width fits its text.
        CommonAdapter adapter = new CommonAdapter(activity)
                .setData(flawData)
                .setFunction(new Function<Void, Integer>() {
                    @Override
                    public Integer apply(Void aVoid) {
                        return R.layout.item_flaw;
                    }
                }).setFunction3(flawBindFunction);
        rv_flaw.setAdapter(adapter);

    }

    /**
     * Same layout as showFlaws, but with a 40dp margin, 22dp padding and a quarter-width fallback;
     * for example, 1080px at density 3 gives 960 spans and a default of 240.
     */
    public static void showFlaws2(final BaseActivity activity, RecyclerView rv_flaw, final List<BillDetailVO> flawData) {

        final int mFlawWith = (int) (activity.getResources().getDisplayMetrics().widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources().getDisplayMetrics()));
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, mFlawWith);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_flaw.setLayoutManager(gridLayoutManager);
        final int textspan = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, activity.getResources().getDisplayMetrics());
        flawPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, activity.getResources().getDisplayMetrics()));
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemWith = mFlawWith / 4;
                try {
                    String name = flawData.get(position).getName()
                            + ((flawData.get(position).getTime() != null && flawData.get(position).getTime() > 0) ?
                            ("(" + flawData.get(position).getTime() + ")") :
                            "");
                    itemWith = (int) (flawPaint.measureText(name) + textspan);
                } catch (Exception e) {
                    // keep the default width
                }
                if (itemWith > mFlawWith)
                    itemWith = mFlawWith;
                return itemWith;
            }
        });
        CommonAdapter adapter = new CommonAdapter(activity)
                .setData(flawData)
                .setFunction(new Function<Void, Integer>() {
                    @Override
                    public Integer apply(Void aVoid) {
                        return R.layout.item_flaw;
                    }
                }).setFunction3(flawBindFunction);
        rv_flaw.setAdapter(adapter);

    }
}
