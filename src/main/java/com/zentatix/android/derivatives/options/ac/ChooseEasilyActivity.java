/*
 * Hosts the easy-choose screen: it reads the underlying's router from the intent, puts the
 * direction fragment in the upper container and a recommendation fragment in the lower one, then
 * swaps only the lower fragment whenever a direction is reported. The activity registers itself as
 * the direction fragment's listener, so the type that fragment reports (1 or 2) goes straight into
 * a new recommendation fragment for the same router.
 */
package com.zentatix.android.derivatives.options.ac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentatix.android.R;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragmentActivity;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.derivatives.options.fragment.ChooseEasilyDirectionFragment;
import com.zentatix.android.derivatives.options.fragment.ChooseEasilyRecommendFragment;
import com.zentatix.android.market.api2.data.MarketGroupRouter;

/**
 * Easy choose: pick bullish or bearish for an underlying ("java_object", a MarketGroupRouter), then
 * the recommended options of that side. "from" is the entry (0 from the depth view).
 */
public class ChooseEasilyActivity extends MultipleFragmentActivity implements ChooseEasilyDirectionFragment.OnDirectionChosen {

    public MarketGroupRouter groupRouter;
    public int from;

    @Override
    public View createTitleBar() {
        return new TitlebarView(this, R.string.options_choose_easily_title);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_choose_easily, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        groupRouter = getIntent().getParcelableExtra("java_object");
        from = getIntent().getIntExtra("from", 0);
        // A missing router closes the screen before any fragment is added, so both fragments
        // always get a non-null router from here.
        if (groupRouter == null) {
            finish();
            return;
        }
        ChooseEasilyDirectionFragment direction = ChooseEasilyDirectionFragment.newInstance(groupRouter);
        // The direction choice reaches this activity only through this field; the fragment ignores
        // clicks while it is null.
        direction.listener = this;
        // The lower container starts on type 1, the bullish side, before the user has picked
        // anything.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.choose_easily_direction_container, direction)
                .replace(R.id.choose_easily_recommend_container, ChooseEasilyRecommendFragment.newInstance(groupRouter, 1))
                .commit();
    }

    @Override
    public void onDirectionChosen(int type) {
        // Replace removes the previous recommendation fragment, whose onDestroyView sends the
        // unsubscribe for its own request, so only the chosen side stays subscribed.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.choose_easily_recommend_container, ChooseEasilyRecommendFragment.newInstance(groupRouter, type))
                .commit();
    }
}
