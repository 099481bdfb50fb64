package app.swap.ui.handler;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.swap.view.SwapPositionShareLayout;
import com.zentatix.android.rebate.data.RebateInviteCodeList;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Like EntrustShareFetcher: emits an empty code list when not logged in, so the next step
 * gives no QR bitmap.
 */
public final class PositionShareFetcher implements Function {
    public final SwapPositionShareLayout positionShareLayout;

    @Override
    public final Object apply(Object value) {
        SwapPositionShareLayout swapPositionShareLayout = this.positionShareLayout;
        String unusedText = (String) value;
        return UserService.getInstance().isLoggedIn() ? swapPositionShareLayout.repository.fetchInviteCodes() : Observable.just(new RebateInviteCodeList());
    }

    public PositionShareFetcher(SwapPositionShareLayout swapPositionShareLayout) {
        this.positionShareLayout = swapPositionShareLayout;
    }
}
