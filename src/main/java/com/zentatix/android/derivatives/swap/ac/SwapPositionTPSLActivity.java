/*
 * Sets up the take-profit / stop-loss pages for one position. The pages come from
 * SwapPositionTPSLFragmentAdapter, built from the params in the intent. A missing payload finishes
 * the page before any view is filled. The activity-scoped PositionTPSLViewModel carries two
 * LiveData values shared with the pages: tpslMode, observed here by MarketTransferObserver, and
 * tpslEnabled, set by taps on the title label. A reminder runnable is posted on the content view
 * and receives this activity through Callback.
 */
package com.zentatix.android.derivatives.swap.ac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragmentActivity;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.derivatives.swap.adapter.SwapPositionTPSLFragmentAdapter;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.vm.PositionTPSLViewModel;

import app.launch.AppBootstrap;
import app.swap.callback.MarketTransferObserver;
import app.swap.callback.TpslDialogRunnable;
import app.util2.ViewUtil;

/**
 * Take profit / stop loss of one position: a market page and a limit page (SwapMarketTPSLFragment,
 * SwapLimitTPSLFragment) for the order params passed under "java_object". The label in the title
 * switches the market page between price and percentage input.
 */
public class SwapPositionTPSLActivity extends MultipleFragmentActivity {

    public SwapPlaceOrderParams orderParams;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView marketTransferModelTV;
    public SwapPositionTPSLFragmentAdapter adapter;
    /**
     * Created along with the activity, so it is ready before onContentViewCreated posts the
     * reminder.
     */
    public Callback callback = new Callback(this);

    /** Holds the page for the reminder posted after the content is shown. */
    public static final class Callback {
        /**
         * This is the only link from the posted runnable back to the page.
         */
        public final SwapPositionTPSLActivity activity;

        public Callback(SwapPositionTPSLActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public View createTitleBar() {
        TitlebarView titlebarView = new TitlebarView(this);
        titlebarView.setTitle("TP/SL");
        return titlebarView;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        marketTransferModelTV = new TextView(this);
        root.addView(marketTransferModelTV, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabLayout = new TabLayout(this);
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager(this);
        // A ViewPager that shows fragments needs a view id, so the fragment manager can attach the
        // pages to it.
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        // A null intent and a missing extra both leave orderParams null, which ends the page next.
        orderParams = getIntent() != null ? (SwapPlaceOrderParams) getIntent().getSerializableExtra("java_object") : null;
        if (orderParams == null) {
            // The pages read the position from these params; without them there is nothing to set.
            finish();
            return;
        }
        PositionTPSLViewModel model = AppBootstrap.viewModelProviderForActivity(this).get(PositionTPSLViewModel.class);
        // The ViewModel can hold null LiveData fields, so each one is created here the first time.
        // After a configuration change the ViewModel keeps the ones it already has.
        if (model.tpslMode == null) {
            model.tpslMode = new MutableLiveData<>();
        }
        model.tpslMode.observe(this, new MarketTransferObserver(this));
        if (model.tpslEnabled == null) {
            model.tpslEnabled = new MutableLiveData<>();
        }
        // The LiveData is copied into a final local so the anonymous click listener can capture
        // it.
        final MutableLiveData<Boolean> toggle = model.tpslEnabled;
        marketTransferModelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market page flips between price and percentage input on each tap.
                if (!ViewUtil.isRapidClick()) {
                    // Setting the same TRUE again still notifies active observers, so each tap
                    // reaches the pages.
                    toggle.setValue(Boolean.TRUE);
                }
            }
        });

        // The adapter receives the order params, from which the pages read the position.
        adapter = new SwapPositionTPSLFragmentAdapter(getSupportFragmentManager(), orderParams);
        viewPager.setAdapter(adapter);
        // The tabs take their titles from the adapter's page titles and follow the pager's
        // selection.
        tabLayout.setupWithViewPager(viewPager);
        // The reminder waits for the first layout pass so it opens over the shown page.
        contentView.post(new TpslDialogRunnable(callback));
    }
}
