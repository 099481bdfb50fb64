/*
 * Click handler for the tabs of the second pager-backed tab layout. When clicks are enabled, it
 * moves the view pager to the clicked child's index. It jumps without animation when
 * snapOnTabClick is set, and it leaves the pager alone when that page is already current.
 */
package app.ui.tab;

import android.view.View;

import com.zentatix.android.base.component.tabs.BWTabLayout2;

import java.util.Objects;

public class TabLayout2ClickListener implements View.OnClickListener {
    public final BWTabLayout2 layout;

    public TabLayout2ClickListener(BWTabLayout2 layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.tabClickEnabled) {
            // An index of -1 means the clicked view is not a direct child of the tab container, so
            // the click does nothing.
            int index = layout.tabsContainer.indexOfChild(v);
            if (index != -1) {
                if (layout.viewPager.getCurrentItem() != index) {
                    // Exceptions from setCurrentItem are swallowed, so the click always returns
                    // normally.
                    try {
                        if (layout.snapOnTabClick) {
                            layout.viewPager.setCurrentItem(index, false);
                        } else {
                            layout.viewPager.setCurrentItem(index);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // 点击的是当前Tab
                    if (layout.tabSelectListener instanceof DefaultTabSelectListener) {
                        // A listener of any other type is skipped on reselect.
                        // requireNonNull never fails, because null was already excluded.
                        Objects.requireNonNull((DefaultTabSelectListener) layout.tabSelectListener);
                    }
                }
            }
        }
    }
}
