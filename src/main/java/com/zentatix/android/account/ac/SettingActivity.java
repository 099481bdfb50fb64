/*
 * Shows the settings menu, whose language, currency and network rows each open their own screen.
 * The activity supplies its own TitlebarView as the title bar.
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
import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.base.component.view.TitlebarView;

import app.router.Router2;
import app.util2.ViewUtil;

public class SettingActivity extends BaseActivity {

    @Override
    public View createTitleBar() {
        return new TitlebarView(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_setting, null);
    }

    @Override
    public void onContentViewCreated(@NonNull View contentView) {

    }

    @OnClick(R2.id.mainLanguageSetItemTV)
    public void clickLanguageSetItem(View view) {
        // Returns early when ViewUtil judges this a rapid repeat click. This is on top of the
        // listener's debouncing, so a double tap does not open two screens.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        Router2.getInstance().newPostcard(LanguageActivity.class).navigateIn(view.getContext());
    }

    @OnClick(R2.id.mainCurrencySetItemTV)
    public void clickCurrencySetItem(View view) {
        // Same rapid-click guard as the language row.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        Router2.getInstance().newPostcard(CurrencyListActivity.class).navigateIn(view.getContext());
    }

    @OnClick(R2.id.mainNetworkItemTV)
    public void clickNetworkSetItem(View view) {
        // Same rapid-click guard as the other rows.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        Router2.getInstance().newPostcard(NetworkDetectionActivity.class).navigateIn(view.getContext());
    }

}
