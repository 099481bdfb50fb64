/*
 * Form to add or edit a bank-card payment method. onContentViewCreated finds the fields and
 * creates the presenter from the "java_object" extra. It then observes the account live data,
 * wires watchers and, when editing, fills in the stored bank fields. The commit button is enabled
 * only when updateCommitButton sees passwordValid set, which only setEditable changes, together
 * with a non-empty name, bank and card number. clickCommit checks the fields again, writes them
 * into the presenter's addParams and either inserts or updates.
 */
package com.zentatix.android.otc.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.PasswordEditText;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.data.AddPaytypeParams;
import com.zentatix.android.otc.data.SetupPaymentMethodData;
import com.zentatix.android.otc.presenter.OTCBankCardPresenter;
import com.zentatix.android.otc.vm.PayTypeViewModel;

import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.otc.callback.BankCardObserver;
import app.otc.callback.PayTypeSuccessObserver;
import app.otc.order.observer.BankCardAccountObserver;
import app.ui.input.EditTextWatcher;
import app.ui.input.InputBinder;
import app.util2.TextUtil;
import app.util3.FragmentUtils;

/**
 * 银行卡收款方式：新增或修改（extras "java_object" 为已有的收款方式，"type" 固定为 3）
 */
public class OTCBankCardActivity extends BaseActivityWrapper implements LifecycleContext, InputBinder {

    public TextView nameET;
    public EditText bankNameET;
    public EditText bankBranchET;
    public EditText bankCardET;
    public TextView fieldErrorTV;
    public PasswordEditText passwordEditText;
    public TextView pwdErrorTV;
    public CommitButton commitTV;

    public OTCBankCardPresenter presenter;

    /**
     * Starts false, so the commit button stays disabled until setEditable reports a password in a
     * valid format.
     */
    public boolean passwordValid;

    /**
     * Any change to the password, name, bank or card text re-evaluates the commit button; the
     * branch field has no watcher because it never blocks the commit.
     */
    public EditTextWatcher textWatcher = new EditTextWatcher() {
        @Override
        public void onTextUpdated() {
            updateCommitButton();
        }
    };

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_otc_bank_card_layout, null);
    }

    @Override
    public void onContentViewCreated(View content) {
        nameET = content.findViewById(R.id.nameET);
        bankNameET = content.findViewById(R.id.bankNameET);
        bankBranchET = content.findViewById(R.id.bankBranchET);
        bankCardET = content.findViewById(R.id.bankCardET);
        fieldErrorTV = content.findViewById(R.id.accountIdErrorTV);
        passwordEditText = content.findViewById(R.id.financialPasswordET);
        pwdErrorTV = content.findViewById(R.id.pwdErrorTV);
        commitTV = content.findViewById(R.id.commitTV);

        Intent intent = getIntent();
        // Without an intent, the presenter receives null; the title, the prefill and the choice
        // between insert and update all follow presenter.isNewPaymentMethod().
        presenter = new OTCBankCardPresenter(this, intent != null ? (SetupPaymentMethodData) intent.getSerializableExtra("java_object") : null);
        setTitleRes(presenter.isNewPaymentMethod() ? R.string.otc_set_bankcard : R.string.otc_modify_bankcard);

        // The holder name comes from the verified identity, the same as for the online methods.
        PayTypeViewModel viewModel = AppBootstrap.viewModelProviderForActivity(this).get(PayTypeViewModel.class);
        // observe needs a non-null object, so the live data is created here if no other screen has
        // created it yet.
        if (viewModel.accountLiveData == null) {
            viewModel.accountLiveData = new MutableLiveData<>();
        }
        // nameET is a TextView the user cannot type in; it is watched like the inputs so that the
        // button is re-evaluated whenever its text is set.
        viewModel.accountLiveData.observe(this, new BankCardAccountObserver(this));

        passwordEditText.setHint(R.string.otc_input_fund_pwd_hint);
        passwordEditText.setFormatCheckListener(this);
        passwordEditText.addTextWatcher(textWatcher);
        nameET.addTextChangedListener(textWatcher);
        bankNameET.addTextChangedListener(textWatcher);
        bankCardET.addTextChangedListener(textWatcher);
        commitTV.bind(this);
        commitTV.setOnClickListener(this::clickCommit);

        // Only bank, branch and card number are filled in from the stored method; the password
        // always has to be typed again.
        if (!presenter.isNewPaymentMethod()) {
            bankNameET.setText(presenter.paymentMethod.getCard_bank());
            bankBranchET.setText(presenter.paymentMethod.getCard_address());
            bankCardET.setText(presenter.paymentMethod.getCard_code());
        }
        // Run once after the prefill so the button matches the starting texts; passwordValid is
        // still false at this point, so the button starts disabled.
        updateCommitButton();

        // The pay-accounts request is skipped when requestPayAccounts returns null; otherwise its
        // result goes to BankCardObserver, bound to the presenter's lifecycle.
        if (FragmentUtils.requestPayAccounts("0") != null) {
            FragmentUtils.requestPayAccounts("0").as(presenter.bindToLifecycle()).subscribe(new BankCardObserver(presenter));
        }
    }

    public void clickCommit(View v) {
        // Uses the same pattern as getInputText, one or more characters that are not whitespace,
        // on the trimmed password: "ab c" fails and shows the format error, while "abc" passes.
        String pwd = TextUtil.getTrimmedText(passwordEditText.getCleanableEditText());
        if (!AppUtils.matchesRegex("^\\S+$", pwd)) {
            pwdErrorTV.setText(R.string.user_password_format);
            pwdErrorTV.setVisibility(View.VISIBLE);
            return;
        }
        pwdErrorTV.setVisibility(View.GONE);

        String bank = TextUtil.getTrimmedText(bankNameET);
        String cardCode = TextUtil.getTrimmedText(bankCardET);
        // The branch is optional; only an empty bank name or card number stops the submit here.
        if (TextUtils.isEmpty(bank) || TextUtils.isEmpty(cardCode)) {
            fieldErrorTV.setVisibility(View.VISIBLE);
            return;
        }
        fieldErrorTV.setVisibility(View.GONE);

        // The values are written onto the presenter's single params object, so a second commit
        // overwrites the first one's values.
        AddPaytypeParams params = presenter.addParams;
        params.setTrade_pwd(pwd);
        params.setCard_bank(bank);
        params.setCard_address(TextUtil.getTrimmedText(bankBranchET));
        params.setCard_code(cardCode);
        // A method without an id is added; an existing one is updated with the same parameters.
        (presenter.isNewPaymentMethod() ? presenter.repository.insertPayType(params) : presenter.repository.updatePayType(params))
                .as(presenter.bindToLifecycle()).subscribe(new PayTypeSuccessObserver(presenter));
    }

    /**
     * For example, with a valid password, the name "X" and the bank "Y" but an empty card number,
     * the button stays disabled.
     */
    public final void updateCommitButton() {
        commitTV.setEnabled(passwordValid && !TextUtils.isEmpty(TextUtil.getViewString(nameET))
                && !TextUtils.isEmpty(TextUtil.getTrimmedText(bankNameET))
                && !TextUtils.isEmpty(TextUtil.getTrimmedText(bankCardET)));
    }

    /**
     * Returns the pattern the password field checks against, not any entered text; it is the same
     * pattern clickCommit uses.
     */
    @Override
    public String getInputText() {
        return "^\\S+$";
    }

    @Override
    public void bindInput(EditText editText) {
        if (pwdErrorTV != null) {
            pwdErrorTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEditable(EditText editText, boolean status) {
        // Only reports about the password field's inner edit text are handled. true hides the
        // error and marks the password valid, while false shows the error and disables the button.
        if (editText == passwordEditText.getCleanableEditText()) {
            pwdErrorTV.setVisibility(status ? View.GONE : View.VISIBLE);
            pwdErrorTV.setText(R.string.user_password_format);
            passwordValid = status;
            updateCommitButton();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
