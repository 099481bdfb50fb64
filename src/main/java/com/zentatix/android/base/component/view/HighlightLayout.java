/*
 * A frame layout that reads the same highlight_background attribute as HighlightEditText and lets
 * a child edit text drive its highlight. setupFocusHighlight installs a HighlightFocusListener
 * built with this layout on the given edit text. What the listener does with the layout on focus
 * changes is decided inside HighlightFocusListener.
 */
package com.zentatix.android.base.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.zentatix.android.base.component.R;

import app.base.textwatch.HighlightFocusListener;

/**
 * edittext getFocus 且layout改变背景色的组合控件
 */

public class HighlightLayout extends FrameLayout
{
    public Drawable highlightBackground;//焦点背景色

    public HighlightLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HighlightEditText);

        highlightBackground = typedArray.getDrawable(R.styleable.HighlightEditText_highlight_background);

        typedArray.recycle();

        // A null drawable leaves the background from the normal view attributes in place, while
        // HighlightEditText clears it in that case.
        if (highlightBackground != null)
        {
            setBackground(highlightBackground);
        }

    }

    public HighlightLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HighlightEditText);

        highlightBackground = typedArray.getDrawable(R.styleable.HighlightEditText_highlight_background);

        typedArray.recycle();

        if (highlightBackground != null)
        {
            setBackground(highlightBackground);
        }
    }

    /**
     * 焦点监听
     */
    public void setupFocusHighlight(EditText resultTV)
    {
        if (resultTV != null)
        {
            // This replaces any focus listener the edit text already had; a null edit text is
            // ignored.
            resultTV.setOnFocusChangeListener(new HighlightFocusListener(this));
        }
    }
}
