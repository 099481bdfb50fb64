/*
 * Describes one selectable interval with an id, a from/to index pair kept as strings, a display
 * text and an isSelected flag.
 */
package com.zentatix.android.derivatives.options.data;

import java.io.Serializable;

public class LeverageIntervalData implements Serializable {
    public int id;
    public String fromIndex = "0";
    public String toIndex = "30";
    public String text;
    public boolean isSelected;

    /**
     * Always overwrites the initial "0" and "30" index values, even when given null.
     */
    public LeverageIntervalData(int id, String fromIndex, String toIndex, String text) {
        this.id = id;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.text = text;
    }
}
