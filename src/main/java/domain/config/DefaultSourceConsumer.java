/*
 * Receives the config fetched for a LocalDomainSource and stores it on that source. It then posts
 * an AppConfigEvent on the default EventBus so listeners can read the new config, and no domain is
 * saved on this path.
 */
package domain.config;

import com.zentatix.android.account.api.data.AppConfigData;

import app.account.state.AppConfigEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public final class DefaultSourceConsumer implements Consumer {
    public final LocalDomainSource source;
    @Override
    public final void accept(final Object o) {
        this.source.config = (AppConfigData)o;
        EventBus.getDefault().post(new AppConfigEvent());
    }
    public DefaultSourceConsumer(final LocalDomainSource source) {
        this.source = source;
    }
}
