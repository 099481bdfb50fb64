/*
 * Only item 0 of the list is read. Its invitation code is formatted into urlTV through a string
 * resource, and its share link is encoded as a QR bitmap sized from 76 dp converted to pixels.
 */
package app.swap.ui.handler;

import android.graphics.Bitmap;

import com.zentatix.android.derivatives.swap.view.SwapEntrustDetailShareLayout;
import com.zentatix.android.rebate.data.RebateInviteCodeList;
import com.zentatix.android.rebate.data.RebateInviteItemData;

import app.barcode.QrBitmapFactory;
import app.common.util.AppUtils;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

/**
 * Turns the first invite code entry into the share text and a QR bitmap; gives no bitmap when the
 * list is null or empty.
 */
public final class ShareBitmapFunction implements Function {
    public final SwapEntrustDetailShareLayout shareLayout;

    @Override
    public final Object apply(Object value) {
        SwapEntrustDetailShareLayout swapEntrustDetailShareLayout = this.shareLayout;
        RebateInviteCodeList rebateInviteCodeList = (RebateInviteCodeList) value;
        Bitmap bitmap = null;
        // The list is null-checked before getItem is called, and any entries after the first are
        // ignored.
        if (rebateInviteCodeList != null && AppUtils.isListNotEmpty(rebateInviteCodeList.getItem())) {
            String invitation_code = ((RebateInviteItemData) rebateInviteCodeList.getItem().get(0)).getInvitation_code();
            String share_link = ((RebateInviteItemData) rebateInviteCodeList.getItem().get(0)).getShare_link();
            // urlTV is set here as a side effect, so its text changes even though downstream
            // receives only the bitmap.
            swapEntrustDetailShareLayout.urlTV.setText(AppUtils.getStringWithArgs(2131821180, invitation_code));
            bitmap = QrBitmapFactory.generateQrBitmap(share_link, AppUtils.dpToPx(76.0f));
        }
        // A missing bitmap, whether from an empty list or a null from generateQrBitmap, becomes an
        // empty Maybe. This ends the chain quietly instead of emitting null, which RxJava does not
        // accept as a value.
        return bitmap == null ? Maybe.<Bitmap>empty() : Maybe.just(bitmap);
    }

    public ShareBitmapFunction(SwapEntrustDetailShareLayout swapEntrustDetailShareLayout) {
        this.shareLayout = swapEntrustDetailShareLayout;
    }
}
