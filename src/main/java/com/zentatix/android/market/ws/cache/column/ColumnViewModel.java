/*
 * Declares a ViewModel subclass with no fields or methods, so it holds no state of its own.
 */
package com.zentatix.android.market.ws.cache.column;

import androidx.lifecycle.ViewModel;

public class ColumnViewModel extends ViewModel {

}
