package stub.exchange;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the exchange server stand-in: what the app's start talks to. The current release of the
 * app (the version check, and its package) and the push tokens that installs upload after their
 * push channel opens.
 */
public class AppRoutes {

    /** Where the offered release's package is served. */
    public static final String APK_PATH = "/pub/app/zentatix.apk";

    /** The release offered to the app; a release at or below the installed one is no update. */
    public String version = "1.0";
    public String apk = "";
    public String description = "";
    public boolean dialog;
    public boolean force;

    /** Push tokens in upload order. */
    public final List<String> pushTokens = new ArrayList<>();

    public static AppRoutes install(ExchangeServer server) {
        final AppRoutes app = new AppRoutes();
        server.route("/pub/api/v1/common/app_version", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                JSONObject d = new JSONObject(true);
                synchronized (app) {
                    d.put("version", app.version);
                    d.put("apk", app.apk);
                    d.put("description", app.description);
                    d.put("dialog", app.dialog);
                    d.put("force", app.force);
                }
                return d;
            }
        });
        server.route(APK_PATH, new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) {
                synchronized (app) {
                    return new ExchangeServer.Raw("zentatix-android-" + app.version + ".apk");
                }
            }
        });
        server.route("/pub/api/v1/push/upload", new ExchangeServer.Route() {
            @Override
            public Object handle(ApiCall call) throws ApiException {
                String token = call.param("token");
                if (token == null || token.isEmpty()) {
                    throw new ApiException(ApiException.BAD_PARAMETER, "token is required");
                }
                synchronized (app) {
                    app.pushTokens.add(token);
                }
                return "";
            }
        });
        return app;
    }
}
