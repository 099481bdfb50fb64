/*
 * An edit text that takes its background from the highlight_background attribute and mirrors its
 * focus in the selected state, so a selector drawable can look different while the field is
 * focused. Both constructors read the attribute, set the background and register the view as its
 * own focus listener.
 */
package com.zentatix.android.base.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.zentatix.android.base.component.R;

public class HighlightEditText extends AppCompatEditText implements View.OnFocusChangeListener
{
    public Drawable highlightBackground;

    public HighlightEditText(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HighlightEditText);

        highlightBackground = typedArray.getDrawable(R.styleable.HighlightEditText_highlight_background);

        typedArray.recycle();

        // Called even when the attribute is missing; a null drawable removes the background.
        setBackground(highlightBackground);

        // A caller's later setOnFocusChangeListener replaces this listener, and the selected state
        // then stops following focus.
        setOnFocusChangeListener(this);
    }

    public HighlightEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HighlightEditText);

        highlightBackground = typedArray.getDrawable(R.styleable.HighlightEditText_highlight_background);

        typedArray.recycle();

        setBackground(highlightBackground);

        setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus)
    {
        // For example, focus gives selected true, and losing focus gives false.
        setSelected(hasFocus);
    }
}
