/*
 * Shared consumer that ignores its input and shows a toast with one fixed string resource.
 */
package app.options.callbacks;

import app.common.util.AppUtils;

import io.reactivex.functions.Consumer;

public final class ErrorToastConsumer implements Consumer<Object> {
    public static final ErrorToastConsumer INSTANCE = new ErrorToastConsumer();

    @Override
    public final void accept(Object it) {
        AppUtils.showToast(AppUtils.getString(2131821241));
    }
}
