/*
 * Once an order is placed, shows a fixed success string and tells the view which order type was
 * placed. The type comes from the parameters captured at construction.
 */
package app.options.callbacks;

import com.zentatix.android.derivatives.options.presenter.OptionsPresenter;
import com.zentatix.android.spot.data.PlaceOrderParams;

import io.reactivex.functions.Consumer;

import app.common.util.AppUtils;

public final class OrderPlacedConsumer implements Consumer<Object> {
    public final OptionsPresenter presenter;
    public final PlaceOrderParams params;

    @Override
    public final void accept(Object it) {
        AppUtils.showToast(AppUtils.getString(2131820953));
        // The params are fixed for each instance, so the reported type is always the one given to
        // the constructor.
        this.presenter.view.onOrderPlaced(this.params.getOrderType());
    }

    public OrderPlacedConsumer(OptionsPresenter optionsPresenter, PlaceOrderParams placeOrderParams) {
        this.presenter = optionsPresenter;
        this.params = placeOrderParams;
    }
}
