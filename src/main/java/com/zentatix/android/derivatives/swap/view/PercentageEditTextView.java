/*
 * Compound input for a percentage: an integer edit text limited to four digits, with a hint shown
 * while it is empty and a percent sign shown once it has text. Both constructors call initView,
 * which inflates the layout, looks up the child views, and installs the filters and text watcher.
 * It also makes the percent sign, hint and arrow area forward their clicks to a focus listener
 * built on this view.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.base.component.text.IntegerEditTextView;

import app.base.textwatch.SimpleTextWatcher;
import swap.amount.filter.DigitsOnlyFilter;
import app.swap.ui.handler.PercentageEditTextFocusClickListener;
import app.util2.ViewUtil;
import app.util2.TextUtil;

public class PercentageEditTextView extends ConstraintLayout {

    public IntegerEditTextView editTextView;
    public TextView percentSignTV;
    public TextView hintTV;
    public View arrowView;

    public PercentageEditTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public PercentageEditTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        ViewUtil.inflateView(context, R.layout.layout_percentage_edit_text_view, this);

        editTextView = findViewById(R.id.et_percentage_input);
        percentSignTV = findViewById(R.id.tv_percent_sign);
        hintTV = findViewById(R.id.tv_input_hint);
        arrowView = findViewById(R.id.view_arrow_bg);
        IntegerEditTextView editText = editTextView;

        // setFilters replaces any filters already on the field, so the edit text's own length
        // filter is passed back in alongside the digit filter.
        editText.setFilters(new InputFilter[]{
                editText.getLengthFilter(),
                new DigitsOnlyFilter()
        });

        editTextView.setMaxLength(4);
        // textWatcher is assigned by its field initializer, which runs after the superclass
        // constructor and before initView is called, so it is not null here.
        editTextView.addTextChangedListener(textWatcher);

        percentSignTV.setOnClickListener(new PercentageEditTextFocusClickListener(this));
        hintTV.setOnClickListener(new PercentageEditTextFocusClickListener(this));
        arrowView.setOnClickListener(new PercentageEditTextFocusClickListener(this));
    }

    public SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // The hint and percent sign swap visibility, so exactly one of them shows at a time.
            boolean isInputEmpty = TextUtil.isEmptyInput(editTextView);
            hintTV.setVisibility(isInputEmpty ? VISIBLE : GONE);
            percentSignTV.setVisibility(isInputEmpty ? GONE : VISIBLE);
        }
    };

    public String getEditTextContent() {
        return TextUtil.getTrimmedText(editTextView);
    }

    public IntegerEditTextView getEditTextView() {
        return editTextView;
    }

    public void setHint(String hint) {
        hintTV.setText(hint);
    }
}
