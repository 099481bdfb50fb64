/*
 * Turns an invite-code list into the invite QR bitmap for the share layout. It writes the first
 * item's invitation code into the code text and encodes that item's share link as a QR image.
 * Because it returns a Maybe, a missing bitmap makes the stream emit nothing instead of a null.
 */
package app.calrerex.detail.ui;

import android.graphics.Bitmap;

import app.barcode.QrBitmapFactory;
import app.common.util.AppUtils;

import com.zentatix.android.derivatives.bullbear.view.CalreRexShareLayout;
import com.zentatix.android.rebate.data.RebateInviteCodeList;
import com.zentatix.android.rebate.data.RebateInviteItemData;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

public final class ShareInviteQrFunction implements Function<Object, Maybe<Bitmap>> {
    public final CalreRexShareLayout shareLayout;

    public ShareInviteQrFunction(CalreRexShareLayout shareLayout) {
        super();
        this.shareLayout = shareLayout;
    }

    @Override
    public final Maybe<Bitmap> apply(Object o) {
        // A null or empty list yields no bitmap, so the next stage is skipped and the app QR code
        // stays shown.
        RebateInviteCodeList list = (RebateInviteCodeList) o;
        Bitmap bitmap;
        if (list != null && AppUtils.isNotEmpty(list.getItem())) {
            // Only the first item is used; any later codes are ignored.
            String invitation_code = ((RebateInviteItemData) list.getItem().get(0)).getInvitation_code();
            String share_link = ((RebateInviteItemData) list.getItem().get(0)).getShare_link();
            shareLayout.inviteCodeText.setText(AppUtils.formatString(2131821180, invitation_code));
            // The size argument is 76dp converted to pixels.
            bitmap = QrBitmapFactory.generateQrBitmap(share_link, AppUtils.dpToPx(76.0F));
        } else {
            bitmap = null;
        }
        // A null from the QR generator also becomes an empty Maybe.
        return bitmap == null ? Maybe.<Bitmap>empty() : Maybe.just(bitmap);
    }
}
