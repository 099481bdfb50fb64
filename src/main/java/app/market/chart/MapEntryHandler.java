/*
 * Generic contract: accept a value through apply and report an identifier string.
 */
package app.market.chart;

public interface MapEntryHandler<T> {

    void apply(T t);

    String getMapId();
}
