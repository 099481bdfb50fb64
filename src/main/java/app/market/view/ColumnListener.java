/*
 * Receives column lists to show and signals to clear or refresh them.
 */
package app.market.view;

import com.zentatix.android.market.api2.data.Column;

import java.util.List;

public interface ColumnListener {
    void setColumns(List<Column> columns);

    void clearColumns();

    void refreshColumns();
}
