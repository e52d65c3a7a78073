package com.ralnonia.invoice.views.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnonia.invoice.adapter.BillListAdapter;

/**
 * RecyclerView that tells when it sits at its top (refresh) or bottom (load more) and owns the
 * "load more" footer row. The footer state is kept here, so a showFooter() made before the adapter
 * arrives still reaches the BillListAdapter set later.
 */
public class MagicRecyclerView extends RecyclerView {
    private TextView footerView;
    private boolean footerShown;

    public MagicRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = new TextView(context);
        footerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, 30, 0, 30);
        footerView.setText("加载更多");
    }

    /** True when the list cannot scroll further up. */
    public boolean refreshAble() {
        return !canScrollVertically(-1);
    }

    /** True when the list cannot scroll further down, i.e. its last row is in view. */
    public boolean loadAble() {
        return !canScrollVertically(1);
    }

    public View getFooterView() {
        return footerView;
    }

    public void showFooter() {
        setFooter(true);
    }

    public void hideFooter() {
        setFooter(false);
    }

    private void setFooter(boolean show) {
        footerShown = show;
        if (getAdapter() instanceof BillListAdapter) {
            ((BillListAdapter) getAdapter()).setShowFooter(show);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof BillListAdapter) {
            ((BillListAdapter) adapter).setFooterView(footerView).setShowFooter(footerShown);
        }
        super.setAdapter(adapter);
    }
}
