/*
 * Applies a (flag, items) pair to the market list fragment's adapter: a true flag appends the
 * items to the current list, false replaces the whole list with them.
 */
package app.trade.fragment;

import androidx.lifecycle.Observer;

import app.ui.mvp.list.KeyValuePair;

import com.zentatix.android.spot.fragment.SpotMarketListFragment;

import java.util.Collection;
import java.util.List;

/**
 * 行情列表数据变化观察者
 * 更新列表数据
 */
public class MarketListChangeObserver implements Observer {

    public final SpotMarketListFragment fragment;

    public MarketListChangeObserver(SpotMarketListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {

        {
            KeyValuePair pair = (KeyValuePair) value;
            // A null pair, or an adapter not yet created, skips the update.
            if (fragment.adapter != null && pair != null) {
                // pair.first must be a non-null Boolean, since a null would fail on unboxing;
                // pair.second must be a List for the replace branch, and any Collection for
                // append.
                if ((Boolean) pair.first) {
                    fragment.adapter.addData((Collection) pair.second);
                } else {
                    fragment.adapter.setNewData((List) pair.second);
                }
            }
        }
    }
}
