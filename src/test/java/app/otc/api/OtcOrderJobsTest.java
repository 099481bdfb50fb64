package app.otc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.data.OTCOrderParams;
import com.zentatix.net.http.exceptions.ServerException;

import app.network.ApiPaths;

import static com.zentatix.android.launch.AppHarness.get;
import static com.zentatix.android.launch.AppHarness.refusal;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * OTC jobs N2 and N6 as the app's code sends them (OtcRepository.placeOrder from the pay-type
 * screen, OTCOrderCancelPresenter's cancel) against the stand-in, after a login through the
 * app's account code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class OtcOrderJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    static OTCOrderParams buy(String amount) {
        OTCOrderParams params = new OTCOrderParams();
        params.setType("BUY");
        params.setCoin("USDT");
        params.setCurrency("CNY");
        params.setAmount(amount);
        return params;
    }

    @Test
    public void placeBuyOrderThenCancelIt() throws Exception {
        AppHarness.logIn("otc" + System.nanoTime(), "pass-1234");
        OtcRepository repo = new OtcRepository();
        assertEquals(11020101, refusal(repo.placeOrder(buy("10"))));

        OTCOrderInfoData order = get(repo.placeOrder(buy("500")));
        assertNotNull(order.getOrder_sn());
        assertEquals("UNFINISHED", get(repo.api.getOrderInfo(ApiPaths.OTC_BASE_URL, order.getOrder_sn())).getState());

        get(repo.api.cancelOrder(ApiPaths.OTC_BASE_URL, order.getOrder_sn()));
        assertEquals("CANCELED", get(repo.api.getOrderInfo(ApiPaths.OTC_BASE_URL, order.getOrder_sn())).getState());
    }
}
