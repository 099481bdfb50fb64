package com.zentatix.android.bwlog.api.i;

import com.zentatix.android.router.template.IProvider;

/**
 * 运行时环境接口
 *
 */
public interface IRuntimeService extends IProvider {
}
