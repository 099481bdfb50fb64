/*
 * Wires SetPasswordFragment's fields to views in its inflated layout and routes three clicks to
 * its methods. The constructor looks up each required view in source, casts it and assigns it to
 * the fragment. It then puts debounced listeners that call clickObtainCode, clickSignup and
 * clickVoice on the clickable views. Those views are kept here so unbind can detach their
 * listeners and null every field. Construct it only after the layout exists, and call unbind
 * exactly once.
 */
package com.zentatix.android.account.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;
import com.zentatix.android.base.component.view.CountdownTextView;
import com.zentatix.android.base.component.view.CountdownVoiceTextView;
import com.zentatix.android.base.component.view.PasswordEditText;
import com.zentatix.android.base.component.view.TitlebarView;

/**
 * Binds the sign-up's second step (code, passwords, invitation code) and its get-code, voice-code
 * and sign-up clicks; unbind clears them all.
 */
public class SetPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    public SetPasswordFragment target;

    /**
     * These views are kept only so unbind can remove their listeners.
     */
    public View obtainCodeView;
    public View signupView;
    public View voiceView;

    @UiThread
    public SetPasswordFragment_ViewBinding(final SetPasswordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.titlebarView, "field 'titlebarView'", TitlebarView.class);
        target.passwordErrorHint0 = Utils.findRequiredViewAsType(source, R.id.passwordErrorHint0, "field 'passwordErrorHint0'", TextView.class);
        target.msgCodeEditText = Utils.findRequiredViewAsType(source, R.id.msgCodeEditText, "field 'msgCodeEditText'", AppCompatEditText.class);
        // The lookup and the cast are split so the same View can be both assigned to the field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.pwObtainCode, "field 'pwObtainCode' and method 'clickObtainCode'");
        target.pwObtainCode = Utils.castView(view, R.id.pwObtainCode, "field 'pwObtainCode'", CountdownTextView.class);
        obtainCodeView = view;
        // Debounced, so a double tap sends one code.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickObtainCode();
            }
        });
        target.passwordErrorHint1 = Utils.findRequiredViewAsType(source, R.id.passwordErrorHint1, "field 'passwordErrorHint1'", TextView.class);
        target.pwInputEditText = Utils.findRequiredViewAsType(source, R.id.pwInputEditText, "field 'pwInputEditText'", PasswordEditText.class);
        target.passwordErrorHint2 = Utils.findRequiredViewAsType(source, R.id.passwordErrorHint2, "field 'passwordErrorHint2'", TextView.class);
        target.pwAgainInputEditText = Utils.findRequiredViewAsType(source, R.id.pwAgainInputEditText, "field 'pwAgainInputEditText'", PasswordEditText.class);
        target.invitationCodeET = Utils.findRequiredViewAsType(source, R.id.invitationCodeET, "field 'invitationCodeET'", AppCompatEditText.class);
        target.invitationCodeErrorHint3 = Utils.findRequiredViewAsType(source, R.id.invitationCodeErrorHint3, "field 'invitationCodeErrorHint3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.signupcommit, "field 'signupcommit' and method 'clickSignup'");
        target.signupcommit = Utils.castView(view, R.id.signupcommit, "field 'signupcommit'", TextView.class);
        signupView = view;
        // The sign-up and voice buttons are debounced the same way, so a fast double tap calls the
        // target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSignup();
            }
        });
        view = Utils.findRequiredView(source, R.id.voiceVerificationTV, "field 'voiceVerificationTV' and method 'clickVoice'");
        target.voiceVerificationTV = Utils.castView(view, R.id.voiceVerificationTV, "field 'voiceVerificationTV'", CountdownVoiceTextView.class);
        voiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickVoice();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPasswordFragment target = this.target;
        // A second unbind throws instead of quietly passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;
        target.titlebarView = null;
        target.passwordErrorHint0 = null;
        target.msgCodeEditText = null;
        target.pwObtainCode = null;
        target.passwordErrorHint1 = null;
        target.pwInputEditText = null;
        target.passwordErrorHint2 = null;
        target.pwAgainInputEditText = null;
        target.invitationCodeET = null;
        target.invitationCodeErrorHint3 = null;
        target.signupcommit = null;
        target.voiceVerificationTV = null;

        // Removing the listeners drops their references to target, since the anonymous listeners
        // capture it.
        obtainCodeView.setOnClickListener(null);
        obtainCodeView = null;
        signupView.setOnClickListener(null);
        signupView = null;
        voiceView.setOnClickListener(null);
        voiceView = null;
    }
}
