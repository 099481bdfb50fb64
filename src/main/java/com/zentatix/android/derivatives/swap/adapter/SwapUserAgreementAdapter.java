/*
 * Renders an agreement quiz. The outer adapter binds each SwapAgreementTerms question to its title
 * and a nested RecyclerView. A new inner AnswerAdapter fills that RecyclerView with the question's
 * choices. Choice clicks go to a SwapAgreementOptionClickListener given this adapter and the
 * question. The inner adapter colours each choice by its selected and correct flags.
 */
package com.zentatix.android.derivatives.swap.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.swap.data.SwapAgreementTerms;
import com.zentatix.android.derivatives.swap.presenter.SwapUserAgreementPresenter;

import app.common.util.AppUtils;
import app.swap.item.SwapAgreementOptionClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwapUserAgreementAdapter extends BaseQuickAdapter {

    public SwapUserAgreementPresenter presenter;

    /**
     * Starts empty; no method in this class reads or writes it.
     */
    public Map<String, String> choiceMap = new HashMap<>();

    public SwapUserAgreementAdapter(SwapUserAgreementPresenter presenter) {
        super(R.layout.v2_swap_user_agreement_item, null);
        this.presenter = presenter;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object o) {
        SwapAgreementTerms item = (SwapAgreementTerms) o;
        helper.setText(R.id.question, item.getQuestion());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.answer_recycler_view);
        // A fresh inner adapter is built on every bind, so a recycled row never keeps the choices
        // of its previous question.
        AnswerAdapter adapter = new AnswerAdapter(item.getChoices());
        recyclerView.setAdapter(adapter);
        adapter.onItemClickListener = new SwapAgreementOptionClickListener(this, item);
    }

    /**
     * As a non-static inner class, each AnswerAdapter holds a reference to its enclosing
     * SwapUserAgreementAdapter.
     */
    public class AnswerAdapter extends BaseQuickAdapter {

        public AnswerAdapter(@Nullable List<SwapAgreementTerms.QuestionOptionsData> data) {
            super(R.layout.v2_swap_user_agreement_answer_item, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object o) {
            SwapAgreementTerms.QuestionOptionsData item = (SwapAgreementTerms.QuestionOptionsData) o;
            helper.setText(R.id.answer_text, item.getChoice());
            // The checker's selected state mirrors the choice's isSelected flag on each bind.
            helper.getView(R.id.checker).setSelected(item.isSelected());
            // A selected choice is coloured by isRight, with one colour for a correct choice and
            // another for a wrong one; an unselected choice gets the neutral text colour.
            if (item.isSelected()) {
                helper.setTextColor(R.id.answer_text, AppUtils.getColor2(item.isRight() ? R.color.current_setting_selected : R.color.my_favorites_price));
            } else {
                helper.setTextColor(R.id.answer_text, AppUtils.getColor2(R.color.main_page_check_text1));
            }
        }
    }
}
