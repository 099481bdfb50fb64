/*
 * Checks the user's answers to the swap agreement questions against the expected choices in
 * agreementParams and tells the view whether every answer matched. The host must implement
 * UserAgreementView, since it is cast to it.
 */
package com.zentatix.android.derivatives.swap.presenter;

import android.text.TextUtils;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.derivatives.swap.data.SwapAgreementParams;
import com.zentatix.android.derivatives.swap.data.SwapAgreementTerms;

import app.swap.api.SwapApiClient;
import f.d.a.context.LifecycleContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SwapUserAgreementPresenter extends RxLifecyclePresenter {

    public UserAgreementView view;
    /**
     * Starts empty; while it stays empty, checkAnswers reports everything as agreed.
     */
    public List<SwapAgreementParams> agreementParams = new ArrayList<>();
    public SwapApiClient repository;
    public String currentKey;

    public interface UserAgreementView extends LifecycleContext {
        void showTerms(List<SwapAgreementTerms> terms);
        void showAgreementError();
        void setAllAgreed(boolean agreedAll);
    }

    public SwapUserAgreementPresenter(LifecycleContext host) {
        super(host);
        this.view = (UserAgreementView) host;
        repository = new SwapApiClient(false);
    }

    public void checkAnswers(Map<String, String> userChoices) {
        for (SwapAgreementParams params : agreementParams) {
            String question = params.getQuestion();
            String answer = params.getChoice();

            // A missing or empty answer counts as wrong, and the first mismatch reports false and
            // stops the check.
            if (TextUtils.isEmpty(userChoices.get(question))
                    || !TextUtils.equals(answer, userChoices.get(question))) {
                view.setAllAgreed(false);
                return;
            }
        }

        view.setAllAgreed(true);
    }
}
