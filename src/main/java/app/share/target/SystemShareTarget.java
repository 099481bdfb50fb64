package app.share.target;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.zentatix.android.share2.R;

import java.io.File;

import app.common.util.AppUtils;
import app.share.model.ShareData;

/**
 * The system share sheet, for any app that accepts text or an image.
 */
public class SystemShareTarget implements ShareTarget<ShareData> {

    @Override
    public void share(Context context, ShareData shareData) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TITLE, shareData.title);
        intent.putExtra(Intent.EXTRA_SUBJECT, shareData.title);
        intent.putExtra(Intent.EXTRA_TEXT, shareData.text);
        intent.setType("text/plain");
        if (shareData.hasImage()) {
            // Same order as the other targets: imageUri, then imagePath, then imageUrl.
            Uri uri = null;
            if (!TextUtils.isEmpty(shareData.imageUri)) {
                uri = Uri.parse(shareData.imageUri);
            } else if (!TextUtils.isEmpty(shareData.imagePath)) {
                if (shareData.imagePath.contains("content")) {
                    uri = Uri.parse(shareData.imagePath);
                } else if (shareData.imagePath.startsWith("file:")) {
                    // A file URI or a local path goes out as a content URI of the app's file
                    // provider: a file URI leaving the app throws on Android 7 and later.
                    uri = PictureFileUtils.parUri(context, new File(Uri.parse(shareData.imagePath).getPath()));
                } else {
                    uri = PictureFileUtils.parUri(context, new File(shareData.imagePath));
                }
            } else if (!TextUtils.isEmpty(shareData.imageUrl)) {
                uri = Uri.parse(shareData.imageUrl);
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
        }
        try {
            context.startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            AppUtils.showToast(AppUtils.getStringResource(R.string.no_app_installed_hint));
        }
    }
}
