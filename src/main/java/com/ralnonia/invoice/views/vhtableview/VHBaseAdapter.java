package com.ralnonia.invoice.views.vhtableview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies VHTableView with its size, the header view of each column and the view of each cell.
 */
public interface VHBaseAdapter {
    int getContentRows();

    int getContentColumn();

    View getTitleView(int columnPosition, ViewGroup parent);

    View getTableCellView(int contentRow, int contentColum, View view, ViewGroup parent);

    Object getItem(int contentRow);

    void OnClickContentRowItem(int row, View convertView);
}
