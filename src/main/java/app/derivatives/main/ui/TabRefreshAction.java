package app.derivatives.main.ui;

import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.derivatives.main.f.DerivativesMainFragmentPagerAdapter;
import com.zentatix.android.market.api2.data.MainRouteParams;

import io.reactivex.functions.Action;

/**
 * Completion step. It hides progress, then builds the tabs from the route params.
 */
public final class TabRefreshAction implements Action {

    public final DerivativesMainFragmentPagerAdapter adapter;
    public final ProgressImageView progress;
    public final ViewPager viewPager;
    public final BWTabLayout tabLayout;
    public final MainRouteParams routeParams;
    public TabRefreshAction(
            DerivativesMainFragmentPagerAdapter adapter,
            ProgressImageView progress,
            ViewPager viewPager,
            BWTabLayout tabLayout,
            MainRouteParams routeParams) {
        this.adapter = adapter;
        this.progress = progress;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.routeParams = routeParams;
    }

    @Override
    public final void run() {
        if (progress != null) {
            // Progress is hidden before selectTabByGroup, so the indicator does not stay visible during
            // tab setup.
            progress.hide();
        }
        // adapter, viewPager and tabLayout are not null-checked. Only progress may be null.
        adapter.selectTabByGroup(viewPager, tabLayout, routeParams);
    }
}
