/*
 * Click handler for the tabs of a pager-backed tab layout. When clicks are enabled, it finds the
 * clicked view's index among the container's children and moves the view pager to that page. It
 * jumps without a scroll animation when snapOnTabClick is set. Clicking the tab for the page
 * already shown does not move the pager.
 */
package app.ui.tab;

import android.view.View;

import com.zentatix.android.base.component.tabs.BWTabLayout;

public class TabClickListener implements View.OnClickListener {
    public final BWTabLayout layout;

    public TabClickListener(BWTabLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.tabClickEnabled) {
            // An index of -1 means the view is not a direct child of the container, so the click
            // is ignored.
            int index = layout.tabsContainer.indexOfChild(v);
            if (index != -1) {
                if (layout.viewPager.getCurrentItem() != index) {
                    // Any exception from setCurrentItem is caught and dropped, so the click
                    // handler returns normally whatever the pager does.
                    try {
                        if (layout.snapOnTabClick) {
                            // Passing false asks ViewPager to switch pages immediately without
                            // smooth scrolling.
                            layout.viewPager.setCurrentItem(index, false);
                        } else {
                            layout.viewPager.setCurrentItem(index);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // 点击的是当前Tab
                    if (layout.tabSelectListener instanceof DefaultTabSelectListener) {
                        // Reselecting the current tab only casts the listener. A listener that is
                        // not a DefaultTabSelectListener is skipped here.
                        DefaultTabSelectListener listener = (DefaultTabSelectListener) layout.tabSelectListener;
                    }
                }
            }
        }
    }
}
