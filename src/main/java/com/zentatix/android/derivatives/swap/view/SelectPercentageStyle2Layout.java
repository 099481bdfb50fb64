/*
 * Picker with the same behaviour as SelectPercentageLayout, built from its own layout resource and
 * reporting through its own listener interface. Four check boxes form a single choice: a click
 * that checks one reports its decimal fraction and clears the other three, and a click that
 * unchecks it reports null. The reported strings depend on percentageReduction: 0.25, 0.50, 0.75
 * and 1 when it is false, or 0.20, 0.40, 0.60 and 0.80 when it is true. The last reported value is
 * held in percentText, and clearSelection empties it and unchecks every box.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.zentatix.android.derivatives.swap.inf.ISelectPercentageLayout;

import app.common.util.AppUtils;
import app.util2.ViewUtil;

public class SelectPercentageStyle2Layout extends ISelectPercentageLayout implements View.OnClickListener {

    public SelectPercentageStyle2Listener listener;
    public CheckBox checkBoxQuarter;
    public CheckBox checkBoxHalf;
    public CheckBox checkBoxThreeQuarter;
    public CheckBox checkBoxFull;
    /**
     * Set through setPercentageReduction; onClick reads it at each click to choose the value set.
     */
    public boolean percentageReduction = false;
    public String percentText;

    public SelectPercentageStyle2Layout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectPercentageStyle2Layout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewUtil.inflateView(context, R.layout.layout_select_percentage_view2, this);
        checkBoxQuarter = findViewById(R.id.check_box_quarter);
        checkBoxHalf = findViewById(R.id.check_box_half);
        checkBoxThreeQuarter = findViewById(R.id.check_box_three_quarter);
        checkBoxFull = findViewById(R.id.check_box_full);

        checkBoxQuarter.setOnClickListener(this);
        checkBoxHalf.setOnClickListener(this);
        checkBoxThreeQuarter.setOnClickListener(this);
        checkBoxFull.setOnClickListener(this);
    }

    @Override
    public void clearSelection() {
        // Clearing uses setChecked, which does not trigger onClick, so the listener is not told of
        // this reset.
        percentText = null;
        if (checkBoxQuarter != null) {
            checkBoxQuarter.setChecked(false);
        }
        if (checkBoxHalf != null) {
            checkBoxHalf.setChecked(false);
        }
        if (checkBoxThreeQuarter != null) {
            checkBoxThreeQuarter.setChecked(false);
        }
        if (checkBoxFull != null) {
            checkBoxFull.setChecked(false);
        }
    }

    public final void dispatchPercent(String percent) {
        // Without a listener nothing is stored, so percentText reflects only picks made while a
        // listener was attached.
        if (listener != null) {
            percentText = percent;
            listener.onPercentSelected(percent);
        }
    }

    public String getPercentText() {
        return percentText;
    }

    @Override
    public void onClick(View view) {
        if (view == checkBoxQuarter) {
            // isChecked already holds the toggled state when onClick runs. For example, an
            // unchecked box clicked in the plain set sends 0.25, and a second click on it sends
            // null.
            boolean isCheck = checkBoxQuarter.isChecked();
            String value = percentageReduction ? "0.20" : "0.25";
            dispatchPercent(isCheck ? value : null);
            if (isCheck) {
                checkBoxHalf.setChecked(false);
                checkBoxThreeQuarter.setChecked(false);
                checkBoxFull.setChecked(false);
            }
        } else if (view == checkBoxHalf) {
            boolean isCheck = checkBoxHalf.isChecked();
            String value = percentageReduction ? "0.40" : "0.50";
            dispatchPercent(isCheck ? value : null);
            if (isCheck) {
                checkBoxQuarter.setChecked(false);
                checkBoxThreeQuarter.setChecked(false);
                checkBoxFull.setChecked(false);
            }
        } else if (view == checkBoxThreeQuarter) {
            boolean isCheck = checkBoxThreeQuarter.isChecked();
            String value = percentageReduction ? "0.60" : "0.75";
            dispatchPercent(isCheck ? value : null);
            if (isCheck) {
                checkBoxHalf.setChecked(false);
                checkBoxQuarter.setChecked(false);
                checkBoxFull.setChecked(false);
            }
        } else if (view == checkBoxFull) {
            boolean isCheck = checkBoxFull.isChecked();
            // Reports 1 rather than 1.00 in the plain set, and 0.80 in the reduced set.
            String value = percentageReduction ? "0.80" : "1";
            dispatchPercent(isCheck ? value : null);
            if (isCheck) {
                checkBoxHalf.setChecked(false);
                checkBoxThreeQuarter.setChecked(false);
                checkBoxQuarter.setChecked(false);
            }
        }
    }

    /**
     * Called with the fraction string, or with null when the click unchecked a box.
     */
    public interface SelectPercentageStyle2Listener {
        void onPercentSelected(String text);
    }

    public void setOnSelectPercentageListener(SelectPercentageStyle2Listener listener) {
        this.listener = listener;
    }

    /**
     * Switching mode relabels the boxes but neither unchecks them nor recomputes percentText, so a
     * value reported from the other set stays until the next click.
     */
    public void setPercentageReduction(boolean isClosePosition) {
        this.percentageReduction = isClosePosition;

        checkBoxQuarter.setText(AppUtils.R(isClosePosition ? R.string.swap_str_closing_reduced_quarter : R.string.swap_str_onefourth));
        checkBoxHalf.setText(AppUtils.R(isClosePosition ? R.string.swap_str_closing_reduced_half : R.string.swap_str_half));
        checkBoxThreeQuarter.setText(AppUtils.R(isClosePosition ? R.string.swap_str_closing_reduced_three_quarters : R.string.swap_str_threefourths));
        checkBoxFull.setText(AppUtils.R(isClosePosition ? R.string.swap_str_closing_reduced_all : R.string.swap_str_full));
    }
}
