/*
 * Pairs a mutable integer index with a handler item, both held in public fields.
 */
package app.market.chart;

public class MapEntryHolder<T extends MapEntryHandler> {

    public int index;

    public T item;

    public MapEntryHolder(int index, T item) {
        this.index = index;
        this.item = item;
    }
}
