/*
 * Router provider contract that other modules use to reach the spot feature. It opens the spot
 * activity or the pair-switch dialog and hands out the page and list-fragment classes. It also
 * reads and writes a default tab, keyed by a BTC-area flag, and an order-book volume mode, kept
 * separately for the test and live networks.
 */
package com.zentatix.android.spot2.api.i;

import android.content.Context;

import com.zentatix.android.router.template.IProvider;

public interface ISpotService extends IProvider {
    void startSpotActivity(Context context);
    Class getPageClass();

    /**
     * Set default Tab
     *
     * @param pageIndex The tab to be set
     * @param isPairBtc BTC area or not
     */
    void setDefaultTab(int pageIndex, boolean isPairBtc);

    /**
     * Obtain default Tab
     *
     * @param isPairBtc BTC area or not
     * @return The default tab
     */
    int getDefaultTab(boolean isPairBtc);

    void showTradePairSwitchDialog(Context context);

    Class getSpotListFragmentClass();

    /** The order-book volume mode of spot, kept apart for the test network. */
    int getOrderBookVolumeCal(boolean isTestnet);

    void setOrderBookVolumeCal(int state, boolean isTestnet);
}
