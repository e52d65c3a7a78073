/*
 * Formats numeric strings for display. formatNum adds commas every three digits of the integer
 * part and leaves the fraction as it is. formatNum1 returns the number without separators. Both
 * split at the first dot and return "" for null or empty input.
 */
package com.ralnonia.invoice.util;

public class NumberUtil {

    /***
     * 格式化数字,每3位用逗号隔开
     */
    public static String formatNum(String numStr) {
        if (numStr == null || numStr.length() == 0) return "";
        StringBuilder sb = new StringBuilder();
        if (numStr.contains(".")) {
            // Only the part before the first dot is grouped. "1234567.891" becomes
            // "1,234,567.891".
            sb.append(formatInteger(numStr.substring(0, numStr.indexOf("."))));
            sb.append(numStr.substring(numStr.indexOf(".")));
            return sb.toString();
        } else {
            return formatInteger(numStr);
        }
    }

    public static String formatInteger(String intStr) {
        StringBuilder sb = new StringBuilder();
        StringBuilder sbNum = new StringBuilder(intStr);
        sbNum.reverse();
        // Works on the reversed string so the grouping counts from the units digit. A comma is
        // skipped if the next character is a leading '-', so "-123456" becomes "-123,456" and
        // "-123" stays "-123".
        for (int count = 0; count < sbNum.length(); count++) {
            if (count != 0 && count % 3 == 0 && sbNum.charAt(count) != '-') {
                sb.append(",");
            }
            sb.append(sbNum.charAt(count));
        }
        sb.reverse();//正过来
        return sb.toString();
    }


    /***
     * 格式化数字,不加分隔符
     */
    public static String formatNum1(String numStr) {
        if (numStr == null || numStr.length() == 0) return "";
        StringBuilder sb = new StringBuilder();
        if (numStr.contains(".")) {
            sb.append(formatInteger1(numStr.substring(0, numStr.indexOf("."))));
            sb.append(numStr.substring(numStr.indexOf(".")));
            return sb.toString();
        } else {
            return formatInteger1(numStr);
        }
    }

    public static String formatInteger1(String intStr) {
        StringBuilder sb = new StringBuilder();
        StringBuilder sbNum = new StringBuilder(intStr);
        sbNum.reverse();
        // Reversing twice with nothing inserted returns intStr unchanged.
        for (int count = 0; count < sbNum.length(); count++) {
            sb.append(sbNum.charAt(count));
        }
        sb.reverse();//正过来
        return sb.toString();
    }
}
