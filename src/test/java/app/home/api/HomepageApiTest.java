package app.home.api;

import static org.junit.Assert.assertEquals;

import com.zentatix.android.home.data.HomepageResult;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import app.network.ApiPaths;
import app.gesture.constants.ExpiryConstants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.exchange.ExchangeState;

/** I1: the home dashboard as HomepagePresenter loads it (HomepageApiHolder, logged out): the spot coin list and the announcement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class HomepageApiTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Test
    public void homepageListsSpotCoinsAndTheAnnouncement() throws Exception {
        final HomepageResult[] result = new HomepageResult[1];
        new HomepageApiHolder().api.loadHomepage(3, 3, 3, ApiPaths.DEFAULT, 2, ExpiryConstants.weekExpiryText)
                .subscribe(r -> result[0] = r);
        AppHarness.await(() -> result[0] != null);
        int spot = 0;
        for (ExchangeState.Market m : AppHarness.server.state.markets.values()) {
            if (m.market.equals("spot")) spot++;
        }
        assertEquals(spot, result[0].getSpot_list().size());
        assertEquals("Welcome to the exchange", result[0].getReport_index().getList().get(0).getTitle());
    }
}
