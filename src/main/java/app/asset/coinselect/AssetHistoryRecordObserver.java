/*
 * Forwards each AssetRecordData update to AssetHistoryDetailsActivity.bindRecord without any
 * check. A null record is passed on as well, and bindRecord decides how to handle it.
 */
package app.asset.coinselect;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.ac.AssetHistoryDetailsActivity;
import com.zentatix.android.asset.data.AssetRecordData;

public class AssetHistoryRecordObserver implements Observer {
    public final AssetHistoryDetailsActivity activity;

    public AssetHistoryRecordObserver(AssetHistoryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        AssetRecordData data = (AssetRecordData) value;
        activity.bindRecord(data);
    }

}
