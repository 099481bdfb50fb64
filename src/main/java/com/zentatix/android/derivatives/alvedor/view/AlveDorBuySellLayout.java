/*
 * Container that inflates a layout holding one buy form and one sell form, binds both as fields,
 * and passes a single presenter to each. Both constructors inflate and bind the same way.
 */
package com.zentatix.android.derivatives.alvedor.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentatix.android.derivatives.alvedor.presenter.AlveDorPresenter;

import app.util2.ViewUtil;

public class AlveDorBuySellLayout extends ConstraintLayout {

    @BindView(R.id.alvedor_buy)
    public AlveDorBuyLayout buyLayout;

    @BindView(R.id.alvedor_sell)
    public AlveDorSellLayout sellLayout;

    public AlveDorBuySellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewUtil.inflateView(context, 2131558905, this);
        ButterKnife.bind(this);
    }

    public AlveDorBuySellLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewUtil.inflateView(context, 2131558905, this);
        ButterKnife.bind(this);
    }

    /**
     * Each child is null-checked, so a missing binding skips only that side. It must run before
     * the buy form submits, since its click path uses the presenter.
     */
    public void setPresenter(AlveDorPresenter presenter) {

        if (buyLayout != null) buyLayout.setPresenter(presenter);
        if (sellLayout != null) sellLayout.setPresenter(presenter);

    }
}
