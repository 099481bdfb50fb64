/*
 * Routes warning and info calls from other modules into LogReporter, passing the caller
 * description as the tag along with the fixed level strings "warn" and "info".
 */
package com.zentatix.android.profiler.impl;

import android.content.Context;

import com.zentatix.android.bwlog.api.i.ILogApiService;
import com.zentatix.android.router.annotation.Router;

import app.log.report.LogReporter;

/**
 * Lets other modules write to the reported log; the caller's description becomes the entry's
 * tag.
 */
@Router(path = "/bwlog/log_service")
public class ILogApiServiceImpl implements ILogApiService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void logWarning(String warning, String callerDesc) {
        LogReporter.getInstance().report(callerDesc, "warn", warning);
    }

    @Override
    public void logInfo(String info, String callerDesc) {
        LogReporter.getInstance().report(callerDesc, "info", info);
    }
}
