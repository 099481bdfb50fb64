/*
 * Observer for contract search results: the list replaces the adapter data, and the include view
 * is shown only when AppUtils.isEmpty reports the list as non-empty, otherwise it is gone.
 */
package home.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zentatix.android.home.fragment.SearchContractCoinFragment;

import app.common.util.AppUtils;

import java.util.List;

public final class SearchContractDataCallback implements Observer {
    public final SearchContractCoinFragment fragment;

    @Override
    public final void onChanged(Object value) {
        SearchContractCoinFragment fragment = this.fragment;
        List list = (List) value;
        fragment.adapter.setNewData(list);
        fragment.includeView.setVisibility(AppUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
    }

    public SearchContractDataCallback(SearchContractCoinFragment searchContractCoinFragment) {
        this.fragment = searchContractCoinFragment;
    }
}
