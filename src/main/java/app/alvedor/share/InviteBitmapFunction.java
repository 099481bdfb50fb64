/*
 * Turns an invite-code list into a QR bitmap for the share layout. The first item supplies both
 * the code shown as text and the link encoded in the QR. Empty input completes with no bitmap.
 */
package app.alvedor.share;

import android.graphics.Bitmap;

import com.zentatix.android.derivatives.alvedor.R;
import com.zentatix.android.derivatives.alvedor.view.AlveDorShareLayout;
import com.zentatix.android.rebate.data.RebateInviteCodeList;
import com.zentatix.android.rebate.data.RebateInviteItemData;

import app.barcode.QrBitmapFactory;
import app.common.util.AppUtils;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

/**
 * 生成邀请二维码
 */
public final class InviteBitmapFunction implements Function<Object, Maybe<Bitmap>> {
    public final AlveDorShareLayout shareLayout;

    public InviteBitmapFunction(AlveDorShareLayout shareLayout) {
        this.shareLayout = shareLayout;
    }

    @Override
    public final Maybe<Bitmap> apply(Object inviteCodes) {
        AlveDorShareLayout shareLayout = this.shareLayout;
        RebateInviteCodeList codeList = (RebateInviteCodeList) inviteCodes;
        // A null list or an empty item list gives no bitmap: no QR is made, the placeholder stays.
        if (codeList == null || !AppUtils.isNotEmpty(codeList.getItem())) {
            return Maybe.empty();
        }
        // Only the first item is read.
        String inviteCode = ((RebateInviteItemData) codeList.getItem().get(0)).getInvitation_code();
        String shareLink = ((RebateInviteItemData) codeList.getItem().get(0)).getShare_link();
        // The invite code text is set on the layout as a side effect, before the bitmap is built.
        shareLayout.inviteCodeView.setText(AppUtils.formatString(R.string.disyt_invite_code, inviteCode));
        // The QR is 76 dp converted to pixels.
        return Maybe.just(QrBitmapFactory.generateQrBitmap(shareLink, AppUtils.dpToPx(76.0f)));
    }
}
