package app.account.dialog.listeners;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;
import app.ui.mvp.list.KeyValuePair;
import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.account.dialog.SelectCountryDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a non-empty country list to the adapter. A null pair or an empty list sets adapter.mIsUseEmpty
 * and clears the adapter's list.
 */
public class CountryListObserver implements Observer {
    public final SelectCountryDialog dialog;

    public CountryListObserver(SelectCountryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        @SuppressWarnings("unchecked")
        KeyValuePair<String, List<CountryData>> dataPair = (KeyValuePair<String, List<CountryData>>) o;
        if (dataPair != null && AppUtils.isListNotEmpty(dataPair.second)) {
            dialog.adapter.setNewData(dataPair.second);
        } else {
            dialog.adapter.mIsUseEmpty = true;
            dialog.adapter.setNewData(new ArrayList<CountryData>());
        }
    }
}
