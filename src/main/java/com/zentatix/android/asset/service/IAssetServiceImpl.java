/*
 * Implements the asset service registered under the router path below. getBalance fetches a coin
 * balance through a lazily created AssetApiHelper against ApiPaths.baseUrl, and openSelectCoin
 * opens the coin selection screen through Router2 with fixed extras.
 */
package com.zentatix.android.asset.service;

import android.content.Context;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.asset.api.i.IAssetService;
import com.zentatix.android.router.annotation.Router;

import asset.api.AssetApiHelper;
import app.router.RouteBuilder;
import app.router.Router2;
import app.network.ApiPaths;

import io.reactivex.Observable;

@Router(path = "/asset/iservice")
public class IAssetServiceImpl implements IAssetService {
    public AssetApiHelper assetApi;

    @Override
    public void init(Context context) {
    }

    @Override
    public Observable<AssetBalanceData> getBalance(String accessToken, String coin_code) {
        // The helper is built on first use and then reused; init does not create it.
        if(assetApi == null){
            assetApi = new AssetApiHelper();
        }
        return assetApi.api.getBalance(ApiPaths.baseUrl,accessToken,coin_code);
    }


    @Override
    public void openSelectCoin(Context context) {
        RouteBuilder builder = Router2.getInstance().buildPostcard("/asset/SelectCoinActivity");
        builder.extras.putInt("type", 1);
        builder.extras.putInt("from", 1);
        builder.navigateIn(context);
    }

}
