/*
 * Shows the pending-order header: three segment tabs, a filter action and a cancel-all action.
 * Choosing a tab sets a type filter on the presenter's order helper and reloads the pending
 * orders. Position 0 clears the filter, position 1 sets "2,3" and position 2 sets "1". Cancel-all
 * is visible only on the first tab and is enabled only when the caller also passes true. Until
 * setPresenter is called, a tab change only updates cancel-all.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.R;
import com.zentatix.android.base.component.tabs.SegmentTabLayout;
import com.zentatix.android.derivatives.swap.presenter.SwapPendingOrderPresenter;

import app.ui.tab.DefaultTabSelectListener;
import app.swap.ui.handler.PendingOrderUndoAllClickListener;
import app.swap.ui.handler.PendingOrderFilterClickListener;
import app.common.util.AppUtils;
import app.util2.AppContext;
import app.util2.TextUtil;

public class SwapFilterPendingOrderView extends FrameLayout {
    public static final int DEFAULT_TAB = 0;
    public TextView cancelAllTV;
    public TextView filterTV;
    public SwapPendingOrderPresenter presenter;
    public SegmentTabLayout tabLayout;

    public SwapFilterPendingOrderView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(2131558800, this);
        this.filterTV = findViewById(2131362452);
        this.cancelAllTV = findViewById(2131363945);
        this.tabLayout = findViewById(2131362072);
        String[] strArr = new String[3];
        // The zero is used twice: as the count shown in the second and third tab titles and as the
        // index of the tab selected at start.
        int i = 0;
        strArr[0] = AppUtils.getString(2131820597);
        strArr[1] = TextUtil.formatPair(AppUtils.getString(2131821980), AppUtils.getStringWithArgs(2131820691, Integer.valueOf(i)));
        strArr[2] = TextUtil.formatPair(AppUtils.getString(2131822108), AppUtils.getStringWithArgs(2131820691, Integer.valueOf(i)));
        // Loading a font from resources needs API 26, so older devices read the same face from a
        // bundled asset file.
        this.tabLayout.setTypeface(Build.VERSION.SDK_INT >= 26 ? AppContext.application.getResources().getFont(R.font.dlnpron_regular)
                : Typeface.createFromAsset(AppContext.application.getAssets(), "dlnpron_regular.otf"));
        // Selects the first tab, so a fresh view begins with no type filter.
        this.tabLayout.setTabData(strArr, i);
        this.filterTV.setOnClickListener(new PendingOrderFilterClickListener(this));
        this.cancelAllTV.setOnClickListener(new PendingOrderUndoAllClickListener(this));
        this.tabLayout.setOnTabSelectListener(new DefaultTabSelectListener() {
            @Override
            public void onTabSelected(int oldPosition, int newPosition) {
                // Passes whether the new position is the first tab; setVisible combines that with
                // the tab layout's own current tab.
                SwapFilterPendingOrderView.this.setVisible(newPosition == 0);
                SwapPendingOrderPresenter swapPendingOrderPresenter = SwapFilterPendingOrderView.this.presenter;
                if (swapPendingOrderPresenter != null) {
                    // Position 0 keeps null, which clears any filter a previous tab set before the
                    // reload.
                    String typeFilter = null;
                    if (newPosition == 1) {
                        typeFilter = "2,3";
                    } else if (newPosition == 2) {
                        typeFilter = "1";
                    }
                    swapPendingOrderPresenter.orderHelper.typeFilter = typeFilter;
                    // The filter is written before the reload, so the request uses the newly
                    // chosen type.
                    swapPendingOrderPresenter.loadPendingOrders();
                }
            }
        });
    }

    public void setPresenter(SwapPendingOrderPresenter swapPendingOrderPresenter) {
        this.presenter = swapPendingOrderPresenter;
    }

    /**
     * On the first tab with true, cancel-all is shown and enabled; on the first tab with false it
     * is shown but disabled; on any other tab it is hidden and disabled.
     */
    public void setVisible(boolean enabled) {
        if (this.cancelAllTV != null) {
            boolean cancelAllEnabled = true;
            boolean onFirstTab = this.tabLayout.getCurrentTab() == 0;
            TextView textView = this.cancelAllTV;
            if (!enabled || !onFirstTab) {
                cancelAllEnabled = false;
            }
            textView.setEnabled(cancelAllEnabled);
            this.cancelAllTV.setVisibility(onFirstTab ? View.VISIBLE : View.GONE);
        }
    }

    public SwapFilterPendingOrderView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }
}
