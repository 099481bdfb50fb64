/*
 * Lifecycle-bound view that shows items with a has-more flag and toggles refresh and loading
 * indicators.
 */
package app.ui.mvp.list;

import f.d.a.context.LifecycleContext;

import java.util.List;

public interface ListLoadView extends LifecycleContext {

    void showItems(List items, boolean more);

    void setRefreshing(boolean isRefreshing);

    void setLoading(boolean isLoading);
}
