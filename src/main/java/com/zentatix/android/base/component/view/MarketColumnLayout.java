/*
 * Builds a three-column sort header for a market list, inflated from view_market_column_layout.
 * Each column pairs a caption TextView with a ColumnArrowStateView. Both views of a column share
 * one listener class, each built with this layout, and each arrow is tagged with its column type.
 * notifySorting forwards a type and order to the one SortingListener registered by the screen that
 * owns the header.
 */
package com.zentatix.android.base.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.base.component.R;

import app.base.textwatch.MarketDefaultClickListener;
import app.base.textwatch.MarketTypeClickListener;
import app.base.textwatch.MarketOrderClickListener;

public class MarketColumnLayout extends ConstraintLayout{
    public TextView coinVolText;
    public TextView priceText;
    public TextView changeText;

    public ColumnArrowStateView coinVolArrow;
    public ColumnArrowStateView priceArrow;
    public ColumnArrowStateView changeArrow;

    public MarketColumnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MarketColumnLayout(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
        initView(context);
    }

    /**
     * Called from both constructors after super. The layout must contain all six ids, because each
     * view is dereferenced as soon as its listener is attached.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_market_column_layout, this);

        // 成交量
        coinVolText = findViewById(R.id.columnCoinVolText);
        coinVolArrow = findViewById(R.id.coinVolUpArrow);

        // 价格
        priceText = findViewById(R.id.columnPriceText);
        priceArrow  = findViewById(R.id.priceUpArrow);

        // 涨幅
        changeText = findViewById(R.id.columnChgText);
        changeArrow = findViewById(R.id.chgUpArrow);

        // The caption and the arrow each get their own instance of the same listener class, so a
        // tap on either one is handled the same way.
        coinVolText.setOnClickListener(new MarketOrderClickListener(this));
        coinVolArrow.setOnClickListener(new MarketOrderClickListener(this));

        priceText.setOnClickListener(new MarketTypeClickListener(this));
        priceArrow.setOnClickListener(new MarketTypeClickListener(this));

        changeText.setOnClickListener(new MarketDefaultClickListener(this));
        changeArrow.setOnClickListener(new MarketDefaultClickListener(this));

        // column types: 1 coin volume, 2 price, 3 change
        coinVolArrow.setType(1);
        priceArrow.setType(2);
        changeArrow.setType(3);
    }

    public interface SortingListener {
        void onSort(int type, int order);
    }

    /**
     * Only one listener is kept: a later setSortingListener call replaces it, and passing null
     * clears it.
     */
    public SortingListener sortingListener;

    public void setSortingListener(SortingListener listener) {
        this.sortingListener = listener;
    }

    /**
     * With no listener set, the call does nothing, so sort events raised before setSortingListener
     * are dropped.
     */
    public final void notifySorting(int type, int order) {
        if (sortingListener != null) {
            sortingListener.onSort(type, order);
        }
    }
}
