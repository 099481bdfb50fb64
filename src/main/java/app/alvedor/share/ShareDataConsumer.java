/*
 * Fills the share card from share data. The count is always set, and each of four amounts is
 * either shown at a fixed precision or hidden together with its label when it is zero.
 */
package app.alvedor.share;

import android.view.View;

import com.zentatix.android.derivatives.alvedor.data.AlveDorShareData;
import com.zentatix.android.derivatives.alvedor.view.AlveDorShareLayout;

import app.util2.NumberUtil;

import io.reactivex.functions.Consumer;

public final class ShareDataConsumer implements Consumer {
    public final AlveDorShareLayout shareLayout;

    public ShareDataConsumer(AlveDorShareLayout shareLayout) {
        this.shareLayout = shareLayout;
    }

    @Override
    public final void accept(Object payload) {
        AlveDorShareLayout shareLayout = this.shareLayout;
        AlveDorShareData shareData = (AlveDorShareData) payload;
        // A null payload leaves every view unchanged.
        if (shareData == null) {
            return;
        }
        int index;
        shareLayout.numView.setText(shareData.getNum());

        // A non-zero amount is scaled to a fixed number of places and trailing zeros are dropped;
        // for example, 1.5 at scale 6 becomes 1.500000 and then 1.5. Interest and USDT use 6
        // places, BTC and ETH use 8.
        if (!NumberUtil.isZero(shareData.getInterest())) {
            index = 6;
            shareLayout.interestView.setText(NumberUtil.stripTrailingZeros(NumberUtil.setScale(shareData.getInterest(), index)));
        } else {
            // A zero amount hides both the value and its label, so the row disappears; this
            // consumer never makes a hidden row visible again.
            shareLayout.interestView.setVisibility(View.GONE);
            shareLayout.interestLabel.setVisibility(View.GONE);
        }
        if (!NumberUtil.isZero(shareData.getBtc_subsidy())) {
            index = 8;
            shareLayout.btcSubsidyView.setText(NumberUtil.stripTrailingZeros(NumberUtil.setScale(shareData.getBtc_subsidy(), index)));
        } else {
            shareLayout.btcSubsidyView.setVisibility(View.GONE);
            shareLayout.btcSubsidyLabel.setVisibility(View.GONE);
        }
        if (!NumberUtil.isZero(shareData.getEth_subsidy())) {
            index = 8;
            shareLayout.ethSubsidyView.setText(NumberUtil.stripTrailingZeros(NumberUtil.setScale(shareData.getEth_subsidy(), index)));
        } else {
            shareLayout.ethSubsidyView.setVisibility(View.GONE);
            shareLayout.ethSubsidyLabel.setVisibility(View.GONE);
        }
        if (!NumberUtil.isZero(shareData.getUsdt_subsidy())) {
            index = 6;
            shareLayout.usdtSubsidyView.setText(NumberUtil.stripTrailingZeros(NumberUtil.setScale(shareData.getUsdt_subsidy(), index)));
        } else {
            shareLayout.usdtSubsidyView.setVisibility(View.GONE);
            shareLayout.usdtSubsidyLabel.setVisibility(View.GONE);
        }
    }
}
