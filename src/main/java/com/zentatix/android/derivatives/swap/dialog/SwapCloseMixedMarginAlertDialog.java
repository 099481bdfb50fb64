/*
 * Shows a dialog whose confirm button sends a request through the presenter's repository service
 * to set the mixed margin mode with the argument 0, and whose close icon dismisses the dialog. The
 * presenter and both click targets are set up in onViewCreated, so onClick depends on that having
 * run first, and the request's subscription is bound with presenter.bindToLifecycle.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.fragment.SwapCloseMixedMarginPresenter;

import f.d.a.context.LifecycleContext;
import app.swap.listener.CloseMixedMarginObserver;
import app.util2.ViewUtil;

public class SwapCloseMixedMarginAlertDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {
    public SwapCloseMixedMarginPresenter presenter;

    public ImageView closeIcon;
    public CommitButton commitButton;

    @Override
    public int getLayoutId(boolean isFullScreen) {
        return 2131558604;
    }

    @Override
    public int getAnimationStyle() {
        return 2131886278;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The presenter gets this dialog as its lifecycle context and is rebuilt each time the
        // view is created.
        presenter = new SwapCloseMixedMarginPresenter(this);
        closeIcon = view.findViewById(R.id.swap_close_dialog_close);
        commitButton = view.findViewById(R.id.swap_close_mixed_margin_confirm);
        TextView positionAutoCloseDownButton = view.findViewById(R.id.swap_position_all_close_button);

        commitButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        // The commit button is bound to this dialog, which serves as its LifecycleContext.
        commitButton.bind(this);
    }

    @Override
    public void onClick(View v) {
        // A click that ViewUtil reports as too close to the previous one is dropped, so a double
        // tap sends only one request.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (v == commitButton) {
            // The host comes from the same repository, and the result goes to a
            // CloseMixedMarginObserver built from the presenter, its view model and the value 666.
            presenter.repository.service.setMixedMarginMode(presenter.repository.getHost(), 0)
                    .as(presenter.bindToLifecycle())
                    .subscribe(new CloseMixedMarginObserver(presenter, presenter.viewModel, 666));
        } else  if (v == closeIcon) {
            dismissDialog2();
        }
    }
}
