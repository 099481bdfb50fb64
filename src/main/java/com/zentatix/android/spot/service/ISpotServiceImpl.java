/*
 * Router-registered implementation of the spot service. It opens the spot trade page, exposes the
 * spot list fragment class, and stores the market list's default tab in the default key-value
 * store, under a separate key for the BTC area. It also holds the order-book volume calculation
 * setting in a lazily created config object, one value for testnet and one for the main network,
 * and persists each change to the store.
 */
package com.zentatix.android.spot.service;

import android.content.Context;

import com.zentatix.android.router.annotation.Router;
import com.zentatix.android.spot.dialog.TradePairSwitchDialog;
import com.zentatix.android.spot.fragment.SpotListMainFragment;
import com.zentatix.android.spot2.api.i.ISpotService;

import spot.orderbook.config.OrderBookVolumeConfig;
import app.common.util.AppUtils;
import app.util2.KeyValueStore;

@Router(path = "/spot/service")
public class ISpotServiceImpl implements ISpotService {
    /**
     * Created on first get or set. It holds the in-memory values that getOrderBookVolumeCal
     * returns.
     */
    public OrderBookVolumeConfig orderBookConfig;

    @Override
    public void init(Context context) {

    }

    /** Opens the trade tab of the main screen on the spot page. */
    @Override
    public void startSpotActivity(Context context) {
        AppUtils.openTrade(context, (String) null, "spot");
    }

    /** The spot market list, shown as a column of the market tab. */
    @Override
    public Class getPageClass() {
        return SpotListMainFragment.class;
    }

    /** The market list tab opened first, kept apart for the BTC area. */
    @Override
    public void setDefaultTab(int pageIndex, boolean isPairBtc) {
        KeyValueStore store = KeyValueStore.createDefault();
        if (store.isAvailable()) {
            // When the store is unavailable, the tab choice is dropped without error.
            store.putInt(isPairBtc ? "spot_default_tab_btc" : "spot_default_tab", pageIndex);
        }
    }

    @Override
    public int getDefaultTab(boolean isPairBtc) {
        KeyValueStore store = KeyValueStore.createDefault();
        // Returns 0 when the store is unavailable, and passes 0 as the fallback for a missing key.
        return store.isAvailable() ? store.getInt(isPairBtc ? "spot_default_tab_btc" : "spot_default_tab", 0) : 0;
    }

    @Override
    public void showTradePairSwitchDialog(Context context) {
        new TradePairSwitchDialog().showDialog(context);
    }

    @Override
    public Class getSpotListFragmentClass() {
        return SpotListMainFragment.class;
    }

    @Override
    public int getOrderBookVolumeCal(boolean isTestnet) {
        if (orderBookConfig == null) {
            orderBookConfig = new OrderBookVolumeConfig();
        }
        // Reads only the in-memory config, so until a setter runs the value is whatever the
        // config's constructor sets.
        return isTestnet ? orderBookConfig.volumeCalTestnet : orderBookConfig.volumeCal;
    }

    @Override
    public void setOrderBookVolumeCal(int state, boolean isTestnet) {
        if (orderBookConfig == null) {
            orderBookConfig = new OrderBookVolumeConfig();
        }
        // The in-memory value is updated even if the store below turns out to be unavailable.
        if (isTestnet) {
            orderBookConfig.volumeCalTestnet = state;
        } else {
            orderBookConfig.volumeCal = state;
        }
        KeyValueStore store = KeyValueStore.createDefault();
        // Testnet and the main network use different keys, so one never overwrites the other.
        String key = isTestnet ? "spot_orderbook_vol_cal_testnet" : "spot_orderbook_vol_cal";
        if (store.isAvailable()) {
            store.storage.putInt(key, state);
        }
    }
}
