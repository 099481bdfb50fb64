/*
 * Each constant carries an icon, a display name and an action id; every icon here is 0.
 * getDefaultTabs returns all four in declaration order.
 */
package com.zentatix.android.derivatives.swap.data;

/**
 * The built-in entries of the swap title bar's "more" menu; the id is the action type that
 * TitleLayoutActionConsumer runs (100 and above).
 */
public enum SwapMoreList {
    CALCULATOR(0, "Calculator", 100),
    VOL_UNIT(0, "Volume unit", 101),
    SWAP_INDEX(0, "Swap index", 102),
    FUND_RECORD(0, "Fund record", 103);

    private final int icon;
    private final String name;
    /**
     * Each constant has its own id, from 100 to 103.
     */
    private final int id;

    SwapMoreList(int icon, String name, int id) {
        this.icon = icon;
        this.name = name;
        this.id = id;
    }

    public static SwapMoreList[] getDefaultTabs() {
        // values() returns a new array on each call, so a caller can change it without affecting
        // other callers.
        return values();
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
