/*
 * Callback that receives a LogEntry2 record through onLog.
 */
package f.d.a.f.a.listener;

import f.d.a.f.a.log.LogEntry2;

public interface LogListener {
    void onLog(LogEntry2 entry);
}
