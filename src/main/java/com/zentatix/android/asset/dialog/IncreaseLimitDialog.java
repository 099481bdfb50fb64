/*
 * Dialog that explains how to raise a limit and offers two shortcuts: identity verification and
 * the safety management page for two-factor methods. onViewCreated finds the views, fills the
 * description from the type and asset arguments, and hides each shortcut the user no longer needs.
 * onClick routes taps, opening the chosen page and then dismissing.
 */
package com.zentatix.android.asset.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.asset.R;
import com.zentatix.android.base.component.dialog.BaseDialog;

import f.d.a.context.LifecycleContext;
import app.router.Router2;
import app.util2.ViewUtil;
import app.common.util.AppUtils;
import app.util3.FragmentUtils;

public class IncreaseLimitDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {

    public TextView descriptionTV;
    public ImageView closeView;
    public ConstraintLayout idVerificationLayout, fa2Layout;

    public IncreaseLimitDialog() {
    }

    @Override
    public int getLayoutId(boolean isSwipe) {
        return R.layout.dialog_asset_increase_limit_layout;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored before any branch runs, so a double tap cannot open a
        // page twice.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (v == closeView) {
            dismissDialog2();
        } else if (v == fa2Layout) {
            Router2.getInstance().buildPostcard("/account/SafetyManagementActivity").navigateIn(getContext());
            dismissDialog2();
        } else if (v == idVerificationLayout) {
            FragmentUtils.openVerificationPage(getContext());
            dismissDialog2();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        closeView = view.findViewById(R.id.dialogCloseIV);
        idVerificationLayout = view.findViewById(R.id.idVerificationLayout);
        fa2Layout = view.findViewById(R.id.fa2Layout);
        descriptionTV = view.findViewById(R.id.conditionDescriptionTV);

        // All three views share this dialog as their listener, and onClick tells them apart by
        // reference.
        closeView.setOnClickListener(this);
        idVerificationLayout.setOnClickListener(this);
        fa2Layout.setOnClickListener(this);

        // getArguments must be non-null here; the type and asset strings are formatted into the
        // description text.
        String type = getArguments().getString("type");
        String asset = getArguments().getString("asset");
        descriptionTV.setText(AppUtils.getStringWithArgs(R.string.increase_limit_des, type, asset));

        boolean realNameAuthed = UserService.getInstance().isRealNameAuthed();
        // The identity verification entry shows only while the identity is not verified.
        idVerificationLayout.setVisibility(realNameAuthed ? View.GONE : View.VISIBLE);

        // the two-factor entry is hidden once at least two verification methods are bound
        int num = 0;
        if (UserService.getInstance().hasBoundEmail()) {
            num++;
        }

        if (UserService.getInstance().isPhoneBound()) {
            num++;
        }

        if (UserService.getInstance().isGoogleBound()) {
            num++;
        }

        // Example: with email and mobile bound, num is 2 and the entry hides; with only Google
        // bound, num is 1 and the entry stays visible.
        fa2Layout.setVisibility(2 <= num ? View.GONE : View.VISIBLE);
    }
}
