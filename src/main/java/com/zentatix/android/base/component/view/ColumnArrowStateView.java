/*
 * A text view that steps through three sort states, each shown by the selected and activated
 * flags: order 0 sets neither flag, 1 sets selected and 2 sets activated. Each advance call moves
 * to the next state, reset returns to state 0, and type is an int kept alongside for callers.
 */
package com.zentatix.android.base.component.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ColumnArrowStateView extends AppCompatTextView
{
    public int cycleCount = 3;
    public int order;
    public int type;

    public ColumnArrowStateView(final Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ColumnArrowStateView(final Context context, @Nullable AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void advance()
    {
        order++;
        // With cycleCount 3, order runs 1, 2, and then 3 wraps to 0. With a larger cycleCount,
        // orders above 2 match no case and the flags stay as they were.
        if (cycleCount <= order)
        {
            order = 0;
        }

        switch (order)
        {
            case 0:
                setSelected(false);
                setActivated(false);
                break;
            case 1:
                setSelected(true);
                setActivated(false);

                break;
            case 2:
                setSelected(false);
                setActivated(true);

                break;
        }
    }

    public void reset()
    {
        // The flags change only when the state is not already 0.
        if (order != 0)
        {
            order = 0;

            setSelected(false);
            setActivated(false);
        }
    }

    public int getOrder()
    {
        return order;
    }

    public int getType()
    {
        return type;
    }

    public void setType(final int type)
    {
        this.type = type;
    }
}
