/*
 * Parses orderbook socket messages with fastjson into an OrderbookResult, then hands each non-null
 * result to a SuccessCallback. Bid and ask arrays are turned into rows with a running sum,
 * optionally scaled by step and optionally reversed per side. parse builds the data, and onReceive
 * delivers it.
 */
package app.market.orderbook;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zentatix.android.market.api2.data.OrderbookData;
import com.zentatix.android.market.api2.data.OrderbookResult;
import com.zentatix.net.ws.XWebSocketReceiver;

import app.util2.NumberUtil;
import app.websocket.callback.ReceiveCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderbookReceiver<T> extends ReceiveCallback<T> {
    public boolean reverseBid = false;
    public boolean reverseAsk = false;
    public String step;
    public SuccessCallback callback;

    public OrderbookReceiver(boolean reverseBid, boolean reverseAsk, String step, SuccessCallback callback) {
        this.reverseBid = reverseBid;
        this.reverseAsk = reverseAsk;
        this.step = step;
        this.callback = callback;
    }
    @Override
    public XWebSocketReceiver<T> parse(String data) {
        // If parsing yields null, the method returns null and no receiver or result is built.
        Object ob = JSON.parseObject(data);
        XWebSocketReceiver<T> xWebSocketReceiver = null;
        JSONObject object = (JSONObject) ob;
        if (object != null) {
            xWebSocketReceiver = new XWebSocketReceiver<>();
            OrderbookResult result = new OrderbookResult();
            // The result is cast unchecked to T, so T must be OrderbookResult or a supertype for
            // callers.
            xWebSocketReceiver.data = (T) result;
            result.setSymbol(object.getString("symbol"));
            result.setTrade(object.getString("trade"));
            result.setVolume(object.getString("volume"));
            JSONArray bidArray = object.getJSONArray("bid");
            JSONArray askArray = object.getJSONArray("ask");
            result.setBid(toOrderbookList(bidArray, reverseBid));
            // A missing "bid" or "ask" key gives a null list for that side.
            result.setAsk(toOrderbookList(askArray, reverseAsk));
        }
        return xWebSocketReceiver;
    }

    @Override
    public void onReceive(String from, T data) {
        // Results are delivered only when both the data and a callback are present; otherwise they
        // are silently dropped.
        if (data != null && callback != null) {
            callback.onSuccess(data);
        }
    }

    /**
     * 将 [价格, 数量] 数组转换为带累计量的列表；设置了 step 时数量乘以 step
     */
    public final List<OrderbookData> toOrderbookList(JSONArray array, boolean reverse) {
        // A null array returns null. An empty array gives an empty list, because length is -1 and
        // the loop does not run.
        if (array != null) {
            ArrayList<OrderbookData> list = new ArrayList<>();
            // A null or empty step leaves each volume exactly as received.
            boolean appendStep = !TextUtils.isEmpty(step);
            String sum = "0";
            int length = array.size() - 1;
            // In both branches the running sum is built in incoming array order. With reverse, the
            // list is flipped afterward, so the entry that arrived last, carrying the sum over all
            // earlier ones, ends up first.
            if (reverse) {
                for (int i = 0; i <= length; i++) {
                    JSONArray entry = array.getJSONArray(i);
                    // Null entries or entries with fewer than two items are skipped and do not
                    // change the running sum.
                    if (entry != null && 2 <= entry.size()) {
                        String volume = entry.getString(1);
                        if (appendStep) {
                            volume = NumberUtil.multiply2(volume, step);
                        }
                        sum = NumberUtil.add2(sum, volume);
                        // Each row stores the possibly scaled volume, and setSum records the
                        // running value through this entry.
                        OrderbookData data = new OrderbookData(entry.getString(0), volume);
                        data.setSum(sum);
                        list.add(data);
                    }
                }
                Collections.reverse(list);
            } else {
                for (int i = 0; i <= length; i++) {
                    JSONArray entry = array.getJSONArray(i);
                    if (entry != null && 2 <= entry.size()) {
                        String volume = entry.getString(1);
                        if (appendStep) {
                            volume = NumberUtil.multiply2(volume, step);
                        }
                        sum = NumberUtil.add2(sum, volume);
                        OrderbookData data = new OrderbookData(entry.getString(0), volume);
                        data.setSum(sum);
                        list.add(data);
                    }
                }
            }
            return list;
        }
        return null;
    }
}
