package app.core.entity;

/**
 * A mark that the chart can show on one bar.
 */
public interface EntryMarker {
}
