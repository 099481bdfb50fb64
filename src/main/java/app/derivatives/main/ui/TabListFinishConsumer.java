/*
 * Rx consumer that does the same tab setup as TabListConsumer and then shows the progress
 * indicator. The item is ignored, and initTabs builds the tabs at the group index resolved from
 * the captured route parameters.
 */
package app.derivatives.main.ui;

import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.derivatives.main.f.DerivativesMainFragmentPagerAdapter;
import com.zentatix.android.market.api2.data.MainRouteParams;

import io.reactivex.functions.Consumer;

public final class TabListFinishConsumer implements Consumer {

    public final DerivativesMainFragmentPagerAdapter adapter;
    public final ViewPager viewPager;
    public final BWTabLayout tabLayout;

    public final ProgressImageView progress;

    public final MainRouteParams routeParams;

    public TabListFinishConsumer(
            DerivativesMainFragmentPagerAdapter adapter,
            ViewPager viewPager, BWTabLayout tabLayout,
            ProgressImageView progress,
            MainRouteParams routeParams) {
        this.adapter = adapter;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.progress = progress;
        this.routeParams = routeParams;
    }

    @Override
    public final void accept(Object o) {
        adapter.initTabs(
                viewPager, tabLayout, progress, adapter.resolveGroupIndex(routeParams));
        // Progress is shown after the tabs are built. A null progress skips only this step, not
        // the tab setup.
        if (progress != null) {
            progress.show();
        }
    }
}
