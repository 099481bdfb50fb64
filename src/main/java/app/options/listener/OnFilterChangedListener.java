package app.options.listener;

/** Receiver of the options list filter (direction, expiry, leverage) picked in the filter bar. */
public interface OnFilterChangedListener {
}
