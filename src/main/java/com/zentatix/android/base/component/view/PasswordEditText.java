/*
 * Wraps a CleanableEditText and a show-password CheckBox, both inflated from
 * password_edittext_layout, and styles them from the HighlightEditText and PasswordEditText
 * attribute sets. The wrapper listens to the checkbox to switch the field between masked and
 * visible text. It also listens to the field's focus and mirrors it as its own selected state. On
 * the field it installs a PasswordTextWatcher built with this wrapper and a NoSpaceInputFilter.
 */
package com.zentatix.android.base.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;

import com.zentatix.android.base.component.R;

import app.ui.input.InputBinder;
import app.base.textwatch.PasswordTextWatcher;
import app.base.textwatch.NoSpaceInputFilter;
import app.util2.AppContext;

/**
 *
 * 密码输入框
 *
 */
public class PasswordEditText extends RelativeLayout implements CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {

    /**
     * Loaded per instance: from the font resource on API 26 and above, where Resources.getFont
     * exists, and otherwise from the bundled asset file. It is applied only when the bold
     * attribute is true.
     */
    public final Typeface typeface = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
            AppContext.application.getResources().getFont(R.font.dlnpron_medium) :
            Typeface.createFromAsset(AppContext.application.getAssets(), "dlnpron_medium.otf");

    public CheckBox passwordViewer;
    public Drawable background;
    public int textColor;
    public int hintColor;
    public float textSize;
    public boolean bold;
    public CleanableEditText editText;
    public InputBinder formatCheckListener;

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both attribute arrays are recycled only after every value has been read from them.
     */
    public PasswordEditText(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);

        TypedArray highlightArray = context.obtainStyledAttributes(attrs, R.styleable.HighlightEditText);
        background = highlightArray.getDrawable(R.styleable.HighlightEditText_highlight_background);

        TypedArray passwordArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
        // Zero is the default for the colours and the size and means not set. The checks below
        // skip zero, so the layout's own colour or size stays in place.
        hintColor = passwordArray.getColor(R.styleable.PasswordEditText_pw_text_hint_color, 0);
        textColor = passwordArray.getColor(R.styleable.PasswordEditText_pw_text_color, 0);
        textSize = passwordArray.getDimension(R.styleable.PasswordEditText_pw_text_size, 0);
        bold = passwordArray.getBoolean(R.styleable.PasswordEditText_pw_text_bold, false);

        highlightArray.recycle();
        passwordArray.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as parent but not attached gives the root RelativeLayout layout
        // params, which addView then keeps.
        View view = inflater.inflate(R.layout.password_edittext_layout, this, false);
        addView(view);
        // The highlight drawable goes on the wrapper, not on the field. Because onFocusChange sets
        // the wrapper's selected state, a state-list drawable here can show when the field has
        // focus.
        setBackground(background);

        editText = view.findViewById(R.id.loginPasswordET);
        passwordViewer = view.findViewById(R.id.passwordViewer);
        passwordViewer.setOnCheckedChangeListener(this);
        editText.setOnFocusChangeListener(this);
        PasswordTextWatcher textWatcher = new PasswordTextWatcher(this);
        editText.addTextChangedListener(textWatcher);
        // setFilters replaces any filters declared in the layout, such as a maxLength, with this
        // single one.
        editText.setFilters(new InputFilter[]{new NoSpaceInputFilter()});

        if (bold) {
            editText.setTypeface(typeface);
        }
        if (textColor != 0) {
            editText.setTextColor(textColor);
        }
        if (hintColor != 0) {
            editText.setHintTextColor(hintColor);
        }
        if (textSize != 0) {
            // The dimension is already in pixels, so it is applied in px to avoid scaling it a
            // second time.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * Adds this watcher next to the PasswordTextWatcher rather than replacing it. It does nothing
     * if the field was not found.
     */
    public void addTextWatcher(TextWatcher textWatcher) {
        if (editText != null) {
            editText.addTextChangedListener(textWatcher);
        }
    }

    public CleanableEditText getCleanableEditText() {
        return editText;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked masks the text and checked shows it, so the checkbox state alone decides
        // visibility.
        if (!isChecked) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }

        // Switching to a password input type can reset the typeface, so the medium font is set
        // again when bold is on.
        if (bold) {
            editText.setTypeface(typeface);
        }
        // Puts the caret back at the end, because the input type change can move it.
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        setSelected(hasFocus);
    }

    public void setFormatCheckListener(InputBinder listener) {
        this.formatCheckListener = listener;
    }

    /**
     * Unlike addTextWatcher, this method has no null check, so the field must exist.
     */
    public void setHint(@StringRes int hintId) {
        editText.setHint(hintId);
    }
}
