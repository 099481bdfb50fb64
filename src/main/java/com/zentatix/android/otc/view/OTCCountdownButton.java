package com.zentatix.android.otc.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An order action button (appeal, remind) that stays disabled while its countdown runs, showing
 * countdownFormat with the seconds left, and turns back to its normal text when it ends.
 */
public class OTCCountdownButton extends AppCompatTextView {

    public String normalText;
    public int normalBackground;
    public int normalTextColor;
    /** Format with one %d (or %s) for the seconds left. */
    public String countdownFormat;
    public int countdownBackground;
    public int countdownTextColor;
    /** Called once when the countdown reaches zero. */
    public Runnable listener;

    public CountDownTimer timer;

    public OTCCountdownButton(Context context) {
        super(context);
    }

    public OTCCountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OTCCountdownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start(long seconds) {
        cancelTimer();
        if (seconds <= 0) {
            showNormal();
            return;
        }
        setEnabled(false);
        if (countdownBackground != 0) {
            setBackgroundResource(countdownBackground);
        }
        if (countdownTextColor != 0) {
            setTextColor(countdownTextColor);
        }
        showSeconds(seconds);
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                showSeconds((millisUntilFinished + 999L) / 1000L);
            }

            @Override
            public void onFinish() {
                timer = null;
                showNormal();
                if (listener != null) {
                    listener.run();
                }
            }
        };
        timer.start();
    }

    public void showSeconds(long seconds) {
        if (countdownFormat == null) {
            setText(String.valueOf(seconds));
        } else if (countdownFormat.contains("%d")) {
            setText(String.format(countdownFormat, seconds));
        } else {
            setText(String.format(countdownFormat, String.valueOf(seconds)));
        }
    }

    public void showNormal() {
        setEnabled(true);
        if (normalBackground != 0) {
            setBackgroundResource(normalBackground);
        }
        if (normalTextColor != 0) {
            setTextColor(normalTextColor);
        }
        if (normalText != null) {
            setText(normalText);
        }
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** Stops a running countdown and forgets the previous status' texts and listener. */
    public void reset() {
        cancelTimer();
        listener = null;
        normalText = null;
        countdownFormat = null;
        normalBackground = 0;
        countdownBackground = 0;
        normalTextColor = 0;
        countdownTextColor = 0;
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelTimer();
        super.onDetachedFromWindow();
    }
}
