/*
 * Counts down whole seconds with a CountDownTimer, rewriting the text on each tick through format,
 * and calls onFinished at zero, which subclasses override. Only one timer lives at a time: it is
 * held in timer and cleared by stop, on finish and on detach.
 */
package com.zentatix.android.otc.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the seconds left of an OTC order as mm:ss and tells the listener when they run out.
 */
public class OTCCountdownTextView extends AppCompatTextView {

    /** Called once when the countdown reaches zero. */
    public Runnable listener;

    /**
     * Null when no countdown runs.
     */
    public CountDownTimer timer;

    public OTCCountdownTextView(Context context) {
        super(context);
    }

    public OTCCountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OTCCountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts from the given number of seconds; a new start replaces a running one. */
    public void start(long seconds) {
        stop();
        if (seconds <= 0) {
            // A zero or negative start finishes at once, so the listener runs without any tick.
            onFinished();
            return;
        }
        setText(format(seconds));
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 4300 ms left gives (4300 + 999) / 1000 = 5, so the text does not drop
                // a second early.
                setText(format((millisUntilFinished + 999L) / 1000L));
            }

            @Override
            public void onFinish() {
                // Cleared before onFinished, so a listener that calls start keeps its new timer
                // instead of having it nulled afterwards.
                timer = null;
                onFinished();
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public String format(long seconds) {
        // 125 gives "02:05"; minutes are not capped, so 3725 gives "62:05".
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /** At zero: shows 00:00 and tells the listener (OTCCountdownButton shows its normal state). */
    public void onFinished() {
        setText(format(0));
        if (listener != null) {
            listener.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached view must not keep ticking into a screen that is gone.
        stop();
        super.onDetachedFromWindow();
    }
}
