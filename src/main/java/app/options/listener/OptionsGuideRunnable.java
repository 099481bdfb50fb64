/*
 * Decides whether to show the options guide for the fragment's current item, then restores the
 * anchor view's AppBar scrolling. The guide is considered only when the parent fragment is a
 * StringFilter that matches the presenter's itemId and the stored guide key is unset. If the
 * commit button sits near the screen bottom, the AppBar is offset upward first and the guide is
 * drawn after a delay. The constructor of OptionsGuideState clears the anchor's scroll flags, and
 * its guideShown snapshot decides whether this run undoes that.
 */
package app.options.listener;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zentatix.android.derivatives.options.fragment.OptionsTradingFragment;
import com.zentatix.android.derivatives.options.view.OptionsBuySellLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.util3.FragmentUtils;
import app.common.util.AppUtils;
import app.options.observers.StringFilter;
import app.ui.guide.OptionsGuideHelper;
import app.ui.guide.SetScrollFlagsRunnable;

public final class OptionsGuideRunnable implements Runnable {
    public final OptionsGuideState guideState;
    public final OptionsTradingFragment fragment;

    @Override
    public void run() {
        OptionsGuideState guideState = this.guideState;
        OptionsTradingFragment fragment = this.fragment;
        OptionsBuySellLayout buySellLayout = guideState.buySellLayout;
        boolean isShowGuide = false;
        // Any null, or a parent that is not a matching StringFilter, leaves isShowGuide false, so
        // only the scroll-flag step at the end runs.
        if (fragment != null && buySellLayout != null && fragment.getParentFragment() instanceof StringFilter && ((StringFilter) fragment.getParentFragment()).matches(fragment.presenter.itemId)) {
            // The key is stored as true once the guide is finished, so a new user sees it.
            isShowGuide = !FragmentUtils.getBoolean("guide_options_isshow", false);
            if (isShowGuide) {
                final int[] locations = new int[2];
                // locations receives the button's on-screen x and y, and only y is used.
                buySellLayout.getCommitBtn().getLocationOnScreen(locations);

                // 提交按钮靠近屏幕底部时，先移动 AppBar 再延迟显示引导
                boolean commitBtnReachBottom = Math.abs(AppUtils.getScreenHeight() - locations[1]) < 300;
                // Example: screen height 2000 and button top 1800 differ by 200, which is under
                // 300, so this branch runs. A top of 1500 differs by 500, and the guide shows at
                // once.
                if (commitBtnReachBottom && fragment.appBarLayout != null) {
                    final View anchorView = guideState.anchorView;
                    if (anchorView != null) {
                        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) anchorView.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                            anchorView.setLayoutParams(layoutParams);
                        }
                    }

                    final CoordinatorLayout.LayoutParams appLayoutParams = (CoordinatorLayout.LayoutParams) fragment.appBarLayout.getLayoutParams();
                    final CoordinatorLayout.Behavior behavior = appLayoutParams.getBehavior();
                    // Only an AppBarLayout.Behavior takes the -300 offset. With any other behavior
                    // the AppBar stays put, but the guide is still delayed 350 ms.
                    if (behavior instanceof AppBarLayout.Behavior) {
                        ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(-300);
                    }

                    buySellLayout.postDelayed(() -> OptionsGuideHelper.showOptionsGuide(fragment, buySellLayout), 350);
                } else {
                    OptionsGuideHelper.showOptionsGuide(fragment, buySellLayout);
                }
            }
        }

        final View anchorView = guideState.anchorView;
        // Runs whether or not the guide was considered, but only when the state recorded at
        // construction that the guide had not been shown, the same case in which OptionsGuideState
        // cleared the flags.
        if (anchorView != null && !guideState.guideShown) {
            if (isShowGuide) {
                // While the guide is on screen, restoring is left to SetScrollFlagsRunnable 300 ms
                // later instead of being done here.
                anchorView.postDelayed(new SetScrollFlagsRunnable(anchorView), 300);
            } else {
                final AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) anchorView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    anchorView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    public OptionsGuideRunnable(OptionsGuideState guideState, OptionsTradingFragment fragment) {
        this.guideState = guideState;
        this.fragment = fragment;
    }
}
