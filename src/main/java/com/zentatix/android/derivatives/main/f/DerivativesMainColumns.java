/*
 * Lists the derivative tabs in display order, each with an index, an id string, a title string
 * resource and the fragment class the pager instantiates for it.
 */
package com.zentatix.android.derivatives.main.f;

import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.options.fragment.OptionsTradingFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;

import app.common.util.AppUtils;

import java.util.Arrays;
import java.util.List;

public enum DerivativesMainColumns {
    // 新增tab 需要修改这里
    PERPETUAL(0, "swap", R.string.title_swap, SwapTradingFragment.class),
    OPTIONS(1, "options", R.string.text_options, OptionsTradingFragment.class);

    /**
     * Returns every constant in declaration order as a fixed-size list, so callers must copy it
     * before adding or removing entries.
     */
    public static List<DerivativesMainColumns> getDefaultTabs() {
        return Arrays.asList(values());
    }

    private int index;
    private String id;
    private int name;
    private Class<?> clazz;

    DerivativesMainColumns(int index, String id, int name, Class<?> clazz) {
        this.index = index;
        this.id = id;
        this.name = name;
        this.clazz = clazz;
    }

    public int getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public String getId() {
        return id;
    }

    public String getStringName() {
        return AppUtils.getStringRes(getName());
    }

    /**
     * Enum constants are shared, so these setters change the id or title everywhere the constant
     * is used, including tab matching and the pager's page titles.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setName(int name) {
        this.name = name;
    }
}
