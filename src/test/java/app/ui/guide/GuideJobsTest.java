/*
 * Runs the options-trading and easy-choose onboarding guides under Robolectric and checks that
 * each is shown only once. Each test opens its screen through AppHarness and stores the activity
 * in the static current. layer() uses that activity to find the GuideLayerView among the content
 * view's children, and click steps through the guide by clicking views inside the layer. The tests
 * then call close() themselves and reopen the screen, as a new start of the app does, to check
 * that the guide stays away. close() also runs after every test, ending the options activity and
 * resetting OptionsGuideHelper.isShown, so no in-memory flag carries over.
 */
package app.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.zentatix.android.R;
import com.zentatix.android.derivatives.main.f.DerivativesMainFragment;
import com.zentatix.android.derivatives.options.fragment.ChooseEasilyRecommendFragment;
import com.zentatix.android.derivatives.options.fragment.OptionsTradingFragment;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.ac.MainFragment;

import app.guide.controller.GuideLayerView;

import java.time.Duration;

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

    /**
     * Only openOptionsPage sets this, so close() ends only the options page's activity; the
     * easy-choose screen sets current alone.
     */
    static ActivityController<? extends Activity> opened;
    static Activity current;

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void close() {
        if (opened != null) {
            // Pause, stop and destroy in lifecycle order, so the activity goes through the same
            // teardown as when the app leaves it.
            opened.pause().stop().destroy();
            opened = null;
        }
        current = null;
        // the next start of the app has nothing cached from this one
        OptionsGuideHelper.isShown = false;
    }

    /** The guide's layer over the activity's content, null when none shows. */
    static GuideLayerView layer() {
        // Searches only the direct children of the content view and returns the first
        // GuideLayerView found.
        ViewGroup content = current.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof GuideLayerView) return (GuideLayerView) content.getChildAt(i);
        }
        return null;
    }

    static void click(int id) throws Exception {
        // Waits until the layer holds the step's view, clicks it, then idles so that the step
        // change has run before the caller asserts.
        AppHarness.await(() -> layer().findViewById(id) != null);
        layer().findViewById(id).performClick();
        AppHarness.idle();
    }

    /** Opens the derivatives tab and taps its options column, as a new user does. */
    static OptionsTradingFragment openOptionsPage() throws Exception {
        ActivityController<MainActivity> main = AppHarness.openMain();
        opened = main;
        current = main.get();
        // Opens the derivatives tab, then waits until its tab strip has more than one tab before
        // tapping index 1, the options column.
        AppHarness.tap(main.get().mainFragment.bottomBar.tabs.get(MainFragment.TAB_DERIVATIVES));
        DerivativesMainFragment derivatives = (DerivativesMainFragment) main.get().mainFragment.tabFragments[MainFragment.TAB_DERIVATIVES];
        AppHarness.await(() -> derivatives.tabLayout.tabsContainer.getChildCount() > 1);
        AppHarness.tap(derivatives.tabLayout.tabsContainer.getChildAt(1));
        // the page lifts its commit button off the screen's bottom and shows the guide 350 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The 400 ms advance outlasts the page's 350 ms delay before the guide. The page is then
        // looked up again, because it may not be attached, and its scrollHelper may not be set,
        // when the delay has passed.
        AppHarness.await(() -> {
            OptionsTradingFragment page = AppHarness.find(derivatives.getChildFragmentManager(), OptionsTradingFragment.class);
            return page != null && page.scrollHelper != null;
        });
        return AppHarness.find(derivatives.getChildFragmentManager(), OptionsTradingFragment.class);
    }

    /** I4: the options trade page walks a new user through price, quantity and commit; finished, it does not show again. */
    @Test
    public void optionsGuideWalksANewUserOnce() throws Exception {
        openOptionsPage();
        AppHarness.await(() -> layer() != null);
        click(R.id.tv_step2);
        // currentStep counts from 0: the first tv_step2 click moves to step 1 and the second to
        // step 2.
        assertEquals(1, layer().controller.currentStep);
        click(R.id.tv_step2);
        assertEquals(2, layer().controller.currentStep);
        // On the last step a click on the layer itself ends the guide and removes it.
        layer().performClick();
        assertNull(layer());
        // Ending the activity and resetting the flag stands for a new start; the reopened page
        // must report guideShown and show no layer after idling.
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
        // Skipping on the second step must remove the layer and leave the guide marked as shown,
        // as finishing does.
        click(R.id.tv_skip);
        assertNull(layer());
        assertTrue(OptionsGuideHelper.isGuideShown());
    }

    static ChooseEasilyRecommendFragment openEasyChoose() throws Exception {
        ChooseEasilyRecommendFragment recommend = AppHarness.openEasyChoose();
        // layer() searches this activity, so current must be set before the test waits for a
        // layer.
        current = recommend.requireActivity();
        return recommend;
    }

    /** I4: easy choose highlights a new user's recommended rows until "know" is tapped, then never again. */
    @Test
    public void recommendGuideHighlightsTheRowsOnce() throws Exception {
        openEasyChoose();
        AppHarness.await(() -> layer() != null);
        // The easy-choose guide highlights two rows in its one step.
        assertEquals(2, layer().step.highLights.size());
        click(R.id.tv_know);
        assertNull(layer());
        close();
        ChooseEasilyRecommendFragment again = openEasyChoose();
        // Waits until the reopened screen has decided about its guide. It then lets half a second
        // of wall time pass and idles, so that a guide scheduled with a delay would have appeared
        // before the null check.
        AppHarness.await(() -> again.guideScheduled);
        Thread.sleep(500);
        AppHarness.idle();
        assertNull(layer());
    }
}
