/*
 * Serializable holder for one table row, with all three values kept as strings exactly as
 * received. The getters use camelCase names while the setters keep the snake_case payload names,
 * so renaming a setter breaks reading the payload.
 */
package com.zentatix.android.mining.data;

import java.io.Serializable;

/**
 * One row of the mining gains table (mining_config, trade.gains_table): a trade volume range and
 * the volume mined in it. A range end of 0 means the range has no upper bound. Field names match
 * the payload keys (the setters carry them, which is what the JSON reader matches).
 */
public class IncomeTableItemData implements Serializable {
    private String range_start;
    private String range_end;
    private String volume;

    public String getRangeStart() {
        return this.range_start;
    }

    public void setRange_start(String range_start) {
        this.range_start = range_start;
    }

    /**
     * The raw string is returned without parsing; because 0 means the range has no upper bound,
     * callers must check for it before comparing a volume against it.
     */
    public String getRangeEnd() {
        return this.range_end;
    }

    public void setRange_end(String range_end) {
        this.range_end = range_end;
    }

    public String getVolume() {
        return this.volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
