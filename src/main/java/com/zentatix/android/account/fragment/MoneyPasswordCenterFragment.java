/*
 * Shows a menu with two items that open the trade-password forget and modify activities through
 * Router2. Each click returns early when ViewUtil reports a rapid repeat click. No setup runs
 * after the content view is created.
 */
package com.zentatix.android.account.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zentatix.android.account.R;
import com.zentatix.android.account.R2;
import com.zentatix.android.account.ac.MoneyPasswordForgetActivity;
import com.zentatix.android.account.ac.MoneyPasswordModifyActivity;
import com.zentatix.android.base.component.activity.basic.BaseFragment;

import app.router.Router2;
import app.util2.ViewUtil;

public class MoneyPasswordCenterFragment extends BaseFragment {

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_money_password_center_layout, null);
    }

    @OnClick(R2.id.forgotItemLayout)
    public void clickForgotPassword() {
        // This check adds to the binding's debouncing listener; a click reported as rapid returns
        // without navigating.
        if (ViewUtil.isRapidClick()) return;//连续点击被控制
        Router2.getInstance().newPostcard(MoneyPasswordForgetActivity.class).navigateIn(getContext());
    }

    @OnClick(R2.id.modifyItemLayout)
    public void clickModifyPassword() {
        if (ViewUtil.isRapidClick()) return;//连续点击被控制

        Router2.getInstance().newPostcard(MoneyPasswordModifyActivity.class).navigateIn(getContext());
    }

    /**
     * Nothing to set up; both items are wired by the generated binding.
     */
    @Override
    public void onContentViewCreated(View contentView) {
    }
}
