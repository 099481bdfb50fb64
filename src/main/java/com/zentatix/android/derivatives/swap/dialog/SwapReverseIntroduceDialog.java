/*
 * Shows a dialog built from the reverse-introduce layout; after the view is created, the close
 * control's clicks go to this dialog, and any click dismisses it through BaseDialog's
 * dismissDialog2.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.R;
import com.zentatix.android.base.component.dialog.BaseDialog;

/**
 * Explains reverse opening, from the introduce link of SwapReverseOpenPositionDialog; its button
 * dismisses it.
 */
public class SwapReverseIntroduceDialog extends BaseDialog implements View.OnClickListener {

    /**
     * The isFullScreen flag is ignored; the same layout is returned either way.
     */
    @Override
    public int getLayoutId(boolean isFullScreen) {
        return R.layout.swap_dialog_reverse_introduce;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.close_dialog).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismissDialog2();
    }
}
