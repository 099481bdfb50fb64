/*
 * Holds the buy/sell layout, the anchor view and a snapshot of whether the guide has been shown,
 * read once from OptionsGuideHelper at construction. While the guide is still pending, it clears
 * the anchor's AppBar scroll flags, and OptionsGuideRunnable later restores them.
 */
package app.options.listener;

import android.view.View;

import com.zentatix.android.derivatives.options.view.OptionsBuySellLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.ui.guide.OptionsGuideHelper;

public class OptionsGuideState {
    public OptionsBuySellLayout buySellLayout;
    public View anchorView;
    public boolean guideShown;

    public OptionsGuideState(OptionsBuySellLayout buySellLayout, View anchorView) {
        this.guideShown = true;
        this.buySellLayout = buySellLayout;
        this.anchorView = anchorView;
        this.guideShown = OptionsGuideHelper.isGuideShown();
        // 引导未显示过时，先固定 anchorView 不随 AppBar 滚动
        if (!this.guideShown && this.anchorView != null) {
            final AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) this.anchorView
                    .getLayoutParams();
            layoutParams.setScrollFlags(0);
        }
    }
}
