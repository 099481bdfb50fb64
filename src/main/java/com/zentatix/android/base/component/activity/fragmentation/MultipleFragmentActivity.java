/*
 * Base activity for the fragment stack whose page is assembled by a PageLayoutDelegate. onCreate
 * builds the layout through this PageContainer, sets it as the content, binds ButterKnife, calls
 * onContentViewCreated and styles the bars. Subclasses supply only createContentView(inflater),
 * and may override createTitleBar to add a bar. getLayout and getTitleBar read what the delegate
 * built.
 */
package com.zentatix.android.base.component.activity.fragmentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.zentatix.android.base.component.R;

import app.page.layout.PageContainer;
import app.page.layout.PageLayoutDelegate;

/**
 * Activity of the fragment stack whose page is built like BaseActivity's: an optional title bar
 * above the view from createContentView, bound with ButterKnife.
 */
public abstract class MultipleFragmentActivity extends SupportActivity implements PageContainer {
    public PageLayoutDelegate viewDelegate;

    public abstract View createContentView(LayoutInflater inflater);

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container and saved-state overload required of a PageContainer is reduced to the
        // one-argument form subclasses implement.
        return createContentView(inflater);
    }

    @Override
    public View createTitleBar() {
        // Null by default, so a page has no title bar unless a subclass returns one.
        return null;
    }

    @Override
    public void onContentViewCreated(View contentView) {
    }

    /**
     * Sets status and navigation bars to colorPrimary with dark status text, and lets the content
     * fit below the system bars.
     */
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDelegate = new PageLayoutDelegate(this);
        // The delegate builds the whole page, including title bar and content, in one view that
        // fills the window.
        View layoutView = viewDelegate.createLayout(this, getLayoutInflater(), savedInstanceState);
        setContentView(layoutView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Binding comes after setContentView because ButterKnife looks up the views in the
        // activity's content.
        ButterKnife.bind(this);
        onContentViewCreated(layoutView);
        initStatusBar();
    }

    @Override
    public ConstraintLayout getLayout() {
        // Both getters give null before onCreate has made the delegate.
        return viewDelegate != null ? viewDelegate.layout : null;
    }

    @Override
    public View getTitleBar() {
        return viewDelegate != null ? viewDelegate.titleBar : null;
    }
}
