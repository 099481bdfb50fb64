/*
 * Replaces the currency list adapter's rows with the list carried in the second element of each
 * emitted KeyValuePair. Nothing happens if the adapter has not been created yet or the pair is
 * null.
 */
package app.account.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.ac.CurrencyListActivity;

import java.util.List;

import app.ui.mvp.list.KeyValuePair;

public class CurrencyListObserver implements Observer {

    public final CurrencyListActivity activity;

    public CurrencyListObserver(CurrencyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        KeyValuePair pair = (KeyValuePair) value;
        if (activity.adapter != null && pair != null){
            activity.adapter.setNewData((List) pair.second);
        }
    }
}
