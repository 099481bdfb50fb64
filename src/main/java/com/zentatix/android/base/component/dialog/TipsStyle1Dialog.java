/*
 * One-button notice dialog that fades in, shows a message with a chosen gravity, and closes on
 * confirm or when the host stops.
 */
package com.zentatix.android.base.component.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.R;

public class TipsStyle1Dialog extends BaseDialog implements View.OnClickListener{

    public TextView confirmBtn;
    public TextView messageView;
    public String message;

    /**
     * The int is stored under "type" and later applied as the message view's gravity, for example
     * Gravity.CENTER.
     */
    public static TipsStyle1Dialog newInstance(int tag) {
        TipsStyle1Dialog dialog = new TipsStyle1Dialog();
        Bundle data = dialog.getArguments();

        if (data == null) {
            data = new Bundle();
        }

        data.putInt("type", tag);
        dialog.setArguments(data);
        return dialog;
    }

    @Override
    public int getLayoutId(boolean fullScreen) {
        return R.layout.dialog_tips_style1_layout;
    }

    /**
     * Replaces the base transfer animation with the alpha one.
     */
    @Override
    public int getAnimationStyle() {
        return R.style.BaseDialog_AlphaAnimation;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        confirmBtn = view.findViewById(R.id.confirmBtn);
        messageView = view.findViewById(R.id.messageContent);
        confirmBtn.setOnClickListener(this);

        // message must be assigned before the view is created; it is not kept in the arguments.
        messageView.setText(message);
        if(getArguments() != null) {
            int tag = getArguments().getInt("type");
            messageView.setGravity(tag);
        }
    }


    @Override
    public void onClick(View v) {
        if(v == confirmBtn){
            dismissDialog();
        }
    }

    @Override
    public void onStop() {
        dismissDialog();
        super.onStop();
    }
}
