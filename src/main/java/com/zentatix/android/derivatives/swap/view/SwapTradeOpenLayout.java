/*
 * Collects an open-position order from the parent SwapBuyLayout's inputs and hands it to the
 * shared SwapTradingPresenter. setParentView must be called before the buttons are used: it binds
 * both commit buttons to the presenter's lifecycle context and gives onClick access to the
 * parent's order params and edit texts. A click must pass the rapid-click, login, presenter and
 * user-agreement gates. It then checks that the fields the order type needs are filled, normalizes
 * the volume, attaches the stop order values when that switch is on, and fills and sends the
 * params. refreshView pulls the balance through the parent and reapplies the stop order
 * visibility.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentatix.android.R;
import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;

import com.zentatix.android.derivatives.swap.ac.FundTransferActivity;

import app.common.util.AppUtils;
import app.router.Router2;
import app.util2.TextUtil;
import app.util2.ViewUtil;
import f.d.a.context.LifecycleContext;
import swap.settings.util.SwapUiUtils;

/**
 * Open-position panel under the buy inputs: the available balance, the optional stop order of the
 * new position and the open long / open short buttons, which read price, trigger price and volume
 * from the parent SwapBuyLayout (as SwapTradeCloseLayout does for closing).
 */
public class SwapTradeOpenLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Set only by setParentView; while it is null, onClick returns early and refreshView skips the
     * balance.
     */
    public SwapBuyLayout parentView;
    public TextView availableQuantityTV;
    public TextView availableTransferArrow;
    public View ivArrow;
    public SwapMarketStopOrderLayout swapMarketStopOrderLayout;
    public TextView openLongVolTV;
    public TextView openShortVolTV;
    public CommitButton openLongCommit;
    public CommitButton openShortCommit;

    public SwapTradeOpenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.swap_trade_open_layout, this);
        availableQuantityTV = findViewById(R.id.available_quantity_tv);
        availableTransferArrow = findViewById(R.id.available_transfer_arrow);
        ivArrow = findViewById(R.id.iv_arrow);
        swapMarketStopOrderLayout = findViewById(R.id.swap_market_stop_order_layout);
        openLongVolTV = findViewById(R.id.open_long_vol_tv);
        openShortVolTV = findViewById(R.id.open_short_vol_tv);
        openLongCommit = findViewById(R.id.buy_open_long_commit);
        openShortCommit = findViewById(R.id.sell_open_short_commit);
        // Both buttons share this onClick, which tells them apart by view id.
        openLongCommit.setOnClickListener(this);
        openShortCommit.setOnClickListener(this);
    }

    public void setParentView(SwapBuyLayout parentView) {
        this.parentView = parentView;
        // 201 opens long and 202 opens short, next to the close directions 203 and 204.
        openLongCommit.bindWithId((LifecycleContext) parentView.presenter.getLifecycleContext(), 201);
        openShortCommit.bindWithId((LifecycleContext) parentView.presenter.getLifecycleContext(), 202);
    }

    /** Shows the stop order inputs only while the stop order switch is on. */
    public void refresh() {
        // findViewById returns null when the layout lacks the stop order view, so the toggle is
        // skipped then.
        if (swapMarketStopOrderLayout != null) {
            boolean enabled = swapMarketStopOrderLayout.stopOrderEnabled;
            swapMarketStopOrderLayout.takeProfitTV.setVisibility(enabled ? VISIBLE : GONE);
            swapMarketStopOrderLayout.stopLossTV.setVisibility(enabled ? VISIBLE : GONE);
        }
    }

    /**
     * The transfer arrow opens the spot/swap fund transfer; testnet funds are simulated and have
     * no transfer, so there it does nothing.
     */
    public void bindTransferClick(final boolean testnet) {
        availableTransferArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The testnet flag is captured when the listener is set, so a change of network
                // needs another bindTransferClick call.
                if (!testnet && !ViewUtil.isRapidClick()) {
                    Router2.getInstance().newPostcard(FundTransferActivity.class).navigateIn(getContext());
                }
            }
        });
    }

    /** Refreshes the available balance, then the stop order inputs. */
    public void refreshView() {
        // Without a parent or presenter, only the stop order visibility is refreshed.
        if (parentView != null && parentView.presenter != null) {
            parentView.refreshAvailableQuantity();
        }
        refresh();
    }

    @Override
    public void onClick(View view) {
        // Any failed gate ends the click with no order; rapid repeats are dropped before the login
        // check runs.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (!UserService.getInstance().checkLogin(getContext())) {
            return;
        }
        if (parentView == null || parentView.presenter == null) {
            return;
        }
        SwapTradingPresenter presenter = parentView.presenter;
        if (!SwapUiUtils.checkUserAgreement(getContext(), presenter.fromTestnet)) {
            return;
        }
        // Only the two commit buttons have this listener, so any id other than the long button
        // means open short.
        boolean isLong = view.getId() == R.id.buy_open_long_commit;
        SwapPlaceOrderParams params = parentView.getSwapPlaceOrderParams();
        EditText priceEditTextView = parentView.getPriceEditTextView();
        EditText quantityEditTextView = parentView.getQuantityEditTextView();
        String priceString = TextUtil.getTrimmedText(priceEditTextView);
        String volumeString = TextUtil.getTrimmedText(quantityEditTextView);
        String triPriceString = null;
        // The params object belongs to the parent and is reused for every order, so it is reset
        // before this order's values go in.
        params.reset();

        // A trigger order always needs a trigger price, and it needs a price only when it is not
        // market-in-trigger. An empty required field gets focus and the soft keyboard, and the
        // click ends there.
        if (params.isTriggerOrderType()) {
            EditText triPriceEditTextView = parentView.getTriPriceEditTextView();
            triPriceString = TextUtil.getTrimmedText(triPriceEditTextView);
            if (TextUtils.isEmpty(triPriceString)) {
                triPriceEditTextView.requestFocus();
                AppUtils.showSoftKeyboard(triPriceEditTextView);
                return;
            }
            if (params.isMarketInTriggerOrder()) {
                priceString = null;
            } else if (TextUtils.isEmpty(priceString)) {
                priceEditTextView.requestFocus();
                AppUtils.showSoftKeyboard(priceEditTextView);
                return;
            }
        } else if (params.isNoPrice()) {
            // Market-like types send no price even when the field has text.
            priceString = null;
        } else if (TextUtils.isEmpty(priceString)) {
            priceEditTextView.requestFocus();
            AppUtils.showSoftKeyboard(priceEditTextView);
            return;
        }

        String multiple = presenter.getMultiple();
        // The volume is normalized with the contract multiple and written back into the field
        // before the empty check, so the field shows the value that would be sent; an empty result
        // shows the volume toast instead.
        volumeString = SwapUiUtils.normalizePrice(volumeString, multiple);
        parentView.setQuantityText(volumeString);
        if (TextUtils.isEmpty(volumeString)) {
            SwapUiUtils.showVolumeToast(multiple, presenter.getUnderlyingAsset());
            return;
        }

        // The stop order of the new position goes with the order only while its switch is on.
        if (swapMarketStopOrderLayout != null && swapMarketStopOrderLayout.stopOrderEnabled) {
            String profit = swapMarketStopOrderLayout.getTakeProfitValue();
            String loss = swapMarketStopOrderLayout.getStopLossValue();
            // Empty inputs become null, so the params never carry an empty string for either side
            // of the stop order.
            params.setOpen_policy_profit(TextUtils.isEmpty(profit) ? null : profit);
            params.setOpen_policy_loss(TextUtils.isEmpty(loss) ? null : loss);
        } else {
            params.setOpen_policy_profit(null);
            params.setOpen_policy_loss(null);
        }

        // priceString is null for market-like and market-in-trigger orders, and triPriceString is
        // null for non-trigger orders; the type, direction and buy/sell side all follow the
        // clicked button.
        params.setSymbol(presenter.getSymbol())
                .setPrice(priceString)
                .setVolume(volumeString)
                .setTri_price(triPriceString)
                .setNew_open_pos(presenter.getNewOpenPos())
                .setOrderType(isLong ? "open_long" : "open_short")
                .setDirection(isLong ? 201 : 202)
                .setOrder_direction(isLong ? "buy" : "sell");

        presenter.placeOrder(params);
    }
}
