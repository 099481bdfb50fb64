package app.log.report;

import app.common.util.AppUtils;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Receives the entries returned after an upload, or an empty list, and writes any entries back
 * into the local store.
 */
public final class ReportResultMapper implements Function {
    public final ReportLogService service;

    public ReportResultMapper(ReportLogService service) {
        this.service = service;
    }

    @Override
    public final Object apply(Object t) {
        ReportLogService service = this.service;
        List it = (List) t;

        // The uploaded entries leave the store; the empty list (nothing was pending) is skipped.
        if (!AppUtils.isListEmpty(it)) {
            service.store.getDao().delete(it);
        }

        return Boolean.TRUE;
    }
}
