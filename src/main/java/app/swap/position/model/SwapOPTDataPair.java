package app.swap.position.model;

import com.zentatix.android.derivatives.swap.data.SwapOPTData;

/**
 * Holds two position records together as first and second.
 */
public class SwapOPTDataPair {
    public SwapOPTData first;
    public SwapOPTData second;
}
