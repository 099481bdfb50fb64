/*
 * Finally-hook for RequestWrapper that marks the request complete. When the request was flagged
 * subscribed and a key is available, it applies that key to the order subscription matching the
 * wrapper's simulated flag and falls back to the position subscription.
 */
package app.market.subscription;

import app.common.util.AppUtils;

import io.reactivex.functions.Action;

public final /* synthetic */ class RequestFinallyAction implements Action {
    public final /* synthetic */ RequestWrapper f$0;
    public final /* synthetic */ SymbolProvider f$1;

    public /* synthetic */ RequestFinallyAction(RequestWrapper requestWrapper, SymbolProvider symbolProvider) {
        this.f$0 = requestWrapper;
        this.f$1 = symbolProvider;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        boolean symbolApplied;
        RequestWrapper requestWrapper = this.f$0;
        SymbolProvider symbolProvider = this.f$1;
        // doFinally runs after completion, error or disposal, so completed is restored in each
        // case.
        requestWrapper.completed = true;
        if (requestWrapper.subscribed && symbolProvider != null && symbolProvider.getSymbol() != null) {
            SubscriptionManager instance = SubscriptionManager.getInstance();
            String symbol = symbolProvider.getSymbol();
            if (requestWrapper.simulated) {
                symbolApplied = instance.getLiveOrderSubscription().applySymbol(symbol);
            } else {
                symbolApplied = instance.orderSubscription.applySymbol(symbol);
            }
            // The fallback call sits inside the log argument, so dropping this log line also drops
            // the position fallback. For example, SWAP_POS_KEY is unknown to orders, applySymbol
            // returns false, and subscribeSymbol handles the key.
            AppUtils.logErrorVerbose("ObservableWrap", "request end<<<<<<<<<" + (!symbolApplied ? SubscriptionManager.getInstance().subscribeSymbol(symbolProvider.getSymbol(), requestWrapper.simulated) : symbolApplied));
        }
    }
}
