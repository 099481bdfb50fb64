/*
 * Combines a title, a code input box and a countdown button into one form row, configured from XML
 * attributes. The constructor reads the attributes, inflates the children, applies text,
 * background and visibility, and wires the listeners, and the view then starts hidden. A tap on
 * the countdown button is reported to the public listener with the configured captcha type, and
 * callers decide when to call startCountdown or stopCountdown. Focus on the input toggles the
 * selected state of its frame, and extra text watchers can be chained after the built-in one.
 */
package com.zentatix.android.base.component.view;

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

import com.zentatix.android.base.component.R;

import app.base.textwatch.SimpleTextWatcher;
import app.base.textwatch.VerificationCodeWatcher;

/**
 * Describe : 属性
 * <p>
 * -- captcha_bg: 整个验证码框的背景
 * -- captcha_title: 标题文案
 * -- captcha_hint: 验证码输入框hint文案
 * -- captcha_get_enabled: 是否显示获取验证码
 * -- captcha_type: 验证码类型
 */
public class VerificationCodeLayout extends ConstraintLayout implements View.OnClickListener,
                                                                        View.OnFocusChangeListener {
    /**
     * 整个验证码框的背景
     */
    public Drawable captchaBg;

    /**
     * 标题的文案
     */
    public int titleResId;

    /**
     * EDITText 的 HINT
     */
    public int hintResId;

    /**
     * 是否有获取验证码
     */
    public boolean obtainCodeEnabled = true;

    /**
     * 验证码类型
     */
    public int captchaType;

    /**
     * EditText 的父布局
     */
    public FrameLayout contentLayout;

    /**
     * 标题
     */
    public TextView codeTitleView;

    /**
     * 输入验证码的组件
     */
    public AppCompatEditText codeEditText;

    /**
     * 获取验证码的按键
     */
    public CountdownTextView obtainCodeView;

    /**
     * 验证码错误的提示
     */
    public TextView formatErrorView;

    /**
     * 按键的分割线
     */
    public View dividerView;

    public VerificationCodeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are read before inflating because they are applied straight to the inflated
     * children. A missing captcha_title or captcha_hint gives -1, and then setText or setHint is
     * skipped.
     */
    public VerificationCodeLayout(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeLayout);

        captchaBg = typedArray.getDrawable(R.styleable.VerificationCodeLayout_captcha_bg);
        titleResId = typedArray.getResourceId(R.styleable.VerificationCodeLayout_captcha_title, -1);
        hintResId = typedArray.getResourceId(R.styleable.VerificationCodeLayout_captcha_hint, -1);
        obtainCodeEnabled = typedArray.getBoolean(R.styleable.VerificationCodeLayout_captcha_get_enabled, true);
        // captcha_type defaults to 0. It is only passed back through onCaptchaClick, so one
        // listener can tell several layouts apart.
        captchaType = typedArray.getInt(R.styleable.VerificationCodeLayout_captcha_type, 0);
        typedArray.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.include_universal_verification_code_layout, this);

        codeTitleView = findViewById(R.id.codeTitle);
        contentLayout = findViewById(R.id.codeContentLayout);
        codeEditText = findViewById(R.id.codeET);
        obtainCodeView = findViewById(R.id.obtainCodeTV);
        formatErrorView = findViewById(R.id.formatErrorHint);
        dividerView = findViewById(R.id.codeDivider);

        if (titleResId != -1) {
            codeTitleView.setText(titleResId);
        }
        if (hintResId != -1) {
            codeEditText.setHint(hintResId);
        }
        // A missing captcha_bg gives a null Drawable, and setting it removes any background the
        // layout gave the frame.
        contentLayout.setBackground(captchaBg);

        codeEditText.setOnFocusChangeListener(this);
        obtainCodeView.setOnClickListener(this);

        // When obtaining codes is disabled, the divider is hidden together with the button.
        obtainCodeView.setVisibility(obtainCodeEnabled ? VISIBLE : GONE);
        dividerView.setVisibility(obtainCodeEnabled ? VISIBLE : GONE);
        // The VerificationCodeWatcher is added here, so it is registered before any watcher passed
        // to addTextWatcher.
        codeEditText.addTextChangedListener(new VerificationCodeWatcher(this));
        // The layout starts GONE even if the XML sets another visibility, because this runs after
        // the super constructor has applied the attributes; the owner must call
        // setVisibility(VISIBLE) to show it.
        setVisibility(View.GONE);
    }

    public AppCompatEditText getCodeET() {
        return codeEditText;
    }

    public TextView getFormatErrorHint() {
        return formatErrorView;
    }

    public CountdownTextView getObtainCodeTV() {
        return obtainCodeView;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap does nothing. The countdown is never started here, only
        // through startCountdown.
        if (null != listener) {
            listener.onCaptchaClick(v, captchaType);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // This mirrors focus into the frame's selected state, so a selector drawable used as
        // captcha_bg can change with focus.
        contentLayout.setSelected(hasFocus);
    }

    /**
     * Watchers accumulate: each call adds one more and returns this for chaining.
     */
    public VerificationCodeLayout addTextWatcher(SimpleTextWatcher watcher) {
        if (null != codeEditText) {
            codeEditText.addTextChangedListener(watcher);
        }
        return this;
    }

    public void startCountdown() {
        if (null != obtainCodeView) {
            obtainCodeView.startCountdown();
        }
    }

    public void stopCountdown() {
        if (null != obtainCodeView) {
            obtainCodeView.stopCountdown();
        }
    }

    /**
     * The owner sets this field directly, since there is no setter.
     */
    public CaptchaClickListener listener;

    public interface CaptchaClickListener {
        /**
         *
         * @param v 当前视图
         * @param type 为点击获取验证码的类型
         */
        void onCaptchaClick(View v, int type);
    }
}
