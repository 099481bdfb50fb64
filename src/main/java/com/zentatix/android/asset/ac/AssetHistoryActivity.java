/*
 * Sets up a tabbed pager of asset records in which one adapter builds every tab's fragment for the
 * same optional coin. The starting tab comes from the "position" extra, clamped to the tabs that
 * exist, and the pager and tab strip are both set to it.
 */
package com.zentatix.android.asset.ac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.adapter.AssetStatementFragmentAdapter;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.router.annotation.Router;

/**
 * Asset history: deposits, withdrawals, transfers and distributions, one tab each. The "asset"
 * extra narrows every tab to one coin; "position" picks the first tab shown.
 */
@Router(path = "/asset/HistoryActivity")
public class AssetHistoryActivity extends BaseActivityWrapper {

    public BWTabLayout tabLayout;
    public ViewPager viewPager;
    public AssetStatementFragmentAdapter pagerAdapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_asset_history_layout, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        setTitleRes(R.string.history_record);
        tabLayout = contentView.findViewById(R.id.assetHistoryTabLayout);
        viewPager = contentView.findViewById(R.id.assetHistoryViewPager);
        String asset = getIntent() != null ? getIntent().getStringExtra("asset") : null;
        // With no intent or no extra, the first tab is shown.
        int position = getIntent() != null ? getIntent().getIntExtra("position", 0) : 0;
        pagerAdapter = new AssetStatementFragmentAdapter(this, getSupportFragmentManager(), asset);
        viewPager.setAdapter(pagerAdapter);
        // Every tab is kept alive off screen, so swiping back does not rebuild a fragment and
        // reload its list.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // A position past the last tab falls back to the first one.
        if (position < 0 || position >= pagerAdapter.getCount()) {
            position = 0;
        }
        // False skips the scroll animation, so the page opens directly on the chosen tab.
        viewPager.setCurrentItem(position, false);
        // The tab strip is given the same position so that its highlight matches the page shown.
        tabLayout.setViewPager(viewPager, position);
    }
}
