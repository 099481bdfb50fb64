package swap.settings.util;

import android.content.Context;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.util.StringHelper;
import app.util2.NumberUtil;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.contracts.api.swap.data.SwapAccountTransferData;
import com.zentatix.android.contracts.api.swap.data.SwapAssetBalanceData;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.dialog.SwapUserAgreementDialog;
import com.zentatix.android.spot.data.TradingOrderData;

import java.util.List;

/**
 * Utility functions for swap UI elements and data formatting.
 */
public class SwapUiUtils {

    /**
     * Set the visibility of a view.
     *
     * @param view the target view.
     * @param gone if true, set GONE, otherwise VISIBLE.
     */
    public static void setVisibleOrGone(View view, boolean gone) {
        if (view != null) {
            view.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Check user agreement for swap trading.
     *
     * @return true if agreed, false otherwise.
     */
    public static boolean checkUserAgreement(Context context, boolean force) {
        if (force) {
            return true;
        }

        boolean checkAgreement = false;
        if (AccountManager.getInstance().isLoggedIn()) {
            AccountManager accountManager = AccountManager.getInstance();
            AccountData accountData = accountManager.accountData;
            // The dialog is needed when a logged-in user has no account data, no attrs, or has not
            // opened the swap protocol. Logged-out users pass without it.
            checkAgreement = !(accountData != null && accountData.getAttrs() != null
                    && accountManager.accountData.getAttrs().isOpenSwapProtocol());
        }

        if (checkAgreement) {
            BaseDialog dialog = new SwapUserAgreementDialog();
            // The agreement dialog can't be dismissed by tapping outside it, and this call reports
            // not agreed while it is showing.
            dialog.cancelableOnTouch = false;
            dialog.showDialog(context);
            return false;
        }
        return true;
    }

    /**
     * Generate approximate value display, e.g. "≈100 USDT".
     *
     * @param amount approximate amount.
     * @param price  price.
     * @param symbol currency symbol.
     * @return formatted string.
     */
    public static String formatApproxValue(String amount, String price, String symbol) {
        // In coin mode the unit is always the base label, and the amount is divided by the price,
        // rounded to 0 decimals. In contracts mode it is multiplied by the price when a price
        // exists.
        if (!isVolInContracts()) {
            symbol = AppUtils.getString(R.string.base);
        }

        String totalStr;
        if (isVolInContracts()) {
            totalStr = !TextUtils.isEmpty(price) ? NumberUtil.multiply2(amount, price) : amount;
        } else {
            totalStr = NumberUtil.divideScaled(amount, price, 0);
        }
        return String.format("≈%1$s %2$s", totalStr, symbol);
    }

    /**
     * Format position volume and available volume.
     *
     * @param position position data.
     * @param cvs      contract vol size.
     */
    public static void updatePositionVolumes(SwapOPTData position, String cvs) {
        if (position != null) {
            String vol = formatVolume(String.valueOf(position.getOpen_volume()), cvs);
            position.setPositionVol(vol);

            // Available volume is open minus frozen, e.g. open 10 and frozen 3 give 7 before the
            // cvs scaling.
            String positionAvaliable = formatVolume(
                    String.valueOf(position.getOpen_volume() - position.getFrozen_volume()),
                    cvs);
            position.setAvailableVol(positionAvaliable);

        }
    }

    /**
     * Calculate P&L and rate of P&L for an order.
     *
     * @param order order data.
     * @param cvs   contract vol size.
     */
    public static void updatePlAndRate(TradingOrderData order, String cvs) {
        // Only types 3 and 4 get P&L. The margin is vol × cvs × average open price ÷ leverage, and
        // the rate is P&L ÷ margin. For example, 2 × 10 × 50 ÷ 10 = 100 margin, so a P&L of 5
        // gives a rate of 0.05.
        if (order.getType() == 3) {
            String vol = convertVolume(order.getMatch_volume(), cvs);
            String pl = order.getProfit();
            order.setPlValue(pl);
            String invest = NumberUtil.multiply2(NumberUtil.multiply2(vol, cvs), order.getUser_avg_open_price());
            String margin = NumberUtil.divideScaled(invest, order.getLeverage(), 8);
            String rate = NumberUtil.divide2(pl, margin);
            order.setRateOfPLValue(rate);
        } else if (order.getType() == 4) {
            String vol = convertVolume(order.getMatch_volume(), cvs);
            String pl = order.getProfit();
            order.setPlValue(pl);
            String invest = NumberUtil.multiply2(NumberUtil.multiply2(vol, cvs), order.getUser_avg_open_price());
            String margin = NumberUtil.divideScaled(invest, order.getLeverage(), 8);
            String rate = NumberUtil.divide2(pl, margin);
            order.setRateOfPLValue(rate);
        }
    }

    /**
     * Get order direction text for an order type.
     *
     * @param orderType order type.
     * @return order direction text.
     */
    public static String getOrderDirectionText(int orderType) {
        // Types outside 1 to 4 return an empty string.
        String scope = "";
        switch (orderType) {
            case 1:
                scope = AppUtils.getString(R.string.buy_long);
                break;
            case 2:
                scope = AppUtils.getString(R.string.sell_short);
                break;
            case 3:
                scope = AppUtils.getString(R.string.close_short);
                break;
            case 4:
                scope = AppUtils.getString(R.string.close_long);
                break;
        }

        return scope;
    }

    /**
     * Build warning text for order execution.
     *
     * @param instrumentId instrument ID.
     * @param volume       volume impact.
     * @param cvs          computed vol in base.
     * @param breakEven    whether to check breakeven price.
     * @return formatted warning text.
     */
    public static String buildWarningText(String instrumentId, String volume, String cvs, boolean breakEven) {
        // Zero counts as a long. The amount is always shown as a positive number.
        boolean buyLong = NumberUtil.isGreaterOrEqual(volume, "0");
        String buyAmount = NumberUtil.isNegative(volume) ? NumberUtil.multiply2(volume, "-1") : volume;

        if (breakEven) {
            // For long positions, breakEven picks the stop-loss-above text and the other branch
            // picks take-profit-below. Short positions get the reverse.
            int stringResId = buyLong ? R.string.swap_sl_may_be_above_price : R.string.swap_sl_may_be_below_price;
            return AppUtils.getStringWithArgs(stringResId, instrumentId, buyAmount, cvs);
        } else {
            int stringResId = buyLong ? R.string.swap_tp_may_be_below_price : R.string.swap_tp_may_be_above_price;
            return AppUtils.getStringWithArgs(stringResId, instrumentId, buyAmount, cvs);
        }
    }

    /**
     * Normalize a price to match the step size.
     *
     * @param price    user input price.
     * @param stepSize step size.
     * @return multiple normalized price string.
     */
    public static String normalizePrice(String price, String stepSize) {
        String newPriceValue;
        // Only coin mode rounds down to a whole number of steps, e.g. price 10.37 with step 0.5
        // gives 20 × 0.5 = 10. A result below one step, or zero, comes back as empty. Contracts
        // mode returns the price unchanged.
        if (!isVolInContracts()) {
            if (NumberUtil.isGreaterThan(stepSize, price)) {
                newPriceValue = "";
            } else {
                String temp = NumberUtil.divideScaled(price, stepSize, 0);
                newPriceValue = NumberUtil.multiply2(temp, stepSize);
                if (NumberUtil.isZero(newPriceValue)) {
                    newPriceValue = "";
                }
            }
        } else {
            newPriceValue = price;
        }
        return newPriceValue;
    }

    /**
     * Get margin mode text.
     *
     * @param marginMode margin mode ("cross" or "isolated").
     * @return margin mode display text.
     */
    public static String getMarginModeText(String marginMode) {
        String marginModeText = "";
        if (marginMode != null) {
            if (marginMode.equals("cross")) {
                marginModeText = AppUtils.getString(R.string.cross_margin);
            } else if (marginMode.equals("isolated")) {
                marginModeText = AppUtils.getString(R.string.isolated_margin);
            }
        }
        return marginModeText;

    }

    /**
     * Build risk notice span.
     *
     * @param content   content text.
     * @param hasAdjust whether it has adjustment available.
     * @return formatted spannable string.
     */
    public static SpannableString buildRiskNoticeSpan(String content, boolean hasAdjust) {
        // The two leading spaces separate the notice from the content. The grey color and click
        // span cover only that appended part, which starts at content.length().
        String target = StringHelper.newBuilder("  ").append(AppUtils.getString(R.string.risk_notice)).toString();
        String pre = StringHelper.concatPair(content, target);

        SpannableString spannableString =
                AppUtils.createColoredSpan(pre, content.length(), pre.length(), AppUtils.getColor2(R.color.btn_grey_color));

        String resort = AppUtils.getString(hasAdjust ? R.string.sl_will_be_adjusted_str : R.string.adjust_range);
        String clickText = StringHelper.newBuilder(resort).append(AppUtils.getString(R.string.see_why)).toString();
        // The first part of the dialog text is orange and the "see why" tail uses the info color.
        SpannableString clickableText =
                AppUtils.createColoredSpan(clickText, 0, resort.length(), AppUtils.getColor2(R.color.btn_txt_orange_color));
        clickableText.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.info_color)), resort.length(), clickText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableTipSpan(AppUtils.getColor2(R.color.btn_grey_color), hasAdjust ? R.string.adjust_range_tips_2 : R.string.adjust_range_tips, clickableText),
                content.length(),
                pre.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Get open mode text.
     *
     * @param openMode open mode.
     * @return display text.
     */
    public static String getOpenModeText(int openMode) {
        return openMode == 1
                ? AppUtils.getString(R.string.bid1) : openMode == 2
                ? AppUtils.getString(R.string.ask1) : "";
    }

    /**
     * Get price type text.
     *
     * @param openPositionType open position type.
     * @param openMode         open mode (0 for standard).
     * @return display text.
     */
    public static String getPriceTypeText(String openPositionType, int openMode) {
        String priceTypeText = "";
        // Any openMode above zero takes priority over openPositionType. A mode of 4 or higher
        // gives an empty string.
        if (openMode > 0) {
            if (openMode == 1) {
                priceTypeText = AppUtils.getString(R.string.os_option_add_position);
            } else if (openMode == 2 || openMode == 3) {
                priceTypeText = AppUtils.getString(R.string.os_option_reverse_opening);
            }
        } else {
            if (TextUtils.isEmpty(openPositionType)) {
                // An empty or null type is returned as it came in, not as "".
                return openPositionType;
            }

            switch (openPositionType) {
                case "limit":
                    priceTypeText = AppUtils.getString(R.string.limit);
                    break;
                case "side_best":
                    priceTypeText = AppUtils.getString(R.string.op_order_side_best);
                    break;
                case "average":
                    priceTypeText = AppUtils.getString(R.string.ave);
                    break;
                case "market":
                case "market_n":
                    priceTypeText = AppUtils.getString(R.string.market);
                    break;
                case "buy_minus":
                case "sell_plus":
                    priceTypeText = AppUtils.getString(R.string.price_adjust);
                    break;
                case "post_only":
                    priceTypeText = AppUtils.getString(R.string.only_maker);
                    break;
            }
        }
        return priceTypeText;
    }

    /**
     * Find position options by market.
     *
     * @param transfers   list of account transfers.
     * @param orderSource market id to match.
     * @return list of option data.
     */
    public static List<SwapAssetBalanceData> findOptionsByMarket(List<SwapAccountTransferData> transfers, int orderSource) {
        if (transfers != null) {
            for (SwapAccountTransferData transfer : transfers) {
                // The first transfer whose market matches wins. The result is null if the list is
                // null or nothing matches.
                if (transfer.getMarket() == orderSource) {
                    return transfer.getOptions();
                }
            }
        }
        return null;
    }

    /**
     * Get status text with special handling for specific states.
     *
     * @param state          order status code.
     * @param styledEveryPos whether EVERY_POS style is applicable.
     * @return localized status text.
     */
    public static String getStatusText(int state, boolean styledEveryPos) {
        // State 6 shows the every-pos text only when styledEveryPos is set. Otherwise the shared
        // status text is used.
        if (styledEveryPos && state == 6) {
            return AppUtils.getString(R.string.every_pos);
        }
        return AppUtils.getStatusText(state);
    }

    /**
     * Get color for order status.
     *
     * @param state order status code.
     * @return color resource.
     */
    public static int getStateColor(int state) {
        if (state == 5) {
            return AppUtils.getColor2(R.color.contracts_green);
        } else if (state == 6) {
            return AppUtils.getColor2(R.color.btn_txt_orange_color);
        } else {
            return AppUtils.getColor2(R.color.price_color);
        }
    }

    /**
     * Get volume input type.
     *
     * @return input type constant.
     */
    public static int getVolInputType() {
        return isVolInContracts() ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }

    /**
     * Get decimal digits for volume input.
     *
     * @param decimalDigits original decimal count.
     * @return decimal digits or 0.
     */
    public static int getVolDecimalDigits(int decimalDigits) {
        return isVolInContracts() ? 0 : decimalDigits;
    }

    /**
     * Get volume unit label.
     *
     * @param assetSymbol underlying asset symbol.
     * @return volume unit label string.
     */
    public static String getVolUnitLabel(String assetSymbol) {
        return AccountManager.getInstance().getAppConfig().getSwap_vol_type() == 0
                ? AppUtils.getString(R.string.base)
                : assetSymbol;
    }

    /**
     * Check if volume is in contracts mode.
     *
     * @return true if in contracts mode.
     */
    public static boolean isVolInContracts() {
        return AccountManager.getInstance().getAppConfig().getSwap_vol_type() == 0;
    }

    /**
     * Check if beta is open.
     *
     * @return true if beta is enabled.
     */
    public static boolean isBetaOpen() {
        return AccountManager.getInstance().getAppConfig().isOpenBeta();
    }

    /**
     * Check if P&L can be calculated for a trading order.
     *
     * @param order trading order data.
     * @return true if P&L can be calculated.
     */
    public static boolean isPlCalculable(TradingOrderData order) {
        // P&L needs a closing type, a positive matched volume, a state of 4 or 5, and a positive
        // average open price. Check this before calling updatePlAndRate.
        return (order.getType() == 3 || order.getType() == 4)
                && NumberUtil.isPositive(order.getMatch_volume()) &&
                (order.getState() == 5 || order.getState() == 4)
                && NumberUtil.isPositive(order.getUser_avg_open_price());
    }

    /**
     * Show toast message for position information.
     *
     * @param position position data.
     */
    public static void showPositionToast(SwapOPTData position) {
        if (position == null) {
            return;
        }

        String crossStr = AppUtils.getString(R.string.os_trade_mode_cross);
        String modeStr = getOpenModeText(position.getOpen_mode());
        String message = AppUtils.getStringWithArgs(R.string.toast_open_position_success,
                position.getName(),
                crossStr,
                modeStr,
                String.format("%sX", position.getLeverage2()));
        AppUtils.showToast(message);
    }

    /**
     * Merge two positions.
     *
     * @param self  primary position to merge into.
     * @param other secondary position to merge from.
     */
    public static void mergePosition(SwapOPTData self, SwapOPTData other) {
        if (self != null) {
            // Identity fields are copied only while self has no code yet. Volumes are always
            // summed. A null other throws.
            if (TextUtils.isEmpty(self.getCode())) {
                self.setCode(other.getCode());
                self.setBase_asset(other.getBase_asset());
                self.setUnderlying_asset(other.getUnderlying_asset());
                self.setOpen_mode(other.getOpen_mode());
            }
            self.setOpen_volume(self.getOpen_volume() + other.getOpen_volume());
            self.setFrozen_volume(self.getFrozen_volume() + other.getFrozen_volume());
        }
    }

    /**
     * Convert volume based on vol type.
     * Contracts mode: returns volume directly.
     * Spot mode: divides volume by contract vol size.
     *
     * @param volume volume to convert.
     * @param cvs    contract vol size.
     * @return converted volume.
     */
    public static String convertVolume(String volume, String cvs) {
        if (isVolInContracts()) {
            return volume;
        } else {
            // Coin mode divides by cvs rounded to 0 decimals, e.g. 25 ÷ 10 gives a whole number.
            return NumberUtil.divideScaled(volume, cvs, 0);
        }
    }

    /**
     * Format volume based on vol type.
     * <p>
     * Contracts mode: returns volume directly.
     * Spot mode: multiplies volume by contract vol size.
     *
     * @param volume volume to convert.
     * @param cvs    contract vol size.
     * @return converted volume.
     */
    public static String formatVolume(String volume, String cvs) {
        // An empty cvs skips the scaling in both modes.
        if (TextUtils.isEmpty(cvs)) {
            return volume;
        } else {
            if (isVolInContracts()) {
                return volume;
            } else {
                return NumberUtil.multiply2(volume, cvs);
            }
        }
    }

    /**
     * Formats and displays volume information in a toast message.
     *
     * @param vol The volume string to display.
     * @param cvs The asset symbol, shown as the unit when volume is not in contracts.
     */
    public static void showVolumeToast(String vol, String cvs) {
        // In contracts mode the toast always shows a volume of 1.
        vol = isVolInContracts() ? "1" : vol;
        // The unit label is the contracts label, or the asset symbol that callers pass as cvs.
        String volUnit = getVolUnitLabel(cvs);
        String message = AppUtils.getStringWithArgs(R.string.toast_volume, vol, volUnit);
        AppUtils.showToast(message);
    }
}
