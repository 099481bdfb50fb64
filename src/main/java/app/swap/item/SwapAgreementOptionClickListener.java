/*
 * Handles a tap on one answer option of a single agreement question. It makes that option the only
 * selected one and flags whether it equals the question's correct choice. It records the choice in
 * the adapter's choiceMap under the question id, refreshes the list and asks the presenter to
 * check all recorded answers.
 */
package app.swap.item;

import android.text.TextUtils;
import android.view.View;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.derivatives.swap.adapter.SwapUserAgreementAdapter;
import com.zentatix.android.derivatives.swap.data.SwapAgreementTerms;

/**
 * 用户协议问卷调查答案选项点击监听器。
 */
public final class SwapAgreementOptionClickListener
        implements BaseQuickAdapter.OnItemClickListener {

    public final SwapUserAgreementAdapter adapter;
    public final SwapAgreementTerms terms;

    public SwapAgreementOptionClickListener(SwapUserAgreementAdapter adapter,
            SwapAgreementTerms terms) {
        this.adapter = adapter;
        this.terms = terms;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        SwapAgreementTerms.QuestionOptionsData option =
                (SwapAgreementTerms.QuestionOptionsData) baseAdapter.getItem(position);
        // 单选：先清除所有选项的选中状态
        for (int i = 0; i < baseAdapter.getItemCount(); i++) {
            ((SwapAgreementTerms.QuestionOptionsData) baseAdapter.getItem(i)).setSelected(false);
        }
        // This runs after the loop has cleared every option, which keeps the question
        // single-choice.
        option.setSelected(true);
        option.setRight(TextUtils.equals(terms.getCorrect_choice_id(), option.getChoice_id()));
        // Putting a value under the same question id replaces the earlier answer, so picking
        // another option overwrites it.
        adapter.choiceMap.put(terms.getQuestion_id(), option.getChoice_id());
        // A full refresh is used because the previously selected row changed as well.
        baseAdapter.notifyDataSetChanged();
        // The presenter checks every answer given so far and tells the view whether all are right.
        adapter.presenter.checkAnswers(adapter.choiceMap);
    }
}
