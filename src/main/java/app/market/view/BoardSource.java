/*
 * Supplies the list of board market entries.
 */
package app.market.view;

import com.zentatix.android.market.api2.data.MarketData;

import java.util.List;

public interface BoardSource {
    List<MarketData> getBoards();
}
