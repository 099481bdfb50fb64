/*
 * Verification-code input row that reads its title, hint, button text, background, enabled flag
 * and captcha type from XML attributes, inflates its layout and wires up the code field and the
 * obtain-code button. Taps on the button are reported to the public listener together with
 * captchaType, so one listener can tell several such layouts apart. The constructor ends by hiding
 * the view, so callers must make it visible themselves. Extra text watchers are added through
 * addCodeWatcher.
 */
package com.zentatix.android.account.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.account.R;
import com.zentatix.android.base.component.text.IntegerEditTextView;
import com.zentatix.android.base.component.view.CountdownTextView;

import lib.shared.base.account.watcher.CodeTextWatcher;
import app.ui.input.ItemClickListener;
import app.base.textwatch.SimpleTextWatcher;

public class V2VerificationCodeLayout extends ConstraintLayout implements View.OnClickListener, View.OnFocusChangeListener{

    public Drawable captchaBackground;
    public int titleResId;
    public int hintResId;
    public boolean obtainCodeEnabled = true;
    /**
     * Passed to listener.onItemClick on each tap of the obtain-code button; defaults to 0 when the
     * attribute is absent.
     */
    public int captchaType;
    public int textResId;

    public IntegerEditTextView codeEditText;
    public View divider;
    public TextView titleTV;
    public FrameLayout contentLayout;
    public CountdownTextView obtainCodeTV;
    public TextView formatErrorHint;

    public ItemClickListener listener;

    public V2VerificationCodeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public V2VerificationCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeLayout);
        captchaBackground = typedArray.getDrawable(R.styleable.VerificationCodeLayout_captcha_bg);
        // -1 marks a resource attribute that was not set; the checks below then skip setText or
        // setHint for it.
        titleResId = typedArray.getResourceId(R.styleable.VerificationCodeLayout_captcha_title, -1);
        hintResId = typedArray.getResourceId(R.styleable.VerificationCodeLayout_captcha_hint, -1);
        obtainCodeEnabled = typedArray.getBoolean(R.styleable.VerificationCodeLayout_captcha_get_enabled, true);
        captchaType = typedArray.getInt(R.styleable.VerificationCodeLayout_captcha_type, 0);
        textResId = typedArray.getResourceId(R.styleable.VerificationCodeLayout_captcha_text, -1);
        // The TypedArray is recycled once every value has been copied into fields and before any
        // of them is applied.
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.include_universal_verification_code_v2_layout, this);

        titleTV = findViewById(R.id.codeTitle);
        contentLayout = findViewById(R.id.codeContentLayout);
        codeEditText = findViewById(R.id.codeET);
        obtainCodeTV = findViewById(R.id.obtainCodeTV);
        formatErrorHint = findViewById(R.id.formatErrorHint);
        divider = findViewById(R.id.codeDivider);

        if(titleResId != -1){
            titleTV.setText(titleResId);
        }
        if(hintResId != -1){
            codeEditText.setHint(hintResId);
        }
        // Caps the code field at six characters.
        codeEditText.setMaxLength(6);
        contentLayout.setBackground(captchaBackground);
        // Focus changes toggle contentLayout's selected state, which a selector background can use
        // to show the field as active.
        codeEditText.setOnFocusChangeListener(this);
        if(textResId != -1){
            obtainCodeTV.setText(textResId);
        }
        obtainCodeTV.setOnClickListener(this);
        obtainCodeTV.setVisibility(obtainCodeEnabled ? VISIBLE : GONE);
        divider.setVisibility(GONE);
        // CodeTextWatcher is added here, before any watcher from addCodeWatcher, so it runs first
        // on each text change.
        codeEditText.addTextChangedListener(new CodeTextWatcher(this));
        // Starts hidden; code outside this class must set it VISIBLE.
        setVisibility(GONE);
    }

   /**
    * Returns this so calls can be chained; with no code field it adds nothing.
    */
   public V2VerificationCodeLayout addCodeWatcher(SimpleTextWatcher textWatcher){
        if(codeEditText != null){
            codeEditText.addTextChangedListener(textWatcher);
        }
       return this;
    }

    public void setCode(String text) {
        codeEditText.setText(text);
    }

    public void startCountdown() {
        if (obtainCodeTV != null) {
            obtainCodeTV.startCountdown();
        }
    }

    public void stopCountdown() {
        if (obtainCodeTV != null) {
            obtainCodeTV.stopCountdown();
        }
    }

    public AppCompatEditText getCodeET() {
        return codeEditText;
    }

    public CountdownTextView getObtainCodeTV() {
        return obtainCodeTV;
    }

    public TextView getFormatErrorHint(){
        return formatErrorHint;
    }

    @Override
    public void onClick(View v) {
        if(listener != null){
            // obtainCodeTV is the only view this class gives the click listener, so v is that
            // button; nothing happens while listener is null.
            listener.onItemClick(v, captchaType);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        contentLayout.setSelected(hasFocus);
    }
}
