/*
 * Receives countdown progress in whole seconds, then one finish call.
 */
package f.d.a.e.a.timer;

public interface TickListener {
    void onTick(long secondsUntilFinished);
    void onFinish();
}
