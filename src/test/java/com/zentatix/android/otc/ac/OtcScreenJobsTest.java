package com.zentatix.android.otc.ac;

import static com.zentatix.android.launch.AppHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.zentatix.android.account.ac.AccountScreenJobsTest;
import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.data.AddPaytypeParams;
import com.zentatix.android.otc.data.OTCOrderAuth;
import com.zentatix.android.otc.data.OTCOrderParams;
import com.zentatix.android.otc.dialog.KycPromptDialog;
import com.zentatix.android.account.dialog.VerifyFundPasswordDialog;
import com.zentatix.android.otc.dialog.OTCAppealReasonDialog;
import com.zentatix.android.otc.dialog.OTCOrderAppealDialog;
import com.zentatix.android.otc.dialog.OTCOrderCancelDialog;
import com.zentatix.android.otc.dialog.OTCOrderFilterDialog;
import com.zentatix.android.otc.dialog.OTCPaycoinDialog;
import com.zentatix.android.otc.dialog.OTCPaymentCodeDialog;
import com.zentatix.android.otc.dialog.OTCPaymentDialog;
import com.zentatix.android.otc.dialog.PrecautionDialog;
import com.zentatix.android.otc.fragment.OTCBuyFragment;
import com.zentatix.android.otc.fragment.SaleDispatchFragment;
import com.zentatix.android.spot.main.SpotMainFragment;
import com.zentatix.android.spot.main.SpotMainTabs;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import app.common.util.AppUtils;
import app.otc.api.OtcRepository;
import app.router.Router2;
import app.util3.FragmentUtils;
import stub.exchange.ExchangeState;
import stub.exchange.OtcRoutes;

/** OTC jobs through their screens, from the app's main screen or the routes the app opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class OtcScreenJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        AppHarness.closeMain();
    }

    /** N12, N1: the spot tab's OTC tab opens the OTC home, which shows the merchant's buy price of the first coin. */
    @Test
    public void spotTabOpensOtcHomeWithPrices() throws Exception {
        AppHarness.logIn("n1" + System.nanoTime(), "pass-1234");
        MainActivity main = AppHarness.openMain().get();
        main.mainFragment.bottomBar.setCurrentItem(2);
        AppHarness.idle();
        SpotMainFragment spot = (SpotMainFragment) main.mainFragment.tabFragments[2];
        spot.tabLayout.setCurrentTab(SpotMainTabs.OTC.getIndex());
        AppHarness.idle();
        assertEquals(0, spot.tabLayout.getCurrentTab());

        OTCMainActivity otc = AppHarness.started(OTCMainActivity.class);
        AppHarness.await(() -> buyPage(otc) != null && buyPage(otc).exRateConversionTV.getText().toString().contains("7.27"));
        assertEquals("USDT", buyPage(otc).volUnitTV.getText().toString());
    }

    static OTCBuyFragment buyPage(OTCMainActivity otc) {
        for (Fragment f : otc.getSupportFragmentManager().getFragments()) {
            if (f instanceof SaleDispatchFragment && f.isResumed()) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof OTCBuyFragment && page.isResumed()) {
                        return (OTCBuyFragment) page;
                    }
                }
            }
        }
        return null;
    }

    /** A logged-in user with a fund password, 1000 USDT and a bank card for selling. */
    static ExchangeState.User trader() throws Exception {
        ExchangeState.User user = AppHarness.logIn("otc" + System.nanoTime(), "pass-1234");
        user.tradePassword = "Fund-1234";
        user.balance("USDT")[0] = new BigDecimal("1000");
        AddPaytypeParams card = new AddPaytypeParams();
        card.setPaytype(AddPaytypeParams.BANk_PAYTYPE);
        card.setCard_bank("Test Bank");
        card.setCard_code("6222111122223333");
        card.setTrade_pwd("Fund-1234");
        AppHarness.get(new OtcRepository().insertPayType(card));
        return user;
    }

    /** Places a USDT order of the amount in CNY as the pay-type screen does; returns the order number. */
    static String order(String type, String amount) throws Exception {
        return order(type, amount, "EBANK");
    }

    static String order(String type, String amount, String payType) throws Exception {
        OTCOrderParams params = new OTCOrderParams();
        params.setType(type);
        params.setCoin("USDT");
        params.setCurrency("CNY");
        params.setAmount(amount);
        params.setPaytype(payType);
        params.setAuth(Collections.singletonList(new OTCOrderAuth("trade_pwd", "Fund-1234")));
        return AppHarness.get(new OtcRepository().placeOrder(params)).getOrder_sn();
    }

    static OtcRoutes.OtcOrder serverOrder(String sn) {
        for (OtcRoutes.OtcOrder o : AppHarness.server.otc.orders) {
            if (o.sn.equals(sn)) {
                return o;
            }
        }
        throw new AssertionError(sn);
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static OTCOrderListActivity openOrderList() throws Exception {
        Router2.getInstance().buildPostcard("/otc/OrderListActivity").navigateIn(RuntimeEnvironment.getApplication());
        return AppHarness.started(OTCOrderListActivity.class);
    }

    /** The detail screen of the user's only order, opened from its row on the order list. */
    static <T extends FragmentActivity> T openOnlyOrder(Class<T> type) throws Exception {
        tap(row(openOrderList(), 1, 0));
        return AppHarness.started(type);
    }

    /** The list row of an order as shown, after the list shows `count` rows. */
    static View row(OTCOrderListActivity list, int count, int position) throws Exception {
        // the list's pull-to-refresh runs on the looper's clock
        AppHarness.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.adapter.getData().size() == count;
        });
        // and its finishing animation, before the list takes another refresh
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView recycler = find(list.getWindow().getDecorView(), RecyclerView.class);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 5000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * N3: the order list shows the user's orders of the last month, the filter keeps the last week's
     * sales, and remind reaches the merchant.
     */
    @Test
    public void orderListFiltersAndReminds() throws Exception {
        trader();
        order("BUY", "500");
        serverOrder(order("SELL", "300")).createdAt -= 10 * 24 * 3600;
        String sale = order("SELL", "200");
        OTCOrderListActivity list = openOrderList();
        row(list, 3, 0);

        tap(list.getTitleBar());
        OTCOrderFilterDialog filter = AppHarness.dialog(list, OTCOrderFilterDialog.class);
        tap(filter.oriOption3);
        tap(filter.dateOption2);
        tap(filter.getView().findViewById(R.id.completeBtn));
        TextView remind = row(list, 1, 0).findViewById(R.id.rightActionTV);
        assertEquals("SELL", list.adapter.getData().get(0).getType());
        assertEquals(AppUtils.getString(R.string.otc_reminders), remind.getText().toString());
        tap(remind);
        AppHarness.await(() -> serverOrder(sale).voiceAlert == 1);
        AppHarness.await(() -> AppUtils.getString(R.string.otc_reminded).contentEquals(((TextView) row(list, 1, 0).findViewById(R.id.rightActionTV)).getText()));
    }

    /** A filter that matches none of the user's orders empties the list. */
    @Test
    public void filterWithNoMatchEmptiesTheList() throws Exception {
        trader();
        order("BUY", "500");
        OTCOrderListActivity list = openOrderList();
        row(list, 1, 0);

        tap(list.getTitleBar());
        OTCOrderFilterDialog filter = AppHarness.dialog(list, OTCOrderFilterDialog.class);
        tap(filter.oriOption3);
        tap(filter.getView().findViewById(R.id.completeBtn));
        AppHarness.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.adapter.getData().isEmpty();
        });
    }

    /** N4: a buy order's detail, opened from the list, shows the seller's Alipay account and QR code; "already paid" confirmed marks it paid. */
    @Test
    public void buyOrderDetailShowsPayeeAndConfirmsPayment() throws Exception {
        trader();
        String sn = order("BUY", "500", "ALIPAY");
        OTCBuyOrdersActivity detail = openOnlyOrder(OTCBuyOrdersActivity.class);
        AppHarness.await(() -> "merchant@alipay".contentEquals(detail.onlineTV.getText()));
        assertEquals("OTC Merchant", detail.payeeTV.getText().toString());
        tap(detail.onlineLayout);
        OTCPaymentCodeDialog code = AppHarness.dialog(detail, OTCPaymentCodeDialog.class);
        assertEquals(AppHarness.server.baseUrl() + "/pub/otc/qr/merchant/alipay.png", code.paymentCodeUrl);
        tap(code.closeImage);

        tap(detail.rightActionTV);
        OTCPaymentDialog pay = AppHarness.dialog(detail, OTCPaymentDialog.class);
        tap(pay.agreeCheckBox);
        tap(pay.commitButton);
        AppHarness.await(() -> "PAYED".equals(serverOrder(sn).state));
        AppHarness.await(() -> AppUtils.getString(R.string.otc_payed_subtitle).contentEquals(detail.orderSubtitleTV.getText()));
    }

    /** N5: after the merchant paid, the seller releases the coin from the sell order's detail. */
    @Test
    public void sellOrderDetailReleasesCoin() throws Exception {
        ExchangeState.User user = trader();
        String sn = order("SELL", "200");
        AppHarness.server.otc.merchantPay(sn);
        OTCSellOrdersActivity detail = openOnlyOrder(OTCSellOrdersActivity.class);
        AppHarness.await(() -> Integer.valueOf(3).equals(detail.rightActionTV.getTag()));

        tap(detail.rightActionTV);
        OTCPaycoinDialog release = AppHarness.dialog(detail, OTCPaycoinDialog.class);
        tap(release.agreeCheckBox);
        tap(release.commitButton);
        AppHarness.await(() -> "FINISHED".equals(serverOrder(sn).state));
        assertEquals(0, BigDecimal.ZERO.compareTo(user.balance("USDT")[1]));
        AppHarness.await(() -> detail.actionLayout.getVisibility() == View.GONE);
    }

    /** N7: a paid buy order whose waiting time is over is appealed with a reason from its detail, which then shows it. */
    @Test
    public void paidOrderIsAppealed() throws Exception {
        trader();
        String sn = order("BUY", "500");
        AppHarness.get(new OtcRepository().api.payMoney(app.network.ApiPaths.OTC, sn));
        serverOrder(sn).createdAt -= 3600;
        OTCBuyOrdersActivity detail = openOnlyOrder(OTCBuyOrdersActivity.class);
        AppHarness.await(() -> Integer.valueOf(4).equals(detail.leftActionTV.getTag()));

        tap(detail.leftActionTV);
        OTCOrderAppealDialog appeal = AppHarness.dialog(detail, OTCOrderAppealDialog.class);
        assertEquals("Cancel", appeal.cancelTV.getText().toString());
        appeal.appealET.setText("  not released  ");
        tap(appeal.commitTV);
        AppHarness.await(() -> "DISPUTE".equals(serverOrder(sn).state));
        assertEquals("not released", serverOrder(sn).appealRemark);
        AppHarness.await(() -> detail.merchantHasAppealedLayout.getVisibility() == View.VISIBLE);
        tap(detail.merchantHasAppealedLayout);
        OTCAppealReasonDialog reason = AppHarness.dialog(detail, OTCAppealReasonDialog.class);
        assertEquals("not released", reason.reasonContentTV.getText().toString());
        tap(reason.gotitTV);
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("OTCAppealReasonDialog"));
    }

    /** The OTC home of a verified trader, on its buy (0) or sell (1) tab with the merchant's prices loaded. */
    static OTCBuyFragment verifiedHome(ExchangeState.User user, int tab) throws Exception {
        verified(user);
        return home(tab);
    }

    /** The user's identity verified, as the app has read it. */
    static void verified(ExchangeState.User user) throws Exception {
        user.verifyFlag = "1";
        user.profile.put("realname", "Li Lei");
        refreshAccount();
    }

    /** The OTC home on its buy (0) or sell (1) tab with the merchant's prices loaded. */
    static OTCBuyFragment home(int tab) throws Exception {
        AppUtils.openOtcMain(RuntimeEnvironment.getApplication(), "USDT");
        OTCMainActivity otc = AppHarness.started(OTCMainActivity.class);
        otc.bwTabLayout.setCurrentTab(tab);
        // the sell page also needs the coin's available balance, which it loads on its own
        AppHarness.await(() -> buyPage(otc) != null && buyPage(otc).presenter.priceFormatter.info != null
                && buyPage(otc).presenter.priceFormatter.isBuying() == (tab == 0)
                && (tab == 0 || "1000".equals(buyPage(otc).presenter.priceFormatter.availableBalance)));
        return buyPage(otc);
    }

    /** Types the amount on the buy page and picks the first pay type; gives the pay-type screen, ready to commit. */
    static OTCSelectPayTypeActivity payTypeChosen(OTCBuyFragment page, String amount) throws Exception {
        page.inputET.setText(amount);
        tap(page.commitTV);
        AppHarness.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OTCSelectPayTypeActivity pay = AppHarness.started(OTCSelectPayTypeActivity.class);
        AppHarness.await(() -> !pay.payTypeAdapter.getData().isEmpty());
        pay.recyclerView.measure(0, 0);
        pay.recyclerView.layout(0, 0, 1080, 2000);
        tap(pay.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        return pay;
    }

    /** N2, N6: a buy goes from the home through the pay-type screen to its order; cancelled there, the month's next buy is taken. */
    @Test
    public void buyPlacedCancelledAndBoughtAgain() throws Exception {
        OTCBuyFragment home = verifiedHome(trader(), 0);
        OTCSelectPayTypeActivity pay = payTypeChosen(home, "500");
        tap(pay.commitTV);
        AppHarness.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        OTCBuyOrdersActivity detail = AppHarness.started(pay, OTCBuyOrdersActivity.class);
        String sn = AppHarness.server.otc.orders.get(AppHarness.server.otc.orders.size() - 1).sn;
        assertEquals("BUY", serverOrder(sn).type);
        AppHarness.await(() -> Integer.valueOf(1).equals(detail.leftActionTV.getTag()));

        tap(detail.leftActionTV);
        OTCOrderCancelDialog cancel = AppHarness.dialog(detail, OTCOrderCancelDialog.class);
        assertEquals("I have not paid the seller", cancel.agreeTextTV.getText().toString());
        tap(cancel.agreeTextTV);
        tap(cancel.commitTV);
        AppHarness.await(() -> "CANCELED".equals(serverOrder(sn).state));

        payTypeChosen(home, "500");
    }

    /** N2 rule: a sale asks for the fund password and the mailed code of a user with a bound mailbox; a wrong code places nothing. */
    @Test
    public void saleChecksTheMailedCode() throws Exception {
        ExchangeState.User user = trader();
        user.email = "n2s" + System.nanoTime() + "@example.com";
        OTCBuyFragment home = verifiedHome(user, 1);
        OTCSelectPayTypeActivity pay = payTypeChosen(home, "200");
        int before = AppHarness.server.otc.orders.size();
        tap(pay.commitTV);
        VerifyFundPasswordDialog check = AppHarness.dialog(pay, VerifyFundPasswordDialog.class);
        check.fundPasswordET.getCleanableEditText().setText("Fund-1234");
        tap(check.emailLayout.getObtainCodeTV());
        String code = AccountScreenJobsTest.codeSentTo(user.email);
        check.emailLayout.getCodeET().setText(AccountScreenJobsTest.wrong(code));
        tap(check.commitTV);
        AppHarness.await(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, AppHarness.server.otc.orders.size());

        check.emailLayout.getCodeET().setText(code);
        tap(check.commitTV);
        AppHarness.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        AppHarness.started(pay, OTCSellOrdersActivity.class);
        assertEquals("SELL", AppHarness.server.otc.orders.get(before).type);
    }

    /** The app reads the account again, as its OTC screens do before a step that needs KYC. */
    static void refreshAccount() throws Exception {
        UserService.getInstance().updateAuthStatus(AppHarness.get(FragmentUtils.requestPayAccounts("0")).getAuth());
    }

    /** N8: payment methods: a bank card is added, then an Alipay account with its uploaded QR code, each against the fund password. */
    @Test
    public void paymentMethodsBankCardAndAlipayQr() throws Exception {
        ExchangeState.User user = AppHarness.logIn("n8" + System.nanoTime(), "pass-1234");
        user.tradePassword = "Fund-1234";
        verified(user);
        Router2.getInstance().newPostcard(OTCSetPaymentMethodActivity.class).navigateIn(RuntimeEnvironment.getApplication());
        OTCSetPaymentMethodActivity methods = AppHarness.started(OTCSetPaymentMethodActivity.class);

        tap(methods.findViewById(R.id.bankCardLayout));
        OTCBankCardActivity card = AppHarness.started(OTCBankCardActivity.class);
        AppHarness.await(() -> "Li Lei".contentEquals(card.nameET.getText()));
        card.bankNameET.setText("Test Bank");
        card.bankCardET.setText("6222333344445555");
        card.passwordEditText.getCleanableEditText().setText("Fund-1234");
        tap(card.commitTV);
        AppHarness.await(card::isFinishing);
        assertEquals("6222333344445555", AppHarness.server.otc.methods(user).get("3").getString("card_code"));

        tap(methods.findViewById(R.id.alipayLayout));
        OTCOnlinePaymentActivity alipay = AppHarness.started(OTCOnlinePaymentActivity.class);
        alipay.accountIdET.setText("lilei@alipay");
        alipay.passwordEditText.getCleanableEditText().setText("Fund-1234");
        File qr = File.createTempFile("qrcode", ".png");
        Files.write(qr.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia picked = new LocalMedia();
        picked.setPath(qr.getPath());
        // the album picker's answer
        alipay.imageResultCallback.onResult(Collections.singletonList(picked));
        AppHarness.await(() -> alipay.presenter.payUrl != null);
        tap(alipay.commitTV);
        AppHarness.await(alipay::isFinishing);
        assertEquals(alipay.presenter.payUrl, AppHarness.server.otc.methods(user).get("2").getString("alipay_url"));

        methods.onStart();
        AppHarness.await(() -> "lilei@alipay".contentEquals(methods.alipayTV.getText()));
        assertEquals("6222333344445555", methods.bankCardTV.getText().toString());
    }

    /** N9: a user without identity verification who buys on the OTC home is shown the KYC prompt. */
    @Test
    public void buyingWithoutKycShowsThePrompt() throws Exception {
        AppHarness.logIn("n9" + System.nanoTime(), "pass-1234");
        OTCBuyFragment buy = home(0);
        buy.inputET.setText("500");
        tap(buy.commitTV);
        KycPromptDialog kyc = AppHarness.dialog(buy.requireActivity(), KycPromptDialog.class);
        assertEquals(View.VISIBLE, kyc.idArrowIV.getVisibility());
        assertEquals(View.VISIBLE, kyc.fa2StateTV.getVisibility());
        assertEquals(View.GONE, kyc.fundPwdLayout.getVisibility());
    }

    /** N10: the precautions notice closes on "got it". It has no opener in the app's code, so it is shown on the OTC home. */
    @Test
    public void precautionsCloseOnGotIt() throws Exception {
        AppUtils.openOtcMain(RuntimeEnvironment.getApplication(), null);
        OTCMainActivity otc = AppHarness.started(OTCMainActivity.class);
        new PrecautionDialog().showDialog(otc);
        PrecautionDialog notice = AppHarness.dialog(otc, PrecautionDialog.class);
        assertTrue(notice.titleText.getText().length() > 0);
        tap(notice.gotItView);
        AppHarness.await(() -> otc.getSupportFragmentManager().findFragmentByTag("PrecautionDialog") == null);
    }

    /** Rule: an amount below the merchant's minimum is refused on the OTC home with the limit hint. */
    @Test
    public void belowMinimumIsRefusedWithTheLimitHint() throws Exception {
        AppHarness.logIn("min" + System.nanoTime(), "pass-1234");
        OTCBuyFragment buy = home(0);
        buy.inputET.setText("10");
        tap(buy.commitTV);
        assertEquals(View.VISIBLE, buy.inputErrorTV.getVisibility());
        assertEquals(AppUtils.getStringWithArgs(R.string.otc_input_limit_hint, buy.presenter.priceFormatter.getPriceRange()),
                buy.inputErrorTV.getText().toString());
    }

    /** Rule: a bank card with a wrong fund password is refused with the server's message and not saved. */
    @Test
    public void wrongFundPasswordKeepsTheBankCardOut() throws Exception {
        ExchangeState.User user = AppHarness.logIn("pwd" + System.nanoTime(), "pass-1234");
        user.tradePassword = "Fund-1234";
        Router2.getInstance().newPostcard(OTCBankCardActivity.class).navigateIn(RuntimeEnvironment.getApplication());
        OTCBankCardActivity card = AppHarness.started(OTCBankCardActivity.class);
        card.bankNameET.setText("Test Bank");
        card.bankCardET.setText("6222333344445555");
        card.passwordEditText.getCleanableEditText().setText("Fund-9999");
        tap(card.commitTV);
        AppHarness.await(() -> "Wrong fund password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(card.isFinishing());
        assertTrue(AppHarness.server.otc.methods(user).isEmpty());
    }
}
