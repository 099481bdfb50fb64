/*
 * Custom view that picks a leverage with a seek bar and plus/minus buttons, showing the chosen
 * value and a risk warning above 20. Both constructors inflate the layout into this view and then
 * bind its child views. The plus/minus handler moves the seek bar one step at a time within
 * 1..maxLeverage.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util2.TextUtil;

public class LeverageRegulatorLayout extends ConstraintLayout implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.tv_leverage) public TextView leverageTV;
    @BindView(R.id.tv_risk_warning) public TextView riskWarningTV;
    @BindView(R.id.seekbar) public AppCompatSeekBar seekbar;

    /**
     * Upper bound for the plus button; while it is 0, its default, plus never changes the
     * progress.
     */
    public int maxLeverage;

    public LeverageRegulatorLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Inflation must come before binding, since binding looks up the child views by id in the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_leverage_regulator, this);
        ButterKnife.bind(this);
    }

    public LeverageRegulatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_leverage_regulator, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_leverage_plus, R.id.tv_leverage_minus})
    public void clickPlusAndMinus(View view)
    {
        boolean isPlus = view.getId() == R.id.tv_leverage_plus;
        int progress = seekbar.getProgress();
        // Steps stay in range: at progress 5 with maxLeverage 5, plus does nothing, and at
        // progress 1, minus does nothing, so minus never drives the bar to 0.
        if (isPlus && progress < maxLeverage) {
            seekbar.setProgress(progress + 1);
        } else if (!isPlus && 1 < progress) {
            seekbar.setProgress(progress - 1);
        }
    }

    /**
     * Reads the label, not the seek bar, so it returns what onProgressChanged last displayed.
     */
    public String getLeverage(){
        return TextUtil.getViewString(leverageTV);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (leverageTV != null) {
            // Progress 0 is shown as 1, so the label never reads 0.
            String leverage = String.valueOf(progress > 0 ? progress : 1);
            leverageTV.setText(leverage);
        }

        if (progress > 20) {
            riskWarningTV.setVisibility(VISIBLE);
        } else {
            riskWarningTV.setVisibility(GONE);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
