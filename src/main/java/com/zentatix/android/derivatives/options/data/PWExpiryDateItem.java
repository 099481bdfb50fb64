/*
 * A selectable expiry option holding a long date and an isSelected flag, built either empty or
 * with both values.
 */
package com.zentatix.android.derivatives.options.data;

import java.io.Serializable;

public class PWExpiryDateItem implements Serializable {
    public long date;
    public boolean isSelected;

    public PWExpiryDateItem() {
    }

    public PWExpiryDateItem(long date, boolean isSelected) {
        this.date = date;
        this.isSelected = isSelected;
    }
}
