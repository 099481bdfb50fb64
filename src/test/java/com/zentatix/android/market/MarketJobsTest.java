package com.zentatix.android.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.R;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.options.fragment.OptionsListFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapMarketFragment;
import com.zentatix.android.home.fragment.HomepageFragment;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.ac.MainFragment;
import com.zentatix.android.main.fragment.HQFragment;
import com.zentatix.android.market.ac.MarketDetailsActivity;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketParams;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;
import com.zentatix.android.market.swap.ac.SwapIndexDetailsActivity;
import com.zentatix.android.market.view.TimeSharingOptionsLayout;
import com.zentatix.android.spot.fragment.SpotMarketListFragment;
import com.zentatix.android.spot.fragment.SpotTradingFragment;
import com.zentatix.android.spot.main.SpotMainFragment;
import com.zentatix.android.spot.main.SpotMainTabs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stub.exchange.ApiException;
import stub.exchange.ExchangeServer;
import stub.exchange.ExchangeState;
import stub.exchange.OptionsRoutes;
import stub.exchange.SwapRoutes;
import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.router.RouteBuilder;
import app.router.Router2;
import app.util2.NumberUtil;

/** Markets and K-line (H2-H6), from the market tab and the routes the app opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class MarketJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        AppHarness.closeMain();
    }

    ActivityController<MainActivity> controller;

    /** The market tab's spot list, loaded (the first page of the spot column). */
    static SpotMarketListFragment spotList(MainFragment main) throws Exception {
        main.bottomBar.tabs.get(MainFragment.TAB_MARKETS).performClick();
        AppHarness.idle();
        final SpotMarketListFragment list = (SpotMarketListFragment) main.tabFragments[MainFragment.TAB_MARKETS]
                .getChildFragmentManager().getFragments().get(1).getChildFragmentManager().getFragments().get(0);
        AppHarness.await(() -> list.adapter.getData().size() > 0);
        return list;
    }

    /** H1: the spot list's BTC_USDT row shows each price the server pushes on its quote topic. */
    @Test
    public void spotListRowFollowsPushedPrice() throws Exception {
        controller = AppHarness.openMain();
        final SpotMarketListFragment list = spotList(controller.get().mainFragment);
        final String loaded = rowPrice(list, "BTC_USDT");
        final ExchangeState.Market market = AppHarness.server.state.market("BTC_USDT");
        // the server moves the price each second and pushes it: the row leaves the loaded price for the server's latest
        AppHarness.await(() -> {
            String shown = rowPrice(list, "BTC_USDT");
            return !shown.equals(loaded) && new BigDecimal(shown).compareTo(market.price) == 0;
        });
    }

    /** The price a market list's row shows for the symbol. */
    static String rowPrice(SpotMarketListFragment list, String symbol) {
        int index = 0;
        while (!symbol.equals(((MarketData) list.adapter.getData().get(index)).getSymbol())) {
            index++;
        }
        RecyclerView.ViewHolder row = list.mRefreshRecyclerView.getRecyclerView()
                .findViewHolderForAdapterPosition(list.adapter.getHeaderLayoutCount() + index);
        return ((TextView) row.itemView.findViewById(R.id.trade_list_item_price)).getText().toString();
    }

    static void draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 400);
        view.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)));
    }

    /** H3: the swap index details route shows the swap's mark-price K-line from the server. */
    @Test
    public void swapIndexDetailsShowsMarkPriceKline() throws Exception {
        controller = AppHarness.openMain();
        RouteBuilder builder = Router2.getInstance().buildPostcard("/market/swap_index_details");
        builder.extras.putSerializable("java_object", new MarketParams("BTCUSDT_SWAP"));
        builder.navigateIn(controller.get());
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        final SwapIndexDetailsActivity details = Robolectric.buildActivity(SwapIndexDetailsActivity.class, started).setup().get();
        AppHarness.await(() -> details.klineAdapter.size() > 0);
        float now = AppHarness.server.state.market("BTCUSDT_SWAP").price.floatValue();
        assertEquals(now, details.klineAdapter.getLast().closePrice, now * 0.05f); // the price moves at random each second
    }

    /** H5: "sell" on a coin's details opens the trade tab (seen before, on its default pair) on that market. */
    @Test
    public void detailsOpenTradingPageForTheMarket() throws Exception {
        controller = AppHarness.openMain();
        MainActivity main = controller.get();
        main.mainFragment.bottomBar.tabs.get(MainFragment.TAB_TRADE).performClick();
        AppHarness.idle();
        main.mainFragment.bottomBar.tabs.get(MainFragment.TAB_MARKETS).performClick();
        AppHarness.idle();
        sellFromDetailsReachesTradePage(main, "ETH_USDT");
    }

    /** H5: the same route before the trade tab was ever opened (its pages not created yet) still reaches the pair. */
    @Test
    public void coldTradeTabRouteReachesTheMarket() throws Exception {
        controller = AppHarness.openMain();
        MainActivity main = controller.get();
        sellFromDetailsReachesTradePage(main, "ETH_BTC");
    }

    /** The details screen of the spot pair, its "sell", the route back to the main screen: the trade tab shows the pair on sell. */
    void sellFromDetailsReachesTradePage(MainActivity main, String pair) throws Exception {
        AppUtils.openMarketDetails(main, pair, "spot");
        MarketDetailsActivity details = Robolectric.buildActivity(MarketDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        details.sellButton.performClick();
        controller.newIntent(shadowOf(details).getNextStartedActivity());
        AppHarness.idle();
        assertEquals(MainFragment.TAB_TRADE, main.mainFragment.bottomBar.currentPosition);
        SpotMainFragment trade = (SpotMainFragment) main.mainFragment.tabFragments[MainFragment.TAB_TRADE];
        final SpotTradingFragment spot = (SpotTradingFragment) trade.pagerAdapter.fragmentCache.get(String.valueOf(SpotMainTabs.BTB.hashCode()));
        AppHarness.await(() -> pair.equals(spot.presenter.getSymbol()));
        assertTrue(spot.mTradingBuySellLayout.rbSell.isChecked());
    }

    /**
     * H1/H2: an option's row on the market tab's options column shows its day change from its
     * underlying's open priced as the option, and opens its details, whose extra info starts
     * collapsed and whose K-line draws the option's candles.
     */
    @Test
    public void optionRowOpensItsDetails() throws Exception {
        // the underlyings stood a tenth higher at the day's open
        Map<ExchangeState.Market, BigDecimal[]> day = new HashMap<>();
        synchronized (AppHarness.server.state) {
            for (OptionsRoutes.OptionMarket o : AppHarness.server.options.markets) {
                ExchangeState.Market u = o.underlying;
                if (day.put(u, new BigDecimal[]{u.open24, u.high24}) == null) {
                    u.open24 = u.price.multiply(new BigDecimal("1.1"));
                    u.high24 = u.high24.max(u.open24);
                }
            }
        }
        try {
            optionRowOpensItsDetailsAfterTheOpen();
        } finally {
            synchronized (AppHarness.server.state) {
                for (Map.Entry<ExchangeState.Market, BigDecimal[]> e : day.entrySet()) {
                    e.getKey().open24 = e.getValue()[0];
                    e.getKey().high24 = e.getValue()[1];
                }
            }
        }
    }

    void optionRowOpensItsDetailsAfterTheOpen() throws Exception {
        controller = AppHarness.openMain();
        MainFragment tabs = controller.get().mainFragment;
        AppHarness.tap(tabs.bottomBar.tabs.get(MainFragment.TAB_MARKETS));
        HQFragment hq = (HQFragment) tabs.tabFragments[MainFragment.TAB_MARKETS];
        hq.viewPager.setCurrentItem(2);
        AppHarness.idle();
        AppHarness.await(() -> {
            OptionsListFragment list = AppHarness.find(hq.getChildFragmentManager(), OptionsListFragment.class);
            return list != null && list.mRefreshRecyclerView.getRecyclerView().getChildCount() > 0;
        });
        OptionsListFragment list = AppHarness.find(hq.getChildFragmentManager(), OptionsListFragment.class);
        // the row's open is its underlying's priced as the option, and its change is from that open
        MarketData first = (MarketData) list.adapter.getData().get(0);
        OptionsRoutes.OptionMarket option = AppHarness.server.options.find(first.getSymbol());
        synchronized (AppHarness.server.state) {
            assertEquals(0, OptionsRoutes.price(option, option.underlying.open24).compareTo(new BigDecimal(first.getPrev_24())));
        }
        View row = list.mRefreshRecyclerView.getRecyclerView().findViewHolderForAdapterPosition(list.adapter.getHeaderLayoutCount()).itemView;
        BigDecimal shown = new BigDecimal(((TextView) row.findViewById(R.id.textPriceOptionsName)).getText().toString());
        String change = ((TextView) row.findViewById(R.id.textChangeRatio)).getText().toString();
        BigDecimal open = new BigDecimal(first.getPrev_24());
        assertEquals(shown.subtract(open).multiply(BigDecimal.valueOf(100)).divide(open, 2, RoundingMode.HALF_UP).doubleValue(),
                Double.parseDouble(change.replace("%", "")), 0.011);
        AppHarness.tap(list.mRefreshRecyclerView.getRecyclerView().getChildAt(0));
        MarketDetailsActivity details = AppHarness.started(MarketDetailsActivity.class);
        AppHarness.await(() -> details.marketInfoHead.optionsHead != null
                && details.marketInfoHead.optionsHead.hiddenInfoLayout.getLayoutParams().height == 1);
        // the header's change is the day's too, not 0.00%
        AppHarness.await(() -> details.marketInfoHead.optionsHead.currentChangeText.getText().toString().matches(".*[1-9].*%"));
        AppHarness.await(() -> details.klineAdapter.size() > 0);
        assertEquals(500, details.klineAdapter.size());
        draw(details.klineChart);
        assertEquals(500, details.klineChart.drawEnd);
    }

    /** H4: from the start the market cache holds every market of the server, spot, swap and options. */
    @Test
    public void cacheHoldsEveryServerMarketAfterStart() throws Exception {
        controller = AppHarness.openMain();
        final MarketCacheManageApi cache = MarketCacheManageApi.getInstance();
        AppHarness.await(() -> cache.getMarketData("ETH_BTC") != null && cache.getMarketData("BTCUSDT_SWAP") != null);
        MarketData pair = cache.getMarketData("ETH_BTC");
        assertEquals("ETH", pair.getQuote_asset());
        assertEquals("BTC", pair.getBase_asset());
        assertEquals("swap", cache.getMarketData("ETHUSDT_SWAP").getBig_category());
        assertTrue(cache.getMarketData(AppHarness.server.options.markets.get(0).code) != null);
    }

    /** H6: the home page that could not load while the server was out of reach loads when the network comes back. */
    @Test
    public void homeReloadsWhenNetworkReturns() throws Exception {
        ExchangeServer.Route home = AppHarness.server.routes.get("/pub/api/v1/base/index_new");
        AppHarness.server.route("/pub/api/v1/base/index_new", call -> {
            throw new ApiException(ApiException.NOT_FOUND, "out of reach");
        });
        controller = AppHarness.openMain();
        final HomepageFragment page = (HomepageFragment) controller.get().mainFragment.tabFragments[MainFragment.TAB_HOME];
        AppHarness.await(() -> !page.progressImageView.isShown());
        assertTrue(page.listAdapter.getData().isEmpty());
        AppHarness.server.route("/pub/api/v1/base/index_new", home);

        setNetwork(false);
        setNetwork(true);
        AppHarness.await(() -> !page.listAdapter.getData().isEmpty());
    }

    /** The system's connectivity broadcast for the network going away or coming back. */
    static void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHarness.idle();
    }

    /** The details screen of the spot list's first row, with its K-line loaded. */
    MarketDetailsActivity openDetails() throws Exception {
        controller = AppHarness.openMain();
        SpotMarketListFragment list = spotList(controller.get().mainFragment);
        list.onItemClick(list.adapter, null, 0);
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        final MarketDetailsActivity details = Robolectric.buildActivity(MarketDetailsActivity.class, started).setup().get();
        AppHarness.await(() -> details.klineAdapter.size() > 0);
        return details;
    }

    /** H2: a market row opens the coin's details, whose K-line draws the server's candles. */
    @Test
    public void rowOpensDetailsWithServerKline() throws Exception {
        MarketDetailsActivity details = openDetails();
        // the server's 500 one-minute candles, the newest closing at the price now
        assertEquals(500, details.klineAdapter.size());
        float now = AppHarness.server.state.market("BTC_USDT").price.floatValue();
        assertEquals(now, details.klineAdapter.getLast().closePrice, now * 0.05f); // the price moves at random each second
        draw(details.klineChart);
        assertEquals(500, details.klineChart.drawEnd);
    }

    /** H2: the K-line's "more" popup switches the period and names it; the indicator popup turns MACD on. */
    @Test
    public void klinePopupsSwitchPeriodAndIndicator() throws Exception {
        MarketDetailsActivity details = openDetails();
        TimeSharingOptionsLayout options = details.timeSharingOptions;
        AppHarness.tap(options.moreLayout);
        AppHarness.tap(options.morePopup.min5Option);
        assertEquals(4, details.presenter.klineSettings.timeType);
        assertEquals(AppUtils.getString(R.string.ts_5m), options.moreText.getText().toString());

        AppHarness.tap(options.indexLayout);
        AppHarness.tap(options.indexPopup.subMacdTv);
        assertTrue(options.indexPopup.subMacdTv.isSelected());
        assertEquals(31, details.presenter.klineSettings.indexGroup.getSubIndex().getIndex());
    }

    /** H2: in full screen a swap's title shows the ticker's day volume (contracts) in the unit chosen for swaps: counted in coins, contracts times the contract size. */
    @Test
    public void fullScreenSwapTitleShowsTheDayVolumeInCoins() throws Exception {
        controller = AppHarness.openMain();
        MainFragment tabs = controller.get().mainFragment;
        AppHarness.tap(tabs.bottomBar.tabs.get(MainFragment.TAB_MARKETS));
        HQFragment hq = (HQFragment) tabs.tabFragments[MainFragment.TAB_MARKETS];
        hq.viewPager.setCurrentItem(1);
        AppHarness.idle();
        AppHarness.await(() -> {
            SwapMarketFragment list = AppHarness.find(hq.getChildFragmentManager(), SwapMarketFragment.class);
            return list != null && list.adapter.getData().size() > 0;
        });
        SwapMarketFragment list = AppHarness.find(hq.getChildFragmentManager(), SwapMarketFragment.class);
        AppHarness.idle();
        final ExchangeState.Market swap = AppHarness.server.state.market(((MarketData) list.adapter.getData().get(0)).getCode());
        synchronized (AppHarness.server.state) {
            swap.volume24 = new BigDecimal("123456");
        }
        AppHarness.tap(list.mRefreshRecyclerView.getRecyclerView().findViewHolderForAdapterPosition(list.adapter.getHeaderLayoutCount()).itemView);
        final MarketDetailsActivity details = AppHarness.started(MarketDetailsActivity.class);
        AppHarness.await(() -> details.klineAdapter.size() > 0);
        AccountManager.getInstance().setSwapVolumeUnitType(1);
        AppHarness.tap(details.timeSharingOptions.fullscreenImage);
        final TextView volume = details.chartController.landscapeView.titleLayout.volumeView;
        AppHarness.await(() -> {
            synchronized (AppHarness.server.state) {
                String coins = swap.volume24.multiply(SwapRoutes.MULTIPLE).toPlainString();
                return NumberUtil.formatAmount(coins, details.getIndexMode().volumePrecision).equals(volume.getText().toString());
            }
        });
    }

    /** A coin's details keep their K-line's loaded state (what a rotation delivers again) while another coin's details load. */
    @Test
    public void detailsKeepTheirStateWhileAnotherCoinLoads() throws Exception {
        MarketDetailsActivity details = openDetails();
        final IViewModel model = AppBootstrap.viewModelProviderForActivity(details).get(IViewModel.class);
        AppHarness.await(() -> model.stateLiveData.getValue().state == StateData.State.COMPLETED);
        Object code = model.stateLiveData.getValue().data;
        AppUtils.openMarketDetails(controller.get(), "ETH_USDT", "spot");
        final MarketDetailsActivity other = Robolectric.buildActivity(MarketDetailsActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        AppHarness.await(() -> other.klineAdapter.size() > 0);
        assertEquals(StateData.State.COMPLETED, model.stateLiveData.getValue().state);
        assertEquals(code, model.stateLiveData.getValue().data);
    }
}
