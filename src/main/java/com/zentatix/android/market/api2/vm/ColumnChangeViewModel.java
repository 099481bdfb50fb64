/*
 * ViewModel that publishes a column number as Integer LiveData to every observer sharing the
 * ViewModel.
 */
package com.zentatix.android.market.api2.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ColumnChangeViewModel extends ViewModel {
    public MutableLiveData<Integer> columnChange;

    /**
     * Creates the LiveData on the first call, so columnChange is null until then. setValue must
     * run on the main thread.
     */
    public void setColumnChange(Integer columnValue) {
        if (columnChange == null) {
            columnChange = new MutableLiveData<>();
        }
        columnChange.setValue(columnValue);
    }


}
