/*
 * Maps an invite code list to an optional QR bitmap. It sets the share title from the first item's
 * invitation code, then encodes that item's share link as a QR image sized from 76 dp. As a side
 * effect of mapping, it writes the title text straight into the layout.
 */
package app.main.view;

import android.graphics.Bitmap;

import com.zentatix.android.R;
import com.zentatix.android.main.view.ShareAppLayout;
import com.zentatix.android.rebate.data.RebateInviteCodeList;

import app.barcode.QrBitmapFactory;
import app.common.util.AppUtils;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

public final class ShareInviteFunction implements Function<RebateInviteCodeList, Maybe<Bitmap>> {

  public final ShareAppLayout shareLayout;

  public ShareInviteFunction(ShareAppLayout shareAppLayout) {
    this.shareLayout = shareAppLayout;
  }

  @Override
  public final Maybe<Bitmap> apply(RebateInviteCodeList obj) {
    ShareAppLayout shareAppLayout = this.shareLayout;
    RebateInviteCodeList rebateInviteCodeList = obj;
    // A null or empty list yields no bitmap, and only the first item's code and link are used.
    if (rebateInviteCodeList == null || !AppUtils.isListNotEmpty(rebateInviteCodeList.getItem())) {
      return Maybe.empty();
    }
    String invitation_code = rebateInviteCodeList.getItem().get(0).getInvitation_code();
    String share_link = rebateInviteCodeList.getItem().get(0).getShare_link();
    String stringWithArgs = AppUtils.getStringWithArgs(R.string.main_invite_self, invitation_code);
    shareAppLayout.titleText.setText(stringWithArgs);
    // The 76 dp size is converted to pixels, so the bitmap size follows screen density; at a
    // density of 3, for example, it becomes 228 pixels.
    Bitmap bitmap = QrBitmapFactory.generateQrBitmap(share_link, AppUtils.dpToPx(76.0f));
    return Maybe.just(bitmap);
  }
}
