/*
 * Two-button confirmation dialog: its texts and callbacks are set through public fields before
 * showing, onViewCreated binds them to the layout, and each button runs its ClickCallback before
 * deciding whether to close. Closing by any path clears both callbacks.
 */
package com.zentatix.android.base.component.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.R;

import app.click.ClickCallback;

public class TipsStyle0Dialog extends BaseDialog implements View.OnClickListener{

    public TextView titleTv;
    public TextView messageTv;
    public TextView cancelBtn;
    public TextView confirmBtn;

    public String titleText;
    public String cancelText;
    public String confirmText;

    /**
     * A callback returning true keeps the dialog open; returning false, or having no callback,
     * dismisses it.
     */
    public ClickCallback cancelListener;
    public ClickCallback confirmListener;


    @Override
    public int getLayoutId(boolean fullScreen) {
        return R.layout.dialog_tips_style0_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        titleTv = view.findViewById(R.id.dialogTitleTV);
        messageTv = view.findViewById(R.id.messageContent);
        cancelBtn = view.findViewById(R.id.cancelBtn);
        confirmBtn = view.findViewById(R.id.confirmBtn);

        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);


        if(!TextUtils.isEmpty(null)){
            titleTv.setText(null);
        }

        // The message view shows titleText, and all three strings are read only here, so assign
        // them before the view is created.
        messageTv.setText(titleText);
        cancelBtn.setText(cancelText);
        confirmBtn.setText(confirmText);

    }


    @Override
    public void onClick(View v) {
        if(v == cancelBtn){
            if(cancelListener != null){
                boolean preventHandle = cancelListener.onClick(v);
                if(!preventHandle){
                    dismissDialog();
                }
            }else{
                dismissDialog();
            }
        }else if(v == confirmBtn){
            if(confirmListener != null){
                boolean preventHandle = confirmListener.onClick(v);
                if(!preventHandle){
                    dismissDialog();
                }
            }else{
                dismissDialog();
            }
        }
    }

    @Override
    public void onStop() {
        // Stopping the host, for example by leaving the screen, closes the dialog.
        dismissDialog();
        super.onStop();
    }

    /**
     * BaseDialog's outside click and push event call this override too, so every dismissal path
     * drops the callbacks.
     */
    @Override
    public void dismissDialog() {
        super.dismissDialog();
        cancelListener = null;
        confirmListener = null;
    }
}
