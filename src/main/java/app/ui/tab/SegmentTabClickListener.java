/*
 * Click handler for segment tabs. It reads the tab index from the view's Integer tag and makes
 * that tab current when it differs from the current one.
 */
package app.ui.tab;

import android.view.View;

import com.zentatix.android.base.component.tabs.SegmentTabLayout;

public class SegmentTabClickListener implements View.OnClickListener {
    public final SegmentTabLayout layout;

    public SegmentTabClickListener(SegmentTabLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // On a change, this handler only calls setCurrentTab and does not call the select listener
        // itself.
        if (layout.currentTab != position) {
            layout.setCurrentTab(position);
        } else {
            OnTabSelectListener listener;
            if ((listener = layout.tabSelectListener) instanceof DefaultTabSelectListener) {
                // Reselecting only casts the listener; a listener of any other type is skipped.
                DefaultTabSelectListener reselectListener = (DefaultTabSelectListener) listener;
            }
        }
    }
}
