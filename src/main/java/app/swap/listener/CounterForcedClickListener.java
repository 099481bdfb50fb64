/*
 * On a tap, validates the entered quantity, then computes a price estimate and shows it in
 * tvPriceValue. The estimate uses the open price together with either the balance and quantity or
 * the seek-bar value. The rbZhuCang and rbLong radio buttons pick one of four formulas; a result
 * below zero is shown as 0, and every result is truncated to pricePrecision. Afterwards the
 * quantity field is rewritten through SwapUiUtils.normalizePrice with the multiple. All arithmetic
 * runs on decimal strings through NumberUtil, with divisions and most products kept to fixed
 * scales.
 */
package app.swap.listener;

import android.view.View;
import android.widget.TextView;

import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.derivatives.swap.fragment.SwapCounterForcedFragment;

import app.common.util.AppUtils;
import swap.settings.util.SwapUiUtils;
import app.util2.NumberUtil;
import app.util2.TextUtil;

import java.util.Objects;

public final class CounterForcedClickListener implements View.OnClickListener {
    public final SwapCounterForcedFragment fragment;

    public CounterForcedClickListener(SwapCounterForcedFragment swapCounterForcedFragment) {
        this.fragment = swapCounterForcedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SwapCounterForcedFragment swapCounterForcedFragment = this.fragment;
        Objects.requireNonNull(swapCounterForcedFragment);
        // Starts as "0" and is replaced only by a non-negative result, so a negative estimate
        // displays as 0.
        String priceText = "0";
        // When volume is not counted in contracts, a trimmed quantity below multiple is rejected:
        // the field is cleared, a toast names the minimum and the unit, the counter's enabled
        // state is refreshed, and nothing else runs. Example: with multiple "10", input "5" is
        // rejected and "10" passes.
        if (!SwapUiUtils.isVolInContracts() && !NumberUtil.isGreaterOrEqual(TextUtil.getTrimmedText(swapCounterForcedFragment.etCount), swapCounterForcedFragment.multiple)) {
            swapCounterForcedFragment.etCount.setText("");
            AppUtils.showToast(AppUtils.getStringWithArgs(2131821454, swapCounterForcedFragment.multiple, TextUtil.getViewString(swapCounterForcedFragment.tvCountUnit)));
            swapCounterForcedFragment.updateCounterEnabled();
            return;
        }
        if (!swapCounterForcedFragment.rbZhuCang.isChecked()) {
            if (swapCounterForcedFragment.rbLong.isChecked()) {
                TextView textView = swapCounterForcedFragment.tvPriceValue;
                String multiple = swapCounterForcedFragment.multiple;
                String openPriceText = swapCounterForcedFragment.getOpenPriceText();
                String balanceText = swapCounterForcedFragment.getBalanceText();
                String convertVolume = SwapUiUtils.convertVolume(swapCounterForcedFragment.etCount.getText().toString(), swapCounterForcedFragment.multiple);
                // Long case without rbZhuCang: (1 + 0.005 + 0.0005) × openPrice − balance ÷
                // (volume × multiple). Example: open 100, balance 50, converted volume 10 and
                // multiple 1 give 100.55 − 5 = 95.55.
                String stripTrailingZeros2 = NumberUtil.stripTrailingZeros2(NumberUtil.subtract2(NumberUtil.multiplyScaled(NumberUtil.add2(NumberUtil.add2("1", "0.005"), "0.0005"), openPriceText, 6), NumberUtil.divideScaled(balanceText, NumberUtil.multiplyScaled(convertVolume, multiple, 6), 6)));
                if (!NumberUtil.isNegative(stripTrailingZeros2)) {
                    priceText = stripTrailingZeros2;
                }
                textView.setText(NumberUtil.truncate(priceText, swapCounterForcedFragment.pricePrecision));
            } else {
                TextView textView2 = swapCounterForcedFragment.tvPriceValue;
                String multiple2 = swapCounterForcedFragment.multiple;
                String openPriceText2 = swapCounterForcedFragment.getOpenPriceText();
                String balanceText2 = swapCounterForcedFragment.getBalanceText();
                String convertVolume2 = SwapUiUtils.convertVolume(swapCounterForcedFragment.etCount.getText().toString(), swapCounterForcedFragment.multiple);
                // Short mirror: (1 − 0.005 − 0.0005) × openPrice + balance ÷ (volume × multiple),
                // with the volume product taken through multiply2 rather than to scale 6. The same
                // inputs give 99.45 + 5 = 104.45.
                String stripTrailingZeros22 = NumberUtil.stripTrailingZeros2(NumberUtil.add2(NumberUtil.multiplyScaled(NumberUtil.subtract2(NumberUtil.subtract2("1", "0.005"), "0.0005"), openPriceText2, 6), NumberUtil.divideScaled(balanceText2, NumberUtil.multiply2(convertVolume2, multiple2), 6)));
                if (!NumberUtil.isNegative(stripTrailingZeros22)) {
                    priceText = stripTrailingZeros22;
                }
                textView2.setText(NumberUtil.truncate(priceText, swapCounterForcedFragment.pricePrecision));
            }
        } else if (swapCounterForcedFragment.rbLong.isChecked()) {
            TextView textView3 = swapCounterForcedFragment.tvPriceValue;
            String seekBarValue = swapCounterForcedFragment.seekBarValue;
            String openPriceText3 = swapCounterForcedFragment.getOpenPriceText();
            // rbZhuCang and long: (1 − 1 ÷ seekBarValue + 0.0055) × openPrice, with the reciprocal
            // kept to 10 decimals and balance and quantity not used. Example: seekBarValue 10 and
            // open 100 give 0.9055 × 100 = 90.55.
            String stripTrailingZeros23 = NumberUtil.stripTrailingZeros2(NumberUtil.multiplyScaled(NumberUtil.add2(NumberUtil.subtract2("1", NumberUtil.divideScaled("1", seekBarValue, 10)), NumberUtil.add2("0.005", "0.0005")), openPriceText3, 6));
            if (!NumberUtil.isNegative(stripTrailingZeros23)) {
                priceText = stripTrailingZeros23;
            }
            textView3.setText(NumberUtil.truncate(priceText, swapCounterForcedFragment.pricePrecision));
        } else {
            TextView textView4 = swapCounterForcedFragment.tvPriceValue;
            String seekBarValue2 = swapCounterForcedFragment.seekBarValue;
            String openPriceText4 = swapCounterForcedFragment.getOpenPriceText();
            // Short mirror: (1 + 1 ÷ seekBarValue − 0.0055) × openPrice. seekBarValue 10 and open
            // 100 give 1.0945 × 100 = 109.45.
            String stripTrailingZeros24 = NumberUtil.stripTrailingZeros2(NumberUtil.multiplyScaled(NumberUtil.subtract2(NumberUtil.add2("1", NumberUtil.divideScaled("1", seekBarValue2, 10)), NumberUtil.add2("0.005", "0.0005")), openPriceText4, 6));
            if (!NumberUtil.isNegative(stripTrailingZeros24)) {
                priceText = stripTrailingZeros24;
            }
            textView4.setText(NumberUtil.truncate(priceText, swapCounterForcedFragment.pricePrecision));
        }
        // Reached only after the validation passed; normalizes the typed quantity against multiple
        // once the estimate is shown.
        DecimalEditTextView decimalEditTextView = swapCounterForcedFragment.etCount;
        decimalEditTextView.setText(SwapUiUtils.normalizePrice(decimalEditTextView.getText().toString(), swapCounterForcedFragment.multiple));
    }
}
