package com.zentatix.android.derivatives.alvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.derivatives.alvedor.data.AlveDorSymbolData;
import com.zentatix.android.derivatives.alvedor.dialog.AlveDorGuideDialog;
import com.zentatix.android.derivatives.alvedor.dialog.AlveDorOrderAlertDialog;
import com.zentatix.android.derivatives.alvedor.dialog.AlveDorSwitchDialog;
import com.zentatix.android.derivatives.alvedor.fragment.AlveDorFragment;
import com.zentatix.android.derivatives.alvedor.view.AlveDorBuyLayout;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.ac.MainFragment;
import com.zentatix.android.spot.main.SpotMainFragment;
import com.zentatix.android.spot.main.SpotMainTabs;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stub.exchange.DerivativeRoutes;

/** AlveDor jobs on the spot tab's AlveDor page: trade with its alert (G1, G4), switch (G3). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class AlveDorScreenTest {

    static ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    static AlveDorFragment openPage() throws Exception {
        AppHarness.logIn("ax" + System.nanoTime() + "@mail.test", "pass-1234");
        main = AppHarness.openMain();
        MainFragment tabs = main.get().mainFragment;
        tabs.bottomBar.setCurrentItem(MainFragment.TAB_TRADE);
        AppHarness.idle();
        SpotMainFragment spot = (SpotMainFragment) tabs.tabFragments[MainFragment.TAB_TRADE];
        AppHarness.await(() -> spot.pagerAdapter.getCount() > 2);
        spot.viewPager.setCurrentItem(SpotMainTabs.ALVEDOR.getIndex());
        AppHarness.idle();
        for (Fragment f : spot.getChildFragmentManager().getFragments()) {
            if (f instanceof AlveDorFragment) {
                AlveDorFragment page = (AlveDorFragment) f;
                AppHarness.await(() -> page.viewHolder.buySellLayout != null && page.presenter.helper.symbol != null);
                return page;
            }
        }
        throw new AssertionError("no AlveDor page");
    }

    /** G1 + G4: a buy typed on the page asks in its order alert, and the confirm places it; the first visit showed the guide. */
    @Test
    public void buyConfirmedInAlertIsPlaced() throws Exception {
        AlveDorFragment page = openPage();
        assertNotNull(AppHarness.find(main.get().getSupportFragmentManager(), AlveDorGuideDialog.class));
        AppHarness.find(main.get().getSupportFragmentManager(), AlveDorGuideDialog.class).dismiss();
        AlveDorBuyLayout buy = page.viewHolder.buySellLayout.buyLayout;
        buy.tradingPriceTV.setText("1");
        buy.tradingQuantityTV.setText("30");
        buy.submitBtn.performClick();
        AppHarness.idle();
        AlveDorOrderAlertDialog alert = AppHarness.find(main.get().getSupportFragmentManager(), AlveDorOrderAlertDialog.class);
        // the alert drops a tap that follows another within 400 ms
        Thread.sleep(450);
        assertTrue(alert.confirmButton.isEnabled());
        alert.confirmButton.performClick();
        AppHarness.await(() -> !AppHarness.server.derivatives.orders.isEmpty()
                && "wellmaker".equals(AppHarness.server.derivatives.orders.get(AppHarness.server.derivatives.orders.size() - 1).product));
        DerivativeRoutes.ProductOrder order = AppHarness.server.derivatives.orders.get(AppHarness.server.derivatives.orders.size() - 1);
        assertEquals(page.presenter.helper.symbol.getCode(), order.symbol);
        assertEquals(0, new BigDecimal("30").compareTo(order.volume));
    }

    /** G3: the title opens the switch dialog; another pair picked there becomes the page's pair. */
    @Test
    public void switchDialogChangesPair() throws Exception {
        AlveDorFragment page = openPage();
        page.viewHolder.titleLayout.coinName.performClick();
        AppHarness.idle();
        AlveDorSwitchDialog dialog = AppHarness.find(main.get().getSupportFragmentManager(), AlveDorSwitchDialog.class);
        AppHarness.await(() -> dialog.switchList != null && dialog.switchList.getAdapter() != null && dialog.switchList.getAdapter().getItemCount() > 1);
        BaseQuickAdapter adapter = (BaseQuickAdapter) dialog.switchList.getAdapter();
        AlveDorSymbolData other = (AlveDorSymbolData) adapter.getData().get(1);
        adapter.onItemClickListener.onItemClick(adapter, null, 1);
        AppHarness.await(() -> other.getCode().equals(page.presenter.helper.symbol.getCode()));
    }
}
