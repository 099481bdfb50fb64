package com.zentatix.android.derivatives.calrerex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zentatix.android.derivatives.calrerex.ac.CalreRexOrderActivity;
import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import app.network.ApiPaths;
import calrerex.api.ApiHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.exchange.DerivativeRoutes;

/** CalreRex (bull/bear) jobs through their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class CalreRexJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    static Map<String, String> stake(String symbol, String amount) {
        Map<String, String> form = new HashMap<>();
        form.put("symbol", symbol);
        form.put("direction", "call");
        form.put("volume", amount);
        return form;
    }

    /** F2: a placed order shows among the holdings of the order screen the trade page opens. */
    @Test
    public void placedOrderShowsInHoldings() throws Exception {
        AppHarness.logIn("cr" + System.nanoTime() + "@mail.test", "pass-1234");
        ApiHolder holder = new ApiHolder();
        List<CalreRexSymbolData> symbols = AppHarness.get(holder.api.getAllSymbols(ApiPaths.BASE_URL));
        CalreRexSymbolData symbol = symbols.get(0);
        AppHarness.get(holder.api.placeOrder(ApiPaths.BASE_URL, stake(symbol.getCode(), "25")));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalreRexOrderActivity.class);
        intent.putExtra("_id", symbol);
        CalreRexOrderActivity activity = Robolectric.buildActivity(CalreRexOrderActivity.class, intent).setup().get();
        AppHarness.await(() -> activity.adapter.getData().size() == 1);
        assertEquals(symbol.getCode(), activity.adapter.getData().get(0).getSymbol());
    }

    /** A stake above the available balance is refused. */
    @Test
    public void stakeAboveBalanceIsRefused() throws Exception {
        AppHarness.logIn("cr" + System.nanoTime() + "@mail.test", "pass-1234");
        ApiHolder holder = new ApiHolder();
        assertEquals(DerivativeRoutes.BAD_AMOUNT, AppHarness.refusal(holder.api.placeOrder(ApiPaths.BASE_URL, stake("BTC-calrerex", "20000"))));
    }

    @Test
    public void explore() throws Exception {
        AppHarness.logIn("cx" + System.nanoTime() + "@mail.test", "pass-1234");
        com.zentatix.android.main.ac.MainActivity activity = AppHarness.openMain().get();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("UNCAUGHT"); e.printStackTrace(System.out); });
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> e.printStackTrace(System.out));
        com.zentatix.android.main.ac.MainFragment main = activity.mainFragment;
        main.bottomBar.setCurrentItem(2);
        AppHarness.idle();
        com.zentatix.android.spot.main.SpotMainFragment spot = (com.zentatix.android.spot.main.SpotMainFragment) main.tabFragments[2];
        AppHarness.await(() -> spot.pagerAdapter.getCount() > 2);
        spot.viewPager.setCurrentItem(2);
        AppHarness.idle();
        Thread.sleep(3000);
        AppHarness.idle();
        for (androidx.fragment.app.Fragment g : spot.getChildFragmentManager().getFragments()) {
            System.out.println("SPOTFRAG " + g);
            if (g.getView() != null && !(g instanceof com.zentatix.android.spot.fragment.SpotTradingFragment)) com.zentatix.android.derivatives.options.OptionsJobsTest.dump(g.getView(), "  ");
        }
    }
}
