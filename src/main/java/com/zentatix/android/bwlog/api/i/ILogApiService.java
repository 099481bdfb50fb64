/*
 * Router-provided logging service with warning and info levels, each tagged with a caller
 * description.
 */
package com.zentatix.android.bwlog.api.i;

import com.zentatix.android.router.template.IProvider;

/**
 * 日志服务api接口
 *
 */
public interface ILogApiService extends IProvider {

    void logWarning(String warning, String callerDesc);

    void logInfo(String info, String callerDesc);
}
