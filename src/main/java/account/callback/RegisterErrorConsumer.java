/*
 * Error callback for the registration request. It passes the throwable's message to
 * FragmentUtils.reportRegisterError, or a fixed fallback text when the throwable is null.
 */
package account.callback;

import io.reactivex.functions.Consumer;

import app.util3.FragmentUtils;

public final class RegisterErrorConsumer implements Consumer<Throwable> {
    /**
     * Shared instance; the class holds no state.
     */
    public static final RegisterErrorConsumer instance = new RegisterErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        String message = "/pub/api/v1/user/register";
        if(throwable != null) {
            message = throwable.getMessage();
        }
        FragmentUtils.reportRegisterError(message);
    }
}
