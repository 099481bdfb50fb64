/*
 * Answers bridge calls from web pages that open financial features. The service name picks the
 * feature, params are parsed as JSON, and the financial service is looked up through the router
 * path "/financial/service". "VaultService" opens vault access from the asset and id fields, and
 * "Coin2.0Service" opens the other access by type. Each call hands the callback on to the service,
 * ignores unknown names and returns true.
 */
package app.jsbridge.handler;

import app.router.Router2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zentatix.android.financial.api.i.IFinancialService;

import lib.bridge.plugin.BridgePlugin;
import lib.bridge.plugin.CallbackContext;

public class FinancialPlugin extends BridgePlugin {

    @Override
    public boolean execute(String service, String params, CallbackContext callback) {
        switch (service) {
            case "VaultService":
                JSONObject json = JSON.parseObject(params);
                if (json != null) {
                    String product = json.getString("asset");
                    // getIntValue yields 0 for a missing field, so an absent id or type reaches
                    // the service as 0.
                    int investType = json.getIntValue("id");
                    IFinancialService vaultService = (IFinancialService) Router2.getInstance().buildPostcard("/financial/service").navigate();
                    if (vaultService != null) {
                        vaultService.openVaultAccess(callback, product, investType);
                    }
                }
                break;

            case "Coin2.0Service":
                JSONObject object = JSON.parseObject(params);
                if (object != null) {
                    int type = object.getIntValue("type");
                    IFinancialService SimpleEarn = (IFinancialService) Router2.getInstance().buildPostcard("/financial/service").navigate();
                    if (SimpleEarn != null) {
                        SimpleEarn.openBddAccess(callback, type);
                    }
                }
                break;
        }

        return true;
    }
}
