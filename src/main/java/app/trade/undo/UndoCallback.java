/*
 * Receives the order whose undo control was just tapped in a row.
 */
package app.trade.undo;

import com.zentatix.android.spot.data.TradingOrderData;

public interface UndoCallback {
    void onUndo(TradingOrderData order);
}
