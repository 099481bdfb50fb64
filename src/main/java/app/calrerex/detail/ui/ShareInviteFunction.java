package app.calrerex.detail.ui;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.bullbear.view.CalreRexShareLayout;
import com.zentatix.android.rebate.data.RebateInviteCodeList;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Maps each upstream item to the invite-code request, or to a single empty code list when no
 * user is logged in.
 */
public final class ShareInviteFunction implements Function<Object, Observable<RebateInviteCodeList>> {
    public final CalreRexShareLayout shareLayout;
    public ShareInviteFunction(CalreRexShareLayout shareLayout) {
    this.shareLayout = shareLayout;
    }
    @Override
    public final Observable<RebateInviteCodeList> apply(Object o) {
        // The logged-out branch still emits, so the stages after this one run and can show the app
        // QR code instead.
        return UserService.getInstance().isLogin() ? shareLayout.repository.fetchInviteCodes() : Observable.just(new RebateInviteCodeList());
    }
}
