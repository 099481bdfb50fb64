/*
 * Builds an observer that fills the set-payment-method screen from the list of configured methods.
 * For each method it writes the account text into the matching view and stores the item itself as
 * that view's tag.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.ac.OTCSetPaymentMethodActivity;
import com.zentatix.android.otc.data.SetupPaymentMethodData;

import java.util.List;

import app.common.util.AppUtils;

public class PaymentMethodListObserver {
    public static Observer<List<SetupPaymentMethodData>> of(final OTCSetPaymentMethodActivity activity) {
        return payTypes -> {
            if (AppUtils.isListNotEmpty(payTypes)) {
                for (int index = 0; index < payTypes.size(); index++) {
                    SetupPaymentMethodData item = payTypes.get(index);
                    // Pay type 3 goes to the bank-card view, 2 to the alipay view and 1 to wxTV,
                    // and any other type is skipped. If two items share a type, the later one
                    // overwrites the earlier text and tag.
                    if (item.getPay_type() == 3) {
                        activity.bankCardTV.setText(item.getCard_code());
                        activity.bankCardTV.setTag(item);
                    } else if (item.getPay_type() == 2) {
                        activity.alipayTV.setText(item.getAlipay_id());
                        activity.alipayTV.setTag(item);
                    } else if (item.getPay_type() == 1) {
                        activity.wxTV.setText(item.getWeixin_id());
                        activity.wxTV.setTag(item);
                    }
                }
            }
        };
    }
}
