/*
 * Router-resolvable contract for starting the market module with a Context and for opening the
 * trading page for a given MarketData and order type string.
 */
package com.zentatix.android.market.api2.i;

import android.content.Context;

import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.router.template.IProvider;

public interface IMarketService extends IProvider {
	void initMarket(Context context);

	void openTradingPage(Context context, MarketData marketData, String orderType);
}
