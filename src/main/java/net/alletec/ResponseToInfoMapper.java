/*
 * Maps a probe Response to NetTestInfo: time cost, success, host, and whether that host matches
 * the default api path or the active WebSocket client's URL.
 */
package net.alletec;

import com.zentatix.android.account.data.NetTestInfo;

import app.network.ApiPaths;
import app.websocket.manager.WebSocketManager;
import app.ws.client.IMManager;

import io.reactivex.functions.Function;

import okhttp3.Response;

public final class ResponseToInfoMapper implements Function<Response, NetTestInfo> {

    public final ProbeContext context;

    public ResponseToInfoMapper(ProbeContext context) {
        this.context = context;
    }

    @Override
    public NetTestInfo apply(Response response) throws Exception {

        NetTestInfo info = new NetTestInfo();
        // the end time is read but not kept
        System.currentTimeMillis();

        // A null response yields a NetTestInfo with no fields set.
        if (null != response) {

            // Uses OkHttp's recorded send and receive times, for example sent at 1000 and received
            // at 1180 gives 180 ms.
            info.setTimeCost(response.receivedResponseAtMillis() - response.sentRequestAtMillis());

            String host = response.request().url().host();
            // 101 is the Switching Protocols reply to a WebSocket upgrade, which isSuccessful (200
            // to 299) does not cover, so a completed ws handshake counts as success.
            info.setSuccessful(response.isSuccessful() || response.code() == 101);
            boolean usedDefault = ApiPaths.defaultApi.contains(host);
            if (!usedDefault) {
                // A host not found in the default api path counts as used when the current
                // WebSocket client's URL contains it.
                WebSocketManager manager = IMManager.getInstance().subscriber.client;
                String url = manager == null ? "" : manager.getUrl();
                usedDefault = url != null && url.contains(host);
            }
            if (!usedDefault) {
                WebSocketManager manager = IMManager.getInstance().subscriber.client;
                String url = manager == null ? "" : manager.getUrl();
                usedDefault = url != null && url.contains(host);
            }
            info.setHost(host);
            info.setDomainUsed(usedDefault);
        }

        return info;
    }
}
