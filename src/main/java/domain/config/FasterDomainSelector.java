/*
 * Reducer for scan in RemoteDomainSource.probeDomains that keeps the config answered fastest so
 * far.
 */
package domain.config;

import com.zentatix.android.account.api.data.AppConfigData;

import io.reactivex.functions.BiFunction;

public final class FasterDomainSelector implements BiFunction {
    public static final FasterDomainSelector INSTANCE;
    // keeps the config whose domain answered with the lower exec time
    @Override
    public final Object apply(final Object o, final Object o2) {
        final AppConfigData appConfigData = (AppConfigData)o;
        final AppConfigData appConfigData2 = (AppConfigData)o2;
        // A null running best yields the new config, and on equal times the earlier one stays.
        // Example: times 300, 120, 500 make scan emit 300, 120, 120.
        if (appConfigData == null || (appConfigData2 != null && appConfigData.getDomain().getExecTime() > appConfigData2.getDomain().getExecTime())) {
            return appConfigData2;
        }
        return appConfigData;
    }
    static {
        INSTANCE = new FasterDomainSelector();
    }
}
