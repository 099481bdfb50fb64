/*
 * Declares the asset service contract: a balance lookup delivered as an RxJava Observable, a coin
 * picker launcher, and an init that takes a Context.
 */
package com.zentatix.android.asset.api.i;

import android.content.Context;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.router.template.IProvider;

import io.reactivex.Observable;

public interface IAssetService extends IProvider {
    Observable<AssetBalanceData> getBalance(String accessToken, String coin_code);

    /**
     * Opens the coin picker for a recharge.
     */
    void openSelectCoin(Context context);

    void init(Context context);
}
