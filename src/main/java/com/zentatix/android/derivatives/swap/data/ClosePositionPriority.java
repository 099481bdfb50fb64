/*
 * Lists the close-position priority options. Each constant pairs a numeric priority code with a
 * string resource for its label. getDefaultPriority returns the constants in declaration order,
 * which is not numeric order: EARLY (5) comes first and LOW_L (2) comes last. Both fields have
 * setters, and each constant is a single shared instance, so a change made through a setter is
 * seen by every user of that constant.
 */
package com.zentatix.android.derivatives.swap.data;

import com.zentatix.android.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public enum ClosePositionPriority implements Serializable {

    CLOSE_POS_PRIORITY_EARLY(5, R.string.close_position_dialog_position_tip_1),
    CLOSE_POS_PRIORITY_LATE(6, R.string.close_position_dialog_position_tip_2),
    CLOSE_POS_PRIORITY_PROFIT(3, R.string.close_position_dialog_position_tip_4),
    CLOSE_POS_PRIORITY_LOSS(4, R.string.close_position_dialog_position_tip_3),
    CLOSE_POS_PRIORITY_HIGH_L(1, R.string.close_position_dialog_position_tip_5),
    CLOSE_POS_PRIORITY_LOW_L(2, R.string.close_position_dialog_position_tip_6);

    /**
     * Not final, so the value can change through setPriority after the enum is loaded.
     */
    private int priority;
    private int text;

    ClosePositionPriority(int priority, int text) {
        this.priority = priority;
        this.text = text;
    }

    public static List<ClosePositionPriority> getDefaultPriority() {
        // Arrays.asList gives a fixed-size list, so add or remove throws
        // UnsupportedOperationException. values() makes a new array on each call, so callers never
        // share one list.
        return Arrays.asList(values());
    }

    public int getPriority() {
        return priority;
    }

    public int getText() {
        return text;
    }

    /**
     * Changing the priority here changes the shared constant for every later reader.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setText(int text) {
        this.text = text;
    }
}
