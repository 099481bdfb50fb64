/*
 * Callbacks for the main page's loading state, route changes and reset.
 */
package app.derivatives.main.ui;

import com.zentatix.android.market.api2.data.MainRouteParams;

public interface MainPageCallback {
    void onLoadingChanged(boolean loading);

    void onRouteChanged(MainRouteParams routeParams);

    void onReset();
}
