/*
 * Dispatches taps on the buttons inside one position row to the action each button stands for,
 * such as adjusting margin, closing, adding to the position, showing profit and loss details,
 * sharing a screenshot or opening the take-profit/stop-loss screen. Each branch first reads the
 * SwapOPTData at the tapped position. Most branches then pack it, or a SwapPlaceOrderParams built
 * from it, into a dialog's arguments and show the dialog against the context from getContext3. The
 * fragment and testnet fields set in the constructor are shared by every branch, and testnet is
 * copied into each order or argument bundle so the follow-up screens know which environment they
 * act on.
 */
package app.swap.position;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.dialog.TipsStyle1Dialog;
import com.zentatix.android.derivatives.swap.ac.SwapPositionTPSLActivity;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.dialog.FPLPriceModelDialog;
import com.zentatix.android.derivatives.swap.dialog.MarginAdjustDialog;
import com.zentatix.android.derivatives.swap.dialog.SwapAddPositionDialog;
import com.zentatix.android.derivatives.swap.dialog.SwapLiquidationDialog;
import com.zentatix.android.derivatives.swap.dialog.SwapMKTCloseAllDialog;
import com.zentatix.android.derivatives.swap.dialog.SwapPositionMarginDetailsDialog;
import com.zentatix.android.derivatives.swap.dialog.SwapProfitLossDetailsDialog;
import com.zentatix.android.derivatives.swap.dialog.SwapReverseOpenPositionDialog;
import com.zentatix.android.derivatives.swap.view.SwapPositionShareLayout;
import com.zentatix.android.share2.data.ScreenshotOptions;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.router.RouteBuilder;
import app.router.Router2;
import app.share.ShareHelper;
import app.util2.NumberUtil;
import app.util2.ViewUtil;

import java.util.List;

public class OptionPositionClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Supplies the context for dialogs and routing, and is handed on as the share builder's owner
     * and as the FPL dialog's listener.
     */
    public LifecycleContext fragment;
    /**
     * Copied into argument bundles under "from" or "test_net", or into SwapPlaceOrderParams via
     * setTestnet, depending on the branch.
     */
    public boolean testnet;

    public OptionPositionClickListener(LifecycleContext fragment, boolean testnet) {
        this.fragment = fragment;
        this.testnet = testnet;
    }

    /**
     * Returns null when no fragment was given, and the dialogs below then receive that null
     * context.
     */
    public Context getContext3() {
        return fragment != null ? fragment.getContext() : null;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap that ViewUtil reports as rapid is dropped before the item is even read, so no
        // branch runs for it.
        if (ViewUtil.isRapidClick()) {
            return;
        }

        // The adapter is assumed to hold SwapOPTData rows, and the cast fails otherwise.
        SwapOPTData item = (SwapOPTData) adapter.getItem(position);

        if (view.getId() == com.zentatix.android.R.id.adjust_margin_btn) {
            boolean from = testnet;
            MarginAdjustDialog dialog = new MarginAdjustDialog();
            dialog.cancelableOnTouch = false;
            // An arguments bundle the dialog already holds is reused so that entries it already
            // carries are kept, and a new one is made only when none exists.
            Bundle bundle = dialog.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putSerializable("java_object", item);
            bundle.putBoolean("from", from);
            dialog.setArguments(bundle);
            dialog.showDialog(getContext3());
        } else if (view.getId() == com.zentatix.android.R.id.liquidation_btn) {
            // A limit "close" order prefilled from the row, which the liquidation dialog edits.
            SwapPlaceOrderParams orderParams = new SwapPlaceOrderParams("swap", item.getMapId(),
                    item.getId(), item.getMarginModel(), item.getLeverage2(),
                    "close", "limit", item.getBase_asset(), item.getUnderlying_asset());
            // The closable volume excludes frozen volume, and it is used as both the default and
            // the maximum: open 10 with 3 frozen gives 7 for each.
            int vol = item.getOpen_volume() - item.getFrozen_volume();
            orderParams.setDirection(item.getOpen_mode())
                    .setPrice(item.getTrade())
                    .setVolume(String.valueOf(vol))
                    .setMaxVol(String.valueOf(vol))
                    .setAvgOpenPrice(item.getUser_avg_open_price())
                    .setTestnet(testnet);

            SwapLiquidationDialog dialog = new SwapLiquidationDialog();
            dialog.cancelableOnTouch = false;
            Bundle bundle = dialog.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putSerializable("java_object", orderParams);
            dialog.setArguments(bundle);
            dialog.showDialog(getContext3());
        } else if (view.getId() == com.zentatix.android.R.id.margin_btn) {
            SwapPositionMarginDetailsDialog dialog = new SwapPositionMarginDetailsDialog();
            dialog.optData = item;
            dialog.showDialog(getContext3());
        } else if (view.getId() == com.zentatix.android.R.id.share_btn) {
            // The share dialog works in screenshot mode, capturing a layout built from this row
            // rather than sharing text.
            SwapPositionShareLayout shareLayout = new SwapPositionShareLayout(getContext3(), item);
            ShareHelper.ShareDialogBuilder builder = new ShareHelper.ShareDialogBuilder();
            builder.screenshotMode = true;
            builder.screenshotOptions = new ScreenshotOptions(shareLayout);
            builder.build(fragment).show();
        } else if (view.getId() == com.zentatix.android.R.id.all_btn_close) {
            boolean from = testnet;
            SwapMKTCloseAllDialog dialog = new SwapMKTCloseAllDialog();
            // A fresh bundle is used here, so any arguments the dialog already had are replaced,
            // and the row goes straight into the dialog's field instead of the bundle.
            Bundle bundle = new Bundle();
            bundle.putBoolean("from", from);
            dialog.setArguments(bundle);
            dialog.cancelableOnTouch = false;
            Context context = getContext3();
            dialog.swapOptData = item;
            dialog.showDialog(context);
        } else if (view.getId() == com.zentatix.android.R.id.adl_tv) {
            TipsStyle1Dialog dialog = TipsStyle1Dialog.newInstance(3);
            Context context = getContext3();
            dialog.message = AppUtils.getString(com.zentatix.android.R.string.swap_adl_short_tip);
            dialog.showDialog(context);
        } else if (view.getId() == com.zentatix.android.R.id.fpl_tv) {
            // This branch calls fragment.getContext() directly instead of getContext3, and
            // registers the fragment as the dialog's listener.
            FPLPriceModelDialog dialog = FPLPriceModelDialog.newInstance(testnet);
            dialog.listener = fragment;
            dialog.showDialog(fragment.getContext());
        } else if (view.getId() == com.zentatix.android.R.id.add_margin_btn) {
            // Same prefill as the liquidation branch, but with the "increase_position" action for
            // the add-position dialog.
            SwapPlaceOrderParams orderParams = new SwapPlaceOrderParams("swap", item.getMapId(),
                    item.getId(), item.getMarginModel(), item.getLeverage2(),
                    "increase_position", "limit", item.getBase_asset(), item.getUnderlying_asset());
            // The volume is open minus frozen, and the max volume below is this same
            // difference.
            int vol = item.getOpen_volume() - item.getFrozen_volume();
            orderParams.setDirection(item.getOpen_mode())
                    .setPrice(item.getTrade())
                    .setVolume(String.valueOf(vol))
                    .setMaxVol(String.valueOf(vol))
                    .setAvgOpenPrice(item.getUser_avg_open_price())
                    .setTestnet(testnet);

            SwapAddPositionDialog dialog = new SwapAddPositionDialog();
            dialog.cancelableOnTouch = false;
            Bundle bundle = dialog.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putSerializable("java_object", orderParams);
            dialog.setArguments(bundle);
            dialog.showDialog(getContext3());
        } else if (view.getId() == com.zentatix.android.R.id.stop_profit_loss_btn) {
            // Built like the other limit orders, but with "tri_close_more", and handed to
            // SwapPositionTPSLActivity through router extras instead of a dialog.
            SwapPlaceOrderParams orderParams = new SwapPlaceOrderParams("swap", item.getMapId(),
                    item.getId(), item.getMarginModel(), item.getLeverage2(),
                    "tri_close_more", "limit", item.getBase_asset(), item.getUnderlying_asset());
            int vol = item.getOpen_volume() - item.getFrozen_volume();
            orderParams.setDirection(item.getOpen_mode())
                    .setPrice(item.getTrade())
                    .setVolume(String.valueOf(vol))
                    .setMaxVol(String.valueOf(vol))
                    .setAvgOpenPrice(item.getUser_avg_open_price())
                    .setTestnet(testnet);
            RouteBuilder builder = Router2.getInstance()
                    .newPostcard(SwapPositionTPSLActivity.class);
            builder.extras.putSerializable("java_object", orderParams);
            builder.navigateIn(getContext3());
        } else if (view.getId() == com.zentatix.android.R.id.swap_sell_full) {
            boolean isAvi = NumberUtil.isPositive(item.getAvailableVol());
            // A row that is already closing is rejected before the volume check, so a closing row
            // with zero volume shows only the "already entrusted" toast.
            if (item.isClosing()) {
                AppUtils.showToast(com.zentatix.android.R.string.swap_close_have_entrusted);
                return;
            }
            if (!isAvi) {
                AppUtils.showToast(com.zentatix.android.R.string.swap_max_available_vol_is_zero);
                return;
            }

            // A market close order, so no price is set, and its volume is the full open volume
            // with frozen volume not subtracted.
            SwapPlaceOrderParams orderParams = new SwapPlaceOrderParams("swap", item.getMapId(),
                    item.getId(), item.getMarginModel(), item.getLeverage2(),
                    "close", "market", item.getBase_asset(), item.getUnderlying_asset());
            String vol = String.valueOf(item.getOpen_volume());
            orderParams.setTypeName(item.getName())
                    .setDirection(item.getOpen_mode())
                    .setVolume(vol)
                    .setTestnet(testnet);

            SwapReverseOpenPositionDialog dialog = new SwapReverseOpenPositionDialog();
            // The only dialog in this listener that may be cancelled by an outside touch.
            dialog.cancelableOnTouch = true;
            Bundle bundle = dialog.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putSerializable("java_object", orderParams);
            dialog.setArguments(bundle);
            dialog.showDialog(getContext3());
        } else if (view.getId() == com.zentatix.android.R.id.all_profit_loss_btn) {
            // Profit and loss lists are merged into one list for the details dialog, and testnet
            // goes under "test_net" here rather than "from".
            List orders = AppUtils.mergeProfitLoss(
                    item.getProfit_list(), item.getLoss_list());
            boolean from = testnet;
            SwapProfitLossDetailsDialog dialog = new SwapProfitLossDetailsDialog();
            dialog.orders = orders;
            Bundle bundle = new Bundle();
            bundle.putBoolean("test_net", from);
            dialog.setArguments(bundle);
            dialog.showDialog(getContext3());
        } else if (view.getId() == com.zentatix.android.R.id.how_use_tips) {
            TipsStyle1Dialog dialog = TipsStyle1Dialog.newInstance(3);
            Context context = getContext3();
            dialog.message = AppUtils.getString(com.zentatix.android.R.string.swap_how_use_tmp_tip);
            dialog.showDialog(context);
        }
    }
}
