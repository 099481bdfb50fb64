/*
 * Loads the icon of each CoinType update into PayActivity.coinIcon with Glide, tied to the
 * activity's lifecycle. A null coin type leaves the current image in place.
 */
package app.asset.coinselect;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.ac.PayActivity;
import com.zentatix.android.asset.data.CoinType;
import com.bumptech.glide.Glide;

public class PayCoinIconObserver implements Observer {
    public final PayActivity activity;

    public PayCoinIconObserver(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        CoinType type = (CoinType) value;
        if (type != null) {
            Glide.with(activity).load(type.getIcon()).into(activity.coinIcon);
        }
    }

}
