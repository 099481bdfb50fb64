/*
 * Fading notice dialog with a title and either plain or spanned content; a click on the confirm
 * view dismisses it, and so does the host stopping.
 */
package com.zentatix.android.base.component.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.R;

public class TipsStyle2Dialog extends BaseDialog implements View.OnClickListener{

    public SpannableString spannedMessage;

    /**
     * The title goes into the arguments under "_id", but the spanned text lives only in a field,
     * so a dialog re-created from saved state falls back to the "type" string, which this factory
     * never sets.
     */
    public static TipsStyle2Dialog newInstanceWithSpanned(String title, SpannableString spanned) {
        TipsStyle2Dialog dialog = new TipsStyle2Dialog();
        Bundle data = dialog.getArguments();

        if (data == null) {
            data = new Bundle();
        }

        data.putString("_id", title);

        dialog.setArguments(data);
        dialog.spannedMessage = spanned;

        return dialog;
    }

    /**
     * Both strings are kept in the arguments, so they survive re-creation of the fragment.
     */
    public static TipsStyle2Dialog newInstance(String title, String type) {
        TipsStyle2Dialog dialog = new TipsStyle2Dialog();
        Bundle data = dialog.getArguments();

        if (data == null) {
            data = new Bundle();
        }

        data.putString("_id", title);
        data.putString("type", type);

        dialog.setArguments(data);

        return dialog;
    }

    @Override
    public int getLayoutId(boolean fullScreen) {
        return R.layout.dialog_tips_style2_layout;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.BaseDialog_AlphaAnimation;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        TextView tvContent = view.findViewById(R.id.tvContent);

        // The arguments are assumed present, which holds for instances built by the two factories.
        String _id = getArguments().getString("_id");
        String type = getArguments().getString("type");

        // An empty or missing title leaves the layout's own title text.
        if (!TextUtils.isEmpty(_id)) {
            tvTitle.setText(_id);
        }

        // Spanned content takes priority over the plain type string.
        if (spannedMessage != null) {
            tvContent.setText(spannedMessage);
        } else {
            tvContent.setText(type);
        }

        tvConfirm.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        dismissDialog();
    }

    @Override
    public void onStop() {
        dismissDialog();
        super.onStop();
    }

}
