/*
 * Wires SettingActivity's three rows to their click methods. The constructor finds each required
 * view, keeps it in a field, and sets a debouncing listener that forwards to clickLanguageSetItem,
 * clickCurrencySetItem or clickNetworkSetItem. unbind detaches the listeners and drops the views,
 * and it may be called only once.
 */
package com.zentatix.android.account.ac;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;

    /**
     * Kept only so unbind can clear their listeners; the activity has no bound view fields.
     */
    public View languageSetItemView;
    public View currencySetItemView;
    public View networkItemView;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes construction fail, with the description string naming the method that
        // needed the view.
        view = Utils.findRequiredView(source, R.id.mainLanguageSetItemTV, "method 'clickLanguageSetItem'");
        languageSetItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLanguageSetItem(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mainCurrencySetItemTV, "method 'clickCurrencySetItem'");
        currencySetItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCurrencySetItem(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mainNetworkItemTV, "method 'clickNetworkSetItem'");
        networkItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickNetworkSetItem(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Detaching each listener stops the rows from calling into the activity after unbind.
        languageSetItemView.setOnClickListener(null);
        languageSetItemView = null;
        currencySetItemView.setOnClickListener(null);
        currencySetItemView = null;
        networkItemView.setOnClickListener(null);
        networkItemView = null;
    }
}
