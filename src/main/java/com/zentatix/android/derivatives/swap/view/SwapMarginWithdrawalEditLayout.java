/*
 * Scrollable form for entering a margin withdrawal amount. initView() inflates the layout and
 * finds the amount input, commit button, error hint and margin item row. It limits the input to 6
 * decimal digits and 15 characters, then wires the text watcher, focus listener and commit click
 * handler. Each edit enables commit only while the text is non-empty and clears any error state.
 * setPresenter() must be called after construction; it stores the presenter and binds the commit
 * button to the presenter's view.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.derivatives.swap.presenter.MarginWithdrawalDialogPresenter;

import app.base.textwatch.SimpleTextWatcher;
import f.d.a.context.LifecycleContext;
import app.swap.ui.handler.MarginWithdrawalClickListener;
import app.util2.TextUtil;
import app.util2.ViewUtil;

public class SwapMarginWithdrawalEditLayout extends NestedScrollView implements View.OnFocusChangeListener {

  public DecimalEditTextView amountET;

  public CommitButton commitButton;

  public TextView errorTV;

  public SwapPositionMarginItemLayout marginItemLayout;

  public MarginWithdrawalDialogPresenter presenter;

  public SwapMarginWithdrawalEditLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  /**
   * Called from both constructors; field initializers run after super() and before the rest of the
   * constructor body, so textWatcher is already set when it is added here.
   */
  public final void initView(Context context) {
    ViewUtil.inflateView(context, R.layout.dialog_margin_withdrawal_edit, this);
    marginItemLayout = findViewById(R.id.layout_margin_item);
    amountET = findViewById(R.id.share_amount);
    commitButton = findViewById(R.id.btn_commit_margin_withdrawal);
    errorTV = findViewById(R.id.tv_error_hint);

    amountET.setDecimalDigits(6);
    amountET.setMaxLength(15);
    amountET.addTextChangedListener(textWatcher);

    amountET.setOnFocusChangeListener(this);

    commitButton.setOnClickListener(new MarginWithdrawalClickListener(this));
  }

  public SimpleTextWatcher textWatcher = new SimpleTextWatcher() {

    @Override
    public void afterTextChanged(Editable s) {
      if (commitButton != null) {
        // Commit is enabled only while the amount text is non-empty, so an emptied input disables
        // it again.
        commitButton.setEnabled(!TextUtils.isEmpty(TextUtil.getEditableString(s)));
      }
      // Any edit hides the error hint and restores the normal input background, clearing an error
      // state shown earlier.
      if (errorTV != null) {
        errorTV.setVisibility(View.GONE);
      }
      if (amountET != null) {
        amountET.setBackgroundResource(R.drawable.bg_edit_text);
      }
    }
  };


  public DecimalEditTextView getAmountET() {
    return amountET;
  }

  public SwapMarginWithdrawalEditLayout(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // setSelected on a ViewGroup also passes the selected state to its children, so the whole form
    // reflects whether the amount input has focus.
    setSelected(hasFocus);
  }

  public void setPresenter(MarginWithdrawalDialogPresenter presenter) {
    this.presenter = presenter;
    // presenter.getView() is cast to LifecycleContext, so a view of another type throws
    // ClassCastException; commitButton must already have been found by initView().
    commitButton.bind((LifecycleContext) presenter.getView());
  }
}
