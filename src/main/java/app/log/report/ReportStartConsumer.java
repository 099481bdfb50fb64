/*
 * Handles each timer tick by starting a separate upload on an io thread: it builds and sends the
 * batch, deletes the uploaded rows, and then calls scheduleReport() in doFinally.
 */
package app.log.report;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class ReportStartConsumer implements Consumer {
    public final ReportLogService service;

    public ReportStartConsumer(ReportLogService service) {
        this.service = service;
    }

    @Override
    public final void accept(Object t) {
        ReportLogService service = this.service;

        Observable.just(service.store)
                .flatMap(new ReportBodyBuilder(service))
                .map(new ReportResultMapper(service))
                .doFinally(new ReportFinallyAction(service))
                .subscribeOn(Schedulers.io())
                .subscribe(new ReportSuccessConsumer(service), new ReportErrorConsumer(service));
    }
}
