package com.zentatix.android.spot2.api.i;

import android.content.Context;

import com.zentatix.android.router.template.IProvider;

public interface ISpotService extends IProvider {
    void showTradePairSwitchDialog(Context context);
    Class getSpotListFragmentClass();

    /**
     * Set how the order book shows volumes
     *
     * @param state The display mode to be set
     * @param isTestnet testnet or not
     */
    void setOrderBookVolumeCal(int state, boolean isTestnet);

    /**
     * Obtain how the order book shows volumes
     *
     * @param isTestnet testnet or not
     * @return The display mode
     */
    int getOrderBookVolumeCal(boolean isTestnet);
}
