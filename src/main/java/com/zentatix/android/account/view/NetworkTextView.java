/*
 * Compound view that inflates a two-TextView layout into itself and exposes setters for its label
 * and value. The constructor must inflate before ButterKnife.bind, because binding finds tvValue
 * and tvLabel among the inflated children.
 */
package com.zentatix.android.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentatix.android.account.R;
import com.zentatix.android.account.R2;

public class NetworkTextView extends ConstraintLayout {
    public Context context;
    @BindView(R2.id.tvValue)
    public TextView tvValue;
    @BindView(R2.id.tvLabel)
    public TextView tvLabel;

    /**
     * Takes a string resource id, while setValueText takes literal text; both rely on the binding
     * done in the constructor.
     */
    public void setLabelText(@StringRes int text) {
        this.tvLabel.setText(text);
    }

    public void setValueText(String text) {
        this.tvValue.setText(text);
    }

    /**
     * There is no single-argument constructor, so the view needs an AttributeSet, as it gets when
     * inflated from XML.
     */
    public NetworkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.include_two_textview, this).invalidate();
        ButterKnife.bind(this);
    }
}
