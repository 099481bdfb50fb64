package app.main.view;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.main.view.ShareAppLayout;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ShareUserFunction implements Function {

  public final ShareAppLayout shareLayout;

  public ShareUserFunction(ShareAppLayout shareAppLayout) {
    this.shareLayout = shareAppLayout;
  }

  @Override
  public final Object apply(Object obj) {
    ShareAppLayout shareAppLayout = this.shareLayout;
    String str = (String) obj;
    // Without a fund password an empty result is emitted and the invite code list is never
    // requested.
    if (!UserService.getInstance().isFundPasswordSet()) {
      return Observable.just(null);
    }
    return shareAppLayout.helper.getInviteCodeList();
  }
}
