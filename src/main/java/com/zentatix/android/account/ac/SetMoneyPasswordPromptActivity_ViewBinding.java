/*
 * Attaches the set-password button's click listener, which forwards to
 * SetMoneyPasswordPromptActivity.clickSetPassword, and detaches it in unbind. No activity fields
 * are bound.
 */
package com.zentatix.android.account.ac;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;

public class SetMoneyPasswordPromptActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public SetMoneyPasswordPromptActivity target;

    public View setPasswordView;

    @UiThread
    public SetMoneyPasswordPromptActivity_ViewBinding(final SetMoneyPasswordPromptActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: construction fails if the layout has no setPasswordTV.
        view = Utils.findRequiredView(source, R.id.setPasswordTV, "method 'clickSetPassword'");
        setPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSetPassword(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SetMoneyPasswordPromptActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        setPasswordView.setOnClickListener(null);
        setPasswordView = null;
    }
}
