package stub.exchange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange server stand-in: what the app reports about itself. The log uploads (raw
 * JSON bodies), the error/stat counters and the push analysis events (RECEIVE, OPEN, ...) are kept
 * in arrival order.
 */
public class ReportRoutes {

    /** Bodies of POST /pub/report/log. */
    public final List<String> logBodies = new ArrayList<>();
    /** Query parameters of each GET /pub/api/v1/statics/errlogs. */
    public final List<Map<String, String>> errLogs = new ArrayList<>();
    /** Query parameters of each GET push/analysis (on the config's statics_base_uri, "/static"). */
    public final List<Map<String, String>> pushEvents = new ArrayList<>();

    public static ReportRoutes install(ExchangeServer server) {
        final ReportRoutes report = new ReportRoutes();
        server.route("/pub/report/log", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) throws ApiException {
                if (call.body == null || call.body.isEmpty()) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "empty log body");
                }
                synchronized (report) {
                    report.logBodies.add(call.body);
                }
                return "";
            }
        });
        server.route("/pub/api/v1/statics/errlogs", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (report) {
                    report.errLogs.add(new HashMap<>(call.params));
                }
                return "";
            }
        });
        server.route("/static/push/analysis", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) throws ApiException {
                if (call.params.get("event_type") == null) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "event_type is required");
                }
                synchronized (report) {
                    report.pushEvents.add(new HashMap<>(call.params));
                }
                return "";
            }
        });
        // the line check's probe of each API host (NetworkDetectionActivity)
        server.route("/status", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                return "";
            }
        });
        return report;
    }
}
