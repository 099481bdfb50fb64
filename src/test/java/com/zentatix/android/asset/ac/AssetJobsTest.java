/*
 * Exercises the asset screens through the running app against the test server: the assets tab,
 * coin details, deposit, withdraw, transfer, the address book, records and the balance provider.
 * Each test logs in a fresh user from logIn, with a fund password and 0.5 BTC. Most tests then
 * reach a screen through assetsTab, openWithdraw or a Router2 route and follow it across
 * activities and background work with AppHarness.started, dialog and await. Several tests call the
 * server's API directly through AssetApiHelper, either to seed addresses, withdrawals and grants
 * or to read back what a screen changed.
 */
package com.zentatix.android.asset.ac;

import static com.zentatix.android.launch.AppHarness.await;
import static com.zentatix.android.launch.AppHarness.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zentatix.android.account.ac.AccountScreenJobsTest;
import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.ac.MainFragment;
import com.zentatix.android.main.fragment.AssetsFragment;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;

import app.market.data.rx.MarketManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import asset.api.AssetApiHelper;
import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.network.ApiPaths;
import app.router.Router2;
import stub.exchange.AssetRoutes;
import com.zentatix.android.account.ac.CertificationActivity;
import com.zentatix.android.asset.R;
import com.zentatix.android.asset.api.i.IAssetService;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.data.FundRecordData;
import com.zentatix.android.asset.dialog.IncreaseLimitDialog;
import com.zentatix.android.asset.dialog.SelectAddressDialog;
import com.zentatix.android.asset.fragment.AssetWithdrawalRecordFragment;
import androidx.fragment.app.Fragment;
import com.zentatix.android.asset.view.DeleteAddressDialog;
import com.zentatix.android.asset.data.ChainAddressData;
import com.zentatix.android.asset.data.DestributionRecordData;
import com.zentatix.android.asset.dialog.AddAddressCheckPasswordDialog;
import com.zentatix.android.asset.dialog.WithdrawCheckPasswordDialog;
import com.zentatix.android.asset.fragment.DestributionHistoryFragment;
import com.zentatix.android.asset.fragment.InternalTransferFragment;
import app.util2.NumberUtil;
import app.util2.ViewUtil;
import java.util.List;

import stub.exchange.ExchangeState;

/** Asset jobs through their screens, from the main screen's assets tab after a login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class AssetJobsTest {

    /**
     * Starts the test server once for the class, and every test and helper below talks to it.
     */
    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    /**
     * Runs after each test so the main screen that test opened does not carry over into the next
     * one.
     */
    @After
    public void closeMain() {
        AppHarness.closeMain();
    }

    /**
     * Holds the controller of the last main screen opened. openMain overwrites it, so a test that
     * opens main twice keeps only the later one here.
     */
    static ActivityController<MainActivity> main;

    static MainActivity openMain() {
        main = AppHarness.openMain();
        return main.get();
    }

    /** A fund password the password dialog takes (8-20 characters with a letter and a digit). */
    static final String FUND_PASSWORD = "fund-pass1";
    /**
     * A 42-character address that the withdraw and add-address forms take. The refusal test sets
     * "not-an-address" against it.
     */
    static final String ADDRESS = "0x1234567890abcdef1234567890abcdef12345678";

    static ExchangeState.User logIn() throws Exception {
        // System.nanoTime makes each user's address unique, so tests on the one server never share
        // balances or address books.
        ExchangeState.User user = AppHarness.logIn("asset-s-" + System.nanoTime() + "@x.io", "pass-1");
        // The server's fund password is set to the value the withdraw dialogs type, so confirm is
        // accepted.
        user.tradePassword = FUND_PASSWORD;
        // Element 0 of the balance array is set directly, and it is the same element the tests
        // later read as the available amount.
        user.balance("BTC")[0] = new BigDecimal("0.5");
        return user;
    }

    /** The assets tab of the main screen, once it lists the user's coins. */
    static AssetsFragment assetsTab() throws Exception {
        MainActivity home = openMain();
        // the market cache loads as on a network change (the details page values coins with it)
        MarketManager.instance.subscribeAll();
        MainFragment fragment = home.mainFragment;
        // The tab is chosen by clicking the bottom bar, the path a user takes, and the fragment is
        // then read from tabFragments at the same index.
        fragment.bottomBar.tabs.get(MainFragment.TAB_ASSETS).performClick();
        AppHarness.idle();
        final AssetsFragment assets = (AssetsFragment) fragment.tabFragments[MainFragment.TAB_ASSETS];
        // Returns only when the list has coins and getMinlineCache holds boards, so callers can
        // read the shown values at once.
        await(() -> assets.assetsAdapter != null && assets.assetsAdapter.data.size() > 0
                && MarketCacheManageApi.getInstance().getMinlineCache().getBoards() != null);
        return assets;
    }

    /** B1: the assets tab values each coin by its market: the total counts BTC, and hiding small balances keeps it. */
    @Test
    public void overviewValuesCoinsAndHidesOnlySmallOnes() throws Exception {
        ExchangeState.User user = logIn();
        user.balance("LTC")[0] = new BigDecimal("0.001");
        final AssetsFragment assets = assetsTab();
        // 10000 USDT and 0.5 BTC at about 43000 (a price that moves at random each second)
        await(() -> NumberUtil.compare(assets.primaryAmountText.getText().toString().replace(",", ""), "20000") > 0);
        AppHarness.tap(assets.hiddenAssetsView.titleView);
        // Once small balances are hidden, two rows remain, and the loop proves that the row
        // dropped is LTC.
        await(() -> assets.assetsAdapter.data.size() == 2);
        for (Object item : assets.assetsAdapter.data) {
            assertTrue(!"LTC".equals(((AssetBalanceData) item).getAsset()));
        }
    }

    /** B2: a coin of the assets tab opens its details with the balance; a market of it opens trading. */
    @Test
    public void coinDetailsShowBalanceAndGoTrade() throws Exception {
        logIn();
        AssetsFragment assets = assetsTab();
        // The click listener is called directly with the index found by assetAt, so the list needs
        // no layout.
        assets.assetsAdapter.onItemClickListener.onItemClick(assets.assetsAdapter, null, assetAt(assets, "BTC"));
        final AssetDetailsActivity details = AppHarness.started(AssetDetailsActivity.class);
        // The balance shows with eight decimals, so 0.5 appears as "0.50000000".
        await(() -> "0.50000000".equals(details.availableBalanceTV.getText().toString()));
        // valued at the BTC_USDT price: 0.5 BTC within the price's random drift, and in fiat too
        BigDecimal value = new BigDecimal("0.5").multiply(AppHarness.server.state.market("BTC_USDT").price);
        BigDecimal valuation = new BigDecimal(details.valuationTV.getText().toString().replace(",", ""));
        // The allowed error is 5% of the expected value. For example, at a price of 43000 the
        // expected 21500 admits any shown valuation within 1075 of it.
        assertTrue(valuation + " for " + value, valuation.subtract(value).abs().compareTo(value.multiply(new BigDecimal("0.05"))) < 0);
        // Checks only that the fiat line holds something other than "0.00".
        assertTrue(!"0.00".equals(details.valuationExRateTV.getText().toString()));
        await(() -> details.goTradeAdapter != null && details.goTradeAdapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, details.goTradeLayout.getVisibility());
        details.goTradeAdapter.onItemClickListener.onItemClick(details.goTradeAdapter, null, 0);
        // getNextStartedActivity takes the intent the market click started, and its
        // "main_to_fragment" extra carries the MainRouteParams checked below.
        Intent trade = shadowOf(details).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), trade.getComponent().getClassName());
        // the first market where BTC is traded: BTC_USDT
        assertEquals("BTC_USDT", ((MainRouteParams) trade.getSerializableExtra("main_to_fragment")).getSymbol());
    }

    /** B4 from B2: a coin's details page opens its withdraw page, which shows the coin's available balance. */
    @Test
    public void withdrawFromDetailsShowsTheAvailableBalance() throws Exception {
        ExchangeState.User user = logIn();
        AssetsFragment assets = assetsTab();
        // Waits until AccountManager reports the fund password as set before moving on to the
        // withdraw button.
        await(() -> AccountManager.getInstance().isTradePasswordSet());
        assets.assetsAdapter.onItemClickListener.onItemClick(assets.assetsAdapter, null, assetAt(assets, "USDT"));
        AppHarness.tap(AppHarness.started(AssetDetailsActivity.class).withdrawBtn);
        final WithdrawActivity withdraw = AppHarness.started(WithdrawActivity.class);
        // the details page passes the coin without balance or precision (so a whole amount): the page fetches the balance
        final String available = user.balance("USDT")[0].toPlainString();
        // The expected text is the server's own USDT balance in plain notation, so it matches only
        // if the page fetched that balance.
        await(() -> available.equals(withdraw.withdrawFragment.coinAvailableTV.getText().toString()));
    }

    /** The position of a coin in the assets tab's list. */
    static int assetAt(AssetsFragment assets, String code) {
        for (int i = 0; i < assets.assetsAdapter.data.size(); i++) {
            // Returns the first matching index, and the cast expects every row to be an
            // AssetBalanceData.
            if (code.equals(((AssetBalanceData) assets.assetsAdapter.data.get(i)).getAsset())) return i;
        }
        throw new AssertionError(code + " is not listed");
    }

    /** The position of a coin in the picker's list (after its header). */
    static int coinAt(SelectCoinActivity picker, String code) throws Exception {
        // The picker's list loads asynchronously, so the scan waits until it has rows.
        await(() -> picker.adapter.data.size() > 0);
        for (int i = 0; i < picker.adapter.data.size(); i++) {
            Object item = picker.adapter.data.get(i);
            // Title rows are CoinType entries too, which isTitle filters out. The index returned
            // still counts those headers, which matches the positions the adapter's click listener
            // takes.
            if (item instanceof CoinType && !((CoinType) item).isTitle() && code.equals(((CoinType) item).getCode())) return i;
        }
        throw new AssertionError(code + " not listed");
    }

    /** B3: the recharge link opens the coin picker; USDT shows its deposit address and QR, per chain. */
    @Test
    public void depositShowsAddressAndQrPerChain() throws Exception {
        ExchangeState.User user = logIn();
        AppUtils.openWebUrl(openMain(), "coinapp://native/recharge");
        AppHarness.idle();
        SelectCoinActivity picker = AppHarness.started(SelectCoinActivity.class);
        picker.adapter.onItemClickListener.onItemClick(picker.adapter, null, coinAt(picker, "USDT"));
        final PayActivity pay = AppHarness.started(PayActivity.class);
        // The address and the QR bitmap are awaited together, with the first chain's address
        // expected to be ERC20's.
        await(() -> AssetRoutes.depositAddress(user, "USDT", "ERC20").equals(pay.addressTV.getText().toString())
                && pay.qrBitmap != null);
        assertEquals(View.GONE, pay.addressTagTV.getVisibility());
        assertEquals(2, pay.chainAdapter.getItemCount());
        // Picking chain index 1 switches to the TRC20 address on the click itself, with no wait in
        // between.
        pay.chainAdapter.onItemClickListener.onItemClick(pay.chainAdapter, null, 1);
        assertEquals(AssetRoutes.depositAddress(user, "USDT", "TRC20"), pay.addressTV.getText().toString());
    }

    /** B11: the deposit button opens the coin picker; a search narrows the list and the coin picked goes on. */
    @Test
    public void selectCoinSearchesAndPicks() throws Exception {
        logIn();
        AssetsFragment assets = assetsTab();
        assets.getView().findViewById(R.id.text_view_topup).performClick();
        SelectCoinActivity picker = AppHarness.started(SelectCoinActivity.class);
        coinAt(picker, "USDT");
        // After searching "et" the loop requires every remaining row to be the ETH CoinType, so no
        // header row may stay either.
        picker.searchET.setText("et");
        AppHarness.idle();
        int eth = coinAt(picker, "ETH");
        for (Object item : picker.adapter.data) {
            assertTrue(item instanceof CoinType && "ETH".equals(((CoinType) item).getCode()));
        }
        picker.adapter.onItemClickListener.onItemClick(picker.adapter, null, eth);
        PayActivity pay = AppHarness.started(PayActivity.class);
        // the page takes the coin once its balances arrive
        AppHarness.await(() -> "ETH".equals(pay.presenter.coinCode));
    }

    /** B5: the withdraw page's raise-limit prompt leads to identity verification. */
    @Test
    public void raiseLimitLeadsToVerification() throws Exception {
        logIn();
        WithdrawActivity withdraw = openWithdraw();
        // Half of Long.MIN_VALUE puts the last click far in the past without overflowing when the
        // current time is subtracted from it, so the click below always counts.
        ViewUtil.lastClickTime = Long.MIN_VALUE / 2; // the app drops a second tap within 400 ms
        withdraw.withdrawFragment.clickNeedToIncrease();
        AppHarness.idle();
        // The dialog is found by its simple class name used as the tag, after idling lets the
        // fragment manager commit it.
        IncreaseLimitDialog dialog = (IncreaseLimitDialog) withdraw.getSupportFragmentManager()
                .findFragmentByTag(IncreaseLimitDialog.class.getSimpleName());
        // The expected text is built from the same resource with VERIFIED_DAY_MAX and "USDT", so a
        // change to the limit or to the text's arguments shows up here.
        assertEquals(AppUtils.getStringWithArgs(R.string.increase_limit_des, AssetRoutes.VERIFIED_DAY_MAX, "USDT"),
                dialog.descriptionTV.getText().toString());
        AppHarness.tap(dialog.idVerificationLayout);
        assertEquals(CertificationActivity.class.getName(),
                shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
    }

    /** B7: the address book lists the saved addresses; cancel keeps them, a confirmed delete removes one there and on the server. */
    @Test
    public void addressBookListsAndDeletes() throws Exception {
        ExchangeState.User user = logIn();
        // Kept to read the address book back from the server at the end.
        AssetApiHelper helper = new AssetApiHelper();
        for (String name : new String[] {"cold", "hot"}) {
            // Both addresses go in through the API rather than the screen, so this test covers
            // only listing and deleting.
            addAddress(user, name);
        }
        Router2.getInstance().buildPostcard("/asset/WithdrawalManager").navigateIn(openMain());
        final RechargeAddressManagerActivity book = AppHarness.started(RechargeAddressManagerActivity.class);
        await(() -> book.addressAdapter.data.size() == 2);
        // Measuring and laying out the list creates its row views, so
        // findViewHolderForAdapterPosition(0) is not null. 1000 by 2000 gives room for both rows.
        book.rvAddress.measure(0, 0);
        book.rvAddress.layout(0, 0, 1000, 2000);
        AppHarness.tap(book.rvAddress.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDelete));
        DeleteAddressDialog dialog = AppHarness.dialog(book, DeleteAddressDialog.class);
        AppHarness.tap(dialog.getView().findViewById(R.id.cancelBtn));
        // After cancel the dialog either has no Dialog object or a hidden one, and both count as
        // closed.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
        assertEquals(2, book.addressAdapter.data.size());
        AppHarness.tap(book.rvAddress.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDelete));
        dialog = AppHarness.dialog(book, DeleteAddressDialog.class);
        dialog.confirmButton.performClick();
        await(() -> book.addressAdapter.data.size() == 1);
        // Reads the server's USDT book from page 0. One entry left proves the delete reached the
        // server and not just the list.
        assertEquals(1, get(helper.api.getChainAddressBookList(ApiPaths.host, "USDT", 0)).size());
    }

    static Map<String, String> address(String name) {
        Map<String, String> map = new HashMap<>();
        map.put("asset", "USDT");
        map.put("chain", "ERC20");
        // The address is the first 41 characters of ADDRESS plus the name's length. "cold" gives a
        // 42-character address ending in 4 and "hot" one ending in 3, so the two differ from each
        // other and from ADDRESS.
        map.put("address", "0x1234567890abcdef1234567890abcdef1234567" + name.length());
        map.put("name", name);
        return map;
    }

    /** Saves an address to the user's book with the code mailed to the user, as the add-address dialog does. */
    static void addAddress(ExchangeState.User user, String name) throws Exception {
        Map<String, String> map = address(name);
        // issueCode has the server state produce a code for the user's email, and the add call
        // sends it as email_code.
        map.put("email_code", AppHarness.server.state.issueCode(user.email));
        get(new AssetApiHelper().api.post(ApiPaths.ADD_ADDRESS, map));
    }

    /**
     * B8: the address book's add page saves an address once the code mailed to the user is entered;
     * two saved there (the page has no chain list) both show in the book, and the withdraw page of
     * that coin (one chain) offers them.
     */
    @Test
    public void addAddressWithTheMailedCode() throws Exception {
        final ExchangeState.User user = logIn();
        user.balance("LTC"); // a coin the user holds, so the coin pickers list it
        Router2.getInstance().buildPostcard("/asset/WithdrawalManager").navigateIn(openMain());
        final RechargeAddressManagerActivity book = AppHarness.started(RechargeAddressManagerActivity.class);
        for (String name : new String[] {"cold", "hot"}) {
            // Each pass runs the whole screen flow: the add button, the coin picker, the add page
            // and the code dialog.
            AppHarness.tap(book.findViewById(R.id.tvAddNewAddress));
            SelectCoinActivity picker = AppHarness.started(SelectCoinActivity.class);
            picker.adapter.onItemClickListener.onItemClick(picker.adapter, null, coinAt(picker, "LTC"));
            AddedCoinAddressActivity add = AppHarness.started(AddedCoinAddressActivity.class);
            add.noteNameET.setText(name);
            add.addressET.setText(ADDRESS);
            AppHarness.tap(add.commitTV);
            AddAddressCheckPasswordDialog dialog = AppHarness.dialog(add, AddAddressCheckPasswordDialog.class);
            // The code is read only after tapping obtainCodeView, which is what gets it issued.
            AppHarness.tap(dialog.emailLayout.obtainCodeView);
            dialog.emailLayout.getCodeET().setText(AccountScreenJobsTest.codeSentTo(user.email));
            AppHarness.tap(dialog.commitTV);
            // Waits until the server holds no code for the user any more, which this test takes as
            // the save having used it, before the next pass asks for a new one.
            await(() -> AppHarness.server.state.lastCode(user.email) == null);
        }
        List<?> saved = get(new AssetApiHelper().api.getChainAddressBookList(ApiPaths.host, "LTC", 0));
        assertEquals(2, saved.size());
        // Both saves used ADDRESS, so the first entry matches it whichever order the server lists
        // them in.
        assertEquals(ADDRESS, ((ChainAddressData) saved.get(0)).getAddress());
        await(() -> book.addressAdapter.data.size() == 2);
        WithdrawActivity withdraw = openWithdraw("LTC");
        // The LTC withdraw page's book must list both saved addresses before the first one is
        // tapped.
        pickFromBook(withdraw, 2);
        assertEquals(ADDRESS, withdraw.withdrawFragment.extractCoinET.getText().toString());
    }

    /** B13: the asset provider other modules reach by route answers a coin's balance. */
    @Test
    public void balanceProviderAnswersTheBalance() throws Exception {
        logIn();
        // The result of navigate is cast to IAssetService, so a route that returned anything else
        // would fail here with a ClassCastException.
        IAssetService service = (IAssetService) Router2.getInstance().buildPostcard("/asset/iservice").navigate();
        AssetBalanceData balance = get(service.getBalance("spot", "BTC"));
        // compareTo ignores scale, so an answer such as "0.50000000" equals 0.5.
        assertEquals(0, new BigDecimal("0.5").compareTo(new BigDecimal(balance.getAvailable())));
    }

    /** The assets tab's withdraw button, once the account shows its fund password, then USDT in the picker. */
    static WithdrawActivity openWithdraw() throws Exception {
        return openWithdraw("USDT");
    }

    /** The assets tab's withdraw button, once the account shows its fund password, then the coin in the picker. */
    static WithdrawActivity openWithdraw(String coin) throws Exception {
        AssetsFragment assets = assetsTab();
        await(() -> AccountManager.getInstance().isTradePasswordSet());
        AppHarness.tap(assets.getView().findViewById(R.id.text_view_withdraw));
        SelectCoinActivity picker = AppHarness.started(SelectCoinActivity.class);
        picker.adapter.onItemClickListener.onItemClick(picker.adapter, null, coinAt(picker, coin));
        final WithdrawActivity withdraw = AppHarness.started(WithdrawActivity.class);
        // Returns once the presenter holds withdrawCondition, which the tests treat as the page
        // being ready for input.
        await(() -> withdraw.withdrawFragment.withdrawPresenter.withdrawCondition != null);
        return withdraw;
    }

    /** B9: the withdraw page's address book lists the coin's saved addresses; the one tapped fills the address. */
    @Test
    public void withdrawPicksAddressFromTheBook() throws Exception {
        addAddress(logIn(), "cold");
        WithdrawActivity withdraw = openWithdraw();
        pickFromBook(withdraw, 1);
        assertEquals(address("cold").get("address"), withdraw.withdrawFragment.extractCoinET.getText().toString());
    }

    /** The withdraw page's address book, once it lists the given number of addresses: taps the first. */
    static void pickFromBook(WithdrawActivity withdraw, final int listed) throws Exception {
        // Opens the address dialog from the withdraw fragment. Idling lets the fragment manager
        // commit it before the lookup by tag.
        withdraw.withdrawFragment.clickExtractCoinAddress();
        AppHarness.idle();
        final SelectAddressDialog dialog = (SelectAddressDialog) withdraw.getSupportFragmentManager()
                .findFragmentByTag(SelectAddressDialog.class.getSimpleName());
        await(() -> dialog.adapter.data.size() == listed);
        dialog.mRecyclerView.measure(0, 0);
        dialog.mRecyclerView.layout(0, 0, 1000, 2000);
        // The list is laid out first so that row 0's holder exists, and tapping it fills the
        // withdraw address.
        AppHarness.tap(dialog.mRecyclerView.findViewHolderForAdapterPosition(0).itemView);
    }

    /** B10: the records button lists a withdrawal among the withdraw records; its detail shows address and amount. */
    @Test
    public void historyListsWithdrawalAndItsDetail() throws Exception {
        logIn();
        Map<String, String> params = address("x");
        // The withdraw call takes the address under "addr", so the book's map is renamed in place,
        // and the detail screen is later matched against params.get("addr").
        params.put("addr", params.remove("address"));
        params.put("amount", "100");
        // With the fund password included, the direct withdrawal goes through, so the history
        // holds one record before the screen opens.
        params.put("trade_pwd", FUND_PASSWORD);
        get(new AssetApiHelper().api.withdraw(ApiPaths.BASE_URL, params));
        AssetsFragment assets = assetsTab();
        assets.getView().findViewById(R.id.text_view_search).performClick();
        AssetHistoryActivity history = AppHarness.started(AssetHistoryActivity.class);
        // Page 1 of the pager is chosen without animation. The fragment is then picked by
        // recordPresenter.category being 2, since more than one AssetWithdrawalRecordFragment may
        // be attached.
        history.viewPager.setCurrentItem(1, false);
        AppHarness.idle();
        // A one-element array lets the lambda hand back the fragment it found, because a captured
        // local must be effectively final.
        final AssetWithdrawalRecordFragment[] records = new AssetWithdrawalRecordFragment[1];
        await(() -> {
            for (Fragment f : history.getSupportFragmentManager().getFragments()) {
                if (f instanceof AssetWithdrawalRecordFragment && ((AssetWithdrawalRecordFragment) f).recordPresenter.category == 2) {
                    records[0] = (AssetWithdrawalRecordFragment) f;
                }
            }
            return records[0] != null && records[0].recordAdapter.data.size() == 1;
        });
        records[0].onItemClick(records[0].recordAdapter, null, 0);
        AssetHistoryDetailsActivity detail = AppHarness.started(AssetHistoryDetailsActivity.class);
        assertEquals(params.get("addr"), detail.addressTV.getText().toString());
        // The amount shows as "100", the exact text that was sent.
        assertEquals("100", detail.volumeTV.getText().toString());
    }

    /** B12: the futures fund record lists the funds granted to the user. */
    @Test
    public void swapFundRecordListsGrants() throws Exception {
        ExchangeState.User user = logIn();
        AssetRoutes.grant(AppHarness.server.state, user, "USDT", "50");
        Router2.getInstance().buildPostcard("/asset/FundRecordActivity").navigateIn(openMain());
        final SwapFundRecordActivity records = AppHarness.started(SwapFundRecordActivity.class);
        // the list's pull-to-refresh starts on its animation's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> records.adapter.data.size() == 1);
        assertEquals("USDT", ((FundRecordData) records.adapter.data.get(0)).getAsset_code());
    }

    /** B10: the records button's airdrop tab lists the user's grants. */
    @Test
    public void airdropHistoryListsTheGrants() throws Exception {
        ExchangeState.User user = logIn();
        AssetRoutes.grant(AppHarness.server.state, user, "USDT", "50");
        AssetsFragment assets = assetsTab();
        AppHarness.tap(assets.getView().findViewById(R.id.text_view_search));
        AssetHistoryActivity history = AppHarness.started(AssetHistoryActivity.class);
        // Page 3 of the pager is the airdrop tab that DestributionHistoryFragment fills.
        history.viewPager.setCurrentItem(3, false);
        // the list's pull-to-refresh starts on its animation's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        final DestributionHistoryFragment airdrops = AppHarness.find(history.getSupportFragmentManager(), DestributionHistoryFragment.class);
        await(() -> airdrops.historyAdapter.data.size() == 1);
        DestributionRecordData grant = (DestributionRecordData) airdrops.historyAdapter.data.get(0);
        assertEquals("USDT", grant.getAsset_code());
        // The grant of "50" shows as that same text.
        assertEquals("50", grant.getVolume());
    }

    /** The withdraw page's password dialog, confirmed with the fund password. */
    static void confirm(WithdrawActivity withdraw) throws Exception {
        // Finds the password dialog that the preceding commit tap raised, so callers must tap
        // commit first.
        WithdrawCheckPasswordDialog dialog = AppHarness.dialog(withdraw, WithdrawCheckPasswordDialog.class);
        dialog.financialPasswordET.getCleanableEditText().setText(FUND_PASSWORD);
        AppHarness.tap(dialog.commitTV);
    }

    /** B4: an on-chain withdraw, confirmed with the fund password, takes the amount off the balance. */
    @Test
    public void withdrawOnChainWithTheFundPassword() throws Exception {
        ExchangeState.User user = logIn();
        WithdrawActivity withdraw = openWithdraw();
        withdraw.withdrawFragment.extractCoinET.setText(ADDRESS);
        withdraw.withdrawFragment.withdrawQuantityET.setText("10");
        AppHarness.tap(withdraw.withdrawFragment.commitTV);
        confirm(withdraw);
        await(() -> AppUtils.getString(R.string.withdraw_request_commit_success).equals(ShadowToast.getTextOfLatestToast()));
        // 10000 USDT less the 10 withdrawn leaves 9990. compareTo ignores scale, so 9990.00 would
        // pass as well.
        assertEquals(0, new BigDecimal("9990").compareTo(user.balance("USDT")[0]));
    }

    /** B6: the transfer tab, confirmed with the fund password, moves the amount to the other user. */
    @Test
    public void transferReachesTheOtherUser() throws Exception {
        ExchangeState.User other = AppHarness.server.state.addUser("asset-o-" + System.nanoTime() + "@x.io", "Other-pass1");
        logIn();
        WithdrawActivity withdraw = openWithdraw();
        // rbOption2 switches to the transfer fragment, which loads its own withdrawCondition
        // before the form is filled.
        AppHarness.tap(withdraw.tabsLayout.findViewById(R.id.rbOption2));
        final InternalTransferFragment transfer = withdraw.transferFragment;
        await(() -> transfer.presenter.withdrawCondition != null);
        transfer.accountIdET.setText(other.email);
        transfer.withdrawQuantityET.setText("25");
        AppHarness.tap(transfer.commitTV);
        confirm(withdraw);
        await(() -> AppUtils.getString(R.string.transfer_request_commit_success).equals(ShadowToast.getTextOfLatestToast()));
        // The other user's 10000 USDT plus the 25 transferred makes 10025.
        assertEquals(0, new BigDecimal("10025").compareTo(other.balance("USDT")[0]));
    }

    /** B4's rules on the withdraw page: more than the balance, then a bad address, each refused with the app's message; a wrong fund password in its dialog is refused by the server. */
    @Test
    public void withdrawRefusesTooMuchAndABadAddress() throws Exception {
        ExchangeState.User user = logIn();
        WithdrawActivity withdraw = openWithdraw();
        withdraw.withdrawFragment.extractCoinET.setText("not-an-address");
        withdraw.withdrawFragment.withdrawQuantityET.setText("20000");
        // 20000 is more than the 10000 available, so the amount refusal comes first even though
        // the address is bad too.
        withdraw.withdrawFragment.clickCommit();
        await(() -> AppUtils.getString(R.string.withdraw_quantity_limit_hint1).equals(ShadowToast.getTextOfLatestToast()));
        withdraw.withdrawFragment.withdrawQuantityET.setText("10");
        // With the amount now 10, the address check is the next one to refuse.
        withdraw.withdrawFragment.clickCommit();
        await(() -> AppUtils.getString(R.string.input_right_withdraw_address_hint).equals(ShadowToast.getTextOfLatestToast()));
        withdraw.withdrawFragment.extractCoinET.setText(ADDRESS);
        AppHarness.tap(withdraw.withdrawFragment.commitTV);
        WithdrawCheckPasswordDialog dialog = AppHarness.dialog(withdraw, WithdrawCheckPasswordDialog.class);
        dialog.financialPasswordET.getCleanableEditText().setText("fund-pass2");
        AppHarness.tap(dialog.commitTV);
        // The wrong fund password gets as far as the server, which refuses it, and the USDT
        // balance staying at 10000 shows nothing was withdrawn.
        await(() -> "Wrong fund password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new BigDecimal("10000").compareTo(user.balance("USDT")[0]));
    }
}
