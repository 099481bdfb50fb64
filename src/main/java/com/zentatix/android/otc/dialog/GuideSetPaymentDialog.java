/*
 * Dialog with two buttons: cancel only closes it, while set opens OTCSetPaymentMethodActivity
 * through Router2 and then closes. Both buttons are looked up in onViewCreated and route to the
 * single onClick, which tells them apart by reference.
 */
package com.zentatix.android.otc.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.ac.OTCSetPaymentMethodActivity;

import app.router.Router2;

/**
 * 引导设置收款方式对话框。
 */
public class GuideSetPaymentDialog extends BaseDialog implements View.OnClickListener {

    public TextView cancelBtn, setBtn;

    @Override
    public int getLayoutId(boolean inflated) {
        return R.layout.dialog_guide_set_payment_layout;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.BaseDialog_AlphaAnimation;
    }

    @Override
    public void onClick(View v) {
        if (v == cancelBtn) {
            dismissDialog2();
        } else if (v == setBtn) {
            Router2.getInstance().newPostcard(OTCSetPaymentMethodActivity.class)
                    .navigateIn(getContext());
            dismissDialog2();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The layout must hold views with these ids. onClick compares against these fields, so
        // they are assigned before the listeners are set.
        cancelBtn = view.findViewById(R.id.cancelBtn);
        setBtn = view.findViewById(R.id.setBtn);

        cancelBtn.setOnClickListener(this);
        setBtn.setOnClickListener(this);
    }
}
