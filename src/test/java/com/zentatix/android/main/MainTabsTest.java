/*
 * Two Robolectric tests against the harness's server. One checks that the markets tab lists
 * BTC/USDT at the server's current price, and the other that a user just signed in sees a balance
 * on the assets tab. Each opens the main activity through AppHarness, switches tabs with
 * performClick and then waits on the views the network fills. text reads one TextView inside a
 * list row by its id.
 */
package com.zentatix.android.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.ac.MainFragment;
import com.zentatix.android.main.fragment.AssetsFragment;
import com.zentatix.android.spot.fragment.SpotMarketListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

/** The start: the market tab shows the server's prices, the assets tab a new user's balance. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class MainTabsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Test
    public void marketTabListsServerPrices() throws Exception {
        ActivityController<MainActivity> controller = AppHarness.openMain();
        MainFragment main = controller.get().mainFragment;
        // performClick switches the tab directly, without a touch; idle then lets the fragment
        // transaction run.
        main.bottomBar.tabs.get(MainFragment.TAB_MARKETS).performClick();
        AppHarness.idle();
        // The list is reached by fixed positions: the market tab's second child fragment, then
        // that one's first child. A change in how those fragments nest breaks this cast.
        final SpotMarketListFragment list = (SpotMarketListFragment) main.tabFragments[MainFragment.TAB_MARKETS]
                .getChildFragmentManager().getFragments().get(1).getChildFragmentManager().getFragments().get(0);
        final RecyclerView rows = list.mRefreshRecyclerView.getRecyclerView();
        // Rows bind only after the server's data arrives, so the first price view is awaited.
        AppHarness.await(() -> rows.findViewById(R.id.trade_list_item_price) != null);
        // the first tab is the USDT group: its first row is BTC/USDT at about the server's price now
        View row = rows.getChildAt(0);
        assertEquals("BTC", text(row, R.id.trade_list_item_pair_name));
        assertEquals("/USDT", text(row, R.id.trade_list_item_pair_by_name));
        // the server moves its price every second and pushes it: on a slow machine the row may lag a tick
        AppHarness.await(() -> {
            BigDecimal now = AppHarness.server.state.market("BTC_USDT").price;
            // Passes when the shown price is within 1% of the server's, taken strictly. For a
            // price of 50000 the limit is 500, so 50400 passes and 50600 does not.
            return new BigDecimal(text(rows.getChildAt(0), R.id.trade_list_item_price)).subtract(now).abs().compareTo(now.movePointLeft(2)) < 0;
        });
    }

    @Test
    public void assetsTabShowsBalanceAfterLogin() throws Exception {
        // Signed in before the main activity opens, so the tabs start with the session already in
        // place.
        AppHarness.logIn("tabs@example.com", "Login-pass9");
        ActivityController<MainActivity> controller = AppHarness.openMain();
        MainFragment main = controller.get().mainFragment;
        main.bottomBar.tabs.get(MainFragment.TAB_ASSETS).performClick();
        final AssetsFragment assets = (AssetsFragment) main.tabFragments[MainFragment.TAB_ASSETS];
        // a new user's 10000 USDT, shown: the eye is open by default
        AppHarness.await(() -> assets.totalAmountText != null && "10000.00".contentEquals(assets.totalAmountText.getText()));
        assertEquals("USDT", assets.unitText.getText().toString());
        assertEquals("10000.00", assets.primaryAmountText.getText().toString());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
