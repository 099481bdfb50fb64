/*
 * Hides the beginner guide layout on any tap and copies the stored hp_beginner_guide_isshow flag
 * into CoinHistoryTracker.guideShown.
 */
package app.home.listener;

import android.view.View;
import android.view.ViewGroup;

import app.util3.FragmentUtils;
import app.home.util.CoinHistoryTracker;
import com.zentatix.android.home.view.HomepageBeginnerGuideLayout;

import java.util.Objects;

public final class GuideDismissListener implements View.OnClickListener {

    public final HomepageBeginnerGuideLayout layout;

    public GuideDismissListener(HomepageBeginnerGuideLayout homepageBeginnerGuideLayout) {
        this.layout = homepageBeginnerGuideLayout;
    }

    @Override
    public final void onClick(View view) {
        ViewGroup viewGroup = this.layout;
        // A null layout throws NullPointerException here, before the flag is read or the
        // visibility changes.
        Objects.requireNonNull(viewGroup);
        // Reads the stored value without writing it, with true as the default when nothing is
        // stored.
        CoinHistoryTracker.guideShown = FragmentUtils.getBoolean("hp_beginner_guide_isshow", true);
        viewGroup.setVisibility(View.GONE);
    }
}
