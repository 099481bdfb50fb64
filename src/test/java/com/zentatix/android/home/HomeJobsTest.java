/*
 * Robolectric tests that open the app's main screen against the local exchange server and check
 * what the home tab's guide, banners, quick entries, fast-pay row and coin search open. Each test
 * gets the home page through home(), which keeps the main screen's controller so the test can read
 * the intents it started and deliver new ones. Server answers come on other threads, so the tests
 * wait with AppHarness.await, which idles the main looper every 50 ms for up to 30 s. After each
 * test, AppHarness.closeMain destroys the main screen so its banner loop stops laying out.
 */
package com.zentatix.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.zentatix.android.account.ac.LoginActivity;
import com.zentatix.android.account.fragment.LoginFragmentTest;
import com.zentatix.android.home.R;
import com.zentatix.android.home.ac.SearchCoinActivity;
import com.zentatix.android.home.data.HomepageOtcEntranceData;
import com.zentatix.android.home.fragment.HomepageFragment;
import com.zentatix.android.home.fragment.SearchContractCoinFragment;
import com.zentatix.android.home.fragment.SearchSpotCoinFragment;
import com.zentatix.android.home.view.HomepageBeginnerGuideLayout;
import com.zentatix.android.home.view.HomepageDashboardLayout;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.ac.MainFragment;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The home tab's own jobs (H7, I1, I2), started from the home page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class HomeJobsTest {

    /**
     * This runs before any test in the class because AppHarness points ApiPaths and the system
     * properties at the server, and that must happen before the app opens.
     */
    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        // This pauses, stops and destroys the main screen that openMain opened last, unless it is
        // already destroyed.
        AppHarness.closeMain();
    }

    /**
     * home() sets this for each test; the shadow of its activity records the intents started from
     * the home page.
     */
    ActivityController<MainActivity> controller;

    HomepageFragment home() {
        controller = AppHarness.openMain();
        // The home tab is held at index TAB_HOME of the main fragment's tab array; the cast
        // assumes that slot holds the home page.
        return (HomepageFragment) controller.get().mainFragment.tabFragments[MainFragment.TAB_HOME];
    }

    /** I2: logged out, the beginner guide stands at signing up; its steps open the login and the trade page. */
    @Test
    public void beginnerGuideOpensItsSteps() throws Exception {
        final HomepageFragment home = home();
        final HomepageBeginnerGuideLayout guide = home.beginnerGuideLayout;
        // The guide's visibility changes only after the main looper runs, so the step's state is
        // checked once the guide is shown.
        AppHarness.await(() -> guide.getVisibility() == View.VISIBLE);
        assertTrue(guide.signupStepText.isSelected());
        guide.signupStepText.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // tap resets ViewUtil.lastClickTime first, so this second click is not dropped by the
        // app's 400 ms repeat window.
        AppHarness.tap(guide.viewGuideText);
        // The tutorial link is built on the server base URL that startServer set, so it is
        // compared against that base.
        assertEquals(AppHarness.server.baseUrl() + "/h5/tutorial", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("url"));
        guide.transactionText.performClick();
        // The trade step's intent goes back to the main activity; newIntent hands it to the
        // running screen, and idling lets the tab switch run.
        controller.newIntent(shadowOf(controller.get()).getNextStartedActivity());
        AppHarness.idle();
        assertEquals(MainFragment.TAB_TRADE, controller.get().mainFragment.bottomBar.currentPosition);
    }

    /** I2: logged in without a fund password, the guide's sign-up step opens no login screen. */
    @Test
    public void signupStepOpensNoLoginWhenLoggedIn() throws Exception {
        // The nanoTime suffix gives each run a new account, so addUser never meets an account that
        // already exists on the shared server.
        AppHarness.logIn("i2" + System.nanoTime() + "@example.com", "Login-pass2");
        try {
            final HomepageBeginnerGuideLayout guide = home().beginnerGuideLayout;
            // The verified step being selected shows the guide has redrawn for the logged-in user.
            AppHarness.await(() -> guide.getVisibility() == View.VISIBLE && guide.verifiedText.isSelected());
            // Clearing the record means the null below shows that the click started nothing, and
            // is not left over from opening the screen.
            shadowOf(controller.get()).clearNextStartedActivities();
            guide.signupStepText.performClick();
            assertNull(shadowOf(controller.get()).getNextStartedActivity());
        } finally {
            // The finally block restores the logged-out state even when an assertion fails, so
            // later tests start as a guest.
            LoginFragmentTest.startLoggedOut();
        }
    }

    /** I1: the home page shows the server's banners and quick entries; a banner opens its page, an entry its screen. */
    @Test
    public void bannersAndQuickEntriesOpenTheirPages() throws Exception {
        final HomepageFragment home = home();
        final Banner banner = home.headerView.getBanner();
        AppHarness.await(() -> banner.getAdapter().getRealCount() == 2 && home.dashboardGalleryView.isShown());
        View page = home.getView();
        // The page is measured and laid out at 480 by 2000 so that the banner and entry lists
        // create child views that can be tapped.
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 2000);
        AppHarness.idle();
        // The first child of the ViewPager2 is its internal RecyclerView, whose children are the
        // bound banner pages.
        RecyclerView banners = (RecyclerView) banner.getViewPager2().getChildAt(0);
        AppHarness.tap(banners.getChildAt(0));
        assertEquals(AppHarness.server.baseUrl() + "/notice/1", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("url"));

        RecyclerView pages = (RecyclerView) home.dashboardGalleryView.getBanner().getViewPager2().getChildAt(0);
        RecyclerView entries = ((HomepageDashboardLayout) pages.getChildAt(0).findViewById(R.id.dashboardLayout)).recyclerView;
        AppHarness.tap(entries.getChildAt(2)); // the first spot market's entry
        Intent trade = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("BTC_USDT", ((MainRouteParams) trade.getSerializableExtra("main_to_fragment")).getSymbol());

        // the fast-pay row of the list shows the server's words and opens buying coins
        int fastPay = home.listAdapter.getData().indexOf(home.listAdapter.getData().stream().filter(g -> g instanceof HomepageOtcEntranceData).findFirst().get());
        RecyclerView list = home.refreshRecyclerView.getRecyclerView();
        // Adapter positions include the header rows, so the index is offset by the header count;
        // laying out again after scrolling binds the row so that findViewByPosition can return it.
        list.scrollToPosition(home.listAdapter.getHeaderLayoutCount() + fastPay);
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 2000);
        View row = list.getLayoutManager().findViewByPosition(home.listAdapter.getHeaderLayoutCount() + fastPay);
        assertEquals("Buy crypto", ((TextView) row.findViewById(R.id.titleTV)).getText().toString());
        AppHarness.tap(row);
        assertTrue(shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName().endsWith(".OTCMainActivity"));
    }

    /** H7: searching "eth" from the home page finds the ETH spot pair and the ETH contract of the market cache. */
    @Test
    public void searchFindsSpotAndContractCoins() throws Exception {
        HomepageFragment home = home();
        final MarketCacheManageApi cache = MarketCacheManageApi.getInstance();
        // Search draws on the market cache, so both ETH markets must be cached before the query is
        // typed.
        AppHarness.await(() -> cache.getMarketData("ETH_BTC") != null && cache.getMarketData("ETHUSDT_SWAP") != null);
        home.searchCoinTV.performClick();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        // The search screen is built from the intent the home page started, in the same way that
        // Android would open it.
        SearchCoinActivity search = Robolectric.buildActivity(SearchCoinActivity.class, started).setup().get();
        search.etSearchInput.setText("eth");
        // Idling runs the work that the text change posted to the main thread before the results
        // are read.
        AppHarness.idle();
        SearchSpotCoinFragment spot = null;
        SearchContractCoinFragment contract = null;
        // Both result fragments are picked out of the search screen's fragments; if either is
        // missing, the size checks below throw a NullPointerException.
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchSpotCoinFragment) spot = (SearchSpotCoinFragment) f;
            if (f instanceof SearchContractCoinFragment) contract = (SearchContractCoinFragment) f;
        }
        // one row per coin: ETH_USDT and ETH_BTC make one ETH row
        assertEquals(1, spot.adapter.getData().size());
        assertEquals("ETH", ((MarketData) spot.adapter.getData().get(0)).getQuote_asset());
        assertEquals(1, contract.adapter.getData().size());
        assertEquals("ETHUSDT_SWAP", ((MarketData) contract.adapter.getData().get(0)).getCode());
    }
}
