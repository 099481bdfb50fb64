/*
 * Stateless static helpers. notifyDataChanged is the only one with several steps: it finds the
 * activity for a context and hands its decor view to notifyLists, which recurses through the whole
 * view tree.
 */
package app.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppContext;
import app.util2.NumberUtil;
import app.util3.FragmentUtils;

import java.util.Collection;
import java.util.List;

/**
 * Common checks and conversions shared by screens.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * Null counts as empty, so callers need no separate null check.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static String getString(@StringRes int resId, Object... args) {
        // AppContext.application must be set before this is called, because it is dereferenced
        // directly.
        return AppContext.application.getString(resId, args);
    }

    /** A leverage as shown: trailing zeros dropped and an "x" after it, "10.50" gives "10.5x". */
    public static String formatLeverage(String leverage) {
        return NumberUtil.stripTrailingZeros2(leverage) + "x";
    }

    /** Added, not hidden, resumed and meant to be seen (its pager page is the current one). */
    public static boolean isVisibleToUser(Fragment fragment) {
        // The checks run in order and stop at the first false, so a null fragment never reaches
        // isAdded.
        return fragment != null && fragment.isAdded() && !fragment.isHidden() && fragment.isResumed()
                && fragment.getUserVisibleHint();
    }

    /** Redraws every list on the screen of the context, after a setting that they show changed. */
    public static void notifyDataChanged(Context context) {
        Activity activity = FragmentUtils.findActivity(context);
        // No activity for the context, or no window, means nothing is redrawn.
        if (activity != null && activity.getWindow() != null) {
            notifyLists(activity.getWindow().getDecorView());
        }
    }

    private static void notifyLists(View view) {
        // A RecyclerView is also a ViewGroup, so after its adapter is notified its children are
        // visited too. Lists nested inside item views are refreshed the same way.
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            if (adapter != null) {
                // notifyDataSetChanged rebinds every visible item, which makes each list redraw
                // with the changed setting.
                adapter.notifyDataSetChanged();
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                notifyLists(group.getChildAt(i));
            }
        }
    }
}
