/*
 * Fetches the invite code list for the current host through the rebate API.
 */
package f.d.a.rebate.api;

import com.zentatix.android.rebate.data.RebateInviteCodeList;

import app.network.ApiPaths;
import app.network.ServiceFactory;

import io.reactivex.Observable;

public class RebateInviteCodeRepository {

    /**
     * Created once per repository instance by the shared service factory.
     */
    public RebateApi service = ServiceFactory.create(RebateApi.class);

    public Observable<RebateInviteCodeList> fetchInviteCodes() {
        return service.getInviteCodeList(ApiPaths.host);
    }

}
