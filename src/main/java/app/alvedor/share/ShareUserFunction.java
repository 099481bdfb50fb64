package app.alvedor.share;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.alvedor.view.AlveDorShareLayout;
import com.zentatix.android.rebate.data.RebateInviteCodeList;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 请求用户信息
 */
public final class ShareUserFunction implements Function<Object, Observable<RebateInviteCodeList>> {
    /**
     * Fetches user info only when logged in.
     */
    public final AlveDorShareLayout shareLayout;

    public ShareUserFunction(AlveDorShareLayout shareLayout) {
        this.shareLayout = shareLayout;
    }

    @Override
    public final Observable<RebateInviteCodeList> apply(Object value) {
        AlveDorShareLayout shareLayout = this.shareLayout;
        String share2FA = (String) value;
        if (UserService.getInstance().isLoggedIn()) {
            return shareLayout.shareHelper.fetchInviteCodes();
        } else {
            // Emits an empty code list, so the chain still continues (without a QR) when not logged in.
            return Observable.just(new RebateInviteCodeList());
        }
    }
}
