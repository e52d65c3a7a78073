/*
 * Callback interface that receives the position of a clicked list item.
 */
package com.ralnonia.invoice.views;

public interface MyItemListClickListener {
    void onItemClickClassify(int position);
}
