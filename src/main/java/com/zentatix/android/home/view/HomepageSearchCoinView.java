/*
 * Holds a search-result panel made of a tab strip and a ViewPager inflated from one layout. The
 * constructor keeps its context and finds both views, but sets no adapter and does not link the
 * tabs to the pager.
 */
package com.zentatix.android.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.home.R;

/**
 * desc  : 首页搜索
 */
public class HomepageSearchCoinView extends ConstraintLayout {
    public BWTabLayout tabLayout;
    public ViewPager viewPager;
    public Context context;

    /**
     * Passes a default style of 0 to the full constructor.
     */
    public HomepageSearchCoinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomepageSearchCoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_home_search_result, this);
        tabLayout = findViewById(R.id.bwTabLayout);
        viewPager = findViewById(R.id.viewPager);
    }
}
