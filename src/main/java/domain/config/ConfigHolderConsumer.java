/*
 * Stores each emitted config in slot zero of a one-element array shared with DomainFinishAction,
 * so each value overwrites the previous one and only the last emission remains.
 */
package domain.config;

import com.zentatix.android.account.api.data.AppConfigData;

import io.reactivex.functions.Consumer;

public final class ConfigHolderConsumer implements Consumer {
    public final AppConfigData[] configHolder;
    @Override
    public final void accept(final Object o) {
        this.configHolder[0] = (AppConfigData)o;
    }
    public ConfigHolderConsumer(final AppConfigData[] configHolder) {
        this.configHolder = configHolder;
    }
}
