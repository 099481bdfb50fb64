/*
 * Final success handler of the upload chain: logs the current thread at verbose level under the
 * ReportLogService tag; the service argument is ignored.
 */
package app.log.report;

import app.common.util.AppUtils;

import io.reactivex.functions.Consumer;

public class ReportSuccessConsumer implements Consumer {
    public ReportSuccessConsumer(ReportLogService service) {
    }

    public void accept(Object o) throws Exception {
        Boolean flag = (Boolean) o;
        String sb = "结果完成>>" +
                Thread.currentThread();
        AppUtils.logVerbose("ReportLogService", sb);
    }
}
