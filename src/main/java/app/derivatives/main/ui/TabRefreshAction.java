package app.derivatives.main.ui;

import android.view.ViewTreeObserver;

import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.derivatives.main.f.DerivativesMainFragmentPagerAdapter;
import com.zentatix.android.market.api2.data.MainRouteParams;

import io.reactivex.functions.Action;

/**
 * Completion step. It hides progress, then, once the pager has laid out its pages, routes them.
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
        // Replayed after the pager's next layout: it creates its pages there, and the route goes to
        // the routed page (the options page's presenter takes the symbol).
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adapter.selectTabByGroup(viewPager, tabLayout, routeParams);
            }
        });
    }
}
