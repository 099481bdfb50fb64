/*
 * Position-change counterpart of OrderSubscription. It subscribes with type pos_change_symbols and
 * maps the options and swap topics onto the view model's filter and page index. Pushes arrive at
 * positionListener, direct keys at applySymbol and swap keys through a single debouncer, while
 * delaySymbol applies a key after a fixed wait. Every update is skipped until a view model is
 * bound.
 */
package app.market.subscription;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.market.view.MarketView;
import app.ws.client.IMManager;
import app.ws.client.OptionSocketFactory;
import app.ws.client.WsRequest;
import app.websocket.callback.ReceiveCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PositionSubscription extends OrderSubscriptionBase {
    public MarketView requestSender;
    public SymbolDebouncer debouncer;
    public SymbolDebouncer.Callback symbolCallback = new PositionSymbolListenerAdapter(this);
    public ReceiveCallback<List<String>> positionListener = new ReceiveCallback<List<String>>() {
        @Override
        public void onReceive(String topic, List<String> result) {
            if (topic == null || viewModel == null) {
                return;
            }
            // The substring checks run in order. USER_SPOT is in the topic list but has no branch
            // here, so spot pushes change nothing.
            if (topic.contains("USER_OPTIONS")) {
                if (viewModel.filter == null) {
                    viewModel.filter = new MutableLiveData<>();
                }
                viewModel.filter.setValue(2);
            } else if (topic.contains("USER_SWAP")) {
                viewModel.setPageIndex(2);
            }
        }
    };

    public PositionSubscription(boolean sim) {
        // sim chooses the socket manager used for outgoing requests.
        if (sim) {
            requestSender = OptionSocketFactory.getInstance();
        } else {
            requestSender = IMManager.getInstance();
        }
        debouncer = new SymbolDebouncer(symbolCallback);
    }

    @Override
    public void subscribeAll() {
        applySymbol(RequestWrapper.OPTIONS_POS_KEY);
        applySymbol(RequestWrapper.SWAP_POS_KEY);
    }

    @Override
    public void sendRequest() {
        // This drops any swap key still pending in the debounce window before resubscribing.
        debouncer.restart();
        WsRequest request = requestSender.getSourceB();
        request.data.setAction("sub");
        request.data.setType("pos_change_symbols");
        request.data.setSymbol(symbols);
        request.requestId = String.valueOf(hashCode());
        request.listener = listener;
        request.deliver(positionListener);
    }

    /**
     * For example, a delay of 500 applies the key on the main thread half a second later. The
     * boolean result is discarded, so an unknown key fails silently.
     */
    public void delaySymbol(String symbol, long delay) {
        Observable.just(symbol)
                .delay(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applySymbol);
    }

    /**
     * Returns false with no bound view model or an unrecognised key. SWAP_POS_ONLY_KEY sets page
     * index 4 instead of 2.
     */
    public boolean applySymbol(String symbol) {
        if (viewModel == null) {
            return false;
        }
        if (TextUtils.equals(symbol, RequestWrapper.OPTIONS_POS_KEY)) {
            if (viewModel.filter == null) {
                viewModel.filter = new MutableLiveData<>();
            }
            viewModel.filter.setValue(2);
        } else if (TextUtils.equals(symbol, RequestWrapper.SWAP_POS_KEY)) {
            viewModel.setPageIndex(2);
        } else if (TextUtils.equals(symbol, RequestWrapper.SWAP_POS_ONLY_KEY)) {
            viewModel.setPageIndex(4);
        } else {
            return false;
        }
        return true;
    }

    public void debounceSymbol(String symbol) {
        // OPTIONS_POS_KEY is not debounced; only the two swap keys are.
        if (TextUtils.equals(symbol, RequestWrapper.SWAP_POS_KEY) || TextUtils.equals(symbol, RequestWrapper.SWAP_POS_ONLY_KEY)) {
            debouncer.emit(symbol);
        }
    }
}
