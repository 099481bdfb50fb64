/*
 * Acts as an RxJava two-argument function that merges the balance and availability results into
 * the IEO subscribe presenter's fields. It always returns the constant 200, which carries no data.
 */
package app.mining.subscriber;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.mining.data.IeoAvailableData;
import com.zentatix.android.mining.presenter.IeoSubscribeWELLPresenter;

import io.reactivex.functions.BiFunction;

import app.util2.NumberUtil;

public final class IeoSubscribeDataCombiner implements BiFunction<Object, Object, Object> {
    public IeoSubscribeDataCombiner(IeoSubscribeWELLPresenter ieoSubscribePresenter) {
        this.presenter = ieoSubscribePresenter;
    }

    @Override
    public final Object apply(Object balanceResult, Object availableResult) {
        IeoSubscribeWELLPresenter ieoSubscribePresenter = this.presenter;
        // The arguments must be AssetBalanceData and then IeoAvailableData, or the casts throw. A
        // null argument skips its block and leaves the previous presenter values.
        AssetBalanceData assetBalanceData = (AssetBalanceData) balanceResult;
        IeoAvailableData ieoAvailableData = (IeoAvailableData) availableResult;

        if (assetBalanceData != null) {
            // presenter.scale is read at call time, so it needs to hold the intended precision
            // before this runs.
            ieoSubscribePresenter.amount = NumberUtil.truncate(assetBalanceData.getAvailable(), ieoSubscribePresenter.scale);
        }
        if (ieoAvailableData != null) {
            // The special type reads draw counts; otherwise quota amounts are used for total,
            // minAmount and price.
            ieoSubscribePresenter.total = ieoSubscribePresenter.isSpecialType() ? ieoAvailableData.getAvailable_draws() : ieoAvailableData.getAvailable_quota();
            // isSpecialType() is evaluated once for each field, so it must return the same answer
            // throughout this call, or the fields would mix draw values and quota values.
            ieoSubscribePresenter.minAmount = ieoSubscribePresenter.isSpecialType() ? ieoAvailableData.getUser_min_draws() : ieoAvailableData.getUser_min_quota();
            ieoSubscribePresenter.price = ieoSubscribePresenter.isSpecialType() ? ieoAvailableData.getUser_max_draws() : ieoAvailableData.getUser_max_quota();
            // Non-special types always get a fee of "0". For example, a special type with draw
            // price "5" sets fee to "5".
            ieoSubscribePresenter.fee = ieoSubscribePresenter.isSpecialType() ? ieoAvailableData.getDraw_price() : "0";
            // isAuctionMode is taken from isProduct() in both modes.
            ieoSubscribePresenter.isAuctionMode = ieoAvailableData.isProduct();
        }
        return 200;
    }

    public final IeoSubscribeWELLPresenter presenter;
}
