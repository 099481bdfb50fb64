/*
 * Turns pending rows in the log database into one upload request. apply() reads up to 30 recent
 * entries, appends a sys_state entry with current heap use, posts them as {"rows": [...]} through
 * ReportApi and maps a successful response back to the rows it read, so ReportResultMapper deletes
 * exactly those rows. With no rows it emits an empty list and sends nothing.
 */
package app.log.report;

import com.alibaba.fastjson.JSONArray;
import com.zentatix.android.profiler.log.LogRuntimeEntry;
import com.zentatix.android.profiler.log.store.LogEntry;

import app.common.util.AppUtils;
import app.log.db.LogDatabaseProvider;
import app.stutter.ThreadMonitor;
import app.util2.NumberUtil;
import app.network.ApiPaths;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class ReportBodyBuilder implements Function {
    public final ReportLogService service;

    public ReportBodyBuilder(ReportLogService service) {
        this.service = service;
    }

    @Override
    public final Object apply(Object t) {
        ReportLogService service = this.service;
        LogDatabaseProvider it = (LogDatabaseProvider) t;

        // At most 30 rows go per tick; any beyond that wait for later ticks.
        List<LogEntry> list = it.getDao().getRecentEntries(30);
        boolean isEmpty = AppUtils.isListEmpty(list);
        if (!isEmpty) {
            // 确保监控单例已创建
            ThreadMonitor.getInstance();
            long maxMemory = Runtime.getRuntime().maxMemory();
            // Heap use as a fraction of the VM limit: 64 MB used of a 256 MB max gives the string
            // 0.25, which is passed to NumberUtil with "100" and scale 1.
            double usedHeap = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
            double maxHeap = maxMemory;
            String usedPercent = String.valueOf(usedHeap * 1.0d / maxHeap);
            String memUsedPer = NumberUtil.multiplyScaled(usedPercent, "100", 1);
            LogRuntimeEntry runtimeEntry = new LogRuntimeEntry("0", memUsedPer);
            LogReporter instance = LogReporter.getInstance();
            // The sys_state entry is built but not inserted, so it travels only in this payload
            // and is not in the list that gets deleted.
            LogEntry entry = instance.buildEntry("sys_state", "info", runtimeEntry.flushString());
            AppUtils.isListEmpty(list);
            JSONArray array = new JSONArray();
            array.addAll(list);
            array.add(entry);
            String jsonArray = array.toJSONString();
            String bodyJson = "{\"rows\":" + jsonArray + "}";
            ReportLogService logService = service;
            ReportApiProvider api = logService.api;
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJson);
            // A failed request errors the chain here and skips the response mapper, so no rows are
            // deleted and they are read again on the next tick.
            Observable observable = api.api.reportLog(ApiPaths.HOST, body).observeOn(Schedulers.io());
            ReportResponseMapper responseMapper = new ReportResponseMapper(service, list);
            Function function = responseMapper;
            Observable reportObservable = observable.flatMap(function);
            return reportObservable;
        } else {
            Observable just = Observable.just(Collections.EMPTY_LIST);
            return just;
        }
    }
}
