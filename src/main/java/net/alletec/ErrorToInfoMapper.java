/*
 * Builds the NetTestInfo reported when a domain probe fails: never successful, with the host taken
 * from the domain's api URL.
 */
package net.alletec;

import android.net.Uri;

import com.zentatix.android.account.api.data.Domain;
import com.zentatix.android.account.data.NetTestInfo;

import io.reactivex.functions.Function;

import app.network.ApiPaths;

public final class ErrorToInfoMapper implements Function<Throwable, NetTestInfo> {

    public final Domain domain;

    public ErrorToInfoMapper(Domain domain) {
        this.domain = domain;
    }

    @Override
    public NetTestInfo apply(Throwable throwable) throws Exception {
        String url = domain.getApi();
        Uri uri = Uri.parse(url);
        NetTestInfo info = new NetTestInfo();
        info.setSuccessful(false);
        info.setHost(uri != null ? uri.getHost() : url);
        // Checks the whole api URL as a substring of ApiPaths.defaultApi, while
        // ResponseToInfoMapper checks only the host.
        info.setDomainUsed(ApiPaths.defaultApi.contains(url));
        return info;
    }
}
