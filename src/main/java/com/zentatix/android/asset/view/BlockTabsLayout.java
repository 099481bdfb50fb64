/*
 * Two-option tab bar built from an inflated radio group. initView makes this view the group's
 * check listener, and onCheckedChanged maps the first option to tab 0 and the second to tab 1
 * before passing the index to the registered listener. Nothing is reported until
 * setOnTabChangeListener has been called.
 */
package com.zentatix.android.asset.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.ac.WithdrawActivity;

public class BlockTabsLayout extends ConstraintLayout implements RadioGroup.OnCheckedChangeListener {
    public RadioGroup tabsGroup;
    public BlockTabsLayout.OnTabChangeListener tabChangeListener;

    public BlockTabsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Other ids, including -1 when the check is cleared, are ignored. The stored listener must
        // be a WithdrawActivity.TabsListener, because it is cast to that type before use.
        if (checkedId == R.id.rbOption1) {
            if (tabChangeListener != null) {
                ((WithdrawActivity.TabsListener) tabChangeListener).onTabChanged(0);
            }
        } else if (checkedId == R.id.rbOption2) {
            if (tabChangeListener != null) {
                ((WithdrawActivity.TabsListener) tabChangeListener).onTabChanged(1);
            }
        }
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_tabs_block_layout, this);
        tabsGroup = findViewById(R.id.tabsRadioGroup);
        RadioButton rbOption1 = findViewById(R.id.rbOption1);
        RadioButton rbOption2 = findViewById(R.id.rbOption2);
        tabsGroup.setOnCheckedChangeListener(this);
    }

    public void setOnTabChangeListener(BlockTabsLayout.OnTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    public BlockTabsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Declares no methods, so callers pass an object that is cast to WithdrawActivity.TabsListener
     * when a tab changes.
     */
    public interface OnTabChangeListener {

    }
}
