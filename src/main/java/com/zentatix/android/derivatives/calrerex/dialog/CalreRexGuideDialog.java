/*
 * Shows a paged guide in a banner with a circle indicator and keeps a group of radio buttons in
 * step, so the checked button follows the visible page. Both the close icon and the adapter's
 * dismiss callback end the dialog through dismissDialog.
 */
package com.zentatix.android.derivatives.calrerex.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.derivatives.calrerex.adapter.CalreRexGuideAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.widget.banner.listener.PageChangeListener;

import java.util.ArrayList;

public class CalreRexGuideDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Kept as a field so the page listener can reach the buttons later. Page N checks child N, so
     * the group needs at least as many buttons as the banner has pages.
     */
    public RadioGroup radioGroup;

    @Override
    public int getLayoutId(boolean isLightStatusBar) {
        return R.layout.dialog_bf_guide;
    }

    @Override
    public void onClick(View v) {
        dismissDialog();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ImageView closeView = view.findViewById(R.id.iv_close);
        Banner banner = view.findViewById(R.id.banner);
        radioGroup = view.findViewById(R.id.rg_guide);
        // Checks the first button before any page change is reported, so the selection matches the
        // first page.
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
        radioButton.setChecked(true);
        ArrayList<Integer> list = new ArrayList<>();
        list.add(2131558704);
        list.add(2131558705);
        list.add(2131558706);
        banner.setIndicator(new CircleIndicator(getContext(), null), true);
        // With auto looping off, pages change only when the user swipes.
        banner.isAutoLoop(false);
        banner.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Uses the field rather than the outer local of the same name. That local is not
                // effectively final, so the listener could not capture it.
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
                radioButton.setChecked(true);
            }
        });
        // The adapter's dismiss callback lets a page close the dialog, just as the close icon
        // does.
        CalreRexGuideAdapter guideAdapter = new CalreRexGuideAdapter(list, new CalreRexGuideAdapter.GuideListener() {
            @Override
            public void dismiss() {
                dismissDialog();
            }
        });
        banner.setAdapter(guideAdapter);
        closeView.setOnClickListener(this);
    }

}
