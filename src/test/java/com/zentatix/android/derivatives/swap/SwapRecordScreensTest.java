package com.zentatix.android.derivatives.swap;

import static com.zentatix.android.launch.AppHarness.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;
import com.zentatix.android.contracts.api.i.ISwapService;
import com.zentatix.android.derivatives.swap.ac.FundTransferActivity;
import com.zentatix.android.derivatives.swap.ac.SwapCounterActivity;
import com.zentatix.android.derivatives.swap.ac.SwapEntrustDetailActivity;
import com.zentatix.android.derivatives.swap.ac.SwapOrderRecordActivity;
import com.zentatix.android.derivatives.swap.ac.SwapOrdersActivity;
import com.zentatix.android.derivatives.swap.ac.SwapTestnetTradingActivity;
import com.zentatix.android.derivatives.swap.ac.TransferHistoryActivity;
import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.R;
import com.zentatix.android.derivatives.swap.data.SwapAgreementTerms;
import com.zentatix.android.derivatives.swap.dialog.SelectVolUnitDialog;
import com.zentatix.android.derivatives.swap.dialog.SwapUserAgreementDialog;
import swap.settings.util.SwapUiUtils;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.data.TransferRecordData;
import com.zentatix.android.derivatives.swap.fragment.SwapClosedPositionListFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapCounterPLFragment;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainFragment;
import com.zentatix.android.spot.data.MatchDetails;
import com.zentatix.android.spot.data.TradingOrderData;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import app.router.Router2;
import app.web.route.DeepLink;
import app.web.route.DeepLinkRouter;
import com.zentatix.android.derivatives.swap.fragment.SwapHistoryPendingOrderListFragment;
import app.swap.api.SwapApiClient;
import stub.exchange.ExchangeState;

/**
 * Swap screens the app opens by route or from the transfer and record entries: each is opened as
 * the router opens it, loads from the stand-in server and shows what the server computed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class SwapRecordScreensTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        AppHarness.closeMain();
    }

    /** A logged-in user with 1000 USDT moved from spot into the swap account. */
    static ExchangeState.User fundedUser() throws Exception {
        ExchangeState.User user = AppHarness.logIn("swr" + System.nanoTime() + "@mail.test", "pass-1234");
        SwapApiClient client = new SwapApiClient(false);
        get(client.service.transferAsset(client.getHost(), "spot_to_swap", "USDT", "1000"));
        return user;
    }

    /** Waits as AppHarness.await does, letting the main thread's clock run on (pull-to-refresh animates before it loads). */
    static void awaitTicking(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        AppHarness.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            return condition.call();
        });
    }

    /** The agreement check opens the quiz; each question's correct choice is tapped and the answers sent, until the server holds the logged-in user's agreement and the app has taken the answer. */
    static void acceptAgreement(androidx.fragment.app.FragmentActivity activity) throws Exception {
        assertTrue(!SwapUiUtils.checkUserAgreement(activity, false));
        AppHarness.idle();
        SwapUserAgreementDialog dialog = AppHarness.find(activity.getSupportFragmentManager(), SwapUserAgreementDialog.class);
        AppHarness.await(() -> dialog.adapter.getData().size() > 0);
        RecyclerView questions = dialog.agreementList;
        for (int q = 0; q < dialog.adapter.getData().size(); q++) {
            SwapAgreementTerms terms = (SwapAgreementTerms) dialog.adapter.getData().get(q);
            questions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            questions.layout(0, 0, 480, 8000);
            RecyclerView answers = questions.getLayoutManager().findViewByPosition(q).findViewById(R.id.answer_recycler_view);
            for (int c = 0; c < terms.getChoices().size(); c++) {
                if (terms.getChoices().get(c).getChoice_id().equals(terms.getCorrect_choice_id())) {
                    tapRow(answers, c, View.NO_ID);
                }
            }
        }
        dialog.agreeCheckBox.setChecked(true);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        AppHarness.tap(dialog.commitButton);
        String uid = app.account.manager.AccountManager.getInstance().accountData.getUid();
        app.account.manager.AccountManager account = app.account.manager.AccountManager.getInstance();
        AppHarness.await(() -> AppHarness.server.swap.records.agreed.contains(uid) && account.accountData.getAttrs().isOpenSwapProtocol());
    }

    /** Lays the list out and taps the view with the id in the row at the adapter position. */
    static void tapRow(RecyclerView recycler, int position, int id) throws InterruptedException {
        View row = row(recycler, position);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        AppHarness.tap(id == View.NO_ID ? row : row.findViewById(id));
    }

    /** Lays the list out and gives the row at the adapter position. */
    static View row(RecyclerView recycler, int position) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 4000);
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    /** Follows the route as the router starts it and opens the activity it started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openRoute(String path) {
        Router2.getInstance().buildPostcard(path).navigateIn(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(started.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, started).setup().get();
            AppHarness.idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** D14: the transfer history lists the transfer out (newest) above the transfer in, each with its direction. */
    @Test
    public void transferHistoryListsTheTransfer() throws Exception {
        fundedUser();
        SwapApiClient client = new SwapApiClient(false);
        get(client.service.transferAsset(client.getHost(), "2", "USDT", "400"));
        TransferHistoryActivity activity = Robolectric.buildActivity(TransferHistoryActivity.class).setup().get();
        awaitTicking(() -> activity.adapter.getData().size() == 2);
        TransferRecordData row = (TransferRecordData) activity.adapter.getData().get(1);
        assertEquals("USDT", row.getAsset());
        assertEquals(0, new BigDecimal("1000").compareTo(new BigDecimal(row.getVolume())));
        RecyclerView list = activity.adapter.getRecyclerView();
        assertEquals("Swap → Spot", ((TextView) row(list, 0).findViewById(R.id.transfer_type)).getText().toString());
        assertEquals("Spot → Swap", ((TextView) row(list, 1).findViewById(R.id.transfer_type)).getText().toString());
    }

    /** D14: a transfer history of exactly one full page (20) keeps its transfers when the list loads more and the next page is empty. */
    @Test
    public void transferHistoryKeepsItsRowsPastTheLastPage() throws Exception {
        fundedUser();
        SwapApiClient client = new SwapApiClient(false);
        for (int i = 0; i < 19; i++) {
            get(client.service.transferAsset(client.getHost(), "2", "USDT", "1"));
        }
        TransferHistoryActivity activity = openTransferHistory();
        awaitTicking(() -> activity.adapter.getData().size() == 20);
        // pulled up at the list's end: page 2 is asked for, and the load ends when its answer is taken
        SmartRefreshLayout layout = activity.listHelper.refreshView.getSmartRefreshLayout();
        assertTrue(layout.autoLoadMore());
        awaitTicking(() -> layout.getState() == RefreshState.None);
        assertEquals(20, activity.adapter.getData().size());
    }

    /** From the app's start: the assets tab's transfer, then its transfer record. */
    static TransferHistoryActivity openTransferHistory() throws Exception {
        MainFragment home = AppHarness.openMain().get().mainFragment;
        home.bottomBar.tabs.get(MainFragment.TAB_ASSETS).performClick();
        AppHarness.idle();
        AppHarness.tap(home.tabFragments[MainFragment.TAB_ASSETS].getView().findViewById(R.id.text_view_convert));
        AppHarness.tap(AppHarness.started(FundTransferActivity.class).findViewById(R.id.tv_transfer_record));
        return AppHarness.started(TransferHistoryActivity.class);
    }

    /** D14: pulled down once the history is empty (another account signed in, with no transfers), the transfer history drops the old rows. */
    @Test
    public void transferHistoryEmptiesOnAnEmptyRefresh() throws Exception {
        fundedUser();
        TransferHistoryActivity activity = openTransferHistory();
        awaitTicking(() -> activity.adapter.getData().size() == 1);
        AppHarness.logIn("swr" + System.nanoTime() + "@mail.test", "pass-1234");
        SmartRefreshLayout layout = activity.listHelper.refreshView.getSmartRefreshLayout();
        assertTrue(layout.autoRefresh());
        awaitTicking(() -> layout.getState() == RefreshState.None);
        assertEquals(0, activity.adapter.getData().size());
    }

    /** D22: the swap provider (/contract/iswap) gives the swap account the server keeps. */
    @Test
    public void swapProviderGivesTheAccount() throws Exception {
        fundedUser();
        ISwapService service = (ISwapService) Router2.getInstance().buildPostcard("/contract/iswap").navigate();
        SwapPersonalAssetsData assets = get(service.getPersonalAssets());
        assertEquals(0, new BigDecimal("1000").compareTo(new BigDecimal(assets.getAccount_equity())));
    }

    /** D15: the agreement quiz, answered right by tapping each question's correct choice, is accepted by the server. */
    @Test
    public void agreementQuizIsAccepted() throws Exception {
        ExchangeState.User user = fundedUser();
        acceptAgreement(Robolectric.buildActivity(SwapOrdersActivity.class).setup().get());
        assertTrue(AppHarness.server.swap.records.agreed.contains(user.uid));
    }

    /** D20: the trade page's title menu opens the volume-unit dialog, which offers the page's coin (BTC, not the contract code); picking it switches the display unit to the coin. */
    @Test
    public void volumeUnitIsSwitched() throws Exception {
        SwapTradingFragment trading = SwapToolsJobsTest.titleMenuEntry(101);
        SelectVolUnitDialog dialog = AppHarness.dialog(trading.getActivity(), SelectVolUnitDialog.class);
        RecyclerView units = dialog.getView().findViewById(R.id.select_list_recycler);
        assertEquals("BTC", ((TextView) row(units, 1).findViewById(R.id.select_item_tv)).getText().toString());
        tapRow(units, 1, View.NO_ID);
        assertEquals(1, app.account.manager.AccountManager.getInstance().getAppConfig().getSwap_vol_type());
    }

    /** D6: a position opened and closed at market shows, by the swap/position link, in the records' closed positions (once, also after a refresh); both fills in the order history. */
    @Test
    public void closedPositionIsListed() throws Exception {
        fundedUser();
        SwapApiClient client = new SwapApiClient(false);
        SwapPlaceOrderParams open = new SwapPlaceOrderParams("swap", "BTCUSDT_SWAP", null, null, "20", "open_long", "market", null, null);
        open.setVolume("10");
        get(client.placeOrder(open));
        get(client.service.batchCloseOrders(client.getHost(), "swap", "BTCUSDT_SWAP"));
        new DeepLinkRouter(RuntimeEnvironment.getApplication(), new DeepLink(android.net.Uri.parse("zentatix://native/swap/position?position=2"))).dispatch(true);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SwapOrderRecordActivity activity = Robolectric.buildActivity(SwapOrderRecordActivity.class, started).setup().get();
        AppHarness.idle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        awaitTicking(() -> {
            SwapClosedPositionListFragment list = AppHarness.find(activity.getSupportFragmentManager(), SwapClosedPositionListFragment.class);
            return list != null && list.adapter.getData().size() == 1;
        });
        SwapClosedPositionListFragment closed = AppHarness.find(activity.getSupportFragmentManager(), SwapClosedPositionListFragment.class);
        View closedRow = row(closed.mRefreshRecyclerView.getRecyclerView(), closed.adapter.getHeaderLayoutCount());
        assertEquals("BTCUSDT_SWAP", ((TextView) closedRow.findViewById(R.id.contract_name)).getText().toString());
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(((TextView) closedRow.findViewById(R.id.tv_start_order_time)).getText().toString().startsWith(today));
        // the order history tab: the close (newest) above the open
        activity.bwTabLayout.setCurrentTab(3);
        awaitTicking(() -> {
            SwapHistoryPendingOrderListFragment list = AppHarness.find(activity.getSupportFragmentManager(), SwapHistoryPendingOrderListFragment.class);
            return list != null && list.adapter.getData().size() == 2;
        });
        SwapHistoryPendingOrderListFragment orders = AppHarness.find(activity.getSupportFragmentManager(), SwapHistoryPendingOrderListFragment.class);
        View closeRow = row(orders.mRefreshRecyclerView.getRecyclerView(), orders.adapter.getHeaderLayoutCount());
        assertEquals(activity.getString(R.string.close_long), ((TextView) closeRow.findViewById(R.id.tvBuy)).getText().toString());
        assertTrue(!"--".equals(((TextView) closeRow.findViewById(R.id.fee)).getText().toString()));
        // the trade history tab: the close's deal with its time and fee
        activity.bwTabLayout.setCurrentTab(4);
        awaitTicking(() -> {
            com.zentatix.android.derivatives.swap.fragment.SwapHistoryDealListFragment list = AppHarness.find(activity.getSupportFragmentManager(), com.zentatix.android.derivatives.swap.fragment.SwapHistoryDealListFragment.class);
            return list != null && list.adapter.getData().size() == 2;
        });
        com.zentatix.android.derivatives.swap.fragment.SwapHistoryDealListFragment deals = AppHarness.find(activity.getSupportFragmentManager(), com.zentatix.android.derivatives.swap.fragment.SwapHistoryDealListFragment.class);
        View dealRow = row(deals.mRefreshRecyclerView.getRecyclerView(), deals.adapter.getHeaderLayoutCount());
        String now = new java.text.SimpleDateFormat("MM-dd").format(new java.util.Date());
        assertTrue(((TextView) dealRow.findViewById(R.id.tv_record_time)).getText().toString().startsWith(now));
        stub.exchange.SwapRecordRoutes.Fill fill = AppHarness.server.swap.records.fills.get(AppHarness.server.swap.records.fills.size() - 1);
        assertEquals(fill.fee.toPlainString(), ((TextView) dealRow.findViewById(R.id.fee)).getText().toString());
        // the margin records tab: the close's released margin above the open's initial margin
        activity.bwTabLayout.setCurrentTab(5);
        awaitTicking(() -> {
            com.zentatix.android.derivatives.swap.fragment.SwapMarginRecordListFragment list = AppHarness.find(activity.getSupportFragmentManager(), com.zentatix.android.derivatives.swap.fragment.SwapMarginRecordListFragment.class);
            return list != null && list.adapter.getData().size() == 2;
        });
        com.zentatix.android.derivatives.swap.fragment.SwapMarginRecordListFragment margins = AppHarness.find(activity.getSupportFragmentManager(), com.zentatix.android.derivatives.swap.fragment.SwapMarginRecordListFragment.class);
        RecyclerView marginList = margins.mRefreshRecyclerView.getRecyclerView();
        assertEquals(activity.getString(R.string.close_osition), ((TextView) row(marginList, margins.adapter.getHeaderLayoutCount()).findViewById(2131362232)).getText().toString());
        assertEquals(activity.getString(R.string.initial_margin), ((TextView) row(marginList, margins.adapter.getHeaderLayoutCount() + 1).findViewById(2131362232)).getText().toString());
        // back on the closed positions, the list is refreshed: the new page replaces it
        java.util.List<?> shown = closed.adapter.getData();
        activity.bwTabLayout.setCurrentTab(2);
        awaitTicking(() -> closed.adapter.getData() != shown);
        assertEquals(1, closed.adapter.getData().size());
    }

    /** D6: a history order's detail folds its deals to three; the last row's toggle offers to expand, and once tapped shows every deal and offers to collapse. */
    @Test
    public void orderDealsToggleFollowsTheFold() throws Exception {
        fundedUser();
        SwapApiClient client = new SwapApiClient(false);
        SwapPlaceOrderParams open = new SwapPlaceOrderParams("swap", "BTCUSDT_SWAP", null, null, "20", "open_long", "market", null, null);
        open.setVolume("10");
        get(client.placeOrder(open));
        new DeepLinkRouter(RuntimeEnvironment.getApplication(), new DeepLink(android.net.Uri.parse("zentatix://native/swap/position?position=3"))).dispatch(true);
        SwapOrderRecordActivity activity = AppHarness.started(SwapOrderRecordActivity.class);
        awaitTicking(() -> {
            SwapHistoryPendingOrderListFragment list = AppHarness.find(activity.getSupportFragmentManager(), SwapHistoryPendingOrderListFragment.class);
            return list != null && list.adapter.getData().size() == 1;
        });
        SwapHistoryPendingOrderListFragment orders = AppHarness.find(activity.getSupportFragmentManager(), SwapHistoryPendingOrderListFragment.class);
        // the stand-in books one deal per order: this one filled in four parts
        List<MatchDetails> matches = ((TradingOrderData) orders.adapter.getData().get(0)).getMatches();
        matches.addAll(Collections.nCopies(3, matches.get(0)));
        tapRow(orders.mRefreshRecyclerView.getRecyclerView(), orders.adapter.getHeaderLayoutCount(), View.NO_ID);
        SwapEntrustDetailActivity detail = AppHarness.started(SwapEntrustDetailActivity.class);
        TextView toggle = row(detail.dealsRecyclerView, 2).findViewById(R.id.swap_entrust_detail_adapter_018c);
        assertEquals(detail.getString(R.string.expand), toggle.getText().toString());
        AppHarness.tap(toggle);
        assertEquals(4, detail.adapter.getData().size());
        assertEquals(detail.getString(R.string.collapse), ((TextView) row(detail.dealsRecyclerView, 3).findViewById(R.id.swap_entrust_detail_adapter_018c)).getText().toString());
    }
}
