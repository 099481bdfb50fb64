package market.kline.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.market.api2.data.MarketGroupData;
import com.zentatix.android.market.api2.data.MarketGroupMaps;
import com.zentatix.android.market.api2.data.SecondaryGroupData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.exchange.ExchangeState;

/** H1: the spot market list the list presenters load through MarketRepository shows the stand-in's spot markets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class MarketListTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Test
    public void spotListHasEveryServerSpotMarket() throws Exception {
        final MarketGroupMaps[] maps = new MarketGroupMaps[1];
        new MarketRepository(false).fetchCategories("spot", null, null, null).subscribe(m -> maps[0] = m);
        AppHarness.await(() -> maps[0] != null);
        int shown = 0;
        for (MarketGroupData group : maps[0].getSpot()) {
            for (SecondaryGroupData secondary : group.getItems()) {
                shown += secondary.getItems().size();
            }
        }
        int expected = 0;
        for (ExchangeState.Market m : AppHarness.server.state.markets.values()) {
            if (m.market.equals("spot")) expected++;
        }
        assertTrue(expected > 0);
        assertEquals(expected, shown);
    }
}
