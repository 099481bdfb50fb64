package app.swap.ui.handler;

import android.text.TextUtils;
import android.view.View;

import com.zentatix.android.derivatives.swap.inf.ISelectPercentageLayout;

/**
 * Handles logic for resetting percentage selections when values change.
 */
public class PercentageSelectionController {

    public ISelectPercentageLayout layout;
    public String selectedValue;

    public PercentageSelectionController(ISelectPercentageLayout selectPercentageLayout) {
        this.layout = selectPercentageLayout;
    }

    /** Remembers the value the chosen percentage produced, so a different value clears it. */
    public void setSelectedValue(String value) {
        this.selectedValue = value;
    }

    /**
     * Clears the chosen percentage when the value no longer matches it.
     */
    public void updateSelection(String newValue) {
        // Nothing is selected, so there is nothing to clear.
        if (TextUtils.isEmpty(selectedValue)) {
            return;
        }

        if (!TextUtils.equals(selectedValue, newValue)) {
            selectedValue = null;
            // The layout is reset only while it is visible; selectedValue is cleared either way.
            if (layout != null && layout.getVisibility() == View.VISIBLE) {
                layout.refresh();
            }
        }
    }
}
