/*
 * Reads its text from the "message" argument once the view is created and closes when the confirm
 * button is pressed. It uses the alpha animation style for showing and hiding.
 */
package com.zentatix.android.account.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.account.R;
import com.zentatix.android.base.component.dialog.BaseDialog;

/**
 * A plain reminder: the message given under "message" and one button that closes it.
 */
public class MessageReminderDialog extends BaseDialog implements View.OnClickListener {

    public TextView messageContent;
    public TextView confirmButton;

    @Override
    public int getLayoutId(boolean fullScreen) {
        return R.layout.dialog_message_reminder_layout;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.BaseDialog_AlphaAnimation;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageContent = view.findViewById(R.id.messageContent);
        confirmButton = view.findViewById(R.id.confirmBtn);
        // With no arguments, or no "message" key, null is set and the text view shows nothing.
        String message = getArguments() != null ? getArguments().getString("message") : null;
        messageContent.setText(message);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button uses this listener, so the check just guards against other
        // views.
        if (v == confirmButton) {
            dismissDialog();
        }
    }
}
