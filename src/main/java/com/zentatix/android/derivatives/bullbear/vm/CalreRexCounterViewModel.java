/*
 * Adds nothing to ListViewModel; all behaviour comes from the base class.
 */
package com.zentatix.android.derivatives.bullbear.vm;

import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;

public class CalreRexCounterViewModel extends ListViewModel {
}
