/*
 * Prompts the user to finish the account steps an OTC action needs: binding a phone, verifying
 * identity and setting a fund password. Each row shows a done marker or an arrow depending on the
 * UserService flags, and tapping an unfinished row routes to that step's page and closes the
 * dialog. onViewCreated builds the presenter from the "from" argument and subscribes
 * KycPromptObserver to the account LiveData. It then binds the views, paints the rows through
 * refreshVisibility and, while identity is unverified, asks the presenter to fetch the account
 * status.
 */
package com.zentatix.android.otc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.presenter.KycPromptPresenter;
import com.zentatix.android.otc.vm.KycViewModel;

import app.launch.AppBootstrap;
import app.common.util.AppUtils;
import app.util2.ViewUtil;
import app.otc.dialog.listener.KycPromptObserver;
import app.util3.FragmentUtils;
import app.router.Router2;
import f.d.a.context.LifecycleContext;

public class KycPromptDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {

    /**
     * Reuses any existing arguments Bundle and adds the caller's origin under "from", which
     * onViewCreated passes to KycPromptPresenter.
     */
    public static KycPromptDialog newInstance(String from) {
        KycPromptDialog dialog = new KycPromptDialog();
        Bundle bundle = dialog.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("from", from);
        dialog.setArguments(bundle);
        dialog.cancelableOnTouch = false;
        return dialog;
    }


    public TextView conditionDescriptionTV;

    //手机认证，身份认证，资金密码控件
    public TextView fa2StateTV, idStateTV, pwdStateTV;
    public ImageView fa2ArrowIV, idArrowIV, pwdArrowIV;
    public ImageView dialogCloseIV;
    public ConstraintLayout mobileAuthLayout, idVerificationLayout,fundPwdLayout;
    public KycPromptPresenter presenter;

    @Override
    public int getLayoutId(boolean inflated) {
        return R.layout.dialog_otc_kyc_layout;
    }

    /**
     * Can be called again after the account data changes, because each line sets visibility from
     * the current UserService flags instead of toggling it. The presenter and all views must be
     * assigned first.
     */
    public final void refreshVisibility() {
        // For BUY the fund password row is hidden, and for SELL it shows only while no fund
        // password is set. Any other bizType leaves the row as laid out and swaps the headline to
        // the payment-setup title.
        if (TextUtils.equals("BUY", presenter.bizType)) {
            fundPwdLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals("SELL", presenter.bizType)) {
            fundPwdLayout.setVisibility(UserService.getInstance().isFundPasswordSet() ? View.GONE : View.VISIBLE);
        } else {
            conditionDescriptionTV.setText(AppUtils.getString(R.string.otc_kyc_pay_set_title));
        }

        // The id row's state is driven by identity verification, matching the click handling
        // below.
        idStateTV.setVisibility(UserService.getInstance().isRealNameAuthed() ? View.VISIBLE : View.GONE);
        idArrowIV.setVisibility(UserService.getInstance().isRealNameAuthed() ? View.GONE : View.VISIBLE);

        // The phone row counts as done once a mobile number is bound.
        fa2StateTV.setVisibility(UserService.getInstance().isPhoneBound() ? View.VISIBLE : View.GONE);
        fa2ArrowIV.setVisibility(UserService.getInstance().isPhoneBound() ? View.GONE : View.VISIBLE);

        //是否设置资金密码
        pwdStateTV.setVisibility(UserService.getInstance().isFundPasswordSet() ? View.VISIBLE : View.GONE);
        pwdArrowIV.setVisibility(UserService.getInstance().isFundPasswordSet() ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        // Taps that ViewUtil treats as too soon after the previous one are dropped, so one double
        // tap cannot navigate twice.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (v == dialogCloseIV) {
            dismissDialog2();
        } else if (v == mobileAuthLayout) {
            // Each row acts only while its step is unfinished; tapping a completed row does
            // nothing and leaves the dialog open.
            if (!UserService.getInstance().isPhoneBound()) {
                Context context = getContext();
                Router2.getInstance().buildPostcard("/account/PhoneVerificationActivity").navigateIn(context);
                dismissDialog2();
            }
        } else if (v == idVerificationLayout) {
            if (!UserService.getInstance().isRealNameAuthed()) {
                FragmentUtils.openGoogleBindPage(getContext());
                dismissDialog2();
            }
        } else if (v == fundPwdLayout) {
            if (!UserService.getInstance().isFundPasswordSet()) { //是否设置资金交易密码
                Context context = getContext();
                Router2.getInstance().buildPostcard("/account/SetMoneyPasswordActivity").navigateIn(context);
                dismissDialog2();
            }

        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getArguments() is read without a null check, so the dialog must be created through
        // newInstance, which always sets the Bundle.
        presenter = new KycPromptPresenter(this, getArguments().getString("from"));
        // The view model is scoped to this fragment, and the observer is tied to this dialog's
        // lifecycle, so the subscription ends with the dialog.
        KycViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this)
                .get(KycViewModel.class);
        viewModel.getAccountLiveData().observe(this, new KycPromptObserver(this));

        dialogCloseIV = view.findViewById(R.id.dialogCloseIV);
        idVerificationLayout = view.findViewById(R.id.idVerificationLayout);
        mobileAuthLayout = view.findViewById(R.id.mobileAuthLayout);
        fundPwdLayout = view.findViewById(R.id.fundPwdLayout);

        conditionDescriptionTV = view.findViewById(R.id.conditionDescriptionTV);

        fa2StateTV = view.findViewById(R.id.fa2StateTV);
        idStateTV = view.findViewById(R.id.idStateTV);
        pwdStateTV = view.findViewById(R.id.pwdStateTV);
        pwdArrowIV = view.findViewById(R.id.pwdArrowIV);
        idArrowIV = view.findViewById(R.id.idArrowIV);
        fa2ArrowIV = view.findViewById(R.id.fa2ArrowIV);


        idVerificationLayout.setOnClickListener(this);
        mobileAuthLayout.setOnClickListener(this);
        dialogCloseIV.setOnClickListener(this);
        fundPwdLayout.setOnClickListener(this);


        // Runs after every view is found, since refreshVisibility touches all rows, and before the
        // fetch, so the rows reflect the current UserService flags straight away.
        refreshVisibility();

        // The account status is fetched only while the identity is not yet verified.
        if (!UserService.getInstance().isRealNameAuthed()) {
            presenter.fetchAccountStatus();
        }

    }
}
