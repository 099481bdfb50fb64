/*
 * Runs when an HTTP probe's Observable is subscribed; it holds the probe's ProbeContext but stores
 * nothing in it.
 */
package net.alletec;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ProbeStartConsumer implements Consumer<Disposable> {

    public final ProbeContext context;

    public ProbeStartConsumer(ProbeContext context) {
        this.context = context;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        // the start time is read but not kept
        System.currentTimeMillis();
    }
}
