/*
 * Binds RetrievePasswordStep2Fragment's fields to its inflated layout and routes commit-button
 * clicks to clickCommit. The constructor finds each view by id in source and writes it straight
 * into the fragment's public fields, so the fragment can only use them after binding. unbind nulls
 * every fragment field assigned here and detaches the click listener kept in commitView.
 */
package com.zentatix.android.account.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.PasswordEditText;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.base.component.view.VerificationCodeLayout;

public class RetrievePasswordStep2Fragment_ViewBinding implements Unbinder {
    public RetrievePasswordStep2Fragment fragment;

    public View commitView;

    /**
     * Marked for the main thread. Any id missing from the layout makes Utils throw, with the field
     * named in the message.
     */
    @UiThread
    public RetrievePasswordStep2Fragment_ViewBinding(final RetrievePasswordStep2Fragment fragment, View source) {
        this.fragment = fragment;
        // The title bar is looked up only so its presence in the layout is required.
        TitlebarView titlebarView = Utils.findRequiredViewAsType(source, R.id.titlebarView, "field 'titlebarView'", TitlebarView.class);

        fragment.setPasswordET = Utils.findRequiredViewAsType(source, R.id.setPasswordET, "field 'setPasswordET'", PasswordEditText.class);
        fragment.passwordErrorHint0 = Utils.findRequiredViewAsType(source, R.id.passwordErrorHint0, "field 'passwordErrorHint0'", TextView.class);
        fragment.confirmNewPasswordET = Utils.findRequiredViewAsType(source, R.id.confirmNewPasswordET, "field 'confirmNewPasswordET'", PasswordEditText.class);
        fragment.passwordErrorHint1 = Utils.findRequiredViewAsType(source, R.id.passwordErrorHint1, "field 'passwordErrorHint1'", TextView.class);

        // All three code layouts are bound whatever channels step one needs. The fragment
        // afterwards makes the needed ones visible.
        fragment.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", VerificationCodeLayout.class);
        fragment.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", VerificationCodeLayout.class);
        fragment.googleLayout = Utils.findRequiredViewAsType(source, R.id.googleLayout, "field 'googleLayout'", VerificationCodeLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'clickCommit'");
        fragment.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", CommitButton.class);
        commitView = view;
        // Debounced so taps in quick succession reach clickCommit once, which keeps a double tap
        // from sending two seekPassword requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.clickCommit();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        RetrievePasswordStep2Fragment targetFragment = this.fragment;
        // A cleared fragment reference marks an already-unbound binding, so calling unbind again
        // throws.
        if (targetFragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        targetFragment.setPasswordET = null;
        targetFragment.passwordErrorHint0 = null;
        targetFragment.confirmNewPasswordET = null;
        targetFragment.passwordErrorHint1 = null;

        targetFragment.emailLayout = null;
        targetFragment.phoneLayout = null;
        targetFragment.googleLayout = null;

        targetFragment.commitTV = null;

        // The listener is detached so the commit view no longer holds the fragment through this
        // anonymous class.
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
