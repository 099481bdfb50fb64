/*
 * Draws a horizontally scrollable row of TextView tabs with an indicator bar under the selected
 * one. setTitles rebuilds every tab and clamps the selection. selectTab and updateTabStyles
 * restyle all tabs from currentTab, and onDraw paints the bar under the child at currentTab.
 * Subclasses supply each tab's click listener and decide when to call the OnTabSelectListener,
 * which the base never calls. Style values are read from XML once, in the constructor; changing
 * the fields later shows at the next restyle or rebuild.
 */
package com.zentatix.android.base.component.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentatix.android.base.component.R;

import app.ui.tab.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of text tabs with an indicator under the selected one; the base of the app's tab layouts.
 * Tabs are TextViews in tabsContainer, in title order.
 */
public abstract class TabStripLayout extends HorizontalScrollView {
    public final LinearLayout tabsContainer;
    /**
     * A copy of the current titles, in the same order and of the same size as tabsContainer's
     * children.
     */
    public final List<CharSequence> titles = new ArrayList<>();
    /**
     * Index of the selected tab. setTitles clamps it, while selectTab stores whatever it is given.
     */
    public int currentTab;
    public OnTabSelectListener tabSelectListener;

    public int textSelectColor;
    public int textUnselectColor;
    /**
     * In pixels and applied with COMPLEX_UNIT_PX, so the sp default has already been converted.
     */
    public float textSize;
    public int indicatorColor;
    public float indicatorHeight;
    public boolean tabSpaceEqual;
    /**
     * Horizontal padding of each tab, in pixels; it also insets the indicator from the tab's
     * edges.
     */
    public float tabPadding;
    /**
     * Scale applied to the selected tab on both X and Y; 1 means no enlargement.
     */
    public float selectedScale;
    public Typeface typeface;
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TabStripLayout(Context context) {
        this(context, null);
    }

    public TabStripLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the scroll view's width, which equal-width tabs need in order
        // to fill it.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the indicator is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BWTabLayout);
        textSelectColor = array.getColor(R.styleable.BWTabLayout_tl_textSelectColor, ContextCompat.getColor(context, R.color.colorPrimary));
        textUnselectColor = array.getColor(R.styleable.BWTabLayout_tl_textUnselectColor, ContextCompat.getColor(context, R.color.color_a7acb8));
        textSize = array.getDimension(R.styleable.BWTabLayout_tl_textsize, sp(14));
        // Defaults to the selected text color read just above, so this order of reads matters.
        indicatorColor = array.getColor(R.styleable.BWTabLayout_tl_indicator_color, textSelectColor);
        indicatorHeight = array.getDimension(R.styleable.BWTabLayout_tl_indicator_height, dp(2));
        tabSpaceEqual = array.getBoolean(R.styleable.BWTabLayout_tl_tab_space_equal, false);
        tabPadding = array.getDimension(R.styleable.BWTabLayout_tl_tab_padding, dp(12));
        selectedScale = array.getFloat(R.styleable.BWTabLayout_tl_selected_scale, 1f);
        // All attributes must be read before the TypedArray is recycled.
        array.recycle();
    }

    /**
     * Builds one tab per title; the tab at select is selected.
     */
    public void setTitles(List<? extends CharSequence> newTitles, int select) {
        titles.clear();
        titles.addAll(newTitles);
        // The old tabs are dropped, so every rebuild creates new views and listeners.
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles.get(i));
            // Each tab's tag holds its index as an Integer.
            tab.setTag(i);
            tab.setPadding((int) tabPadding, 0, (int) tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // A separate listener instance for each tab.
            tab.setOnClickListener(createTabClickListener());
            // Equal spacing gives each tab width 0 and weight 1, so the tabs split the row evenly;
            // otherwise each tab is sized to its text.
            LinearLayout.LayoutParams params = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, params);
        }
        // Example: select 5 with 3 titles gives 2, select -1 gives 0, and no titles gives 0.
        currentTab = titles.isEmpty() ? 0 : Math.max(0, Math.min(select, titles.size() - 1));
        updateTabStyles();
    }

    public abstract View.OnClickListener createTabClickListener();

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Changes the text of one tab, for example to show a count.
     */
    public void setTabTitle(int position, CharSequence title) {
        if (position >= 0 && position < titles.size()) {
            titles.set(position, title);
            // The view exists whenever its title does, because setTitles builds both together.
            getTitleView(position).setText(title);
        }
    }

    public TextView getTitleView(int position) {
        return (TextView) tabsContainer.getChildAt(position);
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    /**
     * Moves the selection without telling the listener.
     */
    public void selectTab(int position) {
        currentTab = position;
        updateTabStyles();
        // null when position is outside the tabs; then only the styles change.
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab is centred. Example: width 400 and a tab at left 500 with width
            // 100 give 500 - 150 = 350. A tab near the start gives a negative value, which is
            // clamped to 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    public void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            if (typeface != null) {
                tab.setTypeface(typeface);
            }
            float scale = selected ? selectedScale : 1f;
            tab.setScaleX(scale);
            tab.setScaleY(scale);
        }
        // Redraws so the indicator moves to the new tab.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || indicatorHeight <= 0) {
            return;
        }
        indicatorPaint.setColor(indicatorColor);
        // The bar spans the tab minus its padding and sits in the bottom indicatorHeight pixels.
        // Example: a tab from 100 to 220 with padding 12 gives a bar from 112 to 208.
        float left = tab.getLeft() + tabPadding;
        float right = tab.getRight() - tabPadding;
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    public float dp(float value) {
        // Converts density-independent units to pixels for the current display.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
