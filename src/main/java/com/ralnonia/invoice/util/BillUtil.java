/*
 * Converts money and rate strings between fen, yuan and wan (10,000 yuan) with BigDecimal and
 * HALF_UP rounding, and computes discount interest and net payout. Many methods strip commas first
 * and return "" or 0 when StringUtil.isNull flags the input or it equals "-", the placeholder
 * testStr produces. Display results go through removeEndZero and then format or format1, which
 * delegate to NumberUtil. The discount methods share one formula: bill × yearly rate × days / 360
 * + bill / 10^7 × fee, rounded to a whole number.
 */
package com.ralnonia.invoice.util;

import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class BillUtil {

    //24% 转为月拆息
    public static String getRateMonth(String rateYear) {
        if (StringUtil.isNull(rateYear) || "-".equals(rateYear)) return "";
        // Scales by 1000, then divides by 12 at 8 decimals: "0.036" gives 36 / 12 = 3.00000000,
        // trimmed to "3".
        String rateMonth = new BigDecimal(rateYear).multiply(new BigDecimal(100)).multiply(new BigDecimal(10)).
                divide(new BigDecimal(12), 8, RoundingMode.HALF_UP).toPlainString();
        return removeEndZero(rateMonth);

    }

    // 乘以1000, 保留8位小数
    public static String getRateMonthFromMonth(String rateMonth) {
        if (StringUtil.isNull(rateMonth) || "-".equals(rateMonth)) return "";
        // Dividing by 1 only fixes the scale at 8 decimals. No trimming happens here, so "0.003"
        // returns "3.00000000".
        String rateMonthTxt = new BigDecimal(rateMonth).multiply(new BigDecimal(100)).multiply(new BigDecimal(10)).
                divide(new BigDecimal(1), 8, RoundingMode.HALF_UP).toPlainString();
        return rateMonthTxt;
    }

    // 去掉逗号后乘以100, 并去掉末尾的0
    public static String getRateYear(String rateYear) {
        // Commas are removed before the empty check, so "1,000" parses as 1000. "0.0245" becomes
        // 2.45000000 and is trimmed to "2.45".
        String str = rateYear.replaceAll(",", "");
        if (StringUtil.isNull(str) || "-".equals(str)) return "";
        String rateMonth = new BigDecimal(str).multiply(new BigDecimal(100)).
                divide(new BigDecimal(1), 8, RoundingMode.HALF_UP).toPlainString();
        return removeEndZero(rateMonth);

    }


    //移末尾的0
    private static String removeEndZero(String num) {
        if (StringUtil.isNull(num)) return "";
        //处理末尾0
        if (!num.contains(".")) {
            return num;
        }
        while (num.endsWith("0")) {
            num = num.substring(0, num.length() - 1);
        }

        // A value with only zero decimals is left ending in a dot ("3.000" becomes "3."), so the
        // dot is dropped as well.
        if (num.endsWith(".")) {
            num = num.substring(0, num.length() - 1);
        }
        return num;
    }
    //*********************************    拆息计算   **********************************************//

    /**
     * @param wanStr 万元的字符串
     * @return 分
     */
    public static long wanStrToFen(String wanStr) {
        // 1 wan = 10,000 yuan = 1,000,000 fen, rounded to a whole fen: "1.5" gives 1,500,000. A
        // "-" or empty value gives 0.
        if (StringUtil.isNull(wanStr) || "-".equals(wanStr)) return 0;
        wanStr = wanStr.replaceAll(",", "");
        BigDecimal bigDecimal = new BigDecimal(wanStr).multiply(new BigDecimal(10_000)).multiply(new BigDecimal(100))
                .divide(new BigDecimal(1), 0, RoundingMode.HALF_UP);
        return bigDecimal.longValue();
    }

    /**
     * (元)
     *
     * @param wanStr 万元
     * @return 元
     */
    public static String wanStrToYuan(String wanStr) {
        if (StringUtil.isNull(wanStr) || "-".equals(wanStr)) return "";
        wanStr = wanStr.replaceAll(",", "");
        // Rounded to whole yuan: "1.23456" gives 12,345.6, which becomes "12346".
        BigDecimal bigDecimal = new BigDecimal(wanStr).multiply(new BigDecimal(10_000))
                .divide(new BigDecimal(1), 0, RoundingMode.HALF_UP);
        return bigDecimal.toString();
    }

    //******************************    拆息调整   ***************************************//


    public static long yuanStrToFen(String yuanStr) {
        if (StringUtil.isNull(yuanStr) || "-".equals(yuanStr)) return 0;
        //只保留数字和一个小数点, 只取两位小数
        String temp = yuanStr;
        String value = "";
        // Keeps only ASCII digits and the first dot, and stops once two decimals are collected.
        // "¥1,234.567" becomes "1234.56", so the third decimal is cut off, not rounded. Input with
        // no digits leaves an empty string, which BigDecimal rejects with NumberFormatException.
        for (int i = 0; i < temp.length(); i++) {
            char c = temp.charAt(i);
            if (c == '.' && value.contains(".")) {
            } else if (value.contains(".") && value.indexOf(".") == value.length() - 3) {
                break;
            } else if (c >= 48 && c <= 57 || c == 46) {
                //数字 或者小数点
                value += c;
            }
        }
        yuanStr = value;
        yuanStr = yuanStr.replaceAll(",", "");
        BigDecimal bigDecimal = new BigDecimal(yuanStr).multiply(new BigDecimal(100));
        bigDecimal = bigDecimal.divide(new BigDecimal(1), 2, RoundingMode.HALF_UP);
        // Input with at most two decimals times 100 is a whole number, so longValue loses nothing:
        // "1234.56" gives 123456.
        return bigDecimal.longValue();
    }

    public static String yuanStrToFen1(String yuanStr) {
        if (StringUtil.isNull(yuanStr) || "-".equals(yuanStr)) return "";
        String temp = yuanStr;
        String value = "";
        // Same filtering as yuanStrToFen.
        for (int i = 0; i < temp.length(); i++) {
            char c = temp.charAt(i);
            if (c == '.' && value.contains(".")) {
            } else if (value.contains(".") && value.indexOf(".") == value.length() - 3) {
                break;
            } else if (c >= 48 && c <= 57 || c == 46) {
                value += c;
            }
        }
        yuanStr = value;
        yuanStr = yuanStr.replaceAll(",", "");
        BigDecimal bigDecimal = new BigDecimal(yuanStr).multiply(new BigDecimal(100));
        bigDecimal = bigDecimal.divide(new BigDecimal(1), 2, RoundingMode.HALF_UP);
        // Returns the fen amount as a string without trailing zeros: "12.3" gives 1230.00,
        // returned as "1230".
        return bigDecimal.stripTrailingZeros().toPlainString();
    }


    /**
     * 乘以100
     */
    public static String multiply(String amount) {
        String result = null;
        try {
            // "1.25" gives "125". Any parse failure, including null, is swallowed, and the method
            // then returns null.
            result = new BigDecimal(amount).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 元转为分
     */
    public static String changeY2F1(String price) {

        if (!StringUtil.isNull(price)) {
            // Long.valueOf accepts only whole numbers, so "12" gives "1200" but "1.5" throws
            // NumberFormatException.
            Long amount = Long.valueOf(price);
            BigDecimal big = BigDecimal.valueOf(amount).multiply(new BigDecimal(100));
            return big.toString();
        }
        return "";
    }

    /**
     * 元转为分
     */
    public static String changeY2F(String price) {
        if (!StringUtil.isEmpty(price)) {
            // Exact decimal arithmetic, always eight decimals with '.' as the separator.
            BigDecimal fat = new BigDecimal(price.trim()).multiply(new BigDecimal(100));
            String result = fat.setScale(8, RoundingMode.HALF_UP).toPlainString();//格式化小数，不足的补0
            return result;
        } else {
            return "";
        }

    }

    /**
     * 分转换为元
     */
    public static String changeF2Y(int price) {
        Long amount = Long.valueOf(price);
        // Dividing by 100 always terminates, so the exact divide cannot throw: 150 gives "1.5",
        // 100 gives "1", 1 gives "0.01".
        BigDecimal big = BigDecimal.valueOf(amount).divide(new BigDecimal(100));
        return big.toString();
    }


    public static String fenToWanStr(long fen) {
        // Fen to yuan at 15 decimals, then to wan at 6. 1,234,567,890,000 fen is 12,345,678,900
        // yuan, which is 1234567.890000 wan and displays as "1,234,567.89".
        BigDecimal bigDecimal = new BigDecimal(fen)
                .divide(new BigDecimal(100), 15, RoundingMode.HALF_UP)
                .divide(new BigDecimal(10_000), 6, RoundingMode.HALF_UP);
        return format(removeEndZero(bigDecimal.toPlainString()));
    }

    public static String fenToWanStr1(long fen) {
        BigDecimal divide1 = new BigDecimal(fen)
                .divide(new BigDecimal(100), 15, RoundingMode.HALF_UP);
        // The second step rounds to whole wan: 150,000,000 fen is 1,500,000 yuan, giving "150".
        BigDecimal divide = divide1
                .divide(new BigDecimal(10_000), 0, RoundingMode.HALF_UP);
        return format(removeEndZero(divide.toPlainString()));
    }

    public static String yuanToWanStr(long yuan) {
        // 12,345 yuan gives 1.234500, shown as "1.2345".
        BigDecimal bigDecimal = new BigDecimal(yuan)
                .divide(new BigDecimal(10_000), 6, RoundingMode.HALF_UP);

        return format(removeEndZero(bigDecimal.toPlainString()));
    }

    public static String yuanToWanStr1(String yuan) {
        // Takes a string, so non-numeric text or commas make BigDecimal throw
        // NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(yuan)
                .divide(new BigDecimal(10_000), 6, RoundingMode.HALF_UP);
        return format(removeEndZero(bigDecimal.toPlainString()));
    }


    public static String fenToWanStr2(long fen) {
        BigDecimal bigDecimal = new BigDecimal(fen)
                .divide(new BigDecimal(100), 15, RoundingMode.HALF_UP)
                .divide(new BigDecimal(10_000), 6, RoundingMode.HALF_UP);
        // Same as fenToWanStr but without thousands grouping.
        return removeEndZero(bigDecimal.toPlainString());
    }

    public static String fenToYuanStr(long fen) {
        // Rounded to 2 decimals, then trimmed: 123,456 fen gives "1,234.56" and 100 fen gives "1".
        BigDecimal bigDecimal = new BigDecimal(fen)
                .divide(new BigDecimal(100), 15, RoundingMode.HALF_UP)
                .divide(new BigDecimal(1), 2, RoundingMode.HALF_UP);
        return format(removeEndZero(bigDecimal.toPlainString()));
    }

    public static String fenToYuanStr1(long fen) {
        BigDecimal bigDecimal = new BigDecimal(fen)
                .divide(new BigDecimal(100), 15, RoundingMode.HALF_UP)
                .divide(new BigDecimal(1), 2, RoundingMode.HALF_UP);
        // format1 adds no separators, so 123,456 fen gives "1234.56".
        return format1(removeEndZero(bigDecimal.toPlainString()));
    }

    public static String fenToYuanStr(String fen) {
        BigDecimal bigDecimal = new BigDecimal(fen)
                .divide(new BigDecimal(100), 15, RoundingMode.HALF_UP)
                .divide(new BigDecimal(1), 2, RoundingMode.HALF_UP);
        return format(removeEndZero(bigDecimal.toPlainString()));
    }

    public static String fenToWanYuanStr(String fen) {
        // Same conversion as fenToWanStr but parses a string, so a non-numeric argument throws.
        BigDecimal bigDecimal = new BigDecimal(fen)
                .divide(new BigDecimal(100), 15, RoundingMode.HALF_UP)
                .divide(new BigDecimal(10_000), 6, RoundingMode.HALF_UP);
        return format(removeEndZero(bigDecimal.toPlainString()));
    }

    public static String fenToWanYuanStr1(String fen) {
        BigDecimal bigDecimal = new BigDecimal(fen)
                .divide(new BigDecimal(100), 15, RoundingMode.HALF_UP)
                .divide(new BigDecimal(10_000), 0, RoundingMode.HALF_UP);
        return format(removeEndZero(bigDecimal.toPlainString()));
    }

    public static String fenToYuanStr2(long fen) {
        BigDecimal bigDecimal = new BigDecimal(fen)
                .divide(new BigDecimal(100), 15, RoundingMode.HALF_UP)
                .divide(new BigDecimal(1), 2, RoundingMode.HALF_UP);
        // Same as fenToYuanStr(long) without grouping.
        return removeEndZero(bigDecimal.toPlainString());
    }

    /**
     * Keeps the number as it is: NumberUtil.formatNum1 inserts no separators.
     */
    public static String format1(String num) {
        return NumberUtil.formatNum1(num);
    }

    /**
     * Inserts thousands separators into the integer part through NumberUtil.formatNum.
     */
    public static String format(String num) {
        return NumberUtil.formatNum(num);
    }

    public static String getYearPercent(TextView textView) {
        if (StringUtil.isNull(textView.getText().toString()) || "-".equals(textView.getText().toString()))
            return "";

        String s = textView.getText().toString();
        s = s.replaceAll(",", "");
        int scale = 10;
        // The reverse of getRateYear: the field's "2.45" gives 0.0245. Display commas are stripped
        // before parsing.
        String percent = new BigDecimal(s).
                divide(new BigDecimal(100), scale, RoundingMode.HALF_UP).toPlainString();
        return format(removeEndZero(percent));
    }

    public static String getYearPercent(String value) {
        if (StringUtil.isNull(value) || "-".equals(value)) return "";

        String s = value;
        s = s.replaceAll(",", "");
        int scale = 10;
        // The same as the TextView overload, applied to a plain string.
        String percent = new BigDecimal(s).
                divide(new BigDecimal(100), scale, RoundingMode.HALF_UP).toPlainString();
        return format(removeEndZero(percent));
    }

    public static String getMonthPercent(TextView textView) {
        if (StringUtil.isNull(textView.getText().toString()) || "-".equals(textView.getText().toString()))
            return "";

        String s = textView.getText().toString();
        s = s.replaceAll(",", "");
        int scale = 11;
        // Divides by 1000, the reverse of the ×1000 in getRateMonthFromMonth: "3" gives "0.003".
        String percent = new BigDecimal(s).
                divide(new BigDecimal(1000), scale, RoundingMode.HALF_UP).toPlainString();
        return format(removeEndZero(percent));
    }

    public static String testStr(String str) {
        // Supplies the "-" placeholder that the parsing methods in this class treat as no value.
        if (StringUtil.isNull(str)) {
            return "-";
        }
        return str;
    }

    /**
     * 获取贴现钱数
     *
     * @return 贴现后的钱数
     */

    public static String getTiexian(String rateYear, String feePerTen, String startDay, String endDay, int adjustDay, String billMoney) {
        //参数设定
        String replaceTen = rateYear.replaceAll(",", "");
        String replaceTen1 = feePerTen.replace(",", "");
        // An empty rate counts as zero. feePerTen and billMoney must be numeric; only the two
        // rates have commas removed.
        BigDecimal bdRateYear = new BigDecimal(0);
        if (!StringUtil.isNull(replaceTen)) {
            bdRateYear = new BigDecimal(replaceTen);
        }

        BigDecimal bdBillMoney = new BigDecimal(billMoney);
        BigDecimal bdFeePerTen = new BigDecimal(replaceTen1);
        BigDecimal bdYear = new BigDecimal(360);
        //获取天数,需要 >0
        int duration = (int) TimeUtil.subtraction(startDay + " 00:00:00", endDay + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
        duration = Math.max(duration, 0);
        duration += adjustDay;
        BigDecimal durationDecimal = new BigDecimal(duration);
        //实际支付金额= 票面金额-票面金额*年拆息*贴现期限/360-计费单位/10^7*千元收费
        BigDecimal bgTiexian = bdBillMoney.subtract(bdBillMoney.multiply(bdRateYear)
                .multiply(durationDecimal)
                .divide(bdYear, 32, RoundingMode.HALF_UP)
                .add(
                        bdBillMoney.divide(new BigDecimal(10_000_000), 32, RoundingMode.HALF_UP)
                                .multiply(bdFeePerTen))
                .divide(new BigDecimal(1), 0, RoundingMode.HALF_UP)
        );
        return bgTiexian.toPlainString();
    }


    /**
     * 贴现利息
     */
    public static Long getOtherPay(Long discountTenDefine, Long discountTen, Long draftAmount) {
        BigDecimal bigDecimal = new BigDecimal(draftAmount);


        // Dividing by a power of ten always terminates, so no scale is needed. Example: draft
        // 20,000,000, rates 150 and 100 give 2 × 50 = 100.
        bigDecimal = bigDecimal.divide(new BigDecimal(10_000_000));
        BigDecimal multiply = bigDecimal.multiply(new BigDecimal(discountTenDefine)
                .subtract(new BigDecimal(discountTen)));

        return multiply.divide(new BigDecimal(1), 0, BigDecimal.ROUND_HALF_UP).longValue();
    }

    /**
     * 实际支付的票款
     */
    public static Long getPublicPay(Long discountTenDefine, Long draftAmount) {
        BigDecimal moneyDecimal = new BigDecimal(draftAmount);
        // draft − draft / 10^7 × discountTenDefine: 20,000,000 and 150 give 20,000,000 − 300 =
        // 19,999,700.
        BigDecimal bigDecimal = moneyDecimal.divide(new BigDecimal(10_000_000));
        BigDecimal multiply = bigDecimal.multiply(new BigDecimal(discountTenDefine));
        BigDecimal publicPay = moneyDecimal.subtract(multiply);
        return publicPay.divide(new BigDecimal(1), 0, BigDecimal.ROUND_HALF_UP).longValue();
    }


    public static String getTiexianInterest(String rateYear, String feePerTen, String startDay, String endDay, int adjustDay, String billMoney) {
        //参数设定
        BigDecimal bdRateYear = new BigDecimal(0);
        if (!StringUtil.isNull(rateYear)) {
            bdRateYear = new BigDecimal(rateYear);
        }
        // Unlike getTiexian, no commas are stripped here, so formatted input makes BigDecimal
        // throw.
        BigDecimal bdBillMoney = new BigDecimal(billMoney);
        BigDecimal bdFeePerTen = new BigDecimal(feePerTen);
        BigDecimal bdYear = new BigDecimal(360);
        //获取天数,需要 >0
        int duration = (int) TimeUtil.subtraction(startDay + " 00:00:00", endDay + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
        duration = Math.max(duration, 0);
        duration += adjustDay;
        BigDecimal durationDecimal = new BigDecimal(duration);
        //贴现利息= 票面金额*年拆息*贴现期限/360+计费单位/10^7*千元收费
        BigDecimal bgTiexian = bdBillMoney
                .multiply(bdRateYear)
                .multiply(durationDecimal)
                .divide(bdYear, 32, RoundingMode.HALF_UP)
                .add(
                        bdBillMoney.divide(new BigDecimal(10_000_000), 32, RoundingMode.HALF_UP)
                                .multiply(bdFeePerTen)
                ).divide(new BigDecimal(1), 0, RoundingMode.HALF_UP);

        return bgTiexian.toPlainString();
    }

    public static String getShiwanInterest(String rateYear, String feePerTen, String startDay, String endDay, int adjustDay) {
        //参数设定
        String replaceTen = rateYear.replaceAll(",", "");
        String replaceTen1 = feePerTen.replaceAll(",", "");
        BigDecimal bdRateYear = new BigDecimal(0);
        if (!StringUtil.isNull(replaceTen)) {
            bdRateYear = new BigDecimal(replaceTen);
        }
        // With the bill fixed at 10,000,000, bill / 10^7 is 1 and the fee term equals feePerTen.
        // Rate 0.036 over 90 days gives 90,000 plus the fee.
        BigDecimal bdBillMoney = new BigDecimal(10_000_000);
        BigDecimal bdFeePerTen = new BigDecimal(replaceTen1);
        BigDecimal bdYear = new BigDecimal(360);
        //获取天数,需要 >0
        int duration = (int) TimeUtil.subtraction(startDay + " 00:00:00", endDay + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
        duration = Math.max(duration, 0);
        duration += adjustDay;
        BigDecimal durationDecimal = new BigDecimal(duration);
        //利息= 票面金额*年拆息*贴现期限/360+计费单位/10^7*千元收费
        BigDecimal bgTiexian = bdBillMoney.multiply(bdRateYear)
                .multiply(durationDecimal)
                .divide(bdYear, 32, RoundingMode.HALF_UP)
                .add(
                        bdBillMoney.divide(new BigDecimal(10_000_000), 32, RoundingMode.HALF_UP)
                                .multiply(bdFeePerTen))
                .divide(new BigDecimal(1), 0, RoundingMode.HALF_UP);
        return bgTiexian.toPlainString();
    }

    /**
     * 判断是否是数字
     *
     * @return true=是, false=不是
     */
    public static boolean isBillNo(String txt) {
        boolean flag = false;
        if (StringUtil.isEmpty(txt)) {
            return false;
        }

        // Returns true only for a non-empty string of ASCII digits: "123" is true, "12a" is false.
        char[] chars = txt.toCharArray();
        for (char c : chars) {
            if (c >= '0' && c <= '9') {
                flag = true;
            } else {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * 浮点型减法
     */
    public static double sub(Double v1, Double v2) {
        // Going through Double.toString keeps the decimal as printed, so 0.3 − 0.1 gives 0.2, not
        // 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }
}
