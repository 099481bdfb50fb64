package app.ui.tab;

import android.view.View;

import com.zentatix.android.base.component.tabs.SegmentTabLayout;

/**
 * Tab tags must be Integer positions, or unboxing fails.
 */
public class SegmentTabClickListener implements View.OnClickListener {
    public final SegmentTabLayout layout;

    public SegmentTabClickListener(SegmentTabLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        if (layout.currentTab != position) {
            layout.setCurrentTab(position);
        } else {
            OnTabSelectListener listener;
            if ((listener = layout.tabSelectListener) != null) {
                // Reselecting only casts the listener, so a listener of any other type throws.
                DefaultTabSelectListener reselectListener = (DefaultTabSelectListener) listener;
            }
        }
    }
}
