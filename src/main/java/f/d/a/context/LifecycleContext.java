/*
 * Adds a Lifecycle to ContextHolder; RxTimers binds its timers to it.
 */
package f.d.a.context;

import androidx.lifecycle.Lifecycle;

public interface LifecycleContext extends ContextHolder {
    Lifecycle getLifecycle();
}
