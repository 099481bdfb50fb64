/*
 * Gives BaseFragment a TitlebarView title bar, built from the context of a PageHolder created on
 * the first attach and kept across later attaches.
 */
package com.zentatix.android.base.component.activity.basic;

import android.content.Context;
import android.view.View;

import com.zentatix.android.base.component.view.TitlebarView;

import app.page.layout.PageHolder;

import java.util.Objects;

/**
 * Fragment wrapper to display page.
 */
public abstract class BaseFragmentWrapper extends BaseFragment {

    public PageHolder titleHelper;

    @Override
    public View createTitleBar() {
        // Throws NullPointerException if called before onAttach.
        Objects.requireNonNull(titleHelper);
        return new TitlebarView(titleHelper.context);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (titleHelper == null) {
            titleHelper = new PageHolder(context, this);
        }
    }

}
