/*
 * Runs at most one CountDownTimer at a time and reports its ticks, in whole seconds, and its
 * finish to the listener field; cancel2 stops the timer and drops the listener.
 */
package f.d.a.e.a.timer;

import android.os.CountDownTimer;

public class CountdownController {
    public TickListener listener;
    public CountDownTimer timer;

    public void cancel2() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        listener = null;
    }

    public void start2(long countSecond) {
        if (timer != null) {
            timer.cancel();
        }

        // The total is countSecond times 1000 ms with one tick per second, so 30 gives 30000 ms.
        timer = new CountDownTimer(countSecond * 1000, 1000) {
            @Override
            public void onFinish() {
                // This is the timer's own cancel, not cancel2, so the listener is kept for the
                // call below.
                cancel();

                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (listener == null) return;

                if (millisUntilFinished == 0) {
                    onFinish();
                } else {
                    // Integer division truncates: 4999 ms left is reported as 4.
                    listener.onTick(millisUntilFinished / 1000);
                }
            }
        };

        timer.start();
    }
}
