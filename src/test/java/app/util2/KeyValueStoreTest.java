package app.util2;

import static org.junit.Assert.assertEquals;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeyValueStoreTest {

    @Test
    public void valuePutIsValueGotAfterRestart() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        KeyValueStore.createDefault().putString("swap_trade_symbol", "ETHUSDT_SWAP");
        KeyValueStore.createDefault().putInt("kline_time_type", 5);

        // a new process opens the store again
        MMKV.instances.clear();
        KeyValueStore store = KeyValueStore.createDefault();
        assertEquals("ETHUSDT_SWAP", store.getString("swap_trade_symbol"));
        assertEquals(5, store.getInt("kline_time_type", -10));
        assertEquals("BTCUSDT_SWAP", store.getStringWithDefault("missing", "BTCUSDT_SWAP"));
    }
}
