/*
 * Runs the action configured for an entry of the title layout. A type below 100 opens the entry's
 * link, while types 100 to 103 open SwapCounterActivity, the SelectVolUnitDialog, the swap index
 * details route or the fund record route. Each built-in action reads the title layout's presenter
 * and context only when it runs. Any other type of 100 or more does nothing.
 */
package app.swap.ui.handler;

import android.content.Context;
import android.os.Bundle;

import app.common.util.AppUtils;
import app.router.RouteBuilder;
import app.router.Router2;

import com.zentatix.android.account.api.data.SwapConfigData;
import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.swap.ac.SwapCounterActivity;
import com.zentatix.android.derivatives.swap.dialog.SelectVolUnitDialog;
import com.zentatix.android.derivatives.swap.view.SwapTitleLayout;
import com.zentatix.android.market.api2.data.MarketParams;

import java.util.function.Consumer;

public final class TitleLayoutActionConsumer implements Consumer<SwapConfigData> {
    public final SwapTitleLayout titleLayout;

    public TitleLayoutActionConsumer(SwapTitleLayout titleLayout) {
        this.titleLayout = titleLayout;
    }

    @Override
    public final void accept(SwapConfigData data) {
        // Types below 100 are plain links; 100 and above are built-in actions
        if (data.getType() < 100) {
            AppUtils.openLink(titleLayout.getContext(), data.getLink());
        } else {
            switch (data.getType()) {
                case 100:
                    {
                        RouteBuilder builder = Router2.getInstance().newPostcard(SwapCounterActivity.class);
                        // the calculator looks its contract up by coin (BTC), not by code
                        String asset = titleLayout.presenter.getUnderlyingAsset();
                        builder.extras.putString("asset", asset);
                        // fromTestnet is sent as the string "1" when true and "0" when false, not
                        // as a boolean extra.
                        String testNet = titleLayout.presenter.fromTestnet ? "1" : "0";
                        builder.extras.putString("test_net", testNet);
                        builder.navigateIn(titleLayout.getContext());
                        break;
                    }
                case 101:
                    {
                        // the unit dialog offers the coin (BTC) beside contracts, as the calculator takes it
                        String asset = titleLayout.presenter.getUnderlyingAsset();
                        SelectVolUnitDialog dialog = new SelectVolUnitDialog();
                        // Any arguments the dialog already holds are kept, and only the "asset"
                        // key is added or replaced.
                        Bundle arguments = dialog.getArguments();
                        if (arguments == null) {
                            arguments = new Bundle();
                        }
                        arguments.putString("asset", asset);
                        dialog.setArguments(arguments);
                        dialog.showDialog(titleLayout.getContext());
                        break;
                    }
                case 102:
                    {
                        Context context = titleLayout.getContext();
                        String symbol = titleLayout.presenter.getSymbol();
                        RouteBuilder builder = Router2.getInstance().buildPostcard("/market/swap_index_details");
                        MarketParams params = new MarketParams(symbol);
                        // MarketParams is passed whole as a serializable extra under the
                        // "java_object" key, carrying the presenter's symbol.
                        builder.extras.putSerializable("java_object", params);
                        builder.navigateIn(context);
                        break;
                    }
                case 103:
                    // checkLogin gates the fund record page; when it returns false, no navigation
                    // happens here.
                    if (UserService.getInstance().checkLogin(titleLayout.getContext())) {
                        Context context = titleLayout.getContext();
                        Router2.getInstance().buildPostcard("/asset/FundRecordActivity").navigateIn(context);
                    }
                    break;
                // Unknown built-in types are ignored; for example, type 104 neither opens a link
                // nor navigates.
                default:
                    break;
            }
        }
    }
}
