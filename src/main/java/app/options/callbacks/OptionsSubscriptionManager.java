/*
 * Sends subscribe and unsubscribe requests for option symbols through the shared websocket manager
 * and passes each pushed options info to one listener. Both kinds of request carry an id taken
 * from this instance and route responses to the same infoListener. Pushes for any subscribed
 * symbol therefore arrive through onInfoChanged.
 */
package app.options.callbacks;

import com.zentatix.android.contracts.api.options.data.WSOptionsInfo;

import java.util.List;

import app.common.util.AppUtils;
import app.websocket.callback.ReceiveCallback;
import app.websocket.handler.ResponseHandler;
import app.ws.client.IMManager;
import app.ws.client.WsRequest;

public class OptionsSubscriptionManager {
    
    public OptionsInfoListener callback;
    
    public OptionsSubscriptionManager(OptionsInfoListener l) {
        callback = l;
    }
    
    public void subscribe(List<String> symbols) {
        // Only a list that passes the non-empty check is sent.
        if (AppUtils.isListNotEmpty(symbols)) {
            WsRequest request = IMManager.getInstance().newRequest();
            request.data.setAction("sub");
            request.data.setType("option");
            // The id comes from this instance's hash code, so every request it makes shares one
            // value.
            request.requestId = String.valueOf(this.hashCode());
            request.data.setSymbol(symbols);
            request.deliver(infoListener);
        }
    }
    
    public void unsubscribe(List<String> symbols) {
        if (AppUtils.isListNotEmpty(symbols)) {
            WsRequest request = IMManager.getInstance().newRequest();
            request.data.setAction("unsub");
            request.data.setType("option");
            request.requestId = String.valueOf(this.hashCode());
            request.data.setSymbol(symbols);
            request.deliver(infoListener);
        }
    }
    
    /**
     * Field initialisers run before the constructor body, so this callback exists before any
     * request; it reads callback at delivery time.
     */
    public ReceiveCallback infoListener = new ReceiveCallback<WSOptionsInfo>() {
        @Override
        public void onReceive(String s, WSOptionsInfo info) {
            if (callback != null) {
                // A null listener drops pushes without notice.
                callback.onInfoChanged(info);
            }
        }
        
        @Override
        public void onError(ResponseHandler responseHandler, Exception e) {
        
        }
    };
    
    /**
     * 期权信息推送回调
     */
    public interface OptionsInfoListener {
        /**
         * Called once for each options info the callback receives.
         */
        void onInfoChanged(WSOptionsInfo info);
    }
}
