package com.zentatix.android.base.component.mvp.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.ui.mvp.list.KeyValuePair;

/**
 * Unpacks a pooled KeyValuePair. The pair stays with the LiveData, which may deliver it again;
 * ListViewModel returns it to the pool once a newer pair replaces it.
 */
public abstract class IDataObserver<D, E> implements Observer {

    @Override
    public void onChanged(@Nullable Object o) {
        KeyValuePair pair = (KeyValuePair) o;
        if (null != pair) {
            Object data = pair.first;
            Object extra = pair.second;
            onResult((D) data, (E) extra);
        }
    }

    public abstract void onResult(D o, E code);
}
