/*
 * A LogReporter listener that overwrites each entry's tag and message with the current user id and
 * token.
 */
package com.zentatix.android.profiler.impl;

import com.zentatix.android.account.api.export.UserService;

import f.d.a.f.a.listener.LogListener;
import f.d.a.f.a.log.LogEntry2;

/**
 * Fills LogReporter's user fields: tag becomes the entry's user id, message its token. Read at
 * each entry, so a later login or logout shows in the next one.
 */
public final class UserLogListener implements LogListener {

    @Override
    public void onLog(LogEntry2 entry) {
        // Both fields are overwritten, so any tag or message the entry carried before is replaced.
        UserService userService = UserService.getInstance();
        entry.tag = userService.getUid();
        entry.message = userService.getToken();
    }
}
