/*
 * An edit text that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when that icon is tapped. init takes the icon from the right compound drawable or
 * falls back to a library drawable, then registers the view as its own focus and touch listener
 * and adds a text watcher. The focus and text paths both show or hide the icon through
 * setClearIconVisible. Listeners that callers pass to setOnTouchListener and
 * setOnFocusChangeListener are stored and called from the view's own handlers instead of replacing
 * them.
 */
package com.zentatix.android.base.component.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.zentatix.android.base.component.R;

/**
 * 带清除文字按钮的编辑框
 */
public class CleanableEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener
{
    public Drawable clearIcon;
    /**
     * The caller's touch listener; onTouch forwards to it only the touches outside the clear-icon
     * strip.
     */
    public View.OnTouchListener touchListener;
    public View.OnFocusChangeListener focusChangeListener;

    public CleanableEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init()
    {
        // Index 2 of getCompoundDrawables is the right-hand slot, in the order left, top, right,
        // bottom.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null)
        {
            clearIcon = getResources().getDrawable(R.drawable.bwic_login_pw_clean_edit);
        }
        // setCompoundDrawables uses the bounds the drawable already has, so they are set once here
        // to the icon's own size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        // super is called because this class's overrides only store the listener, and without
        // these calls the view would receive none of its own events.
        super.setOnFocusChangeListener(this);
        super.setOnTouchListener(this);
        addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Checked after every edit, so the icon appears with the first character and goes
                // away when the text is emptied.
                setClearIconVisible(isFocused() && !TextUtils.isEmpty(s));
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        setClearIconVisible(hasFocus && !TextUtils.isEmpty(getText()));
        if (focusChangeListener != null)
        {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        Drawable drawable = getCompoundDrawables()[2];
        // The hit area is a strip as wide as the icon, just left of the right padding; with width
        // 400, padding 20 and icon width 40, a touch counts when x > 340. A null right drawable
        // means the icon is hidden, and taps there go to the caller's listener.
        if (drawable != null && event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()))
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                setText("");
                requestFocus();

                try
                {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Any exception from asking for the keyboard is ignored; the text has already
                    // been cleared.
                    imm.showSoftInput(this, 0);
                }
                catch (Exception e)
                {
                }
            }
            // Consuming every event in the strip, not only ACTION_UP, keeps the down and move
            // events out of the edit text's own touch handling.
            return true;
        }
        // Outside the strip the caller's listener decides; without one, false lets the edit text
        // handle the touch normally.
        return touchListener != null && touchListener.onTouch(v, event);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l)
    {
        touchListener = l;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener f)
    {
        focusChangeListener = f;
    }

    private void setClearIconVisible(boolean visible)
    {
        // Only the right slot changes; the other three compound drawables are passed through
        // unchanged.
        Drawable right = visible ? clearIcon : null;

        Drawable[] x = getCompoundDrawables();
        setCompoundDrawables(x[0], x[1], right, x[3]);
    }
}
