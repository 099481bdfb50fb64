/*
 * Builds requests for the asset endpoints on the generated AssetApi client, always against
 * ApiPaths.host. The check helpers add asset, chain and address or memo only when non-empty but
 * always send type, so the server sees an omitted key instead of an empty value. The grant history
 * helper builds the paging query. The last two methods are aliases that delegate to the base
 * helpers.
 */
package asset.api;

import android.text.TextUtils;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.asset.data.CheckData;
import com.zentatix.android.asset.data.DestributionHistoryResult;

import app.network.ApiPaths;
import app.network.ServiceFactory;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AssetApiHelper{

    /**
     * service copies this reference when the helper is built, so both fields share one client.
     * Replacing api afterwards would leave service pointing at the old client.
     */
    public AssetApi api = ServiceFactory.create(AssetApi.class);

    /** The same interface under the name some pages use. */
    public AssetApi service = api;

    public Observable<CheckData> checkAddress(String asset,String chain,String address,int type) {
        Map<String, String> param = new HashMap<>();
        if(!TextUtils.isEmpty(asset))
            param.put("asset", asset);
        if(!TextUtils.isEmpty(chain))
            param.put("chain",chain);
        if (!TextUtils.isEmpty(address))
            param.put("address", address);
        // type is sent as decimal text, so 1 becomes "1", even when every other field was skipped.
        param.put("type", String.valueOf(type));
        return api.checkAddress(ApiPaths.host, param);
    }
    public Observable<CheckData> checkMemo(String asset,String chain,String memo,int type) {
        Map<String, String> param = new HashMap<>();
        if(!TextUtils.isEmpty(asset))
            param.put("asset", asset);
        if(!TextUtils.isEmpty(chain))
            param.put("chain",chain);
        if (!TextUtils.isEmpty(memo))
            param.put("memo", memo);
        param.put("type", String.valueOf(type));
        return api.checkMemo(ApiPaths.host, param);
    }

    public Observable<AssetBalanceData> getBalance(String marketName,String coinCode){
        return api.getAssetBalance(ApiPaths.host,marketName,coinCode);
    }


    /**
     * pageIndex and pageSize go as decimal strings, with init fixed to "1". An empty asset leaves
     * the asset filter out of the query; for example, asset null, page 2, size 20 sends only
     * page_size, init and page_index.
     */
    public Observable<DestributionHistoryResult> getGrantHistory(String asset,int pageIndex,int pageSize){
        Map<String, String> param = new HashMap<>();
        if(!TextUtils.isEmpty(asset))
            param.put("asset", asset);
        param.put("page_size",String.valueOf(pageSize));
        param.put("init","1");
        param.put("page_index",String.valueOf(pageIndex));
        return api.getUserGrant(ApiPaths.host,param);
    }

    /** One page of airdrop/voucher grants, the form the distribution history page calls. */
    public Observable<DestributionHistoryResult> distributionHistory(String asset, int pageIndex, int pageSize) {
        return getGrantHistory(asset, pageIndex, pageSize);
    }

    /** Checks a memo/tag of an address before it is saved to the book. */
    public Observable<CheckData> checkAddressTag(String asset, String chain, String memo, int type) {
        return checkMemo(asset, chain, memo, type);
    }
}
