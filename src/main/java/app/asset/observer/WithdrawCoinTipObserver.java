/*
 * Refreshes the withdrawal tip whenever a tip result is emitted. The message comes from the
 * presenter's getWithdrawTip, called with the display code of the chain currently selected in
 * chainAdapter. The emitted AssetTipResult is cast, but its contents are not read.
 */
package app.asset.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.data.AssetTipResult;
import com.zentatix.android.asset.data.ChainData;
import com.zentatix.android.asset.fragment.WithdrawCoinFragment;
import com.zentatix.android.base.component.view.CommonTipsView;

public final class WithdrawCoinTipObserver implements Observer {
    public final WithdrawCoinFragment fragment;

    public WithdrawCoinTipObserver(final WithdrawCoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        WithdrawCoinFragment fragment = this.fragment;
        AssetTipResult result = (AssetTipResult) o;
        // The selection is read when the emission arrives, so the tip follows the most recently
        // selected chain.
        ChainData selectedChain = fragment.chainAdapter.selectedChain;
        CommonTipsView commonTipsView = fragment.commonTipsView;
        // With no selected chain or no tips view, the current message stays as it is.
        if (commonTipsView != null && selectedChain != null) {
            commonTipsView.setMessage(fragment.withdrawPresenter.getWithdrawTip(selectedChain.getDisplay_code()));
        }
    }
}
