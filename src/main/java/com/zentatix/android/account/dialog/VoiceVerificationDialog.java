/*
 * Asks for confirmation and then has the presenter request a voice code. The factories store
 * phone, type, region code and hash as arguments, and onCreate passes them to the presenter.
 * Confirm disables itself and calls requestVoiceCode. The presenter reports back through the
 * VoiceView methods, and both outcomes post to the VoiceVerifyViewModel scoped to parentDialog.
 * setParentDialog both records the parent and shows the dialog, so it is the way to open the
 * dialog with a place for the result to go.
 */
package com.zentatix.android.account.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.account.R;
import com.zentatix.android.account.api.vm.VoiceVerifyViewModel;
import com.zentatix.android.account.presenter.VoiceVerificationPresenter;
import com.zentatix.android.base.component.dialog.BaseDialog;

import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;

/**
 * Asks whether the code should come by a voice call instead of SMS. Confirming requests the voice
 * code; the result goes to the parent's VoiceVerifyViewModel (true starts the parent's phone and
 * voice countdowns, false stops them).
 */
public class VoiceVerificationDialog extends BaseDialog implements VoiceVerificationPresenter.VoiceView, View.OnClickListener {

    public VoiceVerificationPresenter presenter;
    /**
     * The screen or dialog that opened this one; its countdowns follow the request.
     */
    public LifecycleContext parentDialog;

    public TextView confirmButton;
    public TextView cancelButton;

    /**
     * @param phone      the phone to call; empty for the logged-in user's bound phone
     * @param type       the verification node the code is for
     * @param regionCode the phone's region code; empty for the bound phone
     */
    public static VoiceVerificationDialog newInstance(String phone, int type, String regionCode) {
        // Used outside a pending two-step login, so no hash is stored.
        return newInstanceWithHash(phone, type, regionCode, null);
    }

    /**
     * @param hash the login hash (bw_vhash) of a login that waits for its second step
     */
    public static VoiceVerificationDialog newInstanceWithHash(String phone, int type, String regionCode, String hash) {
        VoiceVerificationDialog dialog = new VoiceVerificationDialog();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putInt("type", type);
        args.putString("region_code", regionCode);
        // A null phone, region code or hash is stored as null, and the presenter receives null.
        args.putString("hash", hash);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Shows this dialog over the parent and remembers it for the result.
     */
    public void setParentDialog(LifecycleContext parent) {
        // The parent is assigned before showDialog, so it is already in place when the presenter's
        // callbacks arrive.
        this.parentDialog = parent;
        // The parent must be non-null and have a context.
        showDialog(parent.getContext());
    }

    @Override
    public int getLayoutId(boolean fullScreen) {
        return R.layout.dialog_voice_verification_layout;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.BaseDialog_AlphaAnimation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type becomes 0 and the three strings become null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        presenter = new VoiceVerificationPresenter(this, args.getInt("type"), args.getString("phone"),
                args.getString("region_code"), args.getString("hash"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        confirmButton = view.findViewById(R.id.confirmBtn);
        cancelButton = view.findViewById(R.id.cancelBtn);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            // Disabled so that a second tap can't start another request while one is pending.
            // Failure re-enables it; success dismisses the dialog.
            confirmButton.setEnabled(false);
            presenter.requestVoiceCode();
        } else if (v == cancelButton) {
            dismissDialog();
        }
    }

    @Override
    public void onVerificationSucceeded() {
        // The state is posted before dismissing, while the parent can still receive it.
        postVoiceState(true);
        dismissDialog();
    }

    @Override
    public void onVerificationFailed() {
        postVoiceState(false);
        // The null check covers a failure reported before onViewCreated assigned the button.
        if (confirmButton != null) {
            confirmButton.setEnabled(true);
        }
    }

    public void postVoiceState(boolean sent) {
        // With no parent, or a parent without a lifecycle, the result is dropped. Otherwise
        // setValue reaches the parent's observers right away, on the main thread.
        if (parentDialog != null && parentDialog.getLifecycle() != null) {
            AppBootstrap.viewModelProviderForOwner(parentDialog).get(VoiceVerifyViewModel.class)
                    .getVoiceEnabled().setValue(sent);
        }
    }
}
