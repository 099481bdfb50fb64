/*
 * doFinally action for LogReporter's main-thread insert: once the insert ends, it calls
 * scheduleReport() on the reporter's service.
 */
package app.log.report;

import io.reactivex.functions.Action;

public final class StopReportAction implements Action {
    public final LogReporter logReporter;

    @Override
    public final void run() {
        logReporter.service.scheduleReport();
    }

    public StopReportAction(LogReporter logReporter) {
        this.logReporter = logReporter;
    }
}
