package app.swap.ui.handler;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.swap.view.SwapPositionShareLayout;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Like EntrustShareFetcher: emits null when not logged in, so downstream steps must
 * accept a null item.
 */
public final class PositionShareFetcher implements Function {
    public final SwapPositionShareLayout positionShareLayout;

    @Override
    public final Object apply(Object value) {
        SwapPositionShareLayout swapPositionShareLayout = this.positionShareLayout;
        String unusedText = (String) value;
        return UserService.getInstance().isLoggedIn() ? swapPositionShareLayout.repository.fetchInviteCodes() : Observable.just(null);
    }

    public PositionShareFetcher(SwapPositionShareLayout swapPositionShareLayout) {
        this.positionShareLayout = swapPositionShareLayout;
    }
}
