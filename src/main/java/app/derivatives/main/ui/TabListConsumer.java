/*
 * Rx consumer that builds the main page's tabs when an item arrives, ignoring the item. The
 * adapter sets up the pager, tab layout and progress view, starting at the group index resolved
 * from the route parameters. All of these are fixed when the consumer is constructed, so each call
 * uses the same route.
 */
package app.derivatives.main.ui;

import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.derivatives.main.f.DerivativesMainFragmentPagerAdapter;
import com.zentatix.android.market.api2.data.MainRouteParams;

import io.reactivex.functions.Consumer;

public final class TabListConsumer implements Consumer {

    public final DerivativesMainFragmentPagerAdapter adapter;
    public final ViewPager viewPager;
    public final BWTabLayout tabLayout;
    public final ProgressImageView progress;
    public final MainRouteParams routeParams;

    public TabListConsumer(
            DerivativesMainFragmentPagerAdapter adapter,
            ViewPager viewPager,
            BWTabLayout tabLayout,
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
        // resolveGroupIndex runs on each call, before initTabs receives its result.
        adapter.initTabs(
                viewPager,
                tabLayout,
                progress,
                adapter.resolveGroupIndex(routeParams));
    }
}
