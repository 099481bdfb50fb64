/*
 * Runs when an upload chain ends by success, error or disposal, calling scheduleReport() so a
 * stopped timer is restarted.
 */
package app.log.report;

import io.reactivex.functions.Action;

public class ReportFinallyAction implements Action {
    public final ReportLogService service;

    public ReportFinallyAction(ReportLogService service) {
        this.service = service;
    }

    public void run() throws Exception {
        this.service.scheduleReport();
    }
}
