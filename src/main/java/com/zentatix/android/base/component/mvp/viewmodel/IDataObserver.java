package com.zentatix.android.base.component.mvp.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.ui.mvp.list.KeyValuePair;

import java.util.List;

/**
 * Unpacks a pooled KeyValuePair and returns it to the pool before delivering the values.
 */
public abstract class IDataObserver<D, E> implements Observer {

    @Override
    public void onChanged(@Nullable Object o) {
        KeyValuePair pair = (KeyValuePair) o;
        if (null != pair) {
            Object data = pair.first;
            Object extra = pair.second;
            // Fields are cleared before pooling, so the pair must not be read after this call; the
            // values are already held in locals.
            pair.first = null;
            pair.second = null;
            // 回收到对象池
            List<KeyValuePair> pool = KeyValuePair.instances;
            synchronized (pool) {
                // The pool is capped at 10000 entries; extra pairs are dropped.
                if (pool.size() < 10000) {
                    pool.add(pair);
                }
            }
            onResult((D) data, (E) extra);
        }
    }

    public abstract void onResult(D o, E code);
}
