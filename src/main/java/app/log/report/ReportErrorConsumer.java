/*
 * Final error handler of the upload chain: logs the throwable's message at verbose level under the
 * ReportLogService tag; the service argument is ignored.
 */
package app.log.report;

import app.common.util.AppUtils;

import io.reactivex.functions.Consumer;

public class ReportErrorConsumer implements Consumer {
    public ReportErrorConsumer(ReportLogService service) {
    }

    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        String sb = "结果报错>>" +
                throwable.getMessage();
        AppUtils.logVerbose("ReportLogService", sb);
    }
}
