/*
 * Immutable pair of a label and an int type for one entry in the index price-type list; both are
 * set only in the constructor.
 */
package com.zentatix.android.market.swap.data;

/**
 * One entry of the swap index price-type list: its label and its type (0 mark price, 1 index
 * price), the value SwapIndexDetailsPresenter.priceType takes.
 */
public class IndexPriceTypeData {
    private final String text;
    private final int type;

    public IndexPriceTypeData(String text, int type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}
