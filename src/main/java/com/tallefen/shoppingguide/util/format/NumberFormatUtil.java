/*
 * Formats number strings for display. formatDecimal drops trailing fraction zeros while keeping
 * any unit text after the number. formatCount turns counts of ten thousand or more into a
 * one-decimal value followed by the ten-thousand unit character. Both return the input unchanged
 * when it is not a number.
 */
package com.tallefen.shoppingguide.util.format;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数字展示格式
 */
public class NumberFormatUtil {

    /**
     * Group 1 is an optional minus sign, digits and an optional fraction; group 2 is every
     * trailing non-digit, so "1.0万" splits into "1.0" and "万", while text with letters before the
     * digits does not match at all.
     */
    private static final Pattern NUMBER_WITH_UNIT = Pattern.compile("(-?\\d+(?:\\.\\d+)?)(\\D*)");
    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);

    /**
     * 去掉小数末尾的0（19.90 -> 19.9，20.00 -> 20，1.0万 -> 1万）；不是数字的原样返回
     */
    public static String formatDecimal(String value) {
        if (value == null) {
            return null;
        }
        Matcher matcher = NUMBER_WITH_UNIT.matcher(value.trim());
        if (!matcher.matches()) {
            return value;
        }
        // toPlainString avoids the exponent form that stripTrailingZeros can produce; "100" strips
        // to 1E+2 but prints as 100.
        return new BigDecimal(matcher.group(1)).stripTrailingZeros().toPlainString() + matcher.group(2);
    }

    /**
     * 数量：一万及以上以"万"为单位保留一位小数（舍去），以下原样；不是数字的原样返回
     */
    public static String formatCount(String value) {
        BigDecimal count;
        try {
            // trim() on a null value throws NullPointerException and non-numeric text throws
            // NumberFormatException; both are RuntimeExceptions, so the input comes back
            // unchanged, null included.
            count = new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return value;
        }
        if (count.compareTo(TEN_THOUSAND) < 0) {
            // Returns the original string, not the parsed number, so values below ten thousand
            // keep their spacing and format.
            return value;
        }
        // Scale 1 with DOWN truncates instead of rounding, and the scale keeps a zero fraction;
        // for example, 15678 gives 1.5万, 19999 gives 1.9万 and 10000 gives 1.0万.
        return count.divide(TEN_THOUSAND, 1, RoundingMode.DOWN).toPlainString() + "万";
    }
}
