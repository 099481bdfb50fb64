/*
 * Router-provided swap service: resolves asset names, symbols and keyed values by code, supplies
 * the swap page class, emits personal asset data as an RxJava Observable, and reads or writes the
 * swap mode.
 */
package com.zentatix.android.contracts.api.i;

import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;
import com.zentatix.android.router.template.IProvider;

import io.reactivex.Observable;

/**
 * 掉期
 *
 */
public interface ISwapService extends IProvider {
    Class getSwapPageClass();

    String getSwapAssetName(String assetCode);

    String getSwapSymbol(String assetCode);

    String getSwapValue(String code, String key);

    Observable<SwapPersonalAssetsData> getPersonalAssets();

    int getSwapIndex(int index);

    int getSwapMode(boolean iAssets);

    void setSwapMode(int mode, boolean iAsset);

}
