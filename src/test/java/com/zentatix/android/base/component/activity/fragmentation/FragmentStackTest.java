/*
 * Checks the fragment stack under Robolectric: a host activity loads a root fragment into a
 * container built in code, the test starts a second fragment on top of it, and then presses back
 * twice. After each step the main looper is idled, so queued fragment transactions have run before
 * the asserts read the top fragment, visibility and back stack.
 */
package com.zentatix.android.base.component.activity.fragmentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.zentatix.android.account.fragment.AuthenticatedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The fragment stack loads a root page, starts a second page on top (the root is hidden), and back
 * pops the second page so the root shows again; back on the root closes the activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentStackTest {

    /**
     * Builds its whole layout in code, so the only view is the container whose id is passed to
     * loadRootFragment.
     */
    public static class HostActivity extends SupportActivity {
        public static final int CONTAINER = 0x7f0a7fff;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that it is in place before any view or
            // fragment is created.
            setTheme(com.zentatix.android.R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
            loadRootFragment(CONTAINER, new AuthenticatedFragment());
        }
    }

    @Test
    public void startThenBackReturnsToRoot() {
        // setup() takes the activity through create, start and resume, so the root fragment is
        // already loaded when it returns.
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        MultipleFragment root = (MultipleFragment) activity.getTopFragment();
        assertTrue(root instanceof AuthenticatedFragment);
        assertTrue(root.isSupportVisible());

        AuthenticatedFragment second = new AuthenticatedFragment();
        activity.start(second);
        // Fragment transactions are posted to the main looper; without idling it, the top fragment
        // and the visibility flags would still show the state before start.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(second, activity.getTopFragment());
        assertTrue(root.isHidden());
        assertFalse(root.isSupportVisible());
        assertTrue(second.isSupportVisible());
        // Loading the root adds no back-stack entry, so one start leaves exactly one entry.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(root, activity.getTopFragment());
        // Popping destroys the second fragment's view, so getView() returns null.
        assertNull(second.getView());
        assertFalse(root.isHidden());
        assertTrue(root.isSupportVisible());
        assertFalse(activity.isFinishing());

        // With only the root left there is no entry to pop, so back finishes the activity instead.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
