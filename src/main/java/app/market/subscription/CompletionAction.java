/*
 * Rx completion action that marks a RequestWrapper completed. Only when the wrapper is flagged
 * subscribed and a follow-up action was given does it also run that action and log the request
 * end.
 */
package app.market.subscription;

import app.common.util.AppUtils;

import io.reactivex.functions.Action;

public final /* synthetic */ class CompletionAction implements Action {
    public final /* synthetic */ RequestWrapper f$0;
    public final /* synthetic */ Action f$1;

    public /* synthetic */ CompletionAction(RequestWrapper requestWrapper, Action action) {
        this.f$0 = requestWrapper;
        this.f$1 = action;
    }

    @Override // io.reactivex.functions.Action
    public final void run() throws Exception {
        RequestWrapper requestWrapper = this.f$0;
        Action action = this.f$1;
        // This is set before the check, so completion is recorded even when the follow-up is
        // skipped.
        requestWrapper.completed = true;
        if (requestWrapper.subscribed && action != null) {
            action.run();
            AppUtils.logErrorVerbose("ObservableWrap", "request end<<<<<<<<<");
        }
    }
}
