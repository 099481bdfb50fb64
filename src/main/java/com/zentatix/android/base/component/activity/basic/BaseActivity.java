/*
 * Base activity that builds its whole screen through a PageLayoutDelegate and then hands the view
 * to the subclass. onCreate creates the delegate, gets the layout view from it and sets that view
 * as full-size content. It then binds ButterKnife when bindButterKnife is true, calls
 * onContentViewCreated and applies the ImmersionBar styling last. getLayout and getTitleBar read
 * from the delegate and return null before onCreate; destroyed becomes true in onDestroy.
 */
package com.zentatix.android.base.component.activity.basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.zentatix.android.base.component.R;
import com.gyf.immersionbar.ImmersionBar;

import app.page.layout.PageContainer;
import app.page.layout.PageLayoutDelegate;

/** 
 * 基础Activity
 */
public abstract class BaseActivity extends AppCompatActivity implements PageContainer {

    public PageLayoutDelegate viewDelegate;
    public boolean destroyed = false;

    /**
     * This flag is read inside onCreate, so it only takes effect if changed before that point, for
     * example in a constructor or field initializer.
     */
    public boolean bindButterKnife = true;

    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public ConstraintLayout getLayout() {
        return viewDelegate != null ? viewDelegate.layout : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDelegate = new PageLayoutDelegate(this);

        LayoutInflater inflater = this.getLayoutInflater();
        View layoutView = viewDelegate.createLayout(this, inflater, savedInstanceState);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(layoutView, layoutParams);

        if (bindButterKnife) {
            ButterKnife.bind(this);
        }
        // Runs after binding, so the subclass already sees its bound fields.
        onContentViewCreated(layoutView);
        initStatusBar();
    }


    @Override
    public final View getTitleBar() {
        return viewDelegate != null ? viewDelegate.titleBar : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public abstract void onContentViewCreated(View contentView);
}
