/*
 * Lists the market tab's pages in pager order, each with an index, an ID, a label resource and the
 * router path of the module service that supplies its page class. getDefaultTabs gives all
 * constants in declaration order. getClazz asks the router for the service on every call and
 * returns the page class from whichever service interface it implements, or null.
 */
package com.zentatix.android.main.fragment;

import com.zentatix.android.contracts.api.i.IOptionService;
import com.zentatix.android.contracts.api.i.ISwapService;
import com.zentatix.android.main.R;
import com.zentatix.android.spot2.api.i.ISpotService;

import app.common.util.AppUtils;
import app.router.Router2;

import java.util.Arrays;
import java.util.List;

/**
 * The pages of the market tab (HQFragment), in pager order. Each page's fragment class comes from
 * its module's provider service (the spot, swap and options list pages), so the main module only
 * knows them as ContractFragment.
 */
public enum MarketMainColumns {
    /**
     * The index values equal the declaration order, 0 to 2, which is also the order getDefaultTabs
     * returns.
     */
    SPOT(0, "spot", R.string.main_market_column_spot, "/spot/service"),
    SWAP(1, "swap", R.string.main_market_column_swap, "/contract/iswap"),
    OPTIONS(2, "options", R.string.main_market_column_options, "/contract/ioptions");

    public static List<MarketMainColumns> getDefaultTabs() {
        // values() builds a new array each call; Arrays.asList wraps it as a fixed-size list, so
        // callers cannot add or remove pages.
        return Arrays.asList(values());
    }

    private final int index;
    private final String id;
    private final int name;
    private final String servicePath;

    MarketMainColumns(int index, String id, int name, String servicePath) {
        this.index = index;
        this.id = id;
        this.name = name;
        this.servicePath = servicePath;
    }

    public int getIndex() {
        return index;
    }

    public String getId() {
        return id;
    }

    /**
     * The label is looked up on every call, so it follows the current locale of the resources.
     */
    public String getName() {
        return AppUtils.getStringRes(name);
    }

    /**
     * The list page of this column, asked of the module's service each time (null when the service
     * is not registered).
     */
    public Class<?> getClazz() {
        // The router result is checked against each interface in turn; a null or unrecognized
        // service fails every check and the method returns null, so callers must handle a missing
        // page.
        Object service = Router2.getInstance().buildPostcard(servicePath).navigate();
        if (service instanceof ISpotService) {
            return ((ISpotService) service).getPageClass();
        }
        // A swap service gives its page through getSwapPageClass, not getPageClass.
        if (service instanceof ISwapService) {
            return ((ISwapService) service).getSwapPageClass();
        }
        if (service instanceof IOptionService) {
            return ((IOptionService) service).getPageClass();
        }
        return null;
    }
}
