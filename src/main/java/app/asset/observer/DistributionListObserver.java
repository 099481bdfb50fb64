/*
 * Feeds distribution-history list emissions into the fragment's historyAdapter. Each emission is a
 * KeyValuePair of a Boolean flag and a page of items. A true flag appends the page. A false flag
 * replaces the adapter's items, or switches on the empty view when the page has no items.
 */
package app.asset.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.fragment.DestributionHistoryFragment;

import app.common.util.AppUtils;
import app.ui.mvp.list.KeyValuePair;

import java.util.Collection;
import java.util.List;

public class DistributionListObserver implements Observer
{
    public final DestributionHistoryFragment fragment;

    public DistributionListObserver(DestributionHistoryFragment fragment)
    {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(Object v)
    {
        // Any value that is not a KeyValuePair fails this cast, and a null emission changes
        // nothing.
        KeyValuePair data = (KeyValuePair) v;

        if (data != null)
        {
            // The flag is unboxed here, so first must hold a Boolean.
            if ((Boolean) data.first) /*刷新*/
            {
                fragment.historyAdapter.addData((Collection) data.second);
            }
            else
            {
                // When isListNotEmpty reports false, the current items stay and only mIsUseEmpty
                // is set.
                if (AppUtils.isListNotEmpty((List) data.second))
                {
                    fragment.historyAdapter.setNewData((List) data.second);
                }
                else /*没数据就不在请求了*/
                {
                    fragment.historyAdapter.mIsUseEmpty = true;
                }
            }
        }
    }
}
