/*
 * Orders MarketData by calling compareTo on the two underlying assets, so the order follows that
 * type's natural ordering; BY_ASSET is a shared instance with no state.
 */
package home.presenter.rx;

import com.zentatix.android.market.api2.data.MarketData;

import java.util.Comparator;

/**
 * 根据基础货币{@link MarketData#getUnderlying_asset()}进行比较.
 */
public final class AssetComparator implements Comparator<MarketData> {

    public static final AssetComparator BY_ASSET = new AssetComparator();

    @Override
    public int compare(MarketData data1, MarketData data2) {
        return data1.getUnderlying_asset().compareTo(data2.getUnderlying_asset());
    }
}
