/*
 * Copies a tapped history name into the search box and moves the cursor to its end; setting the
 * text also fires any text watchers attached to the box.
 */
package home.search;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.home.ac.SearchCoinActivity;

public class SearchCoinItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SearchCoinActivity activity;

    public SearchCoinItemClickListener(SearchCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String name = (String) adapter.data.get(position);
        activity.etSearchInput.setText(name);
        activity.etSearchInput.setSelection(name.length());
    }
}
