/*
 * Handles the String body returned by PushApi.uploadToken; the cast relies on that declared type.
 */
package app.push;

import io.reactivex.functions.Consumer;

public final class PushUploadConsumer implements Consumer {

    public static final PushUploadConsumer instance = new PushUploadConsumer();

    @Override
    public final void accept(Object response) {
        String s = (String) response;


    }
}
