/*
 * Accepts a new sale model for the buy fragment only when its direction matches the direction of
 * the model the price formatter already holds, then redraws the fragment; a null model or one for
 * the other direction is ignored and causes no redraw.
 */
package app.otc.buy.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.data.SaleModelData;
import com.zentatix.android.otc.fragment.OTCBuyFragment;

import app.otc.order.info.OrderPriceFormatter;

import java.util.Objects;

public final class SaleDirectionObserver implements Observer {
	public final OTCBuyFragment fragment;

	public SaleDirectionObserver(OTCBuyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object saleModel) {
		OTCBuyFragment fragment = this.fragment;
		SaleModelData saleModelData = (SaleModelData) saleModel;
		OrderPriceFormatter orderPriceFormatter = fragment.presenter.priceFormatter;
		boolean updated = false;
		if (saleModelData != null && Objects.equals(orderPriceFormatter.saleModel.getDirection(), saleModelData.getDirection())) {
			orderPriceFormatter.saleModel = saleModelData;
			updated = true;
		}
		if (updated) {
			fragment.updateView();
		}
	}
}
