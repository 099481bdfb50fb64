/*
 * Pairs an int index with a ChainAddressData value, both kept in public mutable fields that the
 * constructor sets.
 */
package app.asset.chain;

import com.zentatix.android.asset.data.ChainAddressData;

public class ChainAddressItem {
    public int index;
    public ChainAddressData chainAddress;

    public ChainAddressItem(int index, ChainAddressData chainAddress) {
        this.index = index;
        this.chainAddress = chainAddress;
    }
}
