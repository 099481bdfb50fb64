/*
 * Shows a prompt with a button that sends the user to SetMoneyPasswordActivity.
 */
package com.zentatix.android.account.ac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.zentatix.android.account.R;
import com.zentatix.android.account.R2;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.router.annotation.Router;

import app.router.Router2;

/**
 * 提示设置资金密码的界面
 */
@Router(path = "/account/SetMoneyPasswordPromptActivity")
public class SetMoneyPasswordPromptActivity extends BaseActivityWrapper {

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_set_money_password_prompt_layout, null);
    }

    @Override
    public void onContentViewCreated(@NonNull View contentView) {
        setTitleRes(R.string.set_money_password);
    }

    @OnClick(R2.id.setPasswordTV)
    public void clickSetPassword(View view) {
        Router2
                .getInstance()
                .newPostcard(SetMoneyPasswordActivity.class)
                .navigateIn(SetMoneyPasswordPromptActivity.this);
        // Finishing after navigation takes the prompt off the back stack, so pressing back from
        // the password screen skips it.
        finish();
    }
}
