/*
 * Callback through which pushed market data updates one list row.
 */
package app.ws.contract;

/**
 * A contract list that redraws one row when pushed market data changes the item at index.
 */
public interface ContractDataListener {
    void onItemChanged(int index, Object object);
}
