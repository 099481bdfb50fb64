/*
 * Serves option lookups to other modules: it resolves a contract code or a contract name to its
 * display name, direction and underlying asset from MarketManager's loaded markets, and names the
 * page class for the options market list. The router annotation registers it under its path, and
 * init does nothing.
 */
package com.zentatix.android.derivatives.options.service;

import android.content.Context;
import android.text.TextUtils;

import com.zentatix.android.R;
import com.zentatix.android.contracts.api.i.IOptionService;
import com.zentatix.android.contracts.api.options.data.OptionsName;
import com.zentatix.android.derivatives.options.fragment.OptionsListMainFragment;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.router.annotation.Router;

import app.common.util.AppUtils;
import app.market.data.rx.MarketManager;

/**
 * Exposes the options module to the others through the router path, as ISwapServiceImpl does
 * for swaps.
 */
@Router(path = "/contract/ioptions")
public class IOptionServiceImpl implements IOptionService {

    @Override
    public void init(Context context) {
    }

    /**
     * Name and direction of an option contract from the loaded market list, which callers know by
     * code or by its name; null while the contract is not loaded (FragmentUtils then shows the
     * code itself).
     */
    @Override
    public OptionsName findOptionsName(String contractCode) {
        // Null or empty input returns null before any market lookup.
        if (TextUtils.isEmpty(contractCode)) {
            return null;
        }
        MarketManager markets = MarketManager.instance;
        // The exact lookup by code comes first; the loop below is only the fallback.
        MarketData market = markets.findMarketData(contractCode);
        if (market == null) {
            // The fallback scans every loaded market and takes the first whose name equals the
            // argument exactly; if several share a name, the map's iteration order decides.
            for (MarketData item : markets.marketDataByCode.values()) {
                if (contractCode.equals(item.getName())) {
                    market = item;
                    break;
                }
            }
        }
        if (market == null) {
            return null;
        }
        // The label is the bullish string when isDirectionUp is true and the bearish string
        // otherwise.
        String dirName = AppUtils.getString(market.isDirectionUp() ? R.string.bullish : R.string.bearish);
        // The code comes from the market found, so a lookup by name still returns the contract's
        // real code.
        OptionsName name = new OptionsName(market.getCode(), market.getName(), market.getDirection(), dirName);
        name.setAsset(market.getUnderlying_asset());
        return name;
    }

    /**
     * The options market list, the page that the market screen shows for options.
     */
    @Override
    public Class getPageClass() {
        return OptionsListMainFragment.class;
    }
}
