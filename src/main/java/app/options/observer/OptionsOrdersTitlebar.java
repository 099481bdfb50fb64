/*
 * Tab listener for the options orders screen that shows the title bar action only away from the
 * first tab.
 */
package app.options.observer;

import android.view.View;

import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.derivatives.options.ac.OptionsOrdersActivity;

import app.ui.tab.DefaultTabSelectListener;

public class OptionsOrdersTitlebar extends DefaultTabSelectListener {

    public final OptionsOrdersActivity activity;

    public OptionsOrdersTitlebar(OptionsOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int oldPosition, int newPosition) {
        TitlebarView titlebarView = activity.titlebarView;
        if (titlebarView != null) {
            // For example, moving from tab 0 to tab 1 shows the action, and going back to tab 0
            // hides it. oldPosition is ignored.
            titlebarView.setActionVisibility(newPosition == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
