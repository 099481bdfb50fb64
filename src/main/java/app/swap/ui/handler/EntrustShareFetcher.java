package app.swap.ui.handler;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.swap.view.SwapEntrustDetailShareLayout;
import com.zentatix.android.rebate.data.RebateInviteCodeList;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Maps the incoming string, which is unused, to the invite code request, or to an empty code list
 * when not logged in.
 */
public final class EntrustShareFetcher implements Function {
    public final SwapEntrustDetailShareLayout shareLayout;

    @Override
    public final Object apply(Object value) {
        SwapEntrustDetailShareLayout swapEntrustDetailShareLayout = this.shareLayout;
        String unusedText = (String) value;
        // The empty code list goes on to the next step, which then gives no QR bitmap.
        return UserService.getInstance().isLoggedIn() ? swapEntrustDetailShareLayout.shareHelper.fetchInviteCodes() : Observable.just(new RebateInviteCodeList());
    }

    public EntrustShareFetcher(SwapEntrustDetailShareLayout swapEntrustDetailShareLayout) {
        this.shareLayout = swapEntrustDetailShareLayout;
    }
}
