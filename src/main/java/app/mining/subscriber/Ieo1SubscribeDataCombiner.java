/*
 * Acts as an RxJava three-argument function that copies the balance and availability results onto
 * the Ieo1 subscribe presenter. The return value is always 200 and carries no data. Its only
 * effect is writing subscribeAmount, totalAmount and price on the presenter.
 */
package app.mining.subscriber;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.mining.data.IeoOfferingAvailableData;
import com.zentatix.android.mining.data.IeoOfferingConfigData;
import com.zentatix.android.mining.presenter.Ieo1SubscribeWELLPresenter;

import io.reactivex.functions.Function3;

public final class Ieo1SubscribeDataCombiner implements Function3<Object, Object, Object, Object> {
    public Ieo1SubscribeDataCombiner(Ieo1SubscribeWELLPresenter ieo1SubscribeWELLPresenter) {
        this.presenter = ieo1SubscribeWELLPresenter;
    }

    @Override
    public final Object apply(Object balanceResult, Object configResult, Object availableResult) {
        Ieo1SubscribeWELLPresenter ieoSubscribePresenter = this.presenter;
        AssetBalanceData assetBalanceData = (AssetBalanceData) balanceResult;
        IeoOfferingConfigData ieoOfferingConfigData = (IeoOfferingConfigData) configResult;
        IeoOfferingAvailableData ieoOfferingAvailableData = (IeoOfferingAvailableData) availableResult;

        if (assetBalanceData != null) {
            ieoSubscribePresenter.subscribeAmount = assetBalanceData.getAvailable();
        }
        if (ieoOfferingConfigData != null) {
            ieoOfferingConfigData.getPlat_coin_price();
        }
        if (ieoOfferingAvailableData != null) {
            ieoSubscribePresenter.totalAmount = ieoOfferingAvailableData.getAvailable_amount();
            ieoSubscribePresenter.price = ieoOfferingAvailableData.getMaxQuota();
        }
        return 200;
    }

    public final Ieo1SubscribeWELLPresenter presenter;
}
