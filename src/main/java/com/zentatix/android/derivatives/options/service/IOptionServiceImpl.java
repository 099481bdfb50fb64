package com.zentatix.android.derivatives.options.service;

import android.content.Context;

import com.zentatix.android.contracts.api.i.IOptionService;
import com.zentatix.android.contracts.api.options.data.OptionsName;
import com.zentatix.android.derivatives.options.fragment.OptionsListMainFragment;
import com.zentatix.android.router.annotation.Router;

import app.util.FragmentUtils;

/**
 * Exposes the options module to the others through the router path, as ISwapServiceImpl does
 * for swaps.
 */
@Router(path = "/contract/ioptions")
public class IOptionServiceImpl implements IOptionService {

    @Override
    public void init(Context context) {
    }

    @Override
    public OptionsName findOptionsName(String contractCode) {
        return FragmentUtils.parseOptionsName(contractCode);
    }

    /**
     * The options market list, the page that the market screen shows for options.
     */
    @Override
    public Class getPageClass() {
        return OptionsListMainFragment.class;
    }
}
