/*
 * Adds no members; ViewModelProvider keeps its instance apart from ListViewModel's.
 */
package com.zentatix.android.base.component.mvp.viewmodel;

public class MarketListViewModel extends ListViewModel {
}
