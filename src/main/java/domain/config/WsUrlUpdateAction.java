/*
 * Runs after the domain list fetch ends and replaces the global ApiPaths socket URL list with one
 * entry per known domain. Each entry is that domain's ws base with /pub/lua/web_socket appended,
 * kept in list order.
 */
package domain.config;

import com.zentatix.android.account.api.data.Domain;

import app.network.ApiPaths;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

public final class WsUrlUpdateAction implements Action {
    public final RemoteDomainSource source;
    @Override
    public final void run() {
        final List<Domain> domainList = this.source.getDomainList();
        if (domainList != null && !domainList.isEmpty()) {
            final ArrayList<String> list = new ArrayList<String>();
            for (final Domain domain : domainList) {
                list.add(domain.getWs());
            }
            final boolean debug = ApiPaths.debug;
            if (!list.isEmpty()) {
                final List<String> wsUrls = ApiPaths.wsUrls;
                // A null list is replaced by a new one; otherwise it is cleared, so any socket URL
                // added earlier by applyDomain is dropped. Example: ws bases A and B give
                // A/pub/lua/web_socket, then B/pub/lua/web_socket.
                if (wsUrls == null) {
                    ApiPaths.wsUrls = new ArrayList<String>();
                } else {
                    wsUrls.clear();
                }
                for (final String s : list) {
                    ApiPaths.wsUrls.add(s + "/pub/lua/web_socket");
                }
            }
        }
    }
    public WsUrlUpdateAction(final RemoteDomainSource source) {
        this.source = source;
    }
}
