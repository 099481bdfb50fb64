/*
 * Single-choice picker for the chart period that reports the chosen code to timeTypeListener.
 * Options map to codes -1, 4, 6, 8, 9 and 10, and the caller sets pendingType before the content
 * view is built so restoreSelection can highlight the current one. Tapping a different option
 * moves the highlight, notifies the listener and closes; tapping the highlighted one does nothing,
 * except for code -1, which always passes.
 */
package market.kline.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentatix.android.market.R;

import app.market.listener.IntCallback;
import app.ui.popup.BasePopupWindow;

public class KlineTimeTypePopup extends BasePopupWindow implements View.OnClickListener {
    public TextView min1Option, min5Option, min30Option, hour8Option, week1Option, month1Option;
    public View selectedView;
    /**
     * -1 serves both as the code of the first option and as the nothing-chosen state.
     */
    public int selectedType = -1;

    public IntCallback timeTypeListener;
    /**
     * Starts at 0, which matches no option, so without an assignment restoreSelection highlights
     * nothing.
     */
    public int pendingType;

    public KlineTimeTypePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pw_kline_select_timetype_layout, null);

        min1Option = view.findViewById(R.id.option1Min);
        min5Option = view.findViewById(R.id.option5M);
        min30Option = view.findViewById(R.id.option30M);
        hour8Option = view.findViewById(R.id.option8H);
        week1Option = view.findViewById(R.id.option1W);
        month1Option = view.findViewById(R.id.option1M);

        min1Option.setOnClickListener(this);
        min5Option.setOnClickListener(this);
        min30Option.setOnClickListener(this);
        hour8Option.setOnClickListener(this);
        week1Option.setOnClickListener(this);
        month1Option.setOnClickListener(this);
        view.setOnClickListener(this);

        restoreSelection();
        return view;
    }

    @Override
    public int getPopupHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onDismissed() {
        timeTypeListener = null;
        // Both reset to -1, so a later showing without a new pendingType highlights the first
        // option.
        pendingType = -1;
        selectedType = -1;
    }

    public final void onOptionClick(int type, View v) {
        if (selectOption(type, v)) {
            if (timeTypeListener != null)
                timeTypeListener.onIndexChanged(type);
            dismiss();
        }
    }

    /**
     * Example: with selectedType 6, tapping min30Option returns false and the popup stays open;
     * with selectedType -1 and min1Option tapped, the check is bypassed and it returns true, so
     * the listener receives -1 again.
     */
    public final boolean selectOption(int type, View v) {
        if (type == selectedType && type != -1) {
            return false;
        }
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        if (v != null) {
            v.setSelected(true);
        }
        // Holds the highlighted view so the next selection can unhighlight it; a null view clears
        // the highlight without setting a new one.
        selectedView = v;
        selectedType = type;
        return true;
    }

    public final void restoreSelection() {
        if (pendingType == -1)
            selectOption(pendingType, min1Option);
        else if (pendingType == 4)
            selectOption(pendingType, min5Option);
        else if (pendingType == 6)
            selectOption(pendingType, min30Option);
        else if (pendingType == 8)
            selectOption(pendingType, hour8Option);
        else if (pendingType == 9)
            selectOption(pendingType, week1Option);
        else if (pendingType == 10)
            selectOption(pendingType, month1Option);
        else
            selectOption(-1, null);
    }

    @Override
    public void onClick(View v) {
        if (v == min1Option)
            onOptionClick(-1, min1Option);
        else if (v == min5Option)
            onOptionClick(4, min5Option);
        else if (v == min30Option)
            onOptionClick(6, min30Option);
        else if (v == hour8Option)
            onOptionClick(8, hour8Option);
        else if (v == week1Option)
            onOptionClick(9, week1Option);
        else if (v == month1Option)
            onOptionClick(10, month1Option);
        else
            dismiss();
    }
}
