/*
 * Builds a table from a VHBaseAdapter in one pass when the adapter is set. Every cell is made and
 * measured first, then placed either in a fixed part or in a horizontally scrolling part. Both
 * parts size their cells from the same measured widths and heights, so their rows line up.
 * firstColumnIsMove is read only inside setAdapter, so it must be set before the adapter for it to
 * take effect.
 */
package com.ralnonia.invoice.views.vhtableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Table of a header row and content rows from a VHBaseAdapter. Every column is as wide as its
 * widest view and every row as tall as its tallest. The columns scroll sideways; the first one
 * stays put unless setFirstColumnIsMove(true). Tapping a row's cell reports the row to the adapter.
 */
public class VHTableView extends LinearLayout {
    private boolean firstColumnIsMove;

    public VHTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setFirstColumnIsMove(boolean firstColumnIsMove) {
        this.firstColumnIsMove = firstColumnIsMove;
    }

    public void setAdapter(final VHBaseAdapter adapter) {
        // Clears the previous table, so setAdapter can be called again with new data.
        removeAllViews();
        // Row 0 is the header, so 3 content rows give 4 table rows, and table row r shows content
        // row r-1.
        int rows = adapter.getContentRows() + 1;
        int cols = adapter.getContentColumn();
        View[][] cells = new View[rows][cols];
        int[] widths = new int[cols];
        int[] heights = new int[rows];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // Null is passed as the recycled view, so every cell is built new.
                View cell = r == 0 ? adapter.getTitleView(c, this) : adapter.getTableCellView(r - 1, c, null, this);
                cell.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // UNSPECIFIED lets each view report its natural size, and the running maxima below
                // turn those sizes into column widths and row heights.
                cell.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                widths[c] = Math.max(widths[c], cell.getMeasuredWidth());
                heights[r] = Math.max(heights[r], cell.getMeasuredHeight());
                if (r > 0) {
                    // Copied into a final local so each listener keeps its own content row index.
                    final int row = r - 1;
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adapter.OnClickContentRowItem(row, v);
                        }
                    });
                }
                cells[r][c] = cell;
            }
        }
        // Number of leading columns placed in the fixed part; 0 moves every column into the
        // scroller.
        int fixed = firstColumnIsMove ? 0 : 1;
        LinearLayout fixedPart = new LinearLayout(getContext());
        fixedPart.setOrientation(VERTICAL);
        LinearLayout movingPart = new LinearLayout(getContext());
        movingPart.setOrientation(VERTICAL);
        for (int r = 0; r < rows; r++) {
            LinearLayout fixedRow = new LinearLayout(getContext());
            LinearLayout movingRow = new LinearLayout(getContext());
            for (int c = 0; c < cols; c++) {
                (c < fixed ? fixedRow : movingRow).addView(cells[r][c], new LayoutParams(widths[c], heights[r]));
            }
            // A row is added to both parts even when one of them holds no cells, so row positions
            // match across the two halves.
            fixedPart.addView(fixedRow);
            movingPart.addView(movingRow);
        }
        HorizontalScrollView scroller = new HorizontalScrollView(getContext());
        scroller.addView(movingPart);
        addView(fixedPart);
        // Width 0 with weight 1 gives the scroller all the width left over after the fixed part.
        addView(scroller, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
}
