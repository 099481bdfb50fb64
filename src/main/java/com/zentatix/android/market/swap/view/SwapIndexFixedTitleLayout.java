/*
 * Title bar for the swap index details screen. A single onClick handles every tappable child. Back
 * is passed to the hosting SwapIndexDetailsActivity. The price-type label opens a drop-down
 * PriceTypeDialog filled from the index_price_type string array, and SwapFixedTitleListener
 * handles the choice made there. The coin name, pair name and conversion icon all open
 * SwapIndexSwitchDialog. The back action and updatePriceTypeText both cast the context to
 * SwapIndexDetailsActivity, so the view must be hosted there.
 */
package com.zentatix.android.market.swap.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import app.common.util.AppUtils;
import app.market.swap.binding.SwapFixedTitleListener;
import app.swap.details.ui.PriceTypeDialog;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.market.R;
import com.zentatix.android.market.swap.ac.SwapIndexDetailsActivity;
import com.zentatix.android.market.swap.data.IndexPriceTypeData;
import com.zentatix.android.market.swap.dialog.SwapIndexSwitchDialog;

import java.util.ArrayList;
import java.util.List;

public class SwapIndexFixedTitleLayout extends ConstraintLayout implements View.OnClickListener {
    public ImageView backIcon;
    public TextView entrustView;
    public TextView coinNameView;
    public TextView pairNameView;
    public ImageView pairConversionIcon;

    /**
     * Created on the first tap of the price-type label and reused afterwards.
     */
    public PriceTypeDialog priceTypePopup;

    public SwapIndexFixedTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SwapIndexFixedTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Both constructors call this, so the layout is inflated and the listeners are attached the
     * same way whichever one runs.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_swap_index_details_fixed_title_layout, this);

        backIcon = findViewById(R.id.detailsBackIV);
        coinNameView = findViewById(R.id.coinName);
        pairNameView = findViewById(R.id.tradingPairName);
        pairConversionIcon = findViewById(R.id.tradingPairConversionIcon);
        entrustView = findViewById(R.id.detailsAllEntrustTV);

        coinNameView.setOnClickListener(this);

        pairNameView.setOnClickListener(this);

        pairConversionIcon.setOnClickListener(this);

        backIcon.setOnClickListener(this);

        entrustView.setOnClickListener(this);

        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backIcon) {
            ((SwapIndexDetailsActivity) getContext()).onBackPressed();
        } else if (v == entrustView) {
            if (priceTypePopup == null) {
                priceTypePopup = new PriceTypeDialog(getContext());
            }
            // The items are rebuilt only while the popup is closed, so a tap while it is open does
            // nothing.
            if (!priceTypePopup.isShowing()) {
                priceTypePopup.listener = new SwapFixedTitleListener(this);
                List<IndexPriceTypeData> priceTypes = priceTypePopup.items;
                // The item list is reused and cleared, or created on first use, so entries are not
                // duplicated across openings.
                if (priceTypes == null) {
                    priceTypePopup.items = new ArrayList<>();
                } else {
                    priceTypes.clear();
                }
                String[] typeNames = AppUtils.getStringArray(R.array.index_price_type);
                for (int i = 0; i < typeNames.length; i++) {
                    // Array position i becomes the item's value, and updatePriceTypeText reads
                    // value 0 as mark price.
                    priceTypePopup.items.add(new IndexPriceTypeData(typeNames[i], i));
                }
                BaseQuickAdapter<IndexPriceTypeData, BaseViewHolder> adapter = priceTypePopup.adapter;
                // The adapter may not exist yet; in that case only the items list is filled.
                if (adapter != null) {
                    adapter.setNewData(priceTypePopup.items);
                }
                priceTypePopup.setBackgroundAlpha(0.5F);
                priceTypePopup.showAsDropDown(v, 0, 10, 80);
            }
        } else if (v == coinNameView || v == pairNameView || v == pairConversionIcon) {

            SwapIndexSwitchDialog dialog = new SwapIndexSwitchDialog();
            // Keeps any existing arguments and otherwise attaches an empty Bundle before the
            // dialog is shown.
            Bundle bundle = dialog.getArguments();
            dialog.setArguments(bundle == null ? new Bundle() : bundle);
            dialog.showDialog(getContext());
        }
    }

    public void updatePriceTypeText() {
        if (entrustView != null) {
            // priceType 0 on the activity's index presenter selects the mark-price text, and any
            // other value selects the index-price text.
            boolean isMarkPrice = ((SwapIndexDetailsActivity) getContext()).getIndexMode().priceType == 0;
            entrustView.setText(AppUtils.getString(isMarkPrice ? R.string.mark_price : R.string.index_price));
        }
    }
}
