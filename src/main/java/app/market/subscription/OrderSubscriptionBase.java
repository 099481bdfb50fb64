/*
 * Shared state for the order and position subscriptions: the topic list sent with each request,
 * the bound view model, and a failure listener. Binding a context or lifecycle owner fetches the
 * view model and then calls the subclass's sendRequest. On a socket failure, the listener hops to
 * the main thread, where RefreshConsumer resends the request and reapplies every key.
 */
package app.market.subscription;

import android.content.Context;

import com.zentatix.android.market.api2.vm.OrderPositionsViewModel;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.market.orderbook.NoopListener;
import app.websocket.SocketResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public abstract class OrderSubscriptionBase {
    public OrderPositionsViewModel viewModel;
    public List<String> symbols;
    public NoopListener listener = new NoopListener() {
        @Override
        public void onFailure(SocketResult s) {
            // The emitted string is only a trigger; RefreshConsumer ignores it.
            Observable.just("switch").observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RefreshConsumer(OrderSubscriptionBase.this));
        }
    };

    public OrderSubscriptionBase() {
        symbols = new ArrayList<>();
        symbols.add("USER_SPOT");
        symbols.add("USER_OPTIONS");
        symbols.add("USER_SWAP");
    }

    public void bindContext(Context context) {
        if (context == null) {
            return;
        }
        // The view model must be set before sendRequest, because reply handling drops everything
        // while it is null.
        viewModel = AppBootstrap.viewModelProviderForContext(context).get(OrderPositionsViewModel.class);
        sendRequest();
    }

    public void bindUser(LifecycleContext context) {
        if (context == null) {
            return;
        }
        viewModel = AppBootstrap.viewModelProviderForOwner(context).get(OrderPositionsViewModel.class);
        sendRequest();
    }

    public abstract void sendRequest();

    public abstract void subscribeAll();
}
