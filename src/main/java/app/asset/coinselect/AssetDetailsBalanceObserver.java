/*
 * Renders an AssetBalanceData update on AssetDetailsActivity: the title, four balance lines, the
 * USDT valuation, the exchange-rate valuation and whether the deposit and withdraw buttons are
 * enabled. Each balance shows "0.00" when NumberUtil reports it as zero; otherwise it is truncated
 * to the asset's precision. A null update leaves the screen as it was.
 */
package app.asset.coinselect;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util2.NumberUtil;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.asset.ac.AssetDetailsActivity;
import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.base.component.view.TitlebarView;

import java.util.Objects;

public final class AssetDetailsBalanceObserver implements Observer {
    public final AssetDetailsActivity activity;

    public AssetDetailsBalanceObserver(AssetDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        AssetDetailsActivity activity = this.activity;
        AssetBalanceData data = (AssetBalanceData) value;
        Objects.requireNonNull(activity);
        if (data != null) {
            ((TitlebarView) activity.getTitleBar()).getTitleView().setText(data.getAsset());
            String total = data.getTotal();
            int precision = data.getPrecision();
            // totalText is reused for the valuation below, so the valuation works from the
            // truncated total rather than the raw one.
            String totalText = NumberUtil.isZero(total) ? "0.00" : NumberUtil.truncate(total, precision);
            activity.totalTV.setText(totalText);
            String available = data.getAvailable();
            activity.availableBalanceTV.setText(NumberUtil.isZero(available) ? "0.00" : NumberUtil.truncate(available, precision));
            String frozen = data.getFrozen();
            activity.frozenTV.setText(NumberUtil.isZero(frozen) ? "0.00" : NumberUtil.truncate(frozen, precision));
            String secure_trade_amount = data.getLocked();
            activity.lockedTV.setText(NumberUtil.isZero(secure_trade_amount) ? "0.00" : NumberUtil.truncate(secure_trade_amount, precision));
            // The valuation label always reads "(USDT)", whatever asset is shown.
            activity.valuationCoinName.setText(String.format("(%s)", "USDT"));
            // A zero totalText gives "0.00" without reading getTrade. For a USDT asset, totalText
            // is shown unchanged. Any other asset combines totalText with getTrade through
            // multiply2, truncates the result to 6 places and normalizes it.
            activity.valuationTV.setText(!NumberUtil.isZero(totalText) ? !TextUtils.equals(data.getAsset(), "USDT") ? NumberUtil.normalizeDecimal(NumberUtil.truncate(
                    NumberUtil.multiply2(totalText, data.getTrade()), 6)) : totalText : "0.00");
            String currencySymbol = UserService.getInstance().getCurrencySymbol();
            activity.valuationExRateSymble.setText(String.format("(%s)", currencySymbol));
            activity.valuationExRateTV.setText(data.getTotalMoneyForExRate());
            activity.rechargeBtn.setEnabled(data.isDeposit_enable());
            activity.withdrawBtn.setEnabled(data.isWithdraw_enable());
        }
    }


}
