/*
 * Item click handler for the available-coin list. Picking a coin opens FundTransferActivity with
 * the current account code and the chosen asset code, then finishes this list activity.
 */
package app.swap.callback;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.contracts.api.swap.data.SwapAssetBalanceData;
import com.zentatix.android.derivatives.swap.ac.FundTransferActivity;
import com.zentatix.android.derivatives.swap.ac.SwapAccountAvailableCoinListActivity;

import app.router.RouteBuilder;
import app.router.Router2;

public final class SwapCoinItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SwapAccountAvailableCoinListActivity activity;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SwapAccountAvailableCoinListActivity activity = this.activity;
        // Clicks are ignored until the presenter exists.
        if (activity.presenter != null) {
            // Items of any other type are ignored, so only SwapAssetBalanceData rows navigate.
            Object item = adapter.getItem(position);
            if (item instanceof SwapAssetBalanceData) {
                RouteBuilder builder = Router2.getInstance().newPostcard(FundTransferActivity.class);
                String from = activity.presenter.accountCode;
                // Example: account code A and a row with asset code B give the extras from=A and
                // asset=B.
                builder.extras.putString("from", from);
                String assetCode = ((SwapAssetBalanceData) item).getAsset_code();
                builder.extras.putString("asset", assetCode);
                builder.navigateIn(activity);
                // finish comes after navigateIn, so the list activity closes only once the
                // transfer screen has been started.
                activity.finish();
            }

        }
    }

    public SwapCoinItemClickListener(SwapAccountAvailableCoinListActivity activity) {
        this.activity = activity;
    }
}
