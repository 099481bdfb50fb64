/*
 * Prompts the user to complete identity certification. The certify text opens
 * CertificationActivity through the router and then dismisses; cancel only dismisses.
 */
package com.zentatix.android.mining.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.account.ac.CertificationActivity;
import com.zentatix.android.base.component.dialog.BaseDialog;

import app.router.Router2;

/**
 * 未实名认证提示弹窗
 */

public class UncertificatAlertDialog extends BaseDialog implements View.OnClickListener {

    public TextView certifyText;
    public TextView cancelText;
    public TextView messageText;

    @Override
    public int getLayoutId(boolean isLandscape) {
        return 2131558568;
    }

    /**
     * The returned style resource is used for this dialog's window animation in place of the base
     * default.
     */
    @Override
    public int getAnimationStyle() {
        return 2131886278;
    }

    @Override
    public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
        certifyText = (TextView) view.findViewById(2131362209);
        cancelText = (TextView) view.findViewById(2131362077);
        messageText = (TextView) view.findViewById(2131362950);

        certifyText.setOnClickListener(this);
        if (!TextUtils.isEmpty(null)) {
            messageText.setText(null);
        }
        cancelText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // No rapid-click guard is applied here.
        if (view == cancelText) {
            dismissDialog2();
        } else if (view == certifyText) {
            // Navigation runs before dismissDialog2, so getContext() is read while the dialog is
            // still attached.
            Router2.getInstance().newPostcard(CertificationActivity.class)
                    .navigateIn(getContext());
            dismissDialog2();
        }
    }
}
