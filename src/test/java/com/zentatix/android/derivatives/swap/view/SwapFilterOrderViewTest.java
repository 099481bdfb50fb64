/*
 * Builds the swap filter bar with no attribute set, checks that inflation found both text views,
 * and checks that hiding one-click closing sets that view to GONE.
 */
package com.zentatix.android.derivatives.swap.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The filter bar inflates its layout and finds its views by the numbers that the code pins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwapFilterOrderViewTest {

    @Test
    public void inflatesByPinnedNumbersAndHidesOneClickClosing() {
        SwapFilterOrderView view = new SwapFilterOrderView(RuntimeEnvironment.getApplication(), null);
        assertNotNull(view.pendingOrderTV);
        assertNotNull(view.oneClickClosingTV);
        // The check expects GONE rather than INVISIBLE, so the hidden view also gives up its space
        // in the bar.
        view.setOneClickVisible(false);
        assertEquals(View.GONE, view.oneClickClosingTV.getVisibility());
    }
}
