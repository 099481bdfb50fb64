/*
 * Runnable that selects the given tab on the main fragment's tab layout, then opens the OTC main
 * page with the fragment's context and a null second argument.
 */
package spot.action;

import app.common.util.AppUtils;

import com.zentatix.android.spot.main.SpotMainFragment;

/**
 * 切换Tab并打开OTC主页
 */
public final class TabSwitchTask implements Runnable {
    public final SpotMainFragment owner;
    public final int tabIndex;

    public TabSwitchTask(SpotMainFragment owner, int tabIndex) {
        this.owner = owner;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void run() {
        owner.tabLayout.setCurrentTab(tabIndex);
        // Runs after the tab change; getContext can be null if the fragment is detached.
        AppUtils.openOtcMain(owner.getContext(), null);
    }
}
