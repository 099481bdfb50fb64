/*
 * A text view that runs a countdown of 30 through a CountdownController, with this view as the
 * controller's listener. startCountdown turns clicks off and starts the controller. Each onTick
 * shows countdownTextRes formatted with the tick value, in the countdown colour. onFinish and
 * stopCountdown turn clicks back on and restore the normal text and colour. Detaching from the
 * window stops the countdown and drops the controller.
 */
package com.zentatix.android.base.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zentatix.android.base.component.R;

import app.common.util.AppUtils;
import f.d.a.e.a.timer.CountdownController;
import f.d.a.e.a.timer.TickListener;

/**
 * 具有倒计时功能的TextView
 */
public class CountdownTextView extends AppCompatTextView implements TickListener
{
    public CountdownController countdown;

    public int textColor;
    public int textRes;

    public int countdownTextRes;
    public int countdownColor;

    public CountdownTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.CountdownTextView);

        textColor = typedArray.getColor(R.styleable.CountdownTextView_cd_textColor, Color.parseColor("#0053da"));
        countdownColor = typedArray.getColor(R.styleable.CountdownTextView_cd_countdownColor, Color.parseColor("#848e9c"));

        textRes = typedArray.getResourceId(R.styleable.CountdownTextView_cd_text, -1);
        // -1 marks a missing attribute; textRes is checked against it before use.
        countdownTextRes = typedArray.getResourceId(R.styleable.CountdownTextView_cd_countdownText, -1);

        typedArray.recycle();

        // With no cd_text attribute textRes is -1, and the text is left as it is.
        if (textRes != -1)
        {
            setText(textRes);
        }
        // The normal colour is applied even when no text resource was given.
        setTextColor(textColor);
    }

    @Override
    public void onTick(long tick)
    {
        // The tick value is the format argument of countdownTextRes, and the countdown colour is
        // applied again on every tick.
        setText(AppUtils.getStringWithArgs(countdownTextRes, tick));
        setTextColor(countdownColor);
    }

    @Override
    public void onFinish()
    {
        setClickable(true);
        if (textRes != -1)
        {
            setText(textRes);
        }
        setTextColor(textColor);
    }

    public void startCountdown()
    {
        setClickable(false);

        // A controller is reused across starts, and the listener is assigned again each time.
        if (countdown == null)
        {
            countdown = new CountdownController();
        }
        countdown.listener = this;
        // The value 30 is passed as it is; its unit is decided by CountdownController.
        countdown.start2(30L);
    }

    public void stopCountdown()
    {
        setClickable(true);
        if (textRes != -1)
        {
            setText(textRes);
        }
        setTextColor(textColor);

        if (countdown != null)
        {
            countdown.cancel2();
        }
        // Setting the controller to null makes the next startCountdown build a new one.
        countdown = null;
    }

    @Override
    public void onDetachedFromWindow()
    {
        // The countdown is stopped before the view's own detach work runs.
        stopCountdown();
        super.onDetachedFromWindow();
    }
}
