package app.account.dialog.listeners;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;
import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.account.dialog.SelectCountryDialog;

import java.util.List;

/**
 * Hands a non-empty list to the adapter. For an empty or null list it sets adapter.mIsUseEmpty and passes
 * null to t.
 */
public class CountryListAdapterObserver implements Observer {
    public final SelectCountryDialog dialog;

    public CountryListAdapterObserver(SelectCountryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        @SuppressWarnings("unchecked")
        List<CountryData> dataList = (List<CountryData>) o;
        if (AppUtils.isListNotEmpty(dataList)) {
            dialog.adapter.setNewData(dataList);
        } else {
            dialog.adapter.mIsUseEmpty = true;
            dialog.adapter.setNewData(null);
        }
    }
}
