/*
 * A Robolectric walk through the first screens with native drawing, driven by synthetic finger
 * taps dispatched through the root view rather than performClick, so that a covering view, a
 * disabled control or a zero size shows up as a failure. check gathers layout faults from each
 * screen into one list that is asserted only at the end, so a single run reports every screen.
 * touch asserts at once, because the walk can't go on when a tap misses. Both first let the main
 * looper run so sizes are measured. target copies touch dispatch by hit-testing children from last
 * to first, while within and name serve the messages. The order matters: the assets tab is tapped
 * while signed out to prove it asks for sign-in, and is checked only after logIn.
 */
package com.zentatix.android.launch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentatix.android.R;
import com.zentatix.android.account.ac.LoginActivity;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.ac.MainFragment;
import com.zentatix.android.market.ac.MarketDetailsActivity;
import com.zentatix.android.spot.dialog.TradePairSwitchDialog;

import app.util2.ViewUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The first screens on a phone of 360 by 740 dp, drawn as a device draws them: from the start a finger
 * opens sign-in from the home tab's guide, then each tab, a market's details, the pair switch and the spot
 * and swap order buttons; on each screen every control and text that the code fills has a size, lies on the
 * screen (or in a list or page that scrolls to it) and takes a tap at its centre itself, and each control
 * tapped is enabled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        AppHarness.closeMain();
    }

    @Test
    public void firstScreensAreUsableByTouch() throws Exception {
        // the native graphics library must load on the main thread: the image loaders' threads can't load it
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        MainActivity activity = AppHarness.openMain().get();
        MainFragment main = activity.mainFragment;
        List<String> faults = new ArrayList<>();
        // Home is checked before any tap, as the app shows it at the start.
        check(activity.getWindow().getDecorView(), "home", faults);

        // The next line expects this tap on the guide's sign-up step to have started
        // LoginActivity.
        touch(activity.findViewById(R.id.signupStepTV));
        LoginActivity login = AppHarness.started(activity, LoginActivity.class);
        check(login.getWindow().getDecorView(), "sign-in", faults);
        // Finished so the walk returns to the main activity before the next tab.
        login.finish();

        tab(main, MainFragment.TAB_MARKETS);
        check(activity.getWindow().getDecorView(), "markets", faults);
        // Rows fill only after the server answers, so the first price view is awaited before it is
        // used.
        AppHarness.await(() -> activity.findViewById(R.id.trade_list_item_price) != null);
        View row = activity.findViewById(R.id.trade_list_item_price);
        // Climbs from the price text to the row itself, the RecyclerView's direct child, so the
        // tap lands at the centre of the whole row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        touch(row);
        MarketDetailsActivity details = AppHarness.started(activity, MarketDetailsActivity.class);
        check(details.getWindow().getDecorView(), "market details", faults);
        details.finish();

        tab(main, MainFragment.TAB_TRADE);
        check(activity.getWindow().getDecorView(), "trade", faults);
        touch(activity.findViewById(R.id.tradingPairName));
        // The dialog has its own window, so its decor view is reached through getDialog() rather
        // than the activity.
        TradePairSwitchDialog pairs = AppHarness.dialog(activity, TradePairSwitchDialog.class);
        check(pairs.getDialog().getWindow().getDecorView(), "pair switch", faults);
        pairs.dismiss();
        // placing an order asks a signed-out user to sign in
        touch(activity.findViewById(R.id.trading_commit_btn));
        AppHarness.started(activity, LoginActivity.class).finish();

        tab(main, MainFragment.TAB_DERIVATIVES);
        check(activity.getWindow().getDecorView(), "derivatives", faults);
        // so does opening a swap position
        touch(activity.findViewById(R.id.buy_open_long_commit));
        AppHarness.started(activity, LoginActivity.class).finish();

        // the assets tab asks a signed-out user to sign in first
        touch(main.bottomBar.tabs.get(MainFragment.TAB_ASSETS));
        AppHarness.started(activity, LoginActivity.class).finish();
        // Signed in through the harness, then the tab is tapped again so that it now shows the
        // account's assets.
        AppHarness.logIn("walk@example.com", "Login-pass1");
        tab(main, MainFragment.TAB_ASSETS);
        check(activity.getWindow().getDecorView(), "assets", faults);
        // All faults, one per line, become the failure message, so one run lists every screen's
        // faults together.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Lets the main thread's clock run on, so that views shown or resized since the last frame are laid out again. */
    static void settle() {
        // Advances the main looper by 500 ms, running posted layout passes and any delayed tasks
        // due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Shows the tab by a finger's tap on the bottom bar. */
    static void tab(MainFragment main, int tab) {
        // Taps the bar's own tab view; isVisible then proves that the fragment really switched,
        // not only that the tap landed.
        touch(main.bottomBar.tabs.get(tab));
        assertTrue("tab " + tab + " not shown by a touch", main.tabFragments[tab].isVisible());
    }

    /** A finger's tap at the centre of the part of the view that shows; fails when the tap reaches another view. */
    static void touch(View view) {
        // Settling first makes the bounds below reflect the previous step, not a stale layout.
        settle();
        View root = view.getRootView();
        Rect shown = new Rect();
        // getGlobalVisibleRect is false when no part shows, and shown is only the visible part. A
        // view spanning y 600 to 800 on a screen that ends at 740 gets a tap at y 670.
        assertTrue(name(view) + " is not on the screen", view.getGlobalVisibleRect(shown));
        int[] at = {shown.centerX(), shown.centerY()};
        // The hit test runs before dispatch so that a miss can name the view that would take the
        // tap.
        View target = target(root, at[0], at[1]);
        // within also accepts a hit on a descendant, since a clickable child inside the control
        // still belongs to it.
        assertTrue(name(view) + " is not reached by a touch (" + name(target) + " takes it)", within(target, view));
        assertTrue(name(view) + " is disabled: a tap on it does nothing", view.isEnabled());
        // If the guard subtracts this from the current time, half of Long.MIN_VALUE keeps that
        // difference from overflowing while still looking like a very long pause.
        ViewUtil.lastClickTime = Long.MIN_VALUE / 2; // the app's repeat guard: a user's taps are seconds apart
        long now = SystemClock.uptimeMillis();
        // Down and up share the same down time and are 60 ms apart at one point, so they form a
        // single short tap rather than a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, at[0], at[1], 0));
        // A view posts its click from the up event, so idling runs it and whatever it starts.
        AppHarness.idle();
    }

    /** Lists each shown control or text with an id that is 0 px, off the screen (outside a list or page that scrolls to it), or that a tap on it misses. */
    static void check(View root, String screen, List<String> faults) {
        settle();
        // The walk starts outside any scrolling parent, with the root as the base for hit tests.
        walk(root, root, false, screen, faults);
    }

    private static void walk(View view, View root, boolean scrolls, String screen, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A control is a clickable view that is enabled; only controls are tested for being
        // covered.
        boolean control = view.isClickable() && view.isEnabled();
        // id >>> 24 == 0x7f keeps views with an app resource id (package byte 0x7f), leaving
        // platform and id-less views out. Texts count only when non-empty, so unfilled
        // placeholders raise no fault.
        if (view.getId() >>> 24 == 0x7f && (control || view instanceof TextView && ((TextView) view).length() > 0)) {
            Rect shown = new Rect();
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(screen + ": " + name(view) + " is 0 px");
            } else if (!view.getGlobalVisibleRect(shown)) {
                // A view off the screen inside a scrolling parent isn't reported, since scrolling
                // brings it in.
                if (!scrolls) {
                    faults.add(screen + ": " + name(view) + " is off the screen");
                }
            } else if (control) {
                // Covering is tested at the centre of the visible part, the same point that touch
                // taps.
                View hit = target(root, shown.centerX(), shown.centerY());
                if (!within(hit, view)) {
                    faults.add(screen + ": " + name(view) + " is covered by " + name(hit));
                }
            }
        }
        if (view instanceof ViewGroup) {
            // Once any ancestor scrolls, every descendant inherits scrolls as true.
            // SmartRefreshLayout and ViewPager count as scrolling parents too.
            boolean inner = scrolls || view instanceof ScrollView || view instanceof NestedScrollView
                    || view instanceof HorizontalScrollView || view instanceof RecyclerView
                    || view instanceof AbsListView || view instanceof ViewPager || view instanceof SmartRefreshLayout;
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), root, inner, screen, faults);
            }
        }
    }

    /** The view a tap at x, y goes to: the topmost clickable view under it, as touch dispatch finds it. */
    static View target(View view, int x, int y) {
        int[] at = new int[2];
        // Bounds come from the window location, so x and y are in the same window coordinates that
        // taps dispatched to the root use.
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first because later children draw on top, and
            // dispatch tries them first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View hit = target(group.getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        // A view that is neither clickable nor long-clickable returns null, so the tap falls
        // through to its parent as dispatch would pass it on.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View hit, View view) {
        // Climbs parents until it meets the view or a parent that isn't a View, which is the top
        // of the tree.
        for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        if (view == null) {
            return "nothing";
        }
        // Resource entry names are looked up only for app ids; other views are named by class
        // alone.
        String id = view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        return view.getClass().getSimpleName() + " " + id;
    }
}
