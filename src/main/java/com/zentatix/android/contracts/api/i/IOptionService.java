/*
 * Router-provided options service: looks up an OptionsName by contract code and supplies the
 * options page class.
 */
package com.zentatix.android.contracts.api.i;

import com.zentatix.android.contracts.api.options.data.OptionsName;
import com.zentatix.android.router.template.IProvider;

/**
 * 期权
 *
 */
public interface IOptionService extends IProvider {
    OptionsName findOptionsName(String contractCode);

    Class getPageClass();
}
