/*
 * Gives BaseActivity a TitlebarView title bar, built from a PageHolder that is created before the
 * base onCreate runs.
 */
package com.zentatix.android.base.component.activity.basic;

import android.os.Bundle;
import android.view.View;

import com.zentatix.android.base.component.view.TitlebarView;

import app.page.layout.PageHolder;

import java.util.Objects;

/**
 * Wrapper Activity
 */
public abstract class BaseActivityWrapper extends BaseActivity {

    public PageHolder wrapperHelper;

    @Override
    public abstract void onContentViewCreated(View contentView);

    @Override
    public View createTitleBar() {
        Objects.requireNonNull(wrapperHelper);
        return new TitlebarView(wrapperHelper.context);
    }

    public void setTitleRes(int titleRes) {
        // The title changes only when the page's bar is a TitlebarView; any other bar, or null, is
        // left unchanged.
        if (wrapperHelper.page.getTitleBar() instanceof TitlebarView) {
            ((TitlebarView) wrapperHelper.page.getTitleBar()).setTitle(titleRes);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is ready for whatever that call triggers; createTitleBar
        // throws NullPointerException while it is null.
        wrapperHelper = new PageHolder(this, this);
        super.onCreate(savedInstanceState);
    }
}
