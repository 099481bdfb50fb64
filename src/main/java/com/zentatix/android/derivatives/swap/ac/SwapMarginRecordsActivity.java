package com.zentatix.android.derivatives.swap.ac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragmentActivity;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.derivatives.swap.fragment.SwapMarginRecordListFragment;


/**
 * Margin records: one page holding SwapMarginRecordListFragment.
 */
public class SwapMarginRecordsActivity extends MultipleFragmentActivity {

    public int containerId = View.generateViewId();

    @Override
    public View createTitleBar() {
        TitlebarView titlebarView = new TitlebarView(this);
        titlebarView.setTitle("Margin records");
        return titlebarView;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);
        return container;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        SwapMarginRecordListFragment fragment = new SwapMarginRecordListFragment();

        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
    }
}
