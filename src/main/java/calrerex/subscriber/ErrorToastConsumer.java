/*
 * A shared RxJava consumer that shows the network-error toast for each value it receives and
 * ignores the message; a value that is not a String makes the cast throw first.
 */
package calrerex.subscriber;

import app.common.util.AppUtils;
import io.reactivex.functions.Consumer;

public final class ErrorToastConsumer implements Consumer {

    public static final ErrorToastConsumer INSTANCE = new ErrorToastConsumer();

    @Override
    public final void accept(Object o) {
        String message = (String) o;
        AppUtils.showToast(AppUtils.getString(R.string.network_error));
    }

}
