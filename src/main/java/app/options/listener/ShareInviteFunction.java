/*
 * Turns an invite-code list into a QR bitmap for the share card. As a side effect it writes the
 * first entry's invitation code into rightLabel, and it encodes that entry's share link as the QR
 * image.
 */
package app.options.listener;

import android.graphics.Bitmap;

import app.barcode.QrBitmapFactory;
import app.common.util.AppUtils;
import com.zentatix.android.derivatives.options.view.OpenPositionShareLayout;
import com.zentatix.android.rebate.data.RebateInviteCodeList;
import com.zentatix.android.rebate.data.RebateInviteItemData;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

public final class ShareInviteFunction implements Function<RebateInviteCodeList, Maybe<Bitmap>> {
    public final OpenPositionShareLayout shareLayout;

    @Override
    public Maybe<Bitmap> apply(RebateInviteCodeList rebateInviteCodeList) {
        OpenPositionShareLayout shareLayout = this.shareLayout;
        Bitmap qrBitmap = null;
        // A null or empty list gives no bitmap (the footer stays) and leaves the label unchanged.
        // Only item 0 is used, and the rest are ignored.
        if (rebateInviteCodeList != null && AppUtils.isListNotEmpty(rebateInviteCodeList.getItem())) {
            String code = ((RebateInviteItemData) rebateInviteCodeList.getItem().get(0)).getInvitation_code();
            String shareUrl = ((RebateInviteItemData) rebateInviteCodeList.getItem().get(0)).getShare_link();
            // The label is set before the QR is built, so it shows the code even when QR
            // generation returns null.
            shareLayout.rightLabel.setText(AppUtils.getStringWithArgs(2131821180, code));
            // The size is 76 dp converted to pixels, the same value ShareQrErrorConsumer uses.
            qrBitmap = QrBitmapFactory.generateQrBitmap(shareUrl, AppUtils.dpToPx(76.0F));
        }
        // A null bitmap becomes Maybe.empty because a Maybe cannot carry null, so downstream sees
        // completion with no value.
        return qrBitmap == null ? Maybe.<Bitmap>empty() : Maybe.just(qrBitmap);
    }

    public ShareInviteFunction(OpenPositionShareLayout shareLayout) {
        this.shareLayout = shareLayout;
    }
}
