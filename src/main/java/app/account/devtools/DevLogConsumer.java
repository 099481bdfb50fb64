/*
 * Ends the app process whenever a Long arrives, without reading its value. INSTANCE is one shared
 * instance that holds no state.
 */
package app.account.devtools;

import app.util2.AppInfo;
import io.reactivex.functions.Consumer;

public final class DevLogConsumer implements Consumer<Long> {
    public static final DevLogConsumer INSTANCE = new DevLogConsumer();

    @Override public void accept(Long aLong) throws Exception {
        AppInfo.killProcess();
    }
}
