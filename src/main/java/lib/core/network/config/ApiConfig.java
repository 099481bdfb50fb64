/*
 * Adds a stored developer run mode to the endpoint paths.
 */
package lib.core.network.config;

import android.content.Context;

import app.network.ApiPaths;
import app.util2.AppContext;

/**
 * The endpoints (ApiPaths) as the developer dialog shows them, with the run mode that the dialog
 * stores in the "DebugSp" preferences (0 release when none is stored).
 */
public class ApiConfig extends ApiPaths {

    /**
     * Read once when the class loads; if AppContext.application is still null at that point, the
     * mode stays 0 for the whole process.
     */
    public static int runMode = AppContext.application == null ? 0
            : AppContext.application.getSharedPreferences("DebugSp", Context.MODE_PRIVATE).getInt("run_mode", 0);
}
