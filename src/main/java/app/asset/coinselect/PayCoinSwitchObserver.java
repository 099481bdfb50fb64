/*
 * Applies a coin switch on PayActivity. The coin's icon, its code and the presenter's coin type
 * are updated, and the chain list is replaced with the new coin's pay addresses, with the first
 * entry selected. When the switched coin has no icon, the coin type is requested again and the
 * answer goes to PayCoinTypeObserver. A null update does nothing, while a null coin still lets the
 * chain list refresh.
 */
package app.asset.coinselect;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import asset.api.AssetApiHelper;
import app.asset.callback.PayCoinTypeObserver;
import app.common.util.AppUtils;
import app.network.ApiPaths;
import app.gesture.constants.ExpiryConstants;

import com.zentatix.android.asset.ac.PayActivity;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.data.PaySwitchCoinData;
import com.zentatix.android.asset.presenter.PayPresenter;
import com.bumptech.glide.Glide;

import java.util.Objects;

public class PayCoinSwitchObserver implements Observer {
    public final PayActivity activity;

    public PayCoinSwitchObserver(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        PaySwitchCoinData data = (PaySwitchCoinData) value;
        if (data != null) {
            PayActivity activity = this.activity;
            CoinType coin = data.getCoinType();
            Objects.requireNonNull(activity);
            if (coin != null) {
                Glide.with(activity).load(coin.getIcon()).into(activity.coinIcon);
                activity.coinSimpleNameTV.setText(coin.getCode());
                activity.presenter.coinType = coin;
                // no icon on the switched coin: request its coin type again
                if (TextUtils.isEmpty(coin.getIcon())) {
                    PayPresenter presenter = activity.presenter;
                    AssetApiHelper apiHelper = presenter.apiHelper;
                    int coinId = presenter.coinId;
                    // The request uses presenter.coinId rather than an id read from the switched
                    // coin. It is tied to the presenter's lifecycle through autoDisposeConverter,
                    // so it is disposed along with the presenter.
                    apiHelper.service.fetchCoinType(ApiPaths.path, coinId, ExpiryConstants.weekExpiryText).as(presenter.autoDisposeConverter()).subscribe(new PayCoinTypeObserver(presenter));
                }
            }
            // An empty or null address list keeps the previous chains and selection.
            if (AppUtils.isListNotEmpty(data.getPayAddressData())) {
                activity.chainAdapter.setNewData(data.getPayAddressData());
                // 切换完,默认选择
                activity.chainAdapter.setSelected(null, 0);
            }
        }
    }

}
