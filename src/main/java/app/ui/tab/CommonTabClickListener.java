/*
 * Handles a click on a tab of the common tab layout, reading the tab index from the clicked view's
 * tag. A different index becomes the current tab. The select listener then gets the old and new
 * positions, either at once or after the layout's selectDelay through a posted DelayedTabSelect.
 * Clicking the current tab reports no change.
 */
package app.ui.tab;

import android.view.View;

import com.zentatix.android.base.component.tabs.CommonTabLayout;

import java.util.Objects;

public class CommonTabClickListener implements View.OnClickListener {

    public final CommonTabLayout layout;

    public CommonTabClickListener(CommonTabLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer; a null or non-Integer tag throws on the unboxing cast.
        final int position = (Integer) v.getTag();
        // lastTab is read before setCurrentTab runs, so the old position reported is the value
        // held before this click.
        final int positionOld = layout.lastTab;
        if (layout.currentTab != position) {
            layout.setCurrentTab(position);
            if (layout.delayedSelect) {
                // The runnable looks the listener up again when it runs, so a listener that is set
                // or cleared during the delay decides whether the call is made.
                layout.postDelayed(new DelayedTabSelect(this, positionOld, position), layout.selectDelay);
            } else {
                final OnTabSelectListener listener = layout.tabSelectListener;
                if (listener != null) {
                    listener.onTabSelected(positionOld, position);
                }
            }
        } else {
            final OnTabSelectListener listener = layout.tabSelectListener;
            if (listener instanceof DefaultTabSelectListener) {
                // Reselecting the current tab only casts the listener, as in TabClickListener; a
                // listener that is not a DefaultTabSelectListener is skipped.
                Objects.requireNonNull((DefaultTabSelectListener) listener);
            }
        }
    }
}
