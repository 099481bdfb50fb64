/*
 * Runs when a delay timer fires and shows the first-use guide over the recommend list, unless its
 * preference key is already set. It looks up to three item views by tag, adds a rounded highlight
 * for each one found to a single guide page, and hands that page to a guide sequence stored under
 * the same key.
 */
package app.options.observers;

import android.view.View;
import android.view.ViewGroup;

import app.util3.FragmentUtils;
import app.common.util.AppUtils;
import app.ui.guide.GuideItemBinder;
import com.zentatix.android.derivatives.options.fragment.ChooseEasilyRecommendFragment;
import com.zentatix.android.newbieguide.model.HighLight;
import app.guide.controller.GuideSequence;
import guide.model.GuideBuilder;

import io.reactivex.functions.Consumer;

public final class GuideRecommendConsumer implements Consumer<Long> {
    
    public final void accept(Long tick) {
        ChooseEasilyRecommendFragment fragment = this.fragment;
        ViewGroup mRecyclerView = fragment.mRecyclerView;
        // The key is stored as true once the guide is closed, so it shows only to a new user.
        if (FragmentUtils.getBooleanPref("guide_oce_recommend", false)) {
            return;
        }
        // A view not currently found in the list is null and gets no highlight, so the page may
        // carry fewer than three highlights, or none.
        View guideView0 = mRecyclerView.findViewWithTag("guide_position0");
        View guideView1 = mRecyclerView.findViewWithTag("guide_position1");
        View guideView2 = mRecyclerView.findViewWithTag("guide_position2");
        GuideBuilder builder = new GuideBuilder();
        int[] array = new int[0];
        builder.layoutRes = 2131558688;
        builder.offsets = array;
        builder.listener = GuideItemBinder.INSTANCE;
        builder.cancelable = false;
        if (guideView0 != null) {
            builder.addHighLight(guideView0, HighLight.Shape.ROUND_RECTANGLE, AppUtils.dpToPx(60.0f), 0, null);
        }
        if (guideView1 != null) {
            builder.addHighLight(guideView1, HighLight.Shape.ROUND_RECTANGLE, AppUtils.dpToPx(60.0f), 0, null);
        }
        if (guideView2 != null) {
            builder.addHighLight(guideView2, HighLight.Shape.ROUND_RECTANGLE, AppUtils.dpToPx(60.0f), 0, null);
        }
        GuideSequence manager = new GuideSequence(fragment);
        // This must match the key checked at the top of accept, or the check there would never
        // stop the guide from showing again.
        manager.prefKey = "guide_oce_recommend";
        manager.stopOnTouched = false;
        manager.highlights.add(builder);
        manager.show();
    }
    
    public GuideRecommendConsumer(final ChooseEasilyRecommendFragment fragment) {
        this.fragment = fragment;
    }
    
    public final ChooseEasilyRecommendFragment fragment;
}
