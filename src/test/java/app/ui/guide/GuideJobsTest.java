package app.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.zentatix.android.R;
import com.zentatix.android.derivatives.main.f.DerivativesMainFragment;
import com.zentatix.android.derivatives.options.fragment.ChooseEasilyRecommendFragment;
import com.zentatix.android.derivatives.options.fragment.OptionsTradingFragment;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.ac.MainFragment;
import com.zentatix.android.market.api2.data.MainRouteParams;

import app.guide.controller.GuideLayerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** I4: the onboarding highlight guides, each shown to a new user once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class GuideJobsTest {

    static ActivityController<? extends Activity> opened;
    static Activity current;

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void close() {
        if (opened != null) {
            opened.pause().stop().destroy();
            opened = null;
        }
        current = null;
        // the next start of the app has nothing cached from this one
        OptionsGuideHelper.isShown = false;
    }

    /** The guide's layer over the activity's content, null when none shows. */
    static GuideLayerView layer() {
        ViewGroup content = current.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof GuideLayerView) return (GuideLayerView) content.getChildAt(i);
        }
        return null;
    }

    static void click(int id) throws Exception {
        AppHarness.await(() -> layer().findViewById(id) != null);
        layer().findViewById(id).performClick();
        AppHarness.idle();
    }

    /** Opens the derivatives tab on an option, with the route an option's order row gives (MarketNavigator.routeMarket). */
    static OptionsTradingFragment openOptionsPage() throws Exception {
        ActivityController<MainActivity> main = AppHarness.openMain();
        opened = main;
        current = main.get();
        main.get().navigateToRoute(new MainRouteParams(3, "options", AppHarness.server.options.markets.get(0).code, "buy"));
        DerivativesMainFragment derivatives = (DerivativesMainFragment) main.get().mainFragment.tabFragments[MainFragment.TAB_DERIVATIVES];
        AppHarness.await(() -> derivatives.pagerAdapter.fragments != null && derivatives.pagerAdapter.fragments.size() > 1);
        OptionsTradingFragment page = (OptionsTradingFragment) derivatives.pagerAdapter.instantiateItem(derivatives.viewPager, 1);
        AppHarness.await(() -> page.scrollHelper != null);
        return page;
    }

    /** I4: the options trade page walks a new user through price, quantity and commit; finished, it does not show again. */
    @Test
    public void optionsGuideWalksANewUserOnce() throws Exception {
        openOptionsPage();
        AppHarness.await(() -> layer() != null);
        click(R.id.tv_step2);
        assertEquals(1, layer().controller.currentStep);
        click(R.id.tv_step2);
        assertEquals(2, layer().controller.currentStep);
        layer().performClick();
        assertNull(layer());
        close();
        assertTrue(openOptionsPage().scrollHelper.guideShown);
        AppHarness.idle();
        assertNull(layer());
    }

    /** I4: skip on the options guide's second step closes it for good, as finishing it does. */
    @Test
    public void optionsGuideSkipped() throws Exception {
        openOptionsPage();
        AppHarness.await(() -> layer() != null);
        click(R.id.tv_step2);
        click(R.id.tv_skip);
        assertNull(layer());
        assertTrue(OptionsGuideHelper.isGuideShown());
    }

    static ChooseEasilyRecommendFragment openEasyChoose() throws Exception {
        ChooseEasilyRecommendFragment recommend = AppHarness.openEasyChoose();
        current = recommend.requireActivity();
        return recommend;
    }

    /** I4: easy choose highlights a new user's recommended rows until "know" is tapped, then never again. */
    @Test
    public void recommendGuideHighlightsTheRowsOnce() throws Exception {
        openEasyChoose();
        AppHarness.await(() -> layer() != null);
        assertEquals(2, layer().step.highLights.size());
        click(R.id.tv_know);
        assertNull(layer());
        close();
        ChooseEasilyRecommendFragment again = openEasyChoose();
        AppHarness.await(() -> again.guideScheduled);
        Thread.sleep(500);
        AppHarness.idle();
        assertNull(layer());
    }
}
