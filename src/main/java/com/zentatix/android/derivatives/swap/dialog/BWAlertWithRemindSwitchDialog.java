/*
 * Shows a bottom-animated alert with an asset title, a message and a "remind" checkbox, and
 * reports the checkbox state to a caller-supplied callback when confirm is tapped. newInstance
 * stores the asset and message in the arguments Bundle and the callback in a field. onViewCreated
 * reads them back into the views, and onClick hands the checked state to the callback before
 * dismissing.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;

import java.util.function.Consumer;

public class BWAlertWithRemindSwitchDialog extends BaseDialog implements View.OnClickListener {

    public static BWAlertWithRemindSwitchDialog newInstance(String asset,
                                                            String message,
                                                            Consumer<Boolean> callback) {
        BWAlertWithRemindSwitchDialog fragment = new BWAlertWithRemindSwitchDialog();
        // Reuses any Bundle already attached so that keys set elsewhere are kept; a freshly
        // constructed fragment normally has none.
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("asset", asset);
        bundle.putString("from", message);
        fragment.setArguments(bundle);
        // The callback is held only in this field, not in the Bundle, so it is not part of the
        // saved arguments.
        fragment.callback = callback;
        return fragment;
    }

    public CheckBox remindCheckBox;
    public Consumer<Boolean> callback;
    // When set, shown instead of the plain "from" message
    public SpannableString remindMessage;

    @Override
    public int getLayoutId(boolean fullscreen) {
        return R.layout.dialog_margin_switch_alert;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.BottomDialogAnim;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView assetText = view.findViewById(R.id.pairTv);
        TextView confirmView = view.findViewById(R.id.confirmBtn);
        TextView messageText = view.findViewById(R.id.message2);
        remindCheckBox = view.findViewById(R.id.remindCheckBox);
        String asset = getArguments().getString("asset");
        String from = getArguments().getString("from");
        if (!TextUtils.isEmpty(asset)) {
            assetText.setText(asset);
        }
        // remindMessage only takes effect if it is assigned before the view is created; once set,
        // it is shown in place of the "from" text.
        if (remindMessage != null) {
            messageText.setText(remindMessage);
        } else {
            messageText.setText(from);
        }
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            // Passes true when the box is ticked; with a null callback the tap only dismisses.
            callback.accept(remindCheckBox.isChecked());
        }
        dismissDialog();
    }

    @Override
    public void onStop() {
        // Dismisses whenever the fragment stops, so the alert does not remain after the screen
        // goes to the background.
        dismissDialog();
        super.onStop();
    }
}
