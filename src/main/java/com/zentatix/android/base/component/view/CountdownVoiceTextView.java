/*
 * A text view that is dimmed and disabled during a countdown of 30 run by a CountdownController,
 * with this view as the controller's listener. Each tick sets half alpha and disables the view.
 * onFinish and stopCountdown restore full alpha and make the view enabled and clickable again.
 * Detaching from the window stops the countdown and drops the controller.
 */
package com.zentatix.android.base.component.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import f.d.a.e.a.timer.CountdownController;
import f.d.a.e.a.timer.TickListener;

/**
 * 具有倒计时功能的TextView
 */
public class CountdownVoiceTextView extends AppCompatTextView implements TickListener
{
    public CountdownController countdown;

    public CountdownVoiceTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CountdownVoiceTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onTick(long tick)
    {
        // The same values are set on every tick, so the view stays dimmed for the whole countdown.
        setAlpha(0.5f);
        setEnabled(false);
    }

    @Override
    public void onFinish()
    {
        setAlpha(1.0f);
        setEnabled(true);
        setClickable(true);
    }

    public void startCountdown()
    {
        setClickable(false);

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
        setAlpha(1.0f);
        setEnabled(true);
        setClickable(true);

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
        stopCountdown();
        super.onDetachedFromWindow();
    }
}
