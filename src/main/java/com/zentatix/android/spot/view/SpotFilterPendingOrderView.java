/*
 * Filter bar above the pending-order list with two tabs. It inflates its layout, gives the
 * open-order tab a FilterClickListener and the cancel-all tab an UndoAllClickListener, each built
 * with this view. The trading presenter is set from outside via setPresenter.
 */
package com.zentatix.android.spot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.spot.R;
import com.zentatix.android.spot.presenter.SpotTradingPresenter;

import spot.view.listener.FilterClickListener;
import spot.view.listener.UndoAllClickListener;

public class SpotFilterPendingOrderView extends FrameLayout {

    public static final int DEFAULT_STATE = 0;

    public TextView firstTab;
    public TextView secondTab;

    public SpotTradingPresenter presenter;

    public SpotFilterPendingOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpotFilterPendingOrderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_filter_trade_orders, this);
        // Both tabs must exist in the inflated layout; a missing id would leave a null and fail at
        // setOnClickListener.
        firstTab = findViewById(R.id.tv_filter_open_order);
        secondTab = findViewById(R.id.tv_filter_undo_all_order);
        firstTab.setOnClickListener(new FilterClickListener(this));
        secondTab.setOnClickListener(new UndoAllClickListener(this));
    }

    public void setPresenter(SpotTradingPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Despite the name, this only enables or disables the cancel-all tab and does not change its
     * visibility.
     */
    public void setVisible(boolean isAllOpenOrder) {
        if (secondTab != null) {
            secondTab.setEnabled(isAllOpenOrder);
        }
    }
}
