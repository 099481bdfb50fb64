/*
 * Redraws the buy fragment whenever the observed flag emits; the Boolean is cast but not read, so
 * true and false both trigger updateView.
 */
package app.otc.buy.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.fragment.OTCBuyFragment;

public final class BuyRefreshObserver implements Observer {
	public final OTCBuyFragment fragment;

	public BuyRefreshObserver(OTCBuyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object o) {
		OTCBuyFragment fragment = this.fragment;
		Boolean changed = (Boolean) o;
		fragment.updateView();
	}
}
