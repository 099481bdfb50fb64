/*
 * Maps a fetched invite code list to the QR bitmap for the position share card. It writes the
 * first entry's invitation code into the ticket text, formatted through a string resource, and
 * encodes that entry's share link as a 76dp QR bitmap. The result is wrapped in a Maybe that
 * completes without a value when no bitmap is made.
 */
package app.swap.ui.handler;

import android.graphics.Bitmap;

import app.barcode.QrBitmapFactory;
import app.common.util.AppUtils;

import com.zentatix.android.derivatives.swap.view.SwapPositionShareLayout;
import com.zentatix.android.rebate.data.RebateInviteCodeList;
import com.zentatix.android.rebate.data.RebateInviteItemData;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

public final class RebateInviteShareFunction implements Function<RebateInviteCodeList, Maybe<Bitmap>> {
    public final com.zentatix.android.derivatives.swap.view.SwapPositionShareLayout positionShareLayout;

    public RebateInviteShareFunction(SwapPositionShareLayout positionShareLayout) {
        this.positionShareLayout = positionShareLayout;
    }

    @Override
    public final Maybe<Bitmap> apply(RebateInviteCodeList list) {
        Bitmap bitmap;
        // Only the first invite entry is used; a null or empty list yields no bitmap and leaves
        // the invite text untouched.
        if (list != null && AppUtils.isNotEmpty(list.getItem())) {
            // Each element is cast to RebateInviteItemData, so a list holding any other type
            // throws ClassCastException here.
            String invitation_code = ((RebateInviteItemData) list.getItem().get(0)).getInvitation_code();
            String share_link = ((RebateInviteItemData) list.getItem().get(0)).getShare_link();
            positionShareLayout.ticketText.setText(AppUtils.formatString(2131821180, invitation_code));
            bitmap = QrBitmapFactory.generateQrBitmap(share_link, AppUtils.dpToPx(76.0F));
        } else {
            bitmap = null;
        }
        // A null result from QrBitmapFactory also maps to Maybe.empty, because Maybe.just rejects
        // null.
        return bitmap == null ? Maybe.<Bitmap>empty() : Maybe.just(bitmap);
    }
}
