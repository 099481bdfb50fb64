package app.core.entity;

/**
 * A mark the chart may attach to one candle (CandleData.marker); nothing sets one yet.
 */
public interface EntryMarker {
}
