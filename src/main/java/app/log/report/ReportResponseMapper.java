/*
 * Runs only after the report request succeeds. It ignores the response text and emits the captured
 * entry list, or an empty list, so ReportResultMapper deletes just those rows; the service
 * argument is unused.
 */
package app.log.report;

import app.common.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

public class ReportResponseMapper implements Function {
    public final List list;
    public ReportResponseMapper(ReportLogService service, List list) {
        this.list = list;
    }

    public Object apply(Object o) throws Exception {
        String it = (String) o;
        List list = this.list;
        boolean isEmpty = AppUtils.isListEmpty(list);
        Observable just = isEmpty
                        ? Observable.just(Collections.EMPTY_LIST)
                        : Observable.just(this.list);
        return just;
    }
}
