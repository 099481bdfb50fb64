package com.zentatix.android.otc.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.otc.fragment.OTCBuyFragment;
import com.zentatix.android.otc.fragment.SaleDispatchFragment;
import com.zentatix.android.spot.main.SpotMainFragment;
import com.zentatix.android.spot.main.SpotMainTabs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** OTC jobs through their screens, from the app's main screen or the routes the app opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class OtcScreenJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    /** The activity the app asked Android to start last, opened. */
    static <T extends android.app.Activity> T opened(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppHarness.idle();
        return activity;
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

        OTCMainActivity otc = opened(OTCMainActivity.class);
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
}
