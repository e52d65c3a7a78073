/*
 * Builds colored spans for TextView display. formatBillNo spaces out a bill number and passes it
 * to ticketNumSpan, which colors everything from index 28 red. textColorSpan colors any range the
 * caller gives.
 */
package com.ralnonia.invoice.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.ralnonia.invoice.R;

public class SpanUtil {

    /**
     * 票号特殊处理
     */
    public static CharSequence ticketNumSpan(String content, Context activity) {
        if (!StringUtil.isNull(content)) {
            // Strings shorter than 28 are returned unchanged. At exactly 28 the span covers an
            // empty range.
            if (content.length() >= 28) {
                int color = activity.getResources().getColor(R.color.red_FA2A44);
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                SpannableString spannableString = new SpannableString(content);
                spannableString.setSpan(span, 28, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
            }
        }
        return content;
    }

    /**
     * 普通textView颜色处理
     */
    public static CharSequence textColorSpan(String content, int start, int end, int color) {
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        SpannableString spannableString = new SpannableString(content);
        // start and end must satisfy 0 ≤ start ≤ end ≤ content.length(), or setSpan throws.
        spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 格式化票号 + 变红
     */
    public static CharSequence formatBillNo(String billNo,Context activity) {
        StringBuilder sb = new StringBuilder(billNo);
        // Each position counts the spaces already inserted, giving groups of 1, 12, 8 and 8 digits
        // and then the rest. The red span therefore starts at index 28 of the spaced text.
        if (sb.length() > 1) sb.insert(1, " ");
        if (sb.length() > 14) sb.insert(14, " ");
        if (sb.length() > 23) sb.insert(23, " ");
        if (sb.length() > 32) sb.insert(32, " ");
        return ticketNumSpan(sb.toString(), activity);
    }

}
