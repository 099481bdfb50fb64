/*
 * Serializable record of one swap position. It holds the symbol code and id, the base and
 * underlying asset codes, and the underlying unit. It also holds open and frozen volumes, both as
 * totals and split by buy and sell side. Volumes are strings, so any arithmetic means the caller
 * must parse them and handle null for values never set. The lastData flag is only changed through
 * setLastData.
 */
package com.zentatix.android.contracts.api.swap.data;

import java.io.Serializable;

public class SwapAccountPositionData implements Serializable {
    private String base_asset_code;
    /**
     * Per-side volumes are stored separately from open_volume and frozen_volume. No method here
     * keeps the totals in step with the buy and sell values, so each must be set on its own.
     */
    private String buy_frozen_volume;
    private String buy_open_volume;
    private String frozen_volume;
    /**
     * lastData is the only non-string field. Because it is a primitive, an instance where it was
     * never set reads false rather than null.
     */
    private boolean lastData;
    private String open_volume;
    private String sell_frozen_volume;
    private String sell_open_volume;
    private String symbol_code;
    private String symbol_id;
    private String underlying_asset_code;
    private String underlying_asset_unit;

    public String getBase_asset_code() {
        return base_asset_code;
    }

    public String getBuy_frozen_volume() {
        return buy_frozen_volume;
    }

    public String getBuy_open_volume() {
        return buy_open_volume;
    }

    public String getFrozen_volume() {
        return frozen_volume;
    }

    public String getOpen_volume() {
        return open_volume;
    }

    public String getSell_frozen_volume() {
        return sell_frozen_volume;
    }

    public String getSell_open_volume() {
        return sell_open_volume;
    }

    public String getSymbol_code() {
        return symbol_code;
    }

    public String getSymbol_id() {
        return symbol_id;
    }

    public String getUnderlying_asset_code() {
        return underlying_asset_code;
    }

    public String getUnderlying_asset_unit() {
        return underlying_asset_unit;
    }

    /**
     * The getter uses the is-prefix and the setter is setLastData, so JavaBeans-style tools see a
     * single property named lastData.
     */
    public boolean isLastData() {
        return lastData;
    }

    public void setBase_asset_code(String base_asset_code) {
        this.base_asset_code = base_asset_code;
    }

    public void setBuy_frozen_volume(String buy_frozen_volume) {
        this.buy_frozen_volume = buy_frozen_volume;
    }

    public void setBuy_open_volume(String buy_open_volume) {
        this.buy_open_volume = buy_open_volume;
    }

    public void setFrozen_volume(String frozen_volume) {
        this.frozen_volume = frozen_volume;
    }

    public void setLastData(boolean lastData) {
        this.lastData = lastData;
    }

    public void setOpen_volume(String open_volume) {
        this.open_volume = open_volume;
    }

    public void setSell_frozen_volume(String sell_frozen_volume) {
        this.sell_frozen_volume = sell_frozen_volume;
    }

    public void setSell_open_volume(String sell_open_volume) {
        this.sell_open_volume = sell_open_volume;
    }

    public void setSymbol_code(String symbol_code) {
        this.symbol_code = symbol_code;
    }

    public void setSymbol_id(String symbol_id) {
        this.symbol_id = symbol_id;
    }

    public void setUnderlying_asset_code(String underlying_asset_code) {
        this.underlying_asset_code = underlying_asset_code;
    }

    public void setUnderlying_asset_unit(String underlying_asset_unit) {
        this.underlying_asset_unit = underlying_asset_unit;
    }
}
