package app.options.listener;

/** The options list that the filter bar reloads when a filter changes. */
public interface OptionsListDateObserver extends OnFilterChangedListener {
}
