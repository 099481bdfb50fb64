/*
 * Holds paged list state as LiveData: list results paired with their no-more flag, plus separate
 * loading, refreshing and no-more flags. postListResult reuses KeyValuePair objects from a shared
 * pool. Every setter uses setValue, so all calls belong on the main thread.
 */
package com.zentatix.android.base.component.mvp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.mvp.list.KeyValuePair;

import java.util.List;

public class ListViewModel extends ViewModel {

    public MutableLiveData<KeyValuePair<Boolean, List>> listLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> noMore = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoading() {
        // Recreated if the field was set to null, so this never returns null.
        if (loading == null) {
            loading = new MutableLiveData<>();
        }
        return loading;
    }

    public void setLoading(boolean isLoading) {
        if (loading == null) {
            loading = new MutableLiveData<>();
        }
        loading.setValue(isLoading);
    }

    /**
     * first holds the no more flag and second the list; the pair returns to the pool once a newer
     * pair replaces it, when listLiveData can no longer deliver it.
     */
    public void postListResult(List data, boolean isNoMore) {
        Boolean noMoreValue = isNoMore;
        // 优先复用对象池中的实例
        List<KeyValuePair> pool = KeyValuePair.instances;
        KeyValuePair pair = null;
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                // Takes the last pooled pair, so removal does not shift the rest of the list.
                pair = pool.remove(size - 1);
                pair.first = noMoreValue;
                pair.second = data;
            }
        }
        if (pair == null) {
            pair = new KeyValuePair<>(noMoreValue, data);
        }
        // The previous pair is read before setValue, since afterwards the LiveData no longer holds
        // it.
        KeyValuePair old = listLiveData.getValue();
        listLiveData.setValue(pair);
        // 回收到对象池
        if (old != null) {
            // Cleared so that pooled pairs do not keep old lists alive.
            old.first = null;
            old.second = null;
            synchronized (pool) {
                // Beyond 10000 pooled pairs, old ones are simply dropped.
                if (pool.size() < 10000) {
                    pool.add(old);
                }
            }
        }
    }

    public void postRefreshing(boolean refreshing) {
        this.refreshing.setValue(refreshing);
    }

    public void postNoMore(boolean done) {
        this.noMore.setValue(done);
    }
}
