/*
 * Sends one statistics event, made of a module, an action and a step, to the error-log endpoint.
 * It builds a fresh query map for each call and ignores whatever the server returns.
 */
package app.report;

import app.network.ApiPaths;
import app.network.ServiceFactory;

import java.util.HashMap;

/**
 * 统计上报工具
 *
 * <p>
 * 对应服务端到Log API
 */
public class StatReporter {

    public static StatReporter instance;

    public ErrLogApi api;

    public StatReporter() {
        api = ServiceFactory.create(ErrLogApi.class);
    }

    /**
     * 上报统计信息
     */
    public void report(String module, String action, String step) {
        HashMap<String, String> map = new HashMap<>();
        map.put("module", module);
        map.put("action", action);
        map.put("step", step);
        // Observables from Retrofit's RxJava adapter are cold, so the request is sent only when
        // subscribe() is called; the emitted body is discarded.
        api.reportErrLogs(ApiPaths.host, map).subscribe();
    }
}
