package app.options.listener;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.options.view.OpenPositionShareLayout;
import com.zentatix.android.rebate.data.RebateInviteCodeList;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ShareCheckFunction implements Function {
    public final OpenPositionShareLayout shareLayout;

    @Override
    public Object apply(Object upstream) {
        // When not logged in the stream emits an empty code list instead of loading the share
        // image, so the card goes on without a QR.
        return UserService.getInstance().isLoggedIn() ?
                shareLayout.shareImageBuilder.fetchInviteCodes() : Observable.just(new RebateInviteCodeList());
    }

    public ShareCheckFunction(OpenPositionShareLayout shareLayout) {
        this.shareLayout = shareLayout;
    }
}
