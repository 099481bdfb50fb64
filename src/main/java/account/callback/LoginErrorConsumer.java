/*
 * Error callback for the login request. It passes the throwable's message to
 * FragmentUtils.reportLoginError, or a fixed fallback text when the throwable is null.
 */
package account.callback;

import io.reactivex.functions.Consumer;

import app.util3.FragmentUtils;

public final class LoginErrorConsumer implements Consumer<Throwable> {
    /**
     * Shared instance; the class holds no state.
     */
    public static final LoginErrorConsumer instance = new LoginErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        String message = "/pub/api/v1/user/login api error!";
        if(throwable != null) {
            message = throwable.getMessage();
        }
        FragmentUtils.reportLoginError(message);
    }
}
