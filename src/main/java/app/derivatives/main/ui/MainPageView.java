/*
 * Adds progress and refresh-done notifications to tab selection and index changes.
 */
package app.derivatives.main.ui;

import app.ui.mvp.IndexChangeListener;

public interface MainPageView extends TabSelectable, IndexChangeListener {
    void onProgressChanged(boolean progress);

    void onRefreshDone();
}
