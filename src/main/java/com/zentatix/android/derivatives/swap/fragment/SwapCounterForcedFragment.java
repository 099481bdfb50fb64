/*
 * A calculator form for a swap contract. The user enters an amount, an open price and, unless
 * rbZhuCang is checked, a balance, then taps a counter button whose clicks go to
 * CounterForcedClickListener. Text watchers cap each field's length and keep the button enabled
 * only while the required fields are non-empty. Market data comes either from one of two caches,
 * chosen by the host activity's testNet flag, or from MarketDataHolder events on the EventBus. It
 * sets the multiple, underlying asset, price precision, unit labels and decimal limits, and clears
 * every input. While the fragment is visible, a soft-keyboard monitor resizes a layout to the
 * keyboard height and scrolls the form.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.derivatives.swap.ac.SwapCounterActivity;
import com.zentatix.android.derivatives.swap.view.SwapSeekBar;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;

import app.base.textwatch.SimpleTextWatcher;
import app.common.util.AppUtils;
import app.market.holder.MarketDataHolder;
import app.swap.listener.CounterForcedClickListener;
import app.ui.keyboard.SoftKeyboardMonitor;
import swap.settings.util.SwapUiUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwapCounterForcedFragment extends MultipleFragment implements SoftKeyboardMonitor.KeyboardListener {

    @BindView(2131362395)
    public DecimalEditTextView etBalance;
    @BindView(2131362401)
    public DecimalEditTextView etOpenPrice;
    @BindView(2131362397)
    public DecimalEditTextView etCount;

    @BindView(2131363896)
    public TextView tvPriceValue;
    @BindView(2131363795)
    public TextView tvCounter;
    @BindView(2131363314)
    public RadioButton rbLong;
    @BindView(2131363328)
    public RadioButton rbZhuCang;

    @BindView(2131362116)
    public ConstraintLayout clBalance;

    @BindView(2131363793)
    public TextView tvCountUnit;
    @BindView(2131363876)
    public TextView tvOpenPriceUnit;
    @BindView(2131363767)
    public TextView tvBalanceUnit;
    @BindView(2131363895)
    public TextView tvPriceUnit;
    @BindView(2131363930)
    public TextView tvTip;

    @BindView(2131363434)
    public SwapSeekBar seekBar;
    @BindView(2131363409)
    public ScrollView scroll;
    @BindView(2131363819)
    public TextView tvEqualsAmount;
    @BindView(2131362823)
    public ConstraintLayout linearLayout;
    /**
     * multiple stays empty and underlyingAsset null until applyMarketData runs. seekBarValue holds
     * the seek bar progress as a decimal string.
     */
    public String multiple = "", seekBarValue = "20", underlyingAsset;
    /**
     * Set from the market's price precision once market data is applied.
     */
    public int pricePrecision = 6;
    public SoftKeyboardMonitor keyboardHelper;

    /**
     * Trims the amount field after each edit and updates the approximate value. Calling setText
     * here re-enters this watcher with the shortened text.
     */
    public final SimpleTextWatcher countWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateCounterEnabled();
            String contract = s.toString();
            // An empty field clears the approximate value, because updateEqualsAmount writes an
            // empty string.
            if (TextUtils.isEmpty(contract)) {
                updateEqualsAmount(contract);
                return;
            }

            // In contract mode only whole numbers are allowed, so a dot is removed: "12.5" becomes
            // "125".
            if (SwapUiUtils.isVolInContracts()) {
                if (contract.contains(".")) {
                    String v = contract.replace(".", "");
                    etCount.setText(v);
                    updateEqualsAmount(v);
                    return;
                } else {
                    // Drops one character per pass; typing a seventh digit into "123456" undoes
                    // it. A longer pasted value shrinks by one on each re-entry until it has six
                    // digits.
                    if (contract.length() > 6) {
                        etCount.setText(contract.substring(0, contract.length() - 1));
                        updateEqualsAmount(contract.substring(0, contract.length() - 1));
                        return;
                    }
                }
            } else {
                int index = contract.indexOf(".");
                if (index == -1) {
                    if (contract.length() > 6) {
                        etCount.setText(contract.substring(0, contract.length() - 1));
                        updateEqualsAmount(contract.substring(0, contract.length() - 1));
                        return;
                    }
                } else if (index > 0) {
                    if (contract.length() - index > 7) {
                        etCount.setText(contract.substring(0, contract.length() - 1));
                        updateEqualsAmount(contract.substring(0, contract.length() - 1));
                        return;
                    }
                }
            }

            updateEqualsAmount(contract);
        }
    };

    public final SimpleTextWatcher balanceWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateCounterEnabled();
            // The reference to this fragment that is passed in plays no part in the trimming.
            trimDecimalInput(SwapCounterForcedFragment.this, s.toString(), etBalance);
        }
    };

    public final SimpleTextWatcher openPriceWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateCounterEnabled();
            trimDecimalInput(SwapCounterForcedFragment.this, s.toString(), etOpenPrice);
        }
    };

    // Keeps the integer part of the input at no more than nine digits
    public static void trimDecimalInput(SwapCounterForcedFragment counterFragment, String origin, EditText editText) {
        // No dot and ten or more digits: "1234567890" becomes "123456789". With a dot past index
        // 9, "1234567890.5" splits into "1234567890" and "5" and is rebuilt as "123456789.5". The
        // -1 split limit keeps an empty fraction, so "1234567890." keeps its trailing dot. Each
        // setText or append re-enters the field's watcher.
        if (!TextUtils.isEmpty(origin)) {
            if (!origin.contains(".") && origin.length() > 9) {
                editText.setText(origin.substring(0, 9));
            } else if (origin.indexOf(".") > 9) {
                String[] splitAmount = origin.split("\\.", -1);
                editText.setText(origin.substring(0, splitAmount[0].length() - 1));
                editText.append(".");
                editText.append(splitAmount[1]);
            }
        }
    }

    public final SwapSeekBar.ProgressListener seekBarListener = new SwapSeekBar.ProgressListener() {
        @Override
        public void onProgress(int progress) {
            seekBarValue = String.valueOf(progress);
        }
    };

    /**
     * Checked hides the balance row and shows the seek bar; unchecked does the reverse. Either way
     * the result is reset.
     */
    public final CompoundButton.OnCheckedChangeListener zhuCangCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            clBalance.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            seekBar.setVisibility(isChecked ? View.VISIBLE : View.GONE);

            refreshTipText(SwapCounterForcedFragment.this);
        }
    };
    public final CompoundButton.OnCheckedChangeListener longCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            refreshTipText(SwapCounterForcedFragment.this);
        }
    };
    public final View.OnClickListener counterClickListener = new CounterForcedClickListener(this);

    /**
     * Re-evaluates the button, resets the result to "-" and picks the tip text according to
     * whether rbZhuCang is checked.
     */
    public static void refreshTipText(SwapCounterForcedFragment counterFragment) {
        counterFragment.updateCounterEnabled();
        counterFragment.tvPriceValue.setText("-");
        counterFragment.tvTip.setText(AppUtils.getString(counterFragment.rbZhuCang.isChecked() ? 2131822016 : 2131822017));
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(2131558681, null);
    }

    @Override
    public void onContentViewCreated(View view) {
        // Views must be bound before any listener is attached below.
        ButterKnife.bind(this, view);

        etBalance.addTextChangedListener(balanceWatcher);
        etOpenPrice.addTextChangedListener(openPriceWatcher);
        etCount.addTextChangedListener(countWatcher);
        tvCounter.setOnClickListener(counterClickListener);
        rbZhuCang.setOnCheckedChangeListener(zhuCangCheckListener);
        seekBar.setChangeListener(seekBarListener);
        rbLong.setOnCheckedChangeListener(longCheckListener);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The balance accepts up to six decimal places.
        etBalance.setDecimalDigits(6);
        List<MarketData> marketDataSwap;
        String productName = null;
        if (getArguments() != null) {
            // The "asset" argument names the underlying asset of the market to show.
            productName = getArguments().getString("asset");
        }
        // The cast requires the host to be a SwapCounterActivity. Its testNet flag picks the
        // transaction cache, otherwise the orderbook cache is used.
        if (((SwapCounterActivity) getContext()).testNet) {
            marketDataSwap = MarketCacheManageApi.getInstance().getTransactionCache().getMarkets();
        } else {
            marketDataSwap = MarketCacheManageApi.getInstance().getOrderbookCache().getMarkets();
        }
        // With no markets cached, nothing is applied and the defaults stay in place.
        if (AppUtils.isListNotEmpty(marketDataSwap)) {
            if (!TextUtils.isEmpty(productName)) {
                // The first market whose underlying asset matches wins. With no match, no market
                // is applied.
                for (MarketData itemBean : marketDataSwap) {
                    if (itemBean.getUnderlying_asset().equals(productName)) {
                        applyMarketData(itemBean);
                        break;
                    }
                }
            } else {
                // With no asset argument, the first cached market is used.
                applyMarketData(marketDataSwap.get(0));
            }
        }

        keyboardHelper = new SoftKeyboardMonitor(this);
    }

    @Override
    public void onSupportInvisible() {
        // Unregistered while hidden, so keyboard changes on other screens leave this layout alone.
        keyboardHelper.unregister();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        keyboardHelper.register(this::onKeyboardStateChanged);
    }

    @Override
    public void onKeyboardStateChanged(boolean visible, int distance, int keyboardHeight) {
        if (visible) {
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) linearLayout.getLayoutParams();
            // Only a changed height is laid out again, as every layout pass reports here.
            if (param.height != keyboardHeight) {
                param.height = keyboardHeight;
                linearLayout.requestLayout();
            }
            // Scrolls to the bottom coordinate of the open-price field so it stays in view above
            // the keyboard.
            scroll.scrollTo(0, etOpenPrice.getBottom());
        } else {
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) linearLayout.getLayoutParams();
            // Restores wrap_content only when the height differs, for the same reason as above.
            if (param.height != ConstraintLayout.LayoutParams.WRAP_CONTENT) {
                param.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                linearLayout.requestLayout();
            }
        }
    }

    /**
     * Delivered on the main thread. A holder with null data is ignored, and applying new data
     * clears all inputs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppConfigChangedEvent(MarketDataHolder event) {
        MarketData swapMarketData = event.data;
        if (swapMarketData != null) {
            applyMarketData(swapMarketData);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With rbZhuCang checked, the amount and open price are required; otherwise the balance is
     * required as well. Only emptiness is checked, not numeric validity.
     */
    public final void updateCounterEnabled() {
        if (rbZhuCang.isChecked()) {
            if (TextUtils.isEmpty(etCount.getText()) || TextUtils.isEmpty(getOpenPriceText())) {
                tvCounter.setEnabled(false);
            } else {
                tvCounter.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(etCount.getText()) || TextUtils.isEmpty(getBalanceText()) || TextUtils.isEmpty(getOpenPriceText())) {
                tvCounter.setEnabled(false);
            } else {
                tvCounter.setEnabled(true);
            }
        }
    }

    public final String getBalanceText() {
        return etBalance.getText().toString();
    }

    public final String getOpenPriceText() {
        return etOpenPrice.getText().toString();
    }

    public final void updateEqualsAmount(String contract) {
        if (TextUtils.isEmpty(contract))
            tvEqualsAmount.setText("");
        else
            tvEqualsAmount.setText(SwapUiUtils.formatApproxValue(contract, multiple, underlyingAsset));
    }

    /**
     * The fields are assigned before the inputs are cleared, because clearing fires the count
     * watcher, which reads multiple and underlyingAsset.
     */
    public void applyMarketData(MarketData marketItem) {
        multiple = marketItem.getMultiple();
        underlyingAsset = marketItem.getUnderlying_asset();
        pricePrecision = marketItem.getPrice_precision();

        tvCountUnit.setText(SwapUiUtils.getVolUnitLabel(marketItem.getUnderlying_asset()));
        tvBalanceUnit.setText(marketItem.getBase_asset());
        tvOpenPriceUnit.setText(marketItem.getBase_asset());
        tvPriceUnit.setText(marketItem.getBase_asset());

        if (SwapUiUtils.isVolInContracts()) {
            etCount.setDecimalDigits(0);
            // In contract mode the field accepts at most nine characters; the count watcher still
            // trims whole numbers to six digits.
            etCount.setMaxLength(9);
        } else {
            // Decimal places follow the digits after the dot in multiple: "0.001" has index 1 and
            // length 5, giving 3. "10" or ".5" give 0.
            int index = multiple.indexOf(".");
            etCount.setDecimalDigits(index > 0 ? multiple.length() - index - 1 : 0);
        }

        etOpenPrice.setDecimalDigits(marketItem.getPrice_precision());

        // Each setText fires its watcher, which re-checks the button and, for the amount, clears
        // the approximate value.
        etCount.setText("");
        etBalance.setText("");
        etOpenPrice.setText("");
        tvCounter.setEnabled(false);
        // With every input empty, the re-check keeps the button disabled.
        updateCounterEnabled();
        tvPriceValue.setText("-");
    }
}
