/*
 * Combines the business-info and supported-pay-type results into one loadPayTypes call on the
 * presenter, passing the sell pay types from the first and the user pay types from the second; a
 * null result contributes null for its list.
 */
package app.otc.callback;

import com.zentatix.android.otc.data.OTCBusinessInfoData;
import com.zentatix.android.otc.data.SupportPayTypeResult;
import com.zentatix.android.otc.presenter.OTCSelectPayTypePresenter;

import io.reactivex.functions.BiFunction;

import java.util.Objects;

public final class PayTypeCombiner implements BiFunction<Object, Object, Object> {
	public final OTCSelectPayTypePresenter presenter;

	public PayTypeCombiner(OTCSelectPayTypePresenter oTCSelectPayTypePresenter) {
		this.presenter = oTCSelectPayTypePresenter;
	}

	@Override
	public final Object apply(Object businessInfo, Object payTypes) {
		OTCSelectPayTypePresenter oTCSelectPayTypePresenter = this.presenter;
		OTCBusinessInfoData oTCBusinessInfoData = (OTCBusinessInfoData) businessInfo;
		SupportPayTypeResult supportPayTypeResult = (SupportPayTypeResult) payTypes;
		Objects.requireNonNull(oTCSelectPayTypePresenter);
		oTCSelectPayTypePresenter.loadPayTypes(oTCBusinessInfoData != null ? oTCBusinessInfoData.getSell_paytype_list() : null, supportPayTypeResult != null ? supportPayTypeResult.getUser_paytype_list() : null);
		// The returned constant carries nothing from the inputs; the useful work is the
		// loadPayTypes side effect.
		return 200;
	}
}
