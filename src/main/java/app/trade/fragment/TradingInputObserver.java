/*
 * Pushes a price string into the active order input of the trading fragment's buy/sell layout,
 * writing it to input index 0. Null or empty strings are ignored. Nothing is written until both an
 * active order layout and a trade presenter exist.
 */
package app.trade.fragment;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import spot.contract.TradingInputView;

import com.zentatix.android.spot.fragment.SpotTradingFragment;
import com.zentatix.android.spot.view.TradingBuySellLayout;

/**
 * 交易输入观察者
 * 处理交易输入框的价格更新
 */
public class TradingInputObserver implements Observer {

    public final SpotTradingFragment fragment;

    public TradingInputObserver(SpotTradingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        String price = (String) value;
        if (!TextUtils.isEmpty(price)) {
            // mTradingBuySellLayout is not null-checked, so it must exist once a non-empty price
            // arrives.
            TradingBuySellLayout buySellLayout = fragment.mTradingBuySellLayout;
            TradingInputView inputView = buySellLayout.activeOrderLayout;
            if (inputView != null && buySellLayout.tradePresenter != null) {
                // Always writes slot 0; which field that slot means is up to the TradingInputView
                // implementation.
                inputView.updateInput(0, price);
            }
        }
    }
}
