/*
 * Lets a load-more listener serve as a Reloadable: reload simply calls onLoadMore.
 */
package app.ui.callback;

/**
 * Load-more callback of the list views; the refresh views take it as a Reloadable.
 */
public interface OnLoadMoreListener extends Reloadable {

    void onLoadMore();

    @Override
    default void reload() {
        onLoadMore();
    }
}
