/*
 * Turns each upstream emission into a request for the buy screen's order history: the emitted
 * string is ignored, the direction comes from the presenter's price formatter, and the query map
 * goes to the repository's API at the order-list path.
 */
package app.otc.callback;

import android.text.TextUtils;

import com.zentatix.android.otc.data.OTCOrderListResult;
import com.zentatix.android.otc.data.SaleModelData;
import com.zentatix.android.otc.presenter.OTCBuyPresenter;

import app.otc.api.OtcRepository;
import app.network.ApiPaths;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;

/**
 * Builds a one-item ongoing-order query for the current direction, defaulting to "BUY" without a sale
 * model.
 */
public final class BuyHistoryFunction implements Function<Object, ObservableSource<OTCOrderListResult>> {
	public final OTCBuyPresenter presenter;

	public BuyHistoryFunction(OTCBuyPresenter oTCBuyPresenter) {
		this.presenter = oTCBuyPresenter;
	}

	// Requests the latest ongoing (incomplete) order of the current direction for this month.
	@Override
	public final ObservableSource<OTCOrderListResult> apply(Object value) {
		OTCBuyPresenter oTCBuyPresenter = this.presenter;
		String ignored = (String) value;
		OtcRepository otcRepository = oTCBuyPresenter.repository;
		SaleModelData saleModelData = oTCBuyPresenter.priceFormatter.saleModel;
		String direction;
		if (saleModelData != null) {
			direction = saleModelData.getDirection();
		} else {
			direction = "BUY";
		}
		// The finished query carries date_type "month", type set to the direction when non-empty,
		// and page index 1 with page size 1, so only a single first result is fetched.
		HashMap<String, String> map = new HashMap<>();
		if (!TextUtils.isEmpty("month")) {
			map.put("date_type", "month");
		}
		if (!TextUtils.isEmpty(direction)) {
			map.put("type", direction);
		}
		if (!TextUtils.isEmpty(null)) {
			map.put("state", null);
		}
		if (!TextUtils.isEmpty(null)) {
			map.put("coin", null);
		}
		map.put("page_index", String.valueOf(1));
		map.put("page_size", String.valueOf(1));
		// The observable is returned without subscribing; nothing is sent until the caller's
		// stream subscribes to it.
		return otcRepository.api.getOngoingOrders(ApiPaths.ORDER_LIST, map);
	}
}
