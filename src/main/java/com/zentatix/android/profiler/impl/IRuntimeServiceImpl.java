/*
 * Registers UserLogListener with LogReporter when the runtime service is initialised.
 */
package com.zentatix.android.profiler.impl;

import android.content.Context;

import com.zentatix.android.bwlog.api.i.IRuntimeService;
import com.zentatix.android.router.annotation.Router;

import app.log.report.LogReporter;

/**
 * Supplies the runtime user to the log: once initialised, every reported entry carries the
 * signed-in user's id and token.
 */
@Router(path = "/bwlog/runtime_service")
public class IRuntimeServiceImpl implements IRuntimeService {

    @Override
    public void init(Context context) {
        // Each call adds another new listener instance; until the first call, entries are reported
        // without the user fields.
        LogReporter.getInstance().addListener(new UserLogListener());
    }
}
