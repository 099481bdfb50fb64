/*
 * Runs when a domain probe ends and applies its outcome. The fastest config left in the shared
 * one-element array is applied, with its domain switched to and saved.
 */
package domain.config;

import com.zentatix.android.account.api.data.AppConfigData;
import com.zentatix.android.account.api.data.Domain;

import app.network.ApiPaths;

import io.reactivex.functions.Action;

import java.util.Objects;

public final class DomainFinishAction implements Action {
    public final RemoteDomainSource source;
    public final AppConfigData[] configs;
    @Override
    public final void run() {
        final RemoteDomainSource source = this.source;
        final AppConfigData[] configs = this.configs;
        Objects.requireNonNull(source);
        final AppConfigData app_config = configs[0];
        if (app_config != null) {
            source.applyConfig(app_config, true);
        } else {
            // No probe answered, or there were no domains to probe, so the config is requested
            // from the current ApiPaths base URLs instead and whatever returns is applied the same
            // way.
            final Domain domain = new Domain(ApiPaths.apiBaseUrl, ApiPaths.wsBaseUrl);
            new DomainRequester().requestConfig(source.getService(), domain).subscribe(new ConfigApplyConsumer(source, true));
        }
    }
    public DomainFinishAction(final RemoteDomainSource source, final AppConfigData[] configs) {
        this.source = source;
        this.configs = configs;
    }
}
