/*
 * View contract that adds a dismissal notice to index change events.
 */
package app.options.callbacks;

import app.ui.mvp.IndexChangeListener;

public interface OptionsDetailView extends IndexChangeListener {
    
    void onDetailDismissed();
}
