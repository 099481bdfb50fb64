package app.options.listener;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.options.view.OpenPositionShareLayout;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ShareCheckFunction implements Function {
    public final OpenPositionShareLayout shareLayout;

    @Override
    public Object apply(Object upstream) {
        // When not logged in the stream emits null instead of loading the share image. RxJava
        // 2 rejects null in Observable.just, so this branch throws.
        return UserService.getInstance().isLoggedIn() ?
                shareLayout.shareImageBuilder.fetchInviteCodes() : Observable.just(null);
    }

    public ShareCheckFunction(OpenPositionShareLayout shareLayout) {
        this.shareLayout = shareLayout;
    }
}
