package app.main.view;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.main.view.ShareAppLayout;
import com.zentatix.android.rebate.data.RebateInviteCodeList;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ShareUserFunction implements Function<String, Observable<RebateInviteCodeList>> {

  public final ShareAppLayout shareLayout;

  public ShareUserFunction(ShareAppLayout shareAppLayout) {
    this.shareLayout = shareAppLayout;
  }

  @Override
  public final Observable<RebateInviteCodeList> apply(String obj) {
    ShareAppLayout shareAppLayout = this.shareLayout;
    // When not logged in an empty code list is emitted and the invite code list is never
    // requested.
    if (!UserService.getInstance().isLoggedIn()) {
      return Observable.just(new RebateInviteCodeList());
    }
    return shareAppLayout.helper.fetchInviteCodes();
  }
}
