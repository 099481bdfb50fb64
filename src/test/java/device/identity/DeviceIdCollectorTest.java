/*
 * Robolectric test of DeviceIdCollector. It stores an id in the "device_info" preferences, clears
 * SecureStorage.cachedId, runs the collector and reads back the id it cached. A well-formed stored
 * id must come back unchanged. A malformed one must be replaced by an id that
 * AppBootstrap.isValidDeviceId accepts, and that id must be written back over the stored one.
 */
package device.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.launch.AppBootstrap;
import app.util2.SecureStorage;

/** The collector keeps a valid stored device id and replaces a malformed one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdCollectorTest {

    /**
     * commit() writes the preferences synchronously, so the collector reads the seeded value. The
     * cache is cleared first, so a value left from an earlier call cannot pass as this run's
     * result.
     */
    private String collect(String stored) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("device_info", Context.MODE_PRIVATE).edit()
                .putString("device_info_uuid", stored).commit();
        SecureStorage.cachedId = "";
        new DeviceIdCollector().accept(context);
        return SecureStorage.cachedId;
    }

    @Test
    public void keepsValidIdAndReplacesMalformedOne() throws Exception {
        // 32 hex digits in mixed case; the test requires the collector to keep this id as it is.
        String valid = "0123456789abcdef0123456789ABCDEF";
        assertEquals(valid, collect(valid));

        // Runs right after the valid case, which checks that the collector overwrites a stored id
        // instead of reusing the earlier cached one.
        String fresh = collect("not-a-device-id");
        assertNotEquals("not-a-device-id", fresh);
        assertTrue(AppBootstrap.isValidDeviceId(fresh));
        // The new id is written back, so the next start reads the same one.
        assertEquals(fresh, RuntimeEnvironment.getApplication()
                .getSharedPreferences("device_info", Context.MODE_PRIVATE).getString("device_info_uuid", ""));
    }
}
