/*
 * Hosts one fragment, supplied by newFragment, in a FrameLayout whose id is generated per
 * instance. Once the content view exists, that fragment replaces whatever the container holds.
 * SwapPositionActivity reuses the page by overriding newFragment and changing the title.
 */
package com.zentatix.android.derivatives.swap.ac;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragmentActivity;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.derivatives.swap.fragment.SwapMarginRecordListFragment;


/**
 * Margin records: one page holding SwapMarginRecordListFragment (SwapPositionActivity holds its own).
 */
public class SwapMarginRecordsActivity extends MultipleFragmentActivity {

    /**
     * The generated id is given to the container and used again by the transaction, so the
     * fragment lands in this page's own container.
     */
    public int containerId = View.generateViewId();
    /**
     * The field is left non-final so that a subclass initializer can change the title before
     * createTitleBar reads it.
     */
    public String title = "Margin records";

    @Override
    public View createTitleBar() {
        TitlebarView titlebarView = new TitlebarView(this);
        titlebarView.setTitle(title);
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
        // commitNow attaches the fragment synchronously, so it is in place before this method
        // returns.
        getSupportFragmentManager().beginTransaction().replace(containerId, newFragment()).commitNow();
    }

    /** The page's one fragment. */
    public Fragment newFragment() {
        return new SwapMarginRecordListFragment();
    }
}
