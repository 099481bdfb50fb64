/*
 * Dialog that shows a sample photo of someone holding an identity document, choosing the image
 * from the type argument.
 */
package com.zentatix.android.account.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.account.R;
import com.zentatix.android.base.component.dialog.BaseDialog;

public class HoldingACertificateSampleDialog extends BaseDialog {
    @Override
    public int getLayoutId(boolean inLandscape) {
        return R.layout.dialog_holding_certificate_sample_layout;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Assigned before super.onCreateDialog, so the dialog it builds gets the alpha animation.
        animationStyle = com.zentatix.android.base.component.R.style.BaseDialog_AlphaAnimation;
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imgView = view.findViewById(R.id.img);
        // Arguments must be present. type defaults to 1, which shows the ID sample; any other
        // value, for example 2, shows the passport sample.
        if (getArguments().getInt("type", 1) == 1) {
            imgView.setImageResource(R.drawable.bwic_holding_id_sample_img);
        } else {
            imgView.setImageResource(R.drawable.bwic_holding_passport_sample_img);
        }
    }
}
