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

public class TelegramShareTarget implements ShareTarget<ShareData> {

    @Override
    public void share(Context context, ShareData shareData) {
        if (AppUtils.isPackageInstalled("org.telegram.messenger")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("org.telegram.messenger");
            intent.putExtra(Intent.EXTRA_TITLE, shareData.title);
            intent.putExtra(Intent.EXTRA_SUBJECT, shareData.title);
            intent.putExtra(Intent.EXTRA_TEXT, shareData.text);
            intent.setType("text/plain");
            if (shareData.hasImage()) {
                intent.setType("image/*");
                // Source priority is imageUri, then imagePath, then imageUrl, and hasImage makes
                // sure one applies. A content URI string is used as is, while a file URI or plain
                // path is turned by PictureFileUtils.parUri into a URI for the file.
                Uri uri = null;
                if (!TextUtils.isEmpty(shareData.imageUri)) {
                    uri = Uri.parse(shareData.imageUri);
                } else if (!TextUtils.isEmpty(shareData.imagePath)) {
                    if (shareData.imagePath.startsWith("content:")) {
                        uri = Uri.parse(shareData.imagePath);
                    } else if (shareData.imagePath.startsWith("file:")) {
                        uri = PictureFileUtils.parUri(context, new File(Uri.parse(shareData.imagePath).getPath()));
                    } else {
                        uri = PictureFileUtils.parUri(context, new File(shareData.imagePath));
                    }
                } else if (!TextUtils.isEmpty(shareData.imageUrl)) {
                    uri = Uri.parse(shareData.imageUrl);
                }
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // Lets the receiving app read the attached URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                AppUtils.showToast(AppUtils.getStringResource(R.string.no_app_installed_hint));
            }
        } else {
            AppUtils.showToast(AppUtils.getStringResource(R.string.no_app_installed_hint));
        }
    }
}
