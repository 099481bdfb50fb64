/*
 * Hint dialog with a single confirm button that closes it, shown with the alpha animation style.
 * The back key is intercepted, so pressing it closes the host activity instead of only the dialog.
 */
package com.zentatix.android.account.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.account.R;
import com.zentatix.android.base.component.dialog.BaseDialog;

public class AuthFormatDialog extends BaseDialog implements View.OnClickListener {
    public TextView confirmButton;

    @Override
    public int getLayoutId(boolean inLandscape) {
        return R.layout.dialog_account_auth_format_hint_layout;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.BaseDialog_AlphaAnimation;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is matched by identity against the stored button.
        if (v == confirmButton){
            dismissDialog2();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        confirmButton = view.findViewById(R.id.confirmBtn);
        TextView messageContent = view.findViewById(R.id.messageContent);
        confirmButton.setOnClickListener(this);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back on key down finishes the activity and consumes the event; the key-up event
                // and all other keys return false and get the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        getActivity().finish();
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
