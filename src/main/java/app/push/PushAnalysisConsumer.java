/*
 * Handles the String body returned by PushApi.reportAnalysis; the cast relies on that declared
 * type.
 */
package app.push;

import io.reactivex.functions.Consumer;

public final class PushAnalysisConsumer implements Consumer {

    public final static PushAnalysisConsumer instance = new PushAnalysisConsumer();

    @Override
    public final void accept(Object response) {
        String s = (String) response;


    }
}
