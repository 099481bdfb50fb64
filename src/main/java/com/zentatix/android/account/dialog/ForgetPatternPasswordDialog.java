/*
 * Confirmation dialog for a forgotten pattern password: confirm logs the user out, dismisses the
 * dialog and finishes the host activity, while cancel only dismisses.
 */
package com.zentatix.android.account.dialog;

import app.util3.FragmentUtils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.account.R;
import com.zentatix.android.base.component.dialog.BaseDialog;

public class ForgetPatternPasswordDialog extends BaseDialog implements View.OnClickListener {
    public TextView confirmButton;
    public TextView cancelButton;

    @Override
    public int getLayoutId(boolean inLandscape) {
        return R.layout.dialog_forget_pattern_password_layout;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.BaseDialog_AlphaAnimation;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        confirmButton = view.findViewById(R.id.confirmBtn);
        cancelButton = view.findViewById(R.id.cancelBtn);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The buttons are told apart by identity; both were registered in onViewCreated.
        if (v == confirmButton){
            // Logout runs first, so the session is cleared before the screen closes.
            FragmentUtils.logout(getContext());
            dismissDialog2();
            ((Activity)getContext()).finish();
        } else if (v == cancelButton){
            dismissDialog2();
        }
    }
}
