package app.swap.ui.handler;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.swap.view.SwapEntrustDetailShareLayout;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Maps the incoming string, which is unused, to the invite code request, or to an empty result
 * when not logged in.
 */
public final class EntrustShareFetcher implements Function {
    public final SwapEntrustDetailShareLayout shareLayout;

    @Override
    public final Object apply(Object value) {
        SwapEntrustDetailShareLayout swapEntrustDetailShareLayout = this.shareLayout;
        String unusedText = (String) value;
        // Observable.just(null) is passed through unchanged, so downstream steps must accept a
        // null item.
        return UserService.getInstance().isLoggedIn() ? swapEntrustDetailShareLayout.shareHelper.fetchInviteCodes() : Observable.just(null);
    }

    public EntrustShareFetcher(SwapEntrustDetailShareLayout swapEntrustDetailShareLayout) {
        this.shareLayout = swapEntrustDetailShareLayout;
    }
}
