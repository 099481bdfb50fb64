/*
 * RxJava consumer that takes a finished screenshot state and, on code 0, stores its image URI in
 * the open share dialog's data, so later shares send the screenshot. When that data is in
 * screenshot mode, it also shows the image in the dialog's preview.
 */
package app.share.screenshot;

import android.net.Uri;
import android.text.TextUtils;

import com.zentatix.android.share2.data.ScreenshotState;
import com.zentatix.android.share2.dialog.CommonShareDialog;

import app.share.ShareHelper;
import app.share.contract.ShareDialogContract;
import app.share.model.ShareData;
import io.reactivex.functions.Consumer;

/**
 * 截屏结果回调
 */
public final class ScreenshotResultConsumer implements Consumer<ScreenshotState> {
    public final ScreenshotCallback presenter;

    @Override
    public final void accept(ScreenshotState screenshotState) {
        ScreenshotCallback callback = presenter;
        if (callback != null) {
            // The presenter must be a ShareHelper and its dialog contract a CommonShareDialog, or
            // these casts throw ClassCastException.
            ShareHelper shareHelper = (ShareHelper) callback;
            if (shareHelper.dialogContract != null && screenshotState.getCode() == 0) {
                ShareDialogContract contract = shareHelper.dialogContract;
                String imgUri = screenshotState.getImgUri();
                CommonShareDialog dialog = (CommonShareDialog) contract;
                ShareData shareData = dialog.shareData;
                if (shareData != null) {
                    // Overwrites any earlier imageUri, and writes null when the state carries no
                    // path.
                    shareData.imageUri = imgUri;
                }
                // 显示截图预览
                if (dialog.previewImage != null && shareData != null && shareData.screenshotMode && !TextUtils.isEmpty(imgUri)) {
                    dialog.previewImage.setImageURI(Uri.parse(imgUri));
                }
            }
        }
    }

    public ScreenshotResultConsumer(ScreenshotCallback presenter) {
        this.presenter = presenter;
    }
}
