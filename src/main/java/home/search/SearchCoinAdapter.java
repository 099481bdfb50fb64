/*
 * List adapter that writes each item into the tvName text of the row layout given at construction.
 */
package home.search;

import androidx.annotation.NonNull;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.home.R;
import com.zentatix.android.home.ac.SearchCoinActivity;

import java.util.List;

public class SearchCoinAdapter extends BaseQuickAdapter {

    public SearchCoinAdapter(SearchCoinActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        // Items must be Strings, or the cast throws ClassCastException.
        String item = (String) o;
        baseViewHolder.setText2(R.id.tvName, item);
    }
}
