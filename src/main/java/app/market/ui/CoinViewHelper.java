/*
 * Static helpers for market views that work on numeric strings through NumberUtil. They scale
 * orderbook volumes to shares of the largest one, merge an incoming chart entry into a list by map
 * id, compute change ratios and differences, and color or fill TextViews from CoinData. No state
 * is kept apart from two color constants. The binding methods build on the rate methods and on
 * each other, as bindChangeDefault does on bindChange.
 */
package app.market.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.OrderbookData;

import app.market.chart.MapEntryHandler;
import app.market.chart.MapEntryHolder;
import app.util2.NumberUtil;

import java.math.RoundingMode;
import java.util.List;

public class CoinViewHelper {

    public static final int darkColor = Color.parseColor("#101215");
    public static final int whiteColor = Color.parseColor("#FFFFFF");

    /**
     * Works in two passes. The first finds the largest volume among non-placeholder entries; the
     * second sets each such entry's percentage to its volume divided by that maximum, so volumes
     * 2, 5 and 10 give 0.2, 0.5 and 1. Placeholder entries are skipped in both passes and keep
     * whatever percentage they had. A null list does nothing.
     */
    public static void calculatePercentages(List<OrderbookData> dataList){
        if (dataList == null)
            return;

        int size = dataList.size();
        String maxVolume = "0";
        for (int i = 0; i < size; i++) {
            OrderbookData entry = dataList.get(i);
            if (!entry.isPlachHolder() && NumberUtil.isGreaterThan(entry.getVolume(), maxVolume)) {
                maxVolume = entry.getVolume();
            }
        }

        for (int i = 0; i < size; i++) {
            OrderbookData entry = dataList.get(i);
            if (!entry.isPlachHolder()) {
                entry.setPercentage(NumberUtil.divide2(entry.getVolume(), maxVolume));
            }
        }

    }


    /**
     * Only the first entry whose map id matches is updated in place with the added data, and it is
     * returned with its index. Returns null when either argument is null or nothing matches.
     */
    public static MapEntryHolder findAndApply(List<? extends MapEntryHandler> list,
                                              MapEntryHandler added){
        if (list == null || added == null)
            return null;

        int size = list.size();
        for (int i = 0; i < size; i++) {
            MapEntryHandler removed = list.get(i);
            if (TextUtils.equals(removed.getMapId(), added.getMapId())) {
                removed.apply(added);
                return new MapEntryHolder(i, removed);
            }
        }
        return null;
    }

    /**
     * Returns 0 for empty input or for a previous value of exactly "0". Otherwise it divides the
     * difference by the previous value at four places, rounded half up, so 110 against 100 gives
     * 10/100 = 0.1.
     */
    public static float calcChangeRate(String newValue, String prevValue) {
        if (TextUtils.isEmpty(newValue) || TextUtils.isEmpty(prevValue) || TextUtils.equals(prevValue, "0"))
            return 0.0f;
        String sub = NumberUtil.subtract2(newValue, prevValue);
        // When the difference comes back equal to the new value, the result is 0 rather than a
        // ratio.
        if (!TextUtils.equals(sub, newValue)) {
            String div = NumberUtil.divideWithMode(sub, prevValue, 4, RoundingMode.HALF_UP);
            return NumberUtil.toFloat(div);
        }else{
            return NumberUtil.toFloat("0");
        }
    }


    /**
     * Uses the same guards as calcChangeRate but returns the plain difference, so 105 and 100 give
     * 5.
     */
    public static float calcRate(String newValue, String prevValue) {
        if (TextUtils.isEmpty(newValue) || TextUtils.isEmpty(prevValue) || TextUtils.equals(prevValue, "0"))
            return 0.0f;
        String sub = NumberUtil.subtract2(newValue, prevValue);
        return NumberUtil.toFloat(sub);
    }

    public static boolean isType(CoinData data, String type) {
        return data != null && TextUtils.equals(data.getType(), type);
    }


    public static boolean bindChange(TextView textView, int color, CoinData coinData) {
        if (textView == null || coinData == null)
            return false;
        // A color of 0 means no override, and the color then follows the direction of the change
        // amount.
        textView.setTextColor(color == 0 ? NumberUtil.getTrendColorByDirection(coinData.getChangeAmount()) : color);
        // Returns false and shows "--" when the previous price is zero, and returns true once the
        // percent is shown with two decimals.
        if (coinData.isPrevPriceZero()) {
            textView.setText("--");
            return false;
        } else {
            textView.setText(NumberUtil.formatFloat(coinData.getChangePercent(), 2, true, true));
            return true;
        }
    }

    public static void bindTradeColor(TextView textView, CoinData coinData) {
        if (textView == null)
            return;
        float rate = calcRate(coinData.getTrade(), coinData.getPreTrade());
        // A zero rate leaves the current text color untouched.
        if (rate != 0) {
            textView.setTextColor(NumberUtil.getTrendColorOrDefault(rate, whiteColor));
        }
    }


    public static boolean bindChangeDefault(TextView textView, CoinData coinData) {
        return bindChange(textView, 0, coinData);
    }


    public static void bindColor(TextView textView, float rate) {
        if (textView == null)
            return;
        textView.setTextColor(NumberUtil.getTrendColorOrDefault(rate, darkColor));
    }



}
