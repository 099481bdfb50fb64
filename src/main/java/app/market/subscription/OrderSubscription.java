/*
 * Subscribes to order-change pushes for the user topics and turns each push or requested key into
 * a view-model update. sendRequest sends a "sub" request of type order_change_symbols and routes
 * replies to orderListener, while applySymbol maps a composite key to the same updates directly.
 * debounceSymbol sends spot keys through one debouncer and swap keys through another, whose
 * callback reaches applySymbol after a quiet second. Nothing is updated until bindContext or
 * bindUser has set viewModel.
 */
package app.market.subscription;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.market.view.MarketView;
import app.ws.client.IMManager;
import app.ws.client.OptionSocketFactory;
import app.ws.client.WsRequest;
import app.websocket.callback.ReceiveCallback;

import java.util.List;

public class OrderSubscription extends OrderSubscriptionBase {
    public MarketView requestSender;
    public SymbolDebouncer spotDebouncer;
    public SymbolDebouncer optionDebouncer;
    /**
     * Field initializers run before the constructor body, so this callback already exists when the
     * debouncers are built with it.
     */
    public SymbolDebouncer.Callback symbolCallback = new SymbolListenerAdapter(this);

    public ReceiveCallback<List<String>> orderListener = new ReceiveCallback<List<String>>() {
        @Override
        public void onReceive(String topic, List<String> result) {
            if (topic == null || viewModel == null) {
                return;
            }
            // The checks run in order and match by substring, so a topic containing several user
            // tags takes only the first branch. The value 1 matches what applySymbol sets for the
            // same key.
            if (topic.contains("USER_SPOT")) {
                if (viewModel.positions == null) {
                    viewModel.positions = new MutableLiveData<>();
                }
                viewModel.positions.setValue(1);
            } else if (topic.contains("USER_OPTIONS")) {
                if (viewModel.selectedTab == null) {
                    viewModel.selectedTab = new MutableLiveData<>();
                }
                viewModel.selectedTab.setValue(1);
            } else if (topic.contains("USER_SWAP")) {
                viewModel.setSortColumn(1);
            }
        }
    };

    public OrderSubscription(boolean sim) {
        // sim picks the socket manager that sendRequest draws its request from.
        if (sim) {
            requestSender = OptionSocketFactory.getInstance();
        } else {
            requestSender = IMManager.getInstance();
        }
        spotDebouncer = new SymbolDebouncer(symbolCallback);
        optionDebouncer = new SymbolDebouncer(symbolCallback);
    }

    @Override
    public void subscribeAll() {
        applySymbol(RequestWrapper.SPOT_ORDER_KEY);
        applySymbol(RequestWrapper.OPTIONS_ORDER_KEY);
        applySymbol(RequestWrapper.SWAP_ORDER_KEY);
    }

    @Override
    public void sendRequest() {
        // Restarting cancels any key still waiting in a debounce window, so a stale key is not
        // applied after the new subscription.
        spotDebouncer.restart();
        optionDebouncer.restart();
        WsRequest request = requestSender.getSourceB();
        request.data.setAction("sub");
        request.data.setType("order_change_symbols");
        request.data.setSymbol(symbols);
        // The instance hash code serves as the request id.
        request.requestId = String.valueOf(hashCode());
        request.listener = listener;
        request.deliver(orderListener);
    }

    /**
     * Returns false when no view model is bound or the key is unknown. For example,
     * SWAP_ORDER_ONLY_KEY sets sort column 3, while SWAP_ORDER_KEY sets 1.
     */
    public boolean applySymbol(String symbol) {
        if (viewModel == null) {
            return false;
        }
        if (TextUtils.equals(symbol, RequestWrapper.SPOT_ORDER_KEY)) {
            if (viewModel.positions == null) {
                viewModel.positions = new MutableLiveData<>();
            }
            viewModel.positions.setValue(1);
        } else if (TextUtils.equals(symbol, RequestWrapper.OPTIONS_ORDER_KEY)) {
            if (viewModel.selectedTab == null) {
                viewModel.selectedTab = new MutableLiveData<>();
            }
            viewModel.selectedTab.setValue(1);
        } else if (TextUtils.equals(symbol, RequestWrapper.SWAP_ORDER_KEY)) {
            viewModel.setSortColumn(1);
        } else if (TextUtils.equals(symbol, RequestWrapper.SWAP_ORDER_ONLY_KEY)) {
            viewModel.setSortColumn(3);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Keys other than the four compared here are dropped without effect.
     */
    public void debounceSymbol(String symbol) {
        if (TextUtils.equals(symbol, RequestWrapper.SPOT_ORDER_KEY)) {
            spotDebouncer.emit(symbol);
        } else if (TextUtils.equals(symbol, RequestWrapper.OPTIONS_ORDER_KEY)) {
            // Option order keys are not debounced.
        } else if (TextUtils.equals(symbol, RequestWrapper.SWAP_ORDER_KEY) || TextUtils.equals(symbol, RequestWrapper.SWAP_ORDER_ONLY_KEY)) {
            optionDebouncer.emit(symbol);
        }
    }
}
