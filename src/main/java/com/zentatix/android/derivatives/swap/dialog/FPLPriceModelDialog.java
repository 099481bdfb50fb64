/*
 * Lets the user pick one of two profit modes with a pair of radio buttons and sends the choice to
 * the server on confirm. The presenter, built from the arguments in onViewCreated, holds the
 * selected mode in userLevel: rbMode1 maps to 2 and rbMode2 maps to 1. The check-change handler
 * keeps userLevel and the header text in step with the buttons. clickConfirm reads userLevel,
 * calls setProfitMode through the presenter's API client and leaves the response to
 * FplPriceModelObserver, tied to the presenter's lifecycle. Views are bound in onViewCreated and
 * unbound in onDestroyView.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.derivatives.swap.presenter.FPLPriceModelPresenter;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.swap.api.SwapApiClient;
import app.swap.order.ui.FplPriceModelObserver;
import app.util2.ViewUtil;

public class FPLPriceModelDialog extends BaseDialog implements LifecycleContext {

    public static FPLPriceModelDialog newInstance(boolean isTestNet) {
        FPLPriceModelDialog fragment = new FPLPriceModelDialog();
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The flag travels in the arguments, which onViewCreated passes whole to the presenter.
        bundle.putBoolean("test_net", isTestNet);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId(boolean fullscreen) {
        return R.layout.dialog_fpl_price_model;
    }

    public Unbinder unbinder;

    @BindView(R.id.rb_mode1)
    public RadioButton rbMode1;

    @BindView(R.id.rb_mode2)
    public RadioButton rbMode2;

    @BindView(R.id.mode_pk_btn)
    public TextView modePKBtn;

    @BindView(R.id.confirm_btn)
    public CommitButton confirmBtn;

    public FPLPriceModelPresenter presenter;

    @OnClick(R.id.close)
    public void clickCloseDialog() {
        // Ignores a tap that follows another too quickly, so a double tap does not dismiss twice.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        dismissDialog();
    }

    @OnClick(R.id.confirm_btn)
    public void clickConfirm() {
        FPLPriceModelPresenter presenter = this.presenter;
        // Sends whatever mode the radio buttons last set: 2 after rbMode1, 1 after rbMode2, or the
        // presenter's starting value if neither was checked.
        int mode = presenter.userLevel;
        SwapApiClient apiClient = presenter.repository;
        // as(bindToLifecycle()) ties the request to the presenter's lifecycle; the observer
        // receives the presenter, its view model, 666 and the mode that was sent.
        apiClient.service.setProfitMode(apiClient.getHost(), mode)
                .as(presenter.bindToLifecycle())
                .subscribe(new FplPriceModelObserver(presenter, presenter.viewModel, 666, mode));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Created after binding and before the initial performClick, so the presenter exists when
        // onCheckedChanged first reads it.
        presenter = new FPLPriceModelPresenter(this, getArguments());
        // performClick checks the matching button, which fires onCheckedChanged and sets the
        // header text; a level other than 1 or 2 leaves both buttons unchecked and the header
        // unset.
        if (presenter.userLevel == 2) {
            rbMode1.performClick();
        } else if (presenter.userLevel == 1) {
            rbMode2.performClick();
        }

        confirmBtn.bind(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears listener here as well as in dismissDialog, so it is dropped even when the view is
        // destroyed without a dismissal.
        listener = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnCheckedChanged({R.id.rb_mode1, R.id.rb_mode2})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The buttons are told apart by identity against the bound fields. Only a button becoming
        // checked changes userLevel and the header; unchecking events are ignored.
        if (buttonView == rbMode1) {
            if (isChecked) {
                presenter.userLevel = 2;
                modePKBtn.setText(AppUtils.getString(R.string.FPL_modal_intro_mode1_head));
            }
        } else if (buttonView == rbMode2) {
            if (isChecked) {
                presenter.userLevel = 1;
                modePKBtn.setText(AppUtils.getString(R.string.FPL_modal_intro_mode2_head));
            }
        }
    }

    public LifecycleContext listener;

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        this.listener = null;
    }
}
