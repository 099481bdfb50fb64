/*
 * ViewModel holding five public Integer LiveData fields. Three of them are created lazily by their
 * setters and stay null until those setters first run; selectedTab and positions have no setter
 * here.
 */
package com.zentatix.android.market.api2.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class OrderPositionsViewModel extends ViewModel {
    public MutableLiveData<Integer> sortColumn;
    public MutableLiveData<Integer> selectedTab;
    public MutableLiveData<Integer> pageIndex;
    public MutableLiveData<Integer> positions;
    public MutableLiveData<Integer> filter;


    /**
     * Each setter creates its LiveData on first use and then calls setValue, which must run on the
     * main thread. Observers that read the field before the first call find null.
     */
    public void setPageIndex(int id) {
        if (pageIndex == null)
            pageIndex = new MutableLiveData<>();
        pageIndex.setValue(id);
    }

    // Swap order pushes: 1 reloads the order tab, 3 refreshes only its page.
    public void setSortColumn(int id) {
        if (sortColumn == null)
            sortColumn = new MutableLiveData<>();
        sortColumn.setValue(id);
    }

    public void setFilter(int id) {
        if (filter == null)
            filter = new MutableLiveData<>();
        filter.setValue(id);
    }
}
