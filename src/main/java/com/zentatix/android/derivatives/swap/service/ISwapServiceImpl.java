/*
 * Serves swap settings and data to callers that reach it through the router path. The order-book
 * volume mode lives in a lazily created OrderbookVolConfig with separate contract and non-contract
 * slots, and each change is also written to the default key-value store when that store is
 * available. Volume labels, formatting and decimal digits come from SwapUiUtils, and personal
 * assets are fetched through a lazily created SwapApiClient.
 */
package com.zentatix.android.derivatives.swap.service;

import android.content.Context;

import com.zentatix.android.contracts.api.i.ISwapService;
import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;
import com.zentatix.android.derivatives.swap.fragment.SwapMarketFragment;
import com.zentatix.android.router.annotation.Router;

import app.swap.api.SwapApiClient;
import app.util2.KeyValueStore;
import swap.settings.util.OrderbookVolConfig;
import swap.settings.util.SwapUiUtils;

import io.reactivex.Observable;

@Router(path = "/contract/iswap")
public class ISwapServiceImpl implements ISwapService {

    /**
     * Created on first use by either mode accessor, and both accessors share this one instance, so
     * a mode set here is seen by later reads on this object.
     */
    public OrderbookVolConfig volumeCache;
    public SwapApiClient assetsLoader;

    @Override
    public void init(Context context) {
    }

    @Override
    public int getSwapMode(boolean isContract) {
        if (volumeCache == null) {
            volumeCache = new OrderbookVolConfig();
        }
        return isContract ? volumeCache.orderbookVolCalTestnet : volumeCache.orderbookVolCal;
    }

    @Override
    public void setSwapMode(int mode, boolean isContract) {
        if (volumeCache == null) {
            volumeCache = new OrderbookVolConfig();
        }

        if (isContract) {
            volumeCache.orderbookVolCalTestnet = mode;
        } else {
            volumeCache.orderbookVolCal = mode;
        }
        // The in-memory value is updated even when the store is unavailable, so in that case the
        // mode lasts only as long as this object.
        KeyValueStore kvStore = KeyValueStore.createDefault();
        String key = isContract ? "swap_orderbook_vol_cal_testnet" : "swap_orderbook_vol_cal";
        if (kvStore.isAvailable()) {
            kvStore.storage.putInt(key, mode);
        }
    }

    @Override
    public String getSwapSymbol(String vol) {
        return SwapUiUtils.getVolUnitLabel(vol);
    }

    @Override
    public Class getSwapPageClass() {
        return SwapMarketFragment.class;
    }

    @Override
    public String getSwapValue(String value, String vol) {
        return SwapUiUtils.formatVolume(value, vol);
    }

    @Override
    public int getSwapIndex(int index) {
        return SwapUiUtils.getVolDecimalDigits(index);
    }

    @Override
    public Observable<SwapPersonalAssetsData> getPersonalAssets() {
        // The client is built once with false and reused by every later call.
        if (assetsLoader == null) {
            assetsLoader = new SwapApiClient(false);
        }
        return assetsLoader.getAccount();
    }

    @Override
    public String getSwapAssetName(String name) {
        // Returns null when volume is shown in contracts, so callers get no asset name in that
        // mode.
        return SwapUiUtils.isVolInContracts() ? null : name;
    }

}
