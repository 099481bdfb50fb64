/*
 * Connects the activity's fields and click handlers to views found under a source view, and undoes
 * that connection on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. It also keeps the two clickable views and gives them debouncing listeners that
 * forward to clickCommit and clickVoice. unbind clears every field and listener. Because it nulls
 * target first, a second call throws IllegalStateException.
 */
package com.zentatix.android.account.ac;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;
import com.zentatix.android.account.view.V2VerificationCodeLayout;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.CountdownVoiceTextView;
import com.zentatix.android.base.component.view.PasswordEditText;

public class MoneyPasswordForgetActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the bindings as cleared.
     */
    public MoneyPasswordForgetActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners after the target
     * fields are cleared.
     */
    public View view2326;
    public View view2878;

    @UiThread
    public MoneyPasswordForgetActivity_ViewBinding(final MoneyPasswordForgetActivity target, View source) {
        this.target = target;

        View view;
        // If a required view is missing or has the wrong type, the lookup fails with an error that
        // includes the given description string.
        target.setPasswordET = Utils.findRequiredViewAsType(source, R.id.setPasswordET, "field 'setPasswordET'", PasswordEditText.class);
        target.passwordErrorHint0 = Utils.findRequiredViewAsType(source, R.id.passwordErrorHint0, "field 'passwordErrorHint0'", TextView.class);
        target.confirmNewPasswordET = Utils.findRequiredViewAsType(source, R.id.confirmNewPasswordET, "field 'confirmNewPasswordET'", PasswordEditText.class);
        target.passwordErrorHint1 = Utils.findRequiredViewAsType(source, R.id.passwordErrorHint1, "field 'passwordErrorHint1'", TextView.class);
        target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", V2VerificationCodeLayout.class);
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", V2VerificationCodeLayout.class);
        target.googleLayout = Utils.findRequiredViewAsType(source, R.id.googleLayout, "field 'googleLayout'", V2VerificationCodeLayout.class);
        view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'clickCommit'");
        target.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", CommitButton.class);
        view2326 = view;
        // A debouncing listener ignores clicks that arrive too quickly after one another, which
        // reduces duplicate commit requests from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCommit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.voiceVerificationTV, "field 'voiceVerificationTV' and method 'clickVoice'");
        target.voiceVerificationTV = Utils.castView(view, R.id.voiceVerificationTV, "field 'voiceVerificationTV'", CountdownVoiceTextView.class);
        view2878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickVoice(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyPasswordForgetActivity target = this.target;
        // Repeated unbind calls fail loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.setPasswordET = null;
        target.passwordErrorHint0 = null;
        target.confirmNewPasswordET = null;
        target.passwordErrorHint1 = null;
        target.emailLayout = null;
        target.phoneLayout = null;
        target.googleLayout = null;
        target.commitTV = null;
        target.voiceVerificationTV = null;

        // Detaching the listeners stops the views from holding references back to the activity
        // through the anonymous listeners.
        view2326.setOnClickListener(null);
        view2326 = null;
        view2878.setOnClickListener(null);
        view2878 = null;
    }
}
