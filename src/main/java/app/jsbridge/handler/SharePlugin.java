/*
 * Lets web pages open sharing from the app. "ShareLinkService" reads link from the JSON params and
 * shows the share dialog built by ShareHelper on the host activity. "SharePosterService" reads
 * link, code and type, then asks the home service, found through the router path "/home/service",
 * to open the poster page. A null service name, or params that parse to null, does nothing, and
 * true is returned either way.
 */
package app.jsbridge.handler;

import android.app.Activity;

import f.d.a.context.LifecycleContext;
import app.router.Router2;
import app.share.ShareHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zentatix.android.home.api.i.IHomeApiService;

import lib.bridge.plugin.BridgePlugin;
import lib.bridge.plugin.CallbackContext;

import org.json.JSONException;

public class SharePlugin extends BridgePlugin {

    @Override
    public boolean execute(String service, String params, CallbackContext callback) throws JSONException {
        if (service != null) {
            switch (service) {
                case "ShareLinkService":
                    JSONObject json = JSON.parseObject(params);
                    if (json != null) {
                        //得到分享链接
                        String url = json.getString("link");

                        ShareHelper.ShareDialogBuilder builder = new ShareHelper.ShareDialogBuilder();
                        builder.link = url;
                        // The host activity must implement LifecycleContext, or this cast throws a
                        // ClassCastException.
                        builder.build((LifecycleContext) getActivity()).show();

                    }
                    break;

                case "SharePosterService":
                    JSONObject shareJson = JSON.parseObject(params);
                    if (shareJson != null) {
                        String link = shareJson.getString("link");
                        String inviteCode = shareJson.getString("code");
                        int type = shareJson.getIntValue("type");

                        // A type of 0 becomes 1; getIntValue also returns 0 when the field is
                        // absent. Any other value, such as 3, passes through unchanged.
                        if (type == 0) {
                            type = 1;
                        }

                        Activity activity = getActivity();
                        IHomeApiService service_home = (IHomeApiService) Router2.getInstance().buildPostcard("/home/service").navigate();
                        // If the router finds no home service, the poster request is dropped and
                        // the callback gets no reply.
                        if (service_home != null) {
                            service_home.openPage(activity, inviteCode, link, type);
                        }
                    }
                    break;
            }
        }
        return true;
    }
}
