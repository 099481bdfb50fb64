/*
 * Observer for spot search results: the list replaces the adapter data, and the include view is
 * gone when AppUtils.isEmpty reports the list empty, otherwise visible.
 */
package home.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zentatix.android.home.fragment.SearchSpotCoinFragment;

import app.common.util.AppUtils;

import java.util.List;

public final class SearchSpotDataCallback implements Observer {
    public final SearchSpotCoinFragment fragment;

    @Override
    public final void onChanged(Object value) {
        SearchSpotCoinFragment fragment = this.fragment;
        List list = (List) value;
        fragment.adapter.setNewData(list);
        fragment.includeView.setVisibility(AppUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
    }

    public SearchSpotDataCallback(SearchSpotCoinFragment searchSpotCoinFragment) {
        this.fragment = searchSpotCoinFragment;
    }
}
