/*
 * Adds a normal look and a counting look on top of the mm:ss countdown view. start switches to the
 * counting look and hands off to the parent timer, whose ticks call the overridden format. At zero
 * the parent calls onFinished, which restores the normal look before running the listener. Callers
 * set the look fields before start and call reset between order states.
 */
package com.zentatix.android.otc.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An order action button (appeal, remind) that stays disabled while its countdown runs, showing
 * countdownFormat with the seconds left, and turns back to its normal text when it ends.
 */
public class OTCCountdownButton extends OTCCountdownTextView {

    /**
     * Each normal and countdown field is optional: null text or a 0 resource or colour leaves the
     * current value on screen.
     */
    public String normalText;
    public int normalBackground;
    public int normalTextColor;
    /** Format with one %d (or %s) for the seconds left. */
    public String countdownFormat;
    public int countdownBackground;
    public int countdownTextColor;

    public OTCCountdownButton(Context context) {
        super(context);
    }

    public OTCCountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OTCCountdownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void start(long seconds) {
        if (seconds <= 0) {
            // nothing to count: the normal state, without the listener
            stop();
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
        super.start(seconds);
    }

    @Override
    public String format(long seconds) {
        if (countdownFormat == null) {
            return String.valueOf(seconds);
        } else if (countdownFormat.contains("%d")) {
            return String.format(countdownFormat, seconds);
        }
        return String.format(countdownFormat, String.valueOf(seconds));
    }

    @Override
    public void onFinished() {
        showNormal();
        if (listener != null) {
            listener.run();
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

    /** Stops a running countdown and forgets the previous status' texts and listener. */
    public void reset() {
        // Only forgets settings; the text, background and colour now on screen stay until the next
        // start or showNormal.
        stop();
        listener = null;
        normalText = null;
        countdownFormat = null;
        normalBackground = 0;
        countdownBackground = 0;
        normalTextColor = 0;
        countdownTextColor = 0;
        setEnabled(true);
    }
}
