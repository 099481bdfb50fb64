/*
 * Presents the swap user-agreement questionnaire and submits the answers. `onViewCreated` creates
 * the presenter, finds the views, registers this dialog as click and check listener, attaches an
 * answer adapter, and requests the question list through the presenter's repository, bound to the
 * presenter's lifecycle. The presenter calls back `showTerms` with the questions, `setAllAgreed`
 * with the result of checking answers, and `showAgreementError`, which closes the dialog. On
 * commit, the presenter's `agreementParams` are sent as JSON through `addQuestionRecords`.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.derivatives.swap.adapter.SwapUserAgreementAdapter;
import com.zentatix.android.derivatives.swap.data.SwapAgreementTerms;
import com.zentatix.android.derivatives.swap.presenter.SwapUserAgreementPresenter;

import app.swap.api.SwapApiClient;
import app.swap.position.listener.UserAgreementKeyListener;
import app.swap.order.ui.SwapAgreementAcceptObserver;
import app.swap.order.ui.AgreementResultObserver;
import app.ui.guide.MarketNavigator;
import app.util2.ViewUtil;

import java.util.List;

/**
 * The User Agreement for Swap.
 */
public class SwapUserAgreementDialog extends BaseDialog implements
    SwapUserAgreementPresenter.UserAgreementView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

  public static final int DEFAULT_VALUE = 0;

  public ImageView backButton;

  @Override
  public void showAgreementError() {
    dismissDialog2();
  }

  @Override
  public void setAllAgreed(boolean b) {
    // Commit is enabled only when the presenter reports every answer agreed and the checkbox is
    // ticked; either one false disables it.
    if (b && this.agreeCheckBox.isChecked()) {
      this.commitButton.setEnabled(true);
    } else {
      this.commitButton.setEnabled(false);
    }
  }

  @Override
  public void showTerms(List<SwapAgreementTerms> data) {
    // The adapter is null until `onViewCreated` runs, so terms arriving earlier are dropped.
    if (this.adapter != null) {
      this.adapter.setNewData(data);
    }
  }


  public CommitButton commitButton;
  public RecyclerView agreementList;
  public CheckBox agreeCheckBox;
  public TextView agreeLabel;
  public TextView termsLink;
  public SwapUserAgreementAdapter adapter;
  public SwapUserAgreementPresenter presenter;


  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Toggling the box re-runs the presenter's answer check with the adapter's current
    // `choiceMap`, because the commit state depends on both.
    this.presenter.checkAnswers(this.adapter.choiceMap);
  }

  @Override
  public void onClick(View v) {
    // Rapid clicks on any of the four views are ignored before dispatch.
    if (ViewUtil.isRapidClick()) {
      return;
    }

    SwapUserAgreementPresenter p = this.presenter;

    if (v == commitButton) {
      // The answers are serialized with fastjson, and the response is handled by
      // `SwapAgreementAcceptObserver` with the presenter's view model.
      String answersJson = JSON.toJSONString(p.agreementParams);
      SwapApiClient apiClient = p.repository;
      apiClient.service.addQuestionRecords(apiClient.getHost(), answersJson).as(p.bindToLifecycle())
          .subscribe(new SwapAgreementAcceptObserver(p, p.viewModel, 666));
    } else if (v == backButton) {
      dismissDialog2();
    } else if (v == agreeLabel) {
      // Tapping the label flips the checkbox, which then fires `onCheckedChanged` like a direct
      // tap.
      agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
    } else if (v == termsLink) {
      // Opens the presenter's `currentKey` as a web URL.
      MarketNavigator.openWebUrl(getContext(), p.currentKey);
    }
  }


  @Override
  public int getAnimationStyle() {
    return R.style.AppSlideFromRightAnimation;
  }

  @Override
  public int getLayoutId(boolean landscape) {
    return R.layout.dialog_swap_user_agreement;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // The presenter is built first because the adapter and both requests below read it.
    this.presenter = new SwapUserAgreementPresenter(this);
    backButton = view.findViewById(R.id.backButton);
    commitButton = view.findViewById(R.id.commitButton);
    agreementList = view.findViewById(R.id.agreementList);
    agreeCheckBox = view.findViewById(R.id.agreeCheckBox);

    agreeLabel = view.findViewById(R.id.agreeLabel);
    termsLink = view.findViewById(R.id.termsLink);

    commitButton.bind(this);
    commitButton.setOnClickListener(this);
    backButton.setOnClickListener(this);
    agreeLabel.setOnClickListener(this);
    termsLink.setOnClickListener(this);
    agreeCheckBox.setOnCheckedChangeListener(this);
    adapter = new SwapUserAgreementAdapter(this.presenter);
    agreementList.setAdapter(adapter);
    SwapUserAgreementPresenter p = this.presenter;
    SwapApiClient apiClient = p.repository;
    // The question list request is bound to the presenter's lifecycle, and its result reaches the
    // presenter through `AgreementResultObserver`.
    apiClient.service.getQuestionList(apiClient.getHost()).as(p.bindToLifecycle())
        .subscribe(new AgreementResultObserver(p));

    // Key events on the dialog go to a shared `UserAgreementKeyListener` instance.
    getDialog().setOnKeyListener(UserAgreementKeyListener.INSTANCE);
  }


}
