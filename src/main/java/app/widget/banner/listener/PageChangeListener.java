/*
 * Adapter for the banner library's page-change callbacks: all three are no-ops, so a subclass
 * overrides just the event it cares about and the rest are ignored.
 */
package app.widget.banner.listener;

import com.youth.banner.listener.OnPageChangeListener;

/**
 * Banner page listener with empty callbacks, so a caller overrides only the one it needs.
 */
public abstract class PageChangeListener implements OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
