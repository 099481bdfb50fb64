/*
 * Checks three rules under Robolectric with a bare Application: the verification-code input check,
 * valuing a balance at a ticker price and the chosen exchange rate, and the byte layout of a trace
 * string record. setUp sets AppContext.application before each test, because the views below are
 * built on it.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zentatix.android.account.data.ExRateData;
import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.market.api2.data.CoinData;

import app.account.manager.AccountManager;
import app.util2.AppContext;
import trace.agent.core.base.event.StringRecord3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules that the code forms, the asset list and the trace log rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentUtilsRulesTest {
    @Before
    public void setUp() {
        AppContext.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void codeCheckWantsSixCharactersAndShowsTheHint() {
        EditText code = new EditText(AppContext.application);
        TextView hint = new TextView(AppContext.application);
        // Five characters fail and show the hint. " 123456 " passes and hides it, so the check
        // counts the six characters without the surrounding spaces.
        code.setText("12345");
        assertFalse(FragmentUtils.checkCodeInput(code, hint));
        assertEquals(View.VISIBLE, hint.getVisibility());
        code.setText(" 123456 ");
        assertTrue(FragmentUtils.checkCodeInput(code, hint));
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    public void balanceIsValuedAtThePriceAndTheChosenRate() {
        ExRateData rate = new ExRateData();
        rate.setRate("7");
        rate.setSymbol("¥");
        // The rate is set straight on the account's rate manager; both the valuation and
        // formatMoney read its rate and symbol.
        AccountManager.getInstance().exRateManager.currentRate = rate;
        AssetBalanceData balance = new AssetBalanceData();
        balance.setTotal("1.5");
        CoinData ticker = new CoinData();
        ticker.setTrade("20000.129");
        // Applying the ticker gives the balance its price of 20000.129, which
        // getTotalMoneyForExRate multiplies by the total and the rate.
        balance.apply(ticker);
        // 1.5 x 20000.129 x 7 = 210001.3545, cut to two decimals
        assertEquals("210001.35", balance.getTotalMoneyForExRate());
        // formatMoney puts the current rate's symbol before the amount.
        assertEquals("¥210001.35", FragmentUtils.formatMoney(balance.getTotalMoneyForExRate()));
    }

    @Test
    public void stringRecordIsLengthPrefixed() {
        StringRecord3 record = new StringRecord3();
        record.text = "ab";
        byte[] bytes = record.toBytes();
        // "ab" takes 6 bytes: a four-byte length with its low byte last (bytes[3] is 2), then one
        // byte per character from bytes[4].
        assertEquals(6, bytes.length);
        assertEquals(2, bytes[3]);
        assertEquals('a', bytes[4]);
    }
}
