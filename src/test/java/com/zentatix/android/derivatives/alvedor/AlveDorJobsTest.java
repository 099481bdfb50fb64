package com.zentatix.android.derivatives.alvedor;

import static org.junit.Assert.assertEquals;

import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.alvedor.ac.AlveDorOrdersActivity;
import com.zentatix.android.derivatives.alvedor.fragment.AlveDorHistoryOrderFragment;
import com.zentatix.android.derivatives.alvedor.view.AlveDorShareLayout;
import com.zentatix.android.share2.dialog.CommonShareDialog;
import com.zentatix.android.derivatives.alvedor.data.AlveDorSymbolData;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import alvedor.network.AlveDorApi;
import app.network.ApiPaths;
import app.network.ServiceFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** AlveDor jobs through their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class AlveDorJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    /** G2: a placed order shows on the orders screen's pending page. */
    @Test
    public void placedOrderShowsAsPending() throws Exception {
        AppHarness.logIn("ad" + System.nanoTime() + "@mail.test", "pass-1234");
        AlveDorApi api = ServiceFactory.create(AlveDorApi.class);
        List<AlveDorSymbolData> symbols = AppHarness.get(api.getSymbols(ApiPaths.BASE_URL));
        Map<String, String> form = new HashMap<>();
        form.put("symbol", symbols.get(0).getCode());
        form.put("direction", "buy");
        form.put("price", "1");
        form.put("volume", "30");
        AppHarness.get(api.placeOrder(ApiPaths.BASE_URL, form));

        AlveDorOrdersActivity activity = Robolectric.buildActivity(AlveDorOrdersActivity.class).setup().get();
        AppHarness.await(() -> activity.pendingOrderFragment.listAdapter != null
                && activity.pendingOrderFragment.listAdapter.getData().size() == 1);
        assertEquals(symbols.get(0).getCode(), activity.pendingOrderFragment.listAdapter.getData().get(0).getSymbol());
    }

    /** G5: a filled order's row in the history opens its share card with the account's AlveDor figures. */
    @Test
    public void filledOrderSharesWithStatistics() throws Exception {
        AppHarness.logIn("ad" + System.nanoTime() + "@mail.test", "pass-1234");
        AlveDorApi api = ServiceFactory.create(AlveDorApi.class);
        Map<String, String> form = new HashMap<>();
        form.put("symbol", AppHarness.get(api.getSymbols(ApiPaths.BASE_URL)).get(0).getCode());
        form.put("direction", "buy");
        form.put("price", "1");
        form.put("volume", "30");
        AppHarness.get(api.placeOrder(ApiPaths.BASE_URL, form));
        // the market fills it
        AppHarness.server.derivatives.orders.get(AppHarness.server.derivatives.orders.size() - 1).state = "filled";

        AlveDorOrdersActivity activity = Robolectric.buildActivity(AlveDorOrdersActivity.class).setup().get();
        activity.tabsRadioGroup.check(R.id.id_tab_alvedor_orders_history);
        AppHarness.idle();
        AlveDorHistoryOrderFragment history = activity.historyOrderFragment;
        AppHarness.await(() -> history.listAdapter != null && history.listAdapter.getData().size() == 1);
        history.listAdapter.onItemClickListener.onItemClick(history.listAdapter, null, 0);
        AppHarness.idle();
        CommonShareDialog share = (CommonShareDialog) activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialog");
        AlveDorShareLayout card = (AlveDorShareLayout) share.shareData.screenshotOptions.contentView;
        AppHarness.await(() -> "1".equals(card.numView.getText().toString()));
    }
}
