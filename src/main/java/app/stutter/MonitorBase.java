/*
 * Abstract base for monitors; its constructor takes a frequency value.
 */
package app.stutter;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MonitorBase {

    public MonitorBase(long frequency) {
        new AtomicBoolean(false);
    }
}
