/*
 * Hides the progress view of AssetDetailsActivity once a StateData update reports COMPLETED. Any
 * other state, or a null update, leaves the view showing, so COMPLETED is the one state that
 * removes it through this observer.
 */
package app.asset.coinselect;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.ac.AssetDetailsActivity;
import com.zentatix.android.cxt.data.StateData;

import java.util.Objects;

public final class AssetDetailsProgressObserver implements Observer {
    public final AssetDetailsActivity activity;

    public AssetDetailsProgressObserver(AssetDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        AssetDetailsActivity activity = this.activity;
        StateData data = (StateData) value;
        Objects.requireNonNull(activity);
        if (data != null) {
            if (data.state == StateData.State.COMPLETED) {
                activity.progressImageView.hide();
            }
        }
    }

}
