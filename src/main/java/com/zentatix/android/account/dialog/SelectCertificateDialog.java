/*
 * Each option builds a CertificateType from its code and localized name and sets it on the
 * CertificationViewModel reached through AppBootstrap for the dialog's context. Observers of that
 * LiveData react to it. Every click closes the dialog, so cancel only dismisses and posts nothing.
 */
package com.zentatix.android.account.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.account.R;
import com.zentatix.android.account.data.CertificateType;
import com.zentatix.android.account.vm.CertificationViewModel;
import com.zentatix.android.base.component.dialog.BaseDialog;

import app.common.util.AppUtils;
import app.launch.AppBootstrap;

/**
 * Bottom sheet to choose the certification document: 1 ID card or 2 passport. The choice goes to
 * the activity's CertificationViewModel.certificateType.
 */
public class SelectCertificateDialog extends BaseDialog implements View.OnClickListener {

    public TextView idCardTV;
    public TextView passportTV;
    public TextView cancelTV;

    @Override
    public int getLayoutId(boolean fullScreen) {
        return R.layout.dialog_select_certificate_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        idCardTV = view.findViewById(R.id.idCardTV);
        passportTV = view.findViewById(R.id.passportTV);
        cancelTV = view.findViewById(R.id.cancelTV);
        idCardTV.setOnClickListener(this);
        passportTV.setOnClickListener(this);
        cancelTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel matches neither branch and goes straight to dismissDialog.
        if (v == idCardTV) {
            postType(new CertificateType(1, AppUtils.getString(R.string.id_card)));
        } else if (v == passportTV) {
            postType(new CertificateType(2, AppUtils.getString(R.string.passport)));
        }
        dismissDialog();
    }

    public void postType(CertificateType type) {
        // Looked up on each click rather than kept, through the provider for the dialog's context.
        CertificationViewModel viewModel = AppBootstrap.viewModelProviderForContext(getContext())
                .get(CertificationViewModel.class);
        // Created on first use so setValue has a LiveData to write to; later clicks replace the
        // value, not the LiveData.
        if (viewModel.certificateType == null) {
            viewModel.certificateType = new MutableLiveData<>();
        }
        // setValue must run on the main thread, which is where click handlers run.
        viewModel.certificateType.setValue(type);
    }
}
