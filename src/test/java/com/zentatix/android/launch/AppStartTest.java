/*
 * Robolectric tests that boot the app under BWApplication against the harness's server. They check
 * that the application instance exists, that its router is set and that a push token reaches the
 * server. They also check that the launcher's main screen replaces the splash with five tab
 * fragments in a fixed order. The server starts once per class and the main activity is closed
 * after each test, so each test opens it again through AppHarness.openMain. print then walks the
 * decor view tree recursively and writes each visible, non-empty text to standard output.
 */
package com.zentatix.android.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentatix.android.derivatives.main.f.DerivativesMainFragment;
import com.zentatix.android.home.fragment.HomepageFragment;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.ac.MainFragment;
import com.zentatix.android.main.ac.SplashFragment;
import com.zentatix.android.main.fragment.AssetsFragment;
import com.zentatix.android.main.fragment.HQFragment;
import com.zentatix.android.spot.main.SpotMainFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/**
 * The app starts as Android starts it: BWApplication runs its AppStarter, then the launcher
 * activity passes the splash and shows the main screen's five tabs. Also the README's start
 * command: it prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        AppHarness.closeMain();
    }

    @Test
    public void applicationStartsItsParts() throws Exception {
        BWApplication app = BWApplication.instance;
        assertNotNull(app);
        assertNotNull(app.getRouter());
        // push registration opened the channel and uploaded this install's token to the server
        AppHarness.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // await polls this until it is true, which happens once the server's token list
                // holds at least one entry; it does not check which install sent it.
                return !AppHarness.server.app.pushTokens.isEmpty();
            }
        });
    }

    @Test
    public void mainActivityShowsItsFiveTabs() throws Exception {
        // openMain returns an ActivityController, and get() hands back the MainActivity it drove
        // through its start.
        MainActivity activity = AppHarness.openMain().get();
        final MainFragment main = activity.mainFragment;
        assertNotNull(main.getView());
        // The splash is looked up by its class-name tag among main's child fragments; a null
        // result shows the splash was passed before the tabs are checked.
        assertNull(main.getChildFragmentManager().findFragmentByTag(SplashFragment.class.getName()));
        assertEquals(5, main.bottomBar.tabs.size());
        // Indices 0 to 4 fix the tab order as home, markets, spot, derivatives and assets, so
        // reordering MainFragment's tabs breaks these asserts.
        assertTrue(main.tabFragments[0] instanceof HomepageFragment);
        assertTrue(main.tabFragments[1] instanceof HQFragment);
        assertTrue(main.tabFragments[2] instanceof SpotMainFragment);
        assertTrue(main.tabFragments[3] instanceof DerivativesMainFragment);
        assertTrue(main.tabFragments[4] instanceof AssetsFragment);
        // The router must report this very activity, which shows it tracks the activity the
        // launcher opened.
        assertEquals(activity, app().getRouter().getActivity());

        System.out.println("main screen:");
        // The print starts from the decor view, so texts outside the main fragment, such as a
        // title bar, are printed too.
        print(activity.getWindow().getDecorView(), "  ");
    }

    static BWApplication app() {
        return BWApplication.instance;
    }

    /** The visible texts of the screen, indented by depth. */
    static void print(View view, String indent) {
        // An invisible or gone view ends the branch, because its children can't show either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so placeholders waiting for data add no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The indent grows only where a group has more than one child, so chains of
                // single-child wrappers don't push text right. A FrameLayout holding one
                // LinearLayout with two TextViews indents those texts by 2 spaces, not 4.
                print(group.getChildAt(i), indent + (group.getChildCount() > 1 ? "  " : ""));
            }
        }
    }
}
