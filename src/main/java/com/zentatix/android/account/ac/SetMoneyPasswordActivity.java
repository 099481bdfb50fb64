/*
 * Chooses between the trade-password center and the flow that sets a trade password. Both the
 * title and the one fragment placed in the container follow AccountManager's isTradePasswordSet
 * flag when the content view is created.
 */
package com.zentatix.android.account.ac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zentatix.android.account.R;
import com.zentatix.android.account.fragment.MoneyPasswordCenterFragment;
import com.zentatix.android.account.fragment.MoneyPasswordSetFragment;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.router.annotation.Router;

import app.account.manager.AccountManager;

/**
 * 设置资金密码。如果用户已经设置了资金密码，进入【资金密码中心】界面；否则进入【设置资金密码】界面。
 */
@Router(path = "/account/SetMoneyPasswordActivity")
public class SetMoneyPasswordActivity extends BaseActivityWrapper {

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_set_money_password_layout, null);
    }

    @Override
    public void onContentViewCreated(@NonNull View contentView) {
        //是否已经设置资金密码，如已设置进入“资金密码中心”界面，否则进入“设置资金密码”界面
        setTitleRes(AccountManager.getInstance().isTradePasswordSet() ? R.string.financial_password : R.string.set_money_password);
        // The fragment is added only when the container is empty, so one restored after recreation
        // is kept instead of a second being stacked on top. commitAllowingStateLoss lets the
        // commit go through even after state has been saved, though the transaction may then be
        // missing from that saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, AccountManager.getInstance().isTradePasswordSet() ? new MoneyPasswordCenterFragment() : new MoneyPasswordSetFragment()).commitAllowingStateLoss();
        }
    }
}
