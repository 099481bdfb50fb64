/*
 * Does decimal arithmetic, formatting and comparison on numbers held as strings, for prices,
 * amounts and rates, and picks trend colors and drawables. Most methods pass their input through
 * nullToZero, which turns empty text or "null" into "0", then compute with BigDecimal and return
 * plain text that never uses exponent form. The short wrappers near the end all lead to a few
 * cores: format, truncate, divideWithMode, compareTo2 and toDecimal. Trend helpers treat anything
 * within 1e-7 of zero as flat, and they negate the change unless AppContext is in test mode.
 * Malformed numeric text throws NumberFormatException, except on the divide, float-parse and
 * toDecimal paths.
 */
package app.util2;

import android.graphics.Color;
import android.text.TextUtils;

import app.util.StringHelper;

import com.zentatix.utils.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

// 失败时不要返回null
public class NumberUtil {

    /**
     * getTrendColor reads index 0 above the flat band, index 1 below it and index 2 inside it.
     */
    public static int[] colors = new int[]{Color.parseColor("#E94747"),
            Color.parseColor("#0EA786"), Color.parseColor("#9e9e9e"),
            Color.parseColor("#9a9ead")};


    public static String multiply2(String value1, String value2) {
        BigDecimal bd1 = new BigDecimal(nullToZero(value1));
        BigDecimal bd2 = new BigDecimal(nullToZero(value2));
        // The product keeps the sum of the two scales, so "1.5" times "2.25" gives "3.375";
        // toPlainString keeps results like 1000 from printing as "1E+3".
        return bd1.multiply(bd2).toPlainString();
    }

    public static String multiplyScaled(String value1, String value2, int scale) {
        BigDecimal bd1 = new BigDecimal(nullToZero(value1));
        BigDecimal bd2 = new BigDecimal(nullToZero(value2));
        // DOWN cuts toward zero: "1.239" times "1" at scale 2 gives "1.23", and "-1.239" gives
        // "-1.23".
        return bd1.multiply(bd2).setScale(scale, RoundingMode.DOWN).toPlainString();
    }

    public static float toFloat(String text) {
        float result = 0;
        if (!TextUtils.isEmpty(text)) {
            try {
                // Any parse failure leaves the result at 0, so "abc" and "" both give 0f.
                result = Float.parseFloat(text);
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static int toCeilInt(String text) {
        int result = 0;
        if (!TextUtils.isEmpty(text)) {
            try {
                // The value is rounded up before it is cut to an int: "2.1" gives 3 and "-2.1"
                // gives -2; bad text gives 0.
                result = Double.valueOf(Math.ceil(Double.valueOf(text))).intValue();
            } catch (Exception e) {
            }
        }
        return result;
    }

    // default scale is 2
    public static String toPercentDefault(String value) {
        return NumberUtil.toPercent(value, 2);
    }

    public static String toPercent(String value, int scale) {
        // The product is cut, not rounded: "0.12345" at scale 2 becomes 12.345, then "12.34", and
        // StringHelper.concatPair then joins "%".
        String multResStr = NumberUtil.multiplyScaled(value, "100", scale);
        return StringHelper.concatPair(multResStr, "%");
    }

    public static String toPercentText(String amount) {
        // Nothing is rounded: "0.125" becomes "12.500", which is trimmed to "12.5" and gives
        // "12.5%".
        return stripTrailingZeros2(multiply2(amount, "100")) + "%";
    }

    public static String stripTrailingZeros2(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // Only text with a dot after its first character is trimmed, so "100" and ".50" keep their
        // zeros. "12.500" becomes "12.5", and "3.00" becomes "3." and then "3".
        if (value.indexOf(".") > 0) {
            value = value.replaceAll("0+?$", "");
            value = value.replaceAll("[.]$", "");
        }
        return value;
    }

    public static String normalizeDecimal(String value) {
        // After stripping, "12.500" gives "12.5"; "100" strips to 1E+2 internally but still prints
        // as "100" in plain form.
        BigDecimal bd = new BigDecimal(nullToZero(value)).stripTrailingZeros();
        return bd.toPlainString();
    }


    public static String subtract2(String value1, String value2) {
        BigDecimal bd1 = new BigDecimal(nullToZero(value1));
        BigDecimal bd2 = new BigDecimal(nullToZero(value2));
        return bd1.subtract(bd2).toPlainString();
    }

    public static String toPlainString2(String amount) {
        BigDecimal bigDecimal = new BigDecimal(nullToZero(amount));
        return bigDecimal.toPlainString();
    }

    public static String add2(String value1, String value2) {
        BigDecimal bd1 = new BigDecimal(nullToZero(value1));
        BigDecimal bd2 = new BigDecimal(nullToZero(value2));
        return bd1.add(bd2).toPlainString();

    }

    public static String nullToZero(String value) {
        // Null, "" and the exact word "null" all become "0"; whitespace or any other text passes
        // through unchanged, and BigDecimal may then throw on it.
        if (TextUtils.isEmpty(value) || TextUtils.equals(value, "") || TextUtils.equals(value, "null")) {
            return "0";
        }
        return value;
    }

    public static int compareTo2(String v1, String v2) {
        // Only empty input is mapped to "0" here; the text "null" reaches BigDecimal and throws.
        // compareTo ignores scale, so "1.0" against "1" gives 0.
        if (TextUtils.isEmpty(v1)) {
            v1 = "0";
        }
        if (TextUtils.isEmpty(v2)) {
            v2 = "0";
        }
        BigDecimal bd1 = new BigDecimal(v1);
        BigDecimal bd2 = new BigDecimal(v2);
        return bd1.compareTo(bd2);
    }

    public static String getStepString(int precision) {
        // Math.pow returns an inexact double such as 0.010000000000000002 for precision 2, and
        // format rounds it half up to "0.01". Small steps may print in exponent form, which
        // BigDecimal still parses. A negative precision is clamped to 0 decimals only after the
        // step is computed.
        double step = Math.pow(0.1, precision);
        precision = precision < 0 ? 0 : precision;
        return format(String.valueOf(step), precision);
    }

    public static String toPercentFormat(String value, int digits) {
        // The percent format follows the device's default locale, and its fraction is capped at
        // digits. A null value makes parsing throw, so the fallback gives an unrounded "0%" from
        // multiply2.
        var nf = DecimalFormat.getPercentInstance();
        nf.setMaximumFractionDigits(digits);
        String formatted = "";
        try {
            formatted = nf.format(Double.parseDouble(value));

        } catch (Exception e) {
            formatted = multiply2(value, "100");
            formatted += "%";
        }
        return formatted;
    }

    public static String divide2(String value1, String value2) {
        return divideScaled(value1, value2, 4);
    }

    public static String divideScaled(String value1, String value2, int scale) {
        return divideWithMode(value1, value2, scale, RoundingMode.DOWN);
    }

    public static String divideWithMode(String value1, String value2, int scale,
            RoundingMode roundingMode) {
        // Only the exact text "0" is caught here. A divisor like "0.0" reaches divide, whose
        // ArithmeticException is caught, so it also gives "0", as does a null or bad dividend.
        if (value2 == null || TextUtils.equals("0", value2)) {
            return "0";
        }
        try {
            BigDecimal bd1 = new BigDecimal(value1);
            BigDecimal bd2 = new BigDecimal(value2);

            // A fixed scale lets results that never terminate still come out: "1" divided by "3"
            // at scale 4 gives "0.3333".
            BigDecimal decimal = bd1.divide(bd2, scale, roundingMode);
            return decimal.toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    public static String formatFloat(float val, int scale, boolean sign, boolean percent) {
        try {
            // The float goes through its shortest decimal text rather than its exact binary value;
            // with percent set, it is multiplied by 100 first, so 0.0125f becomes about 1.25. NaN
            // or infinity makes BigDecimal throw, which gives "".
            BigDecimal bd = new BigDecimal(String.valueOf(percent ? val * 100 : val));
            StringBuilder p = new StringBuilder(bd.setScale(scale, RoundingMode.HALF_UP).toString());
            if (sign) {
                // The sign flag only adds the "%" suffix; the leading "+" needs percent set and a
                // positive value. For example, (0.0125f, 2, true, true) gives "+1.25%".
                p.append('%');
            }
            if (val > 0 && percent) {
                p.insert(0, '+');
            }
            return p.toString();
        } catch (NumberFormatException e) {
            return "";
        }

    }


    public static int getTrendBackground(double increase) {
        // The float bound widens to a double of about 1e-7, so changes smaller than that count as
        // flat and get the grey drawable.
        if (increase > 0.0000001f) {
            return R.drawable.lib_shape_market_red_rose_bg;
        }

        if (increase < -0.0000001f) {
            return R.drawable.lib_shape_market_green_down_bg;
        }

        return R.drawable.lib_shape_market_grey_bg;
    }

    public static int getTrendColor(float increase) {
        if (increase > 0.0000001f) {
            return colors[0]; //red
        }

        if (increase < -0.0000001f) {
            return colors[1]; //green
        }

        return colors[2]; //grey
    }

    public static int getTrendBackgroundByDirection(float increase) {
        // Mode 1 passes the change through; any other mode negates it, so a positive change gets
        // what getTrendBackground gives a fall.
        if (AppContext.isTestMode()) {
            return getTrendBackground(increase);
        }
        return getTrendBackground(-increase);
    }

    public static int getTrendColorByDirection(float increase) {
        if (AppContext.isTestMode()) {
            return getTrendColor(increase);
        }
        return getTrendColor(-increase);
    }

    public static int getTrendColorOrDefault(float increase, int defaultColor) {
        // Values inside the flat band return the caller's color instead of colors[2]; the
        // direction rule is the same as in getTrendColorByDirection.
        if (-0.0000001f < increase && increase < 0.0000001f) {
            return defaultColor;
        }
        if (AppContext.isTestMode()) {
            return getTrendColor(increase);
        }
        return getTrendColor(-increase);
    }

    public static int signum(float value) {
        // The same 1e-7 band as the trend helpers, so 5e-8f gives 0.
        if (value > 0.0000001f) {
            return 1;
        }

        if (value < -0.0000001f) {
            return -1;
        }

        return 0;
    }

    /**
     * left 3 and right 2 give "999.99"; right 0 adds no dot, and a negative count adds nothing.
     */
    public static String createNinePattern(int left, int right) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < left; i++) {
            sb.append("9");
        }
        if (right > 0) {
            sb.append(".");
        }
        for (int i = 0; i < right; i++) {
            sb.append("9");
        }
        return sb.toString();
    }


	// 稍大于零
    public static String createMinUnit(int precision) {
        // Setting the scale of zero never needs rounding. The last character is replaced with "1":
        // precision 3 gives "0.000" and then "0.001", and precision 0 gives "1".
        var bigDecimal = new BigDecimal("0").setScale(precision);

        StringBuilder sb = new StringBuilder(bigDecimal.toString());
        sb.replace(sb.length() - 1, sb.length(), "1");
        return sb.toString();
    }

    public static String truncate(String value, int digits) {
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        // Only empty text becomes "0" here; "null" reaches BigDecimal and throws. Digits are cut
        // toward zero: "-1.999" at 2 gives "-1.99".
        return new BigDecimal(value).setScale(digits, RoundingMode.DOWN).toPlainString();
    }

    public static String format(String currency, int digits) {
        return NumberUtil.formatWithOptionalStrip(currency, digits, false);
    }

    /** Rounded with a BigDecimal rounding mode given by its number (0 = up, 1 = down, 4 = half up). */
    public static String format(String value, int digits, int roundingMode) {
        // RoundingMode.valueOf(int) accepts only 0 to 7 and throws IllegalArgumentException for
        // any other number.
        return new BigDecimal(nullToZero(value)).setScale(digits, RoundingMode.valueOf(roundingMode)).toPlainString();
    }

    public static String formatWithOptionalStrip(String currency, int digits,
            boolean trim) {
        currency = nullToZero(currency);
        // HALF_UP turns "2.345" into "2.35" at 2. With trim, "2.50" becomes "2.5", so the result
        // can show fewer than digits decimals.
        var bigDecimal = new BigDecimal(currency).setScale(digits, RoundingMode.HALF_UP);
        if (trim) {
            bigDecimal = bigDecimal.stripTrailingZeros();
        }
        return bigDecimal.toPlainString();
    }

    public static boolean isGreaterOrEqual(String v1, String v2) {
        // An empty or "null" v1 is always false, even when v2 is negative; an empty v2 compares as
        // 0, and a "null" v2 throws.
        if (TextUtils.isEmpty(v1) || TextUtils.equals(v1, "null")) {
            return false;
        }
        return NumberUtil.compareTo2(v1, v2) >= 0;
    }

    public static boolean isGreaterThan(String v1, String v2) {
        if (TextUtils.isEmpty(v1) || TextUtils.equals(v1, "null")) {
            return false;
        }
        return NumberUtil.compareTo2(v1, v2) > 0;
    }

    public static boolean isPositive(String v1) {
        if (TextUtils.isEmpty(v1) || TextUtils.equals(v1, "null")) {
            return false;
        }
        return NumberUtil.compareTo2(v1, "0") > 0;
    }

    public static boolean isNegative(String v1) {
        if (TextUtils.isEmpty(v1) || TextUtils.equals(v1, "null")) {
            return false;
        }
        return NumberUtil.compareTo2(v1, "0") < 0;
    }

    public static boolean isZero(String v1) {
        // Empty text counts as zero because compareTo2 maps it to "0"; "null" throws.
        return NumberUtil.compareTo2(v1, "0") == 0;
    }

    public static int clamp(int value, int maxValue) { // [0, maxValue]
        // This expects maxValue of 0 or more; with a negative maxValue, any value of 0 or more
        // returns maxValue.
        if (value < 0)
            return 0;
        else if (value > maxValue) {
            return maxValue;
        } else {
            return value;
        }
    }

    // ---- the same operations under the names other callers use ----

    public static String add(String value1, String value2) {
        return add2(value1, value2);
    }

    public static String subtract(String value1, String value2) {
        return subtract2(value1, value2);
    }

    public static String multiply(String value1, String value2) {
        return multiply2(value1, value2);
    }

    /** value1 / value2 cut to scale decimals; "0" when the divisor is zero or a value is bad. */
    public static String divide(String value1, String value2, int scale) {
        // Only the dividend goes through nullToZero. An empty divisor is not "0", so BigDecimal
        // throws on it and the catch returns "0".
        return divideScaled(nullToZero(value1), value2, scale);
    }

    public static String stripTrailingZeros(String value) {
        return stripTrailingZeros2(value);
    }

    public static String truncateScale(String value, int digits) {
        // Despite the name, this cuts toward zero like truncate, as setScale below also does:
        // "1.999" at 2 gives "1.99".
        return truncate(nullToZero(value), digits);
    }

    public static String setScale(String value, int digits) {
        return truncate(nullToZero(value), digits);
    }

    /** The value with exactly digits decimals, rounded half up ("12.3" gives "12.30"). */
    public static String formatScale(String value, int digits) {
        return format(nullToZero(value), digits);
    }

    public static String format(String value) {
        // The plain form has its trailing zeros stripped: "1.2300" gives "1.23" and "1E+3" gives
        // "1000".
        return stripTrailingZeros2(toPlainString2(value));
    }

    /** A price with the market's decimals, rounded half up. */
    public static String formatPrice(String price, int digits) {
        return format(nullToZero(price), digits);
    }

    /** An amount (volume) with the given decimals, cut so that it never shows more than there is. */
    public static String formatAmount(String amount, int digits) {
        return truncate(nullToZero(amount), digits);
    }

    public static String formatDecimal(String value, int digits) {
        return format(nullToZero(value), digits);
    }

    public static String formatDecimal(String value, int digits, boolean trim) {
        // Unlike the two-argument overload, this leaves the null and "null" handling to
        // formatWithOptionalStrip, which applies nullToZero itself.
        return formatWithOptionalStrip(value, digits, trim);
    }

    /** A rate as a percentage with the given decimals: "0.0001" at 4 gives "0.0100%". */
    public static String formatPercent(String rate, int digits) {
        return toPercent(nullToZero(rate), digits);
    }

    /** The part of value given by a fraction ("0.25" is a quarter), cut to digits decimals. */
    public static String percentOf(String value, String fraction, int digits) {
        // multiplyScaled applies nullToZero, so ("200", "0.25", 2) gives "50.00".
        return multiplyScaled(value, fraction, digits);
    }

    /** The smallest step at this precision, as shown on the depth selector: 2 gives "0.01". */
    public static String precisionText(int precision) {
        return getStepString(precision);
    }

    /** -1, 0 or 1 as value1 is below, equal to or above value2; bad numbers count as 0. */
    public static int compare(String value1, String value2) {
        // Unlike compareTo2, any text that is not numeric, including "null", counts as zero rather
        // than throwing, and surrounding spaces are trimmed first.
        return toDecimal(value1).compareTo(toDecimal(value2));
    }

    public static int compareNumbers(String value1, String value2) {
        return compare(value1, value2);
    }

    public static int compareToZero(float value) {
        // NaN gives 1, because Float.compare ranks it above 0; -0f gives 0, because it is not
        // below 0f.
        return Float.compare(value, 0f) > 0 ? 1 : (value < 0f ? -1 : 0);
    }

    public static boolean greaterThan(String value1, String value2) {
        return isGreaterThan(value1, value2);
    }

    public static boolean isGreater(String value1, String value2) {
        return isGreaterThan(value1, value2);
    }

    /** value1 >= value2; an empty bound counts as 0. */
    public static boolean isNotLess(String value1, String value2) {
        return isGreaterOrEqual(value1, value2);
    }

    public static boolean isNotLessThan(String value1, String value2) {
        return isGreaterOrEqual(value1, value2);
    }

    public static boolean isNumeric(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            // Any text BigDecimal parses after trimming counts, including signs and exponent forms
            // such as "1e3"; "null" does not count.
            new BigDecimal(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isPositiveNumber(String value) {
        // The same trimming as isNumeric, so " 5 " is positive.
        return isNumeric(value) && new BigDecimal(value.trim()).signum() > 0;
    }

    /** Not a usable price: empty, not a number, or zero. */
    public static boolean isInvalid(String value) {
        // signum ignores scale, so "0.00" is also invalid.
        return !isNumeric(value) || new BigDecimal(value.trim()).signum() == 0;
    }

    private static BigDecimal toDecimal(String value) {
        return isNumeric(value) ? new BigDecimal(value.trim()) : BigDecimal.ZERO;
    }
}
