/*
 * Wires the LoginSecurityCheckDialog views in the constructor and undoes that wiring in unbind;
 * the constructor must come first, and unbind may run only once. Each required view is looked up
 * in the source view and cast, with text naming the field or method, so a missing or mistyped view
 * fails at bind time with that name. The three clickable views are also kept here so their
 * listeners can be removed later.
 */
package com.zentatix.android.account.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;
import com.zentatix.android.account.view.V2VerificationCodeLayout;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.CountdownVoiceTextView;

/**
 * Binds the second-step check's code fields and its commit, close and voice-code clicks; unbind
 * clears them all.
 */
public class LoginSecurityCheckDialog_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind clears it and uses the null to refuse a second call.
     */
    public LoginSecurityCheckDialog target;

    public View commitView;
    public View closeView;
    public View voiceView;

    @UiThread
    public LoginSecurityCheckDialog_ViewBinding(final LoginSecurityCheckDialog target, View source) {
        this.target = target;

        View view;
        // commitTV is both a target field and a click target, so the same view fills
        // target.commitTV and commitView.
        view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'clickCommit'");
        target.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", CommitButton.class);
        commitView = view;
        // Debounced, so a double tap cannot send the check twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCommit();
            }
        });
        // The three code layouts are only fields; no listeners are set on them here.
        target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", V2VerificationCodeLayout.class);
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", V2VerificationCodeLayout.class);
        target.googleLayout = Utils.findRequiredViewAsType(source, R.id.googleLayout, "field 'googleLayout'", V2VerificationCodeLayout.class);
        view = Utils.findRequiredView(source, R.id.voiceVerificationTV, "field 'voiceVerificationTV' and method 'clickVoice'");
        target.voiceVerificationTV = Utils.castView(view, R.id.voiceVerificationTV, "field 'voiceVerificationTV'", CountdownVoiceTextView.class);
        voiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickVoice();
            }
        });
        // closeIV has no field on the target, only the clickClose handler, so it is kept in
        // closeView alone.
        view = Utils.findRequiredView(source, R.id.closeIV, "method 'clickClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first so the field can be cleared before the target's fields are.
        LoginSecurityCheckDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.commitTV = null;
        target.emailLayout = null;
        target.phoneLayout = null;
        target.googleLayout = null;
        target.voiceVerificationTV = null;

        // Listeners are removed so the views stop pointing at the target once it is unbound.
        commitView.setOnClickListener(null);
        commitView = null;
        voiceView.setOnClickListener(null);
        voiceView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
